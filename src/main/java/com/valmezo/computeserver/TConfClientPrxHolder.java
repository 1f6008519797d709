/*
 * Mutable box for a TConfClientPrx, so an operation can hand a proxy back through a parameter;
 * value starts null.
 */
package com.valmezo.computeserver;

/**
 *  TConfClientPrxHolder
 *  A接口，通过该接口进行会议控制，对接分组会议型的tconf小机。若用单个tconf小机，可以直接用会议接口TConfConference。
 *
**/
public final class TConfClientPrxHolder
{
    public TConfClientPrxHolder()
    {
    }

    public TConfClientPrxHolder(TConfClientPrx value)
    {
        this.value = value;
    }

    public TConfClientPrx value;
}
