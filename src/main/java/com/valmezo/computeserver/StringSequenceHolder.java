/*
 * Mutable box for a string array; SoapClient invoke takes one as paramsOut for output strings.
 */
package com.valmezo.computeserver;

/**
 *  StringSequenceHolder
 *  WebService访问接口
 *
**/
public final class StringSequenceHolder
{
    public StringSequenceHolder()
    {
    }

    public StringSequenceHolder(String[] value)
    {
        this.value = value;
    }

    public String[] value;
}
