/*
 * Mutable box for a SoapClientPrx, so an operation can hand a proxy back through a parameter.
 */
package com.valmezo.computeserver;

/**
 *  SoapClientPrxHolder
 *  WebService访问接口
 *
**/
public final class SoapClientPrxHolder
{
    public SoapClientPrxHolder()
    {
    }

    public SoapClientPrxHolder(SoapClientPrx value)
    {
        this.value = value;
    }

    public SoapClientPrx value;
}
