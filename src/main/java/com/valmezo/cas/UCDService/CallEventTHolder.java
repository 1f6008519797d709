/*
 * Boxes a CallEventT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.UCDService;

public final class CallEventTHolder
{
    public CallEventTHolder()
    {
    }

    public CallEventTHolder(CallEventT value)
    {
        this.value = value;
    }

    public CallEventT value;
}
