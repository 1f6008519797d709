package com.valmezo.cas.UCXServices;

/***
 * CCResultT 的持有类
 */
public final class CCResultTHolder
{
    public CCResultTHolder()
    {
    }

    /**
     * The value field carries a CCResultT result out of a call.
     */
    public CCResultTHolder(CCResultT value)
    {
        this.value = value;
    }

    public CCResultT value;
}
