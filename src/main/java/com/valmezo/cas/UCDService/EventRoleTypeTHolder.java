/*
 * Boxes an EventRoleTypeT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.UCDService;

public final class EventRoleTypeTHolder
{
    public EventRoleTypeTHolder()
    {
    }

    public EventRoleTypeTHolder(EventRoleTypeT value)
    {
        this.value = value;
    }

    public EventRoleTypeT value;
}
