/*
 * Out-parameter holder that carries a DebugClientPrx in its value field.
 */
package com.valmezo.reusable.debugproxy;

public final class DebugClientPrxHolder
{
    public DebugClientPrx value;

    public DebugClientPrxHolder()
    {
    }

    public DebugClientPrxHolder(DebugClientPrx value)
    {
        this.value = value;
    }
}
