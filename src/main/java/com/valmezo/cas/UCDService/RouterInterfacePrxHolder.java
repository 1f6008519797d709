/*
 * Boxes a RouterInterfacePrx proxy in a public field that a callee may replace.
 */
package com.valmezo.cas.UCDService;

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
