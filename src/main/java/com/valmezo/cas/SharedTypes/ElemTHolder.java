/*
 * Wraps one ElemT reference in a public field that a callee may overwrite.
 */
package com.valmezo.cas.SharedTypes;

public final class ElemTHolder
{
    public ElemTHolder()
    {
    }

    public ElemTHolder(ElemT value)
    {
        this.value = value;
    }

    public ElemT value;
}
