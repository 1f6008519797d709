/*
 * Mutable box for a UCXInterfacePrx, letting a method pass a proxy back through a parameter.
 */
package com.valmezo.cas.UCXServices;

public final class UCXInterfacePrxHolder
{
    public UCXInterfacePrxHolder()
    {
    }

    public UCXInterfacePrxHolder(UCXInterfacePrx value)
    {
        this.value = value;
    }

    public UCXInterfacePrx value;
}
