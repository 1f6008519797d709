/*
 * Boxes an EventReasonT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.UCDService;

public final class EventReasonTHolder
{
    public EventReasonTHolder()
    {
    }

    public EventReasonTHolder(EventReasonT value)
    {
        this.value = value;
    }

    public EventReasonT value;
}
