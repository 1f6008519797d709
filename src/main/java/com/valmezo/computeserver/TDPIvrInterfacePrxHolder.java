/*
 * Mutable box for a TDPIvrInterfacePrx, so a proxy can be passed as an out parameter and replaced
 * by the callee.
 */
package com.valmezo.computeserver;

public final class TDPIvrInterfacePrxHolder
{
    public TDPIvrInterfacePrxHolder()
    {
    }

    public TDPIvrInterfacePrxHolder(TDPIvrInterfacePrx value)
    {
        this.value = value;
    }

    public TDPIvrInterfacePrx value;
}
