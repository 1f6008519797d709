/*
 * Mutable box for a string-to-string map, so an operation can hand a map back through a parameter.
 */
package com.valmezo.computeserver;

/**
 *  StringMapHolder
 *  WebService访问接口
 *
**/
public final class StringMapHolder
{
    public StringMapHolder()
    {
    }

    public StringMapHolder(java.util.Map<String, String> value)
    {
        this.value = value;
    }

    public java.util.Map<String, String> value;
}
