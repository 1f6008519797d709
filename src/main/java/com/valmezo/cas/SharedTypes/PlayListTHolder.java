/*
 * Carries a PlayListElemT array; RoutePrepare in RouterInterfacePrx takes one as a parameter, and
 * its value field may be replaced.
 */
package com.valmezo.cas.SharedTypes;

public final class PlayListTHolder
{
    public PlayListTHolder()
    {
    }

    public PlayListTHolder(PlayListElemT[] value)
    {
        this.value = value;
    }

    public PlayListElemT[] value;
}
