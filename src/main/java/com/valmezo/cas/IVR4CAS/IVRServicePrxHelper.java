/*
 * Turns untyped Ice proxies into IVRServicePrx instances and forwards each route response through
 * a delegate chosen by the Ice runtime. The cast and stream methods return a typed proxy or null,
 * wrapping the source in a fresh helper when it is not already typed. Each public operation
 * funnels into a private variant that resolves the context and then loops, calling the delegate
 * until the call returns or the exception handlers stop retrying. Delegates come from the two
 * factory methods: _IVRServiceDelD for a servant in the same process, _IVRServiceDelM for a remote
 * one.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * Client proxy for IVRService, used by the CAS side to call the IVR back.
 */
public final class IVRServicePrxHelper extends Ice.ObjectPrxHelperBase implements IVRServicePrx
{
    /**
     * Reads a proxy from the stream. A null proxy on the wire yields null; any other proxy is
     * wrapped in a new helper so callers get the typed interface.
     */
    public static IVRServicePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            IVRServicePrxHelper result = new IVRServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, IVRServicePrx v)
    {
        // A null v is passed to writeProxy as well, and __read maps it back to null.
        __os.writeProxy(v);
    }

    public static IVRServicePrx checkedCast(Ice.ObjectPrx __obj)
    {
        IVRServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object is already an IVRServicePrx, the plain cast succeeds and no remote
                // call is made.
                __d = (IVRServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked whether it implements this type id. A false answer
                // leaves the result null, so callers must test for null.
                if(__obj.ice_isA("::IVR4CAS::IVRService"))
                {
                    IVRServicePrxHelper __h = new IVRServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static IVRServicePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        IVRServicePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (IVRServicePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same check as above, but the ice_isA request carries __ctx.
                if(__obj.ice_isA("::IVR4CAS::IVRService", __ctx))
                {
                    IVRServicePrxHelper __h = new IVRServicePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static IVRServicePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        IVRServicePrx __d = null;
        if(__obj != null)
        {
            // ice_facet yields a proxy for the named facet, and that proxy is always checked
            // remotely. A missing facet is swallowed below and ends as a null result.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::IVR4CAS::IVRService"))
                {
                    IVRServicePrxHelper __h = new IVRServicePrxHelper();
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

    public static IVRServicePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        IVRServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::IVR4CAS::IVRService", __ctx))
                {
                    IVRServicePrxHelper __h = new IVRServicePrxHelper();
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
     * Builds the typed proxy without contacting the target, so a wrong type only shows up when an
     * operation is invoked.
     */
    public static IVRServicePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        IVRServicePrx __d = null;
        if(__obj != null)
        {
            IVRServicePrxHelper __h = new IVRServicePrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static IVRServicePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        IVRServicePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            IVRServicePrxHelper __h = new IVRServicePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * The base proxy uses this when the target servant is collocated; __createDelegateM covers the
     * remote path.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _IVRServiceDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _IVRServiceDelM();
    }

    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo)
    {
        // Passing false lets the proxy's own default context apply instead of an explicit one.
        RouteResponseEnqueue(sessionID, queueInfo, null, false);
    }

    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
    {
        RouteResponseEnqueue(sessionID, queueInfo, __ctx, true);
    }

    private void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null context is replaced by the empty map, so the caller gets no context
        // rather than the proxy default.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt counts retries. __handleException returns the updated count and throws once no
        // further retry is allowed, which is how the loop ends on failure.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // The delegate is fetched on every pass because a failed attempt may make the base
                // proxy drop it and create a new one.
                __delBase = __getDelegate();
                _IVRServiceDel __del = (_IVRServiceDel)__delBase;
                __del.RouteResponseEnqueue(sessionID, queueInfo, __ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Delegates wrap exceptions with retry set to false when the request may already
                // have run, so this handler rethrows the cause instead of looping again.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData)
    {
        RouteResponseFailed(sessionID, targetService, serviceData, null, false);
    }

    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
    {
        RouteResponseFailed(sessionID, targetService, serviceData, __ctx, true);
    }

    private void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Same resolve-and-retry loop as RouteResponseEnqueue.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate();
                _IVRServiceDel __del = (_IVRServiceDel)__delBase;
                __del.RouteResponseFailed(sessionID, targetService, serviceData, __ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result)
    {
        RouteResponseSuccess(sessionID, result, null, false);
    }

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, java.util.Map<String, String> __ctx)
    {
        RouteResponseSuccess(sessionID, result, __ctx, true);
    }

    private void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate();
                _IVRServiceDel __del = (_IVRServiceDel)__delBase;
                __del.RouteResponseSuccess(sessionID, result, __ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }
}
