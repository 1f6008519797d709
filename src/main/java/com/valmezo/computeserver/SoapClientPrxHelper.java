/*
 * Turns generic Ice proxies into typed SoapClientPrx proxies, reads and writes them on Ice
 * streams, and sends the remote invoke call. The cast methods wrap a proxy by copying it into a
 * new helper instance. The checked casts first try a plain Java cast, and only otherwise ask the
 * remote object through ice_isA. Both public invoke overloads go through one private invoke, which
 * loops through delegate calls until one returns or an exception escapes the handlers.
 */
package com.valmezo.computeserver;

/**
 *  SoapClientPrx
 *  WebService访问接口
 *
**/
public final class SoapClientPrxHelper extends Ice.ObjectPrxHelperBase implements SoapClientPrx
{
    /**
     * A null proxy on the stream gives null; otherwise a new helper copies the proxy read.
     */
    public static SoapClientPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SoapClientPrxHelper result = new SoapClientPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, SoapClientPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A proxy that already implements SoapClientPrx comes back as is, with no remote call;
     * otherwise ice_isA is asked on the remote side, and null is returned when the type does not
     * match or the input is null.
     */
    public static SoapClientPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SoapClientPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SoapClientPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::computeserver::SoapClient"))
                {
                    SoapClientPrxHelper __h = new SoapClientPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the plain checked cast, except the context map goes along with the remote ice_isA
     * call.
     */
    public static SoapClientPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SoapClientPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SoapClientPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::computeserver::SoapClient", __ctx))
                {
                    SoapClientPrxHelper __h = new SoapClientPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * ice_facet gives a new proxy, so the remote ice_isA check always runs here; a facet that does
     * not exist is caught and gives null instead of an exception.
     */
    public static SoapClientPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SoapClientPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::computeserver::SoapClient"))
                {
                    SoapClientPrxHelper __h = new SoapClientPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static SoapClientPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SoapClientPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::computeserver::SoapClient", __ctx))
                {
                    SoapClientPrxHelper __h = new SoapClientPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Does no remote check, so a proxy to an object of another type is still wrapped, and the
     * mismatch shows up only when a call is made.
     */
    public static SoapClientPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SoapClientPrx __d = null;
        if(__obj != null)
        {
            SoapClientPrxHelper __h = new SoapClientPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static SoapClientPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SoapClientPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SoapClientPrxHelper __h = new SoapClientPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Factory hooks through which the base class builds the delegate that __getDelegate hands to
     * invoke.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _SoapClientDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _SoapClientDelM();
    }

    /**
     * @see SoapClient#invoke
     *
    **/
    @Override
    public int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> soapClientProp, java.util.Map<String, String> connectorProp, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder strResponse, StringSequenceHolder paramsOut)
    {
        // Passes false for the explicit-context flag, so the null context here is not swapped for
        // the empty one.
        return invoke(wsdlFile, serviceName, portName, methodName, soapClientProp, connectorProp, paramsIn, error, strResponse, paramsOut, null, false);
    }

    /**
     * @see SoapClient#invoke
     *
    **/
    @Override
    public int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> soapClientProp, java.util.Map<String, String> connectorProp, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder strResponse, StringSequenceHolder paramsOut, java.util.Map<String, String> __ctx)
    {
        // Passes true, so a null context given by the caller is replaced by the empty context in
        // the private invoke.
        return invoke(wsdlFile, serviceName, portName, methodName, soapClientProp, connectorProp, paramsIn, error, strResponse, paramsOut, __ctx, true);
    }

    private int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> soapClientProp, java.util.Map<String, String> connectorProp, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder strResponse, StringSequenceHolder paramsOut, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // The swap happens only when the caller chose the context overload, so passing null there
        // sends an empty context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt is the retry count that __handleException takes and returns, carried from one pass
        // of the loop to the next.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // invoke returns a value and fills holder parameters, so it needs a reply and is
                // refused on a proxy that cannot get one.
                __checkTwowayOnly("invoke");
                __delBase = __getDelegate();
                _SoapClientDel __del = (_SoapClientDel)__delBase;
                return __del.invoke(wsdlFile, serviceName, portName, methodName, soapClientProp, connectorProp, paramsIn, error, strResponse, paramsOut, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Wrapped local exceptions go to their own handler and leave the retry count
                // unchanged before the loop tries again.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }
}
