/*
 * Mutable box holding a RouterInterfacePrx, usable as an out parameter.
 */
package com.valmezo.cas.CAS4IVR;

public final class RouterInterfacePrxHolder
{
    public RouterInterfacePrxHolder()
    {
    }

    public RouterInterfacePrxHolder(RouterInterfacePrx value)
    {
        this.value = value;
    }

    public RouterInterfacePrx value;
}
