/*
 * Boxes a single EncodingT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.SharedTypes;

public final class EncodingTHolder
{
    public EncodingTHolder()
    {
    }

    public EncodingTHolder(EncodingT value)
    {
        this.value = value;
    }

    public EncodingT value;
}
