/*
 * Out-parameter holder that carries a DebugServerPrx in its value field.
 */
package com.valmezo.reusable.debugproxy;

public final class DebugServerPrxHolder
{
    public DebugServerPrx value;

    public DebugServerPrxHolder()
    {
    }

    public DebugServerPrxHolder(DebugServerPrx value)
    {
        this.value = value;
    }
}
