/*
 * Boxes one PlayListElemT in a public field so that a callee can set it.
 */
package com.valmezo.cas.SharedTypes;

public final class PlayListElemTHolder
{
    public PlayListElemTHolder()
    {
    }

    public PlayListElemTHolder(PlayListElemT value)
    {
        this.value = value;
    }

    public PlayListElemT value;
}
