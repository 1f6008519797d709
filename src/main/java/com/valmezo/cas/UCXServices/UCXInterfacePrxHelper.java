/*
 * Client-side proxy for a remote UCXInterface object. The static helpers produce typed proxies:
 * __read from a stream, checkedCast after asking the target through ice_isA, and uncheckedCast
 * without asking. Every operation has two public overloads, one without and one with a request
 * context, that meet in a private method holding a retry loop. That loop obtains a delegate from
 * the base class (built by __createDelegateD or __createDelegateM), casts it to _UCXInterfaceDel
 * and forwards the call, handing local failures to the base-class handlers. Operations returning
 * CCResultT first require a two-way proxy; the four void ones do not.
 */
package com.valmezo.cas.UCXServices;

/**
 * Client proxy for UCXInterface. Each operation retries through the delegate the runtime picks.
 */
public final class UCXInterfacePrxHelper extends Ice.ObjectPrxHelperBase implements UCXInterfacePrx
{
    /**
     * A null proxy on the stream gives null; otherwise the untyped proxy's state is copied into a
     * new helper without asking the target whether it implements UCXInterface.
     */
    public static UCXInterfacePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UCXInterfacePrxHelper result = new UCXInterfacePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Writes v with the stream's proxy encoding; __read above is the matching reader when the same
     * field or parameter is decoded.
     */
    public static void __write(IceInternal.BasicStream __os, UCXInterfacePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Returns null for a null proxy or for one whose target denies the type id. A proxy that
     * already implements UCXInterfacePrx is returned as it is, with no remote call.
     */
    public static UCXInterfacePrx checkedCast(Ice.ObjectPrx __obj)
    {
        UCXInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UCXInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only ClassCastException is caught around this point, so any failure of this
                // remote ice_isA request propagates to the caller.
                if(__obj.ice_isA("::UCXServices::UCXInterface"))
                {
                    UCXInterfacePrxHelper __h = new UCXInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Works like the one-argument form, but __ctx is used only for the ice_isA request and is not
     * stored in the returned proxy.
     */
    public static UCXInterfacePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        UCXInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (UCXInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::UCXServices::UCXInterface", __ctx))
                {
                    UCXInterfacePrxHelper __h = new UCXInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet proxy is always asked remotely, even when __obj is already typed, because it
     * addresses a different facet of the object. A missing facet yields null instead of
     * FacetNotExistException, while other local exceptions propagate.
     */
    public static UCXInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UCXInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::UCXServices::UCXInterface"))
                {
                    UCXInterfacePrxHelper __h = new UCXInterfacePrxHelper();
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
     * Combines the facet lookup with a context sent on the ice_isA request; only
     * FacetNotExistException is turned into null.
     */
    public static UCXInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        UCXInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::UCXServices::UCXInterface", __ctx))
                {
                    UCXInterfacePrxHelper __h = new UCXInterfacePrxHelper();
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
     * Makes no remote call and no type check. Unlike checkedCast, it wraps the argument in a new
     * helper even when the argument already implements UCXInterfacePrx.
     */
    public static UCXInterfacePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        UCXInterfacePrx __d = null;
        if(__obj != null)
        {
            UCXInterfacePrxHelper __h = new UCXInterfacePrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Switches to the named facet and wraps it without contacting the target, so nothing here
     * confirms that the facet exists or has this type.
     */
    public static UCXInterfacePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        UCXInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            UCXInterfacePrxHelper __h = new UCXInterfacePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Factory for the delegate that calls a servant in the same communicator directly; the base
     * class can use it instead of the marshaling delegate from __createDelegateM.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _UCXInterfaceDelD();
    }

    /**
     * Factory for the delegate that marshals requests onto a connection. Every retry loop below
     * casts whatever delegate it receives to _UCXInterfaceDel, so both factories must return that
     * type.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _UCXInterfaceDelM();
    }

    /**
     * Passes null with the flag off, so the delegate receives a null context instead of a
     * substituted one.
     */
    public CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey)
    {
        return Assign(agentId, deviceId, callbackId, sessionKey, null, false);
    }

    /**
     * The true flag marks the context as caller-supplied, so the private overload turns a null
     * here into _emptyContext.
     */
    public CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey, java.util.Map<String, String> __ctx)
    {
        return Assign(agentId, deviceId, callbackId, sessionKey, __ctx, true);
    }

    /**
     * Loops until the delegate returns or an exception escapes from one of the handler calls;
     * neither catch block returns or breaks, so a handled failure starts another pass. Example: if
     * the first pass throws a LocalException with __cnt at 0 and the handler returns 1, the second
     * pass runs with __cnt 1, and its successful return ends the method.
     */
    private CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicit null is replaced; the implicit overload's null goes through unchanged,
        // so the delegate can tell the two cases apart.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry count that survives across passes; only the value returned by __handleException
        // changes it.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // The reply carries a CCResultT, which a oneway proxy cannot deliver, so this
                // check runs at the start of every pass, before a delegate is fetched.
                __checkTwowayOnly("Assign");
                // Fetched anew on every pass instead of being kept from an earlier one, so a retry
                // uses whatever delegate the base class supplies at that moment.
                __delBase = __getDelegate();
                // The cast depends on __createDelegateD and __createDelegateM producing
                // _UCXInterfaceDel instances.
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.Assign(agentId, deviceId, callbackId, sessionKey, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped local exception is handled without reading or updating __cnt.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // If the handler returns instead of throwing, its result becomes the count for the
                // next pass and the delegate is called again.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    public CCResultT DeAssign(String agentId, String deviceId)
    {
        return DeAssign(agentId, deviceId, null, false);
    }

    public CCResultT DeAssign(String agentId, String deviceId, java.util.Map<String, String> __ctx)
    {
        return DeAssign(agentId, deviceId, __ctx, true);
    }

    /**
     * Same loop as Assign for an agent and device pair, with no call id and no callback identity;
     * the CCResultT is whatever the delegate returns on the first pass that does not throw.
     */
    private CCResultT DeAssign(String agentId, String deviceId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("DeAssign");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.DeAssign(agentId, deviceId, __ctx);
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

    /**
     * This operation's path has no __checkTwowayOnly, so it can be sent through a oneway proxy;
     * queueInfo goes to the delegate as the same object the caller passed.
     */
    public void RouteResponseEnqueue(long callId, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo)
    {
        RouteResponseEnqueue(callId, queueInfo, null, false);
    }

    public void RouteResponseEnqueue(long callId, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
    {
        RouteResponseEnqueue(callId, queueInfo, __ctx, true);
    }

    /**
     * Void form of the loop: success is marked by the explicit return after the delegate call, not
     * by returning a value.
     */
    private void RouteResponseEnqueue(long callId, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                __del.RouteResponseEnqueue(callId, queueInfo, __ctx);
                // Without this return the while loop would forward the same request again after it
                // had succeeded.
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

    /**
     * routePlan is handed to the delegate unchanged; as with the other void operations, the proxy
     * may be oneway.
     */
    public void RouteResponseSuccess(long callId, RouteResultT routePlan)
    {
        RouteResponseSuccess(callId, routePlan, null, false);
    }

    public void RouteResponseSuccess(long callId, RouteResultT routePlan, java.util.Map<String, String> __ctx)
    {
        RouteResponseSuccess(callId, routePlan, __ctx, true);
    }

    /**
     * Retries go through the same two handler calls as the value-returning operations; the only
     * difference is the missing two-way check.
     */
    private void RouteResponseSuccess(long callId, RouteResultT routePlan, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                __del.RouteResponseSuccess(callId, routePlan, __ctx);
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

    public void RouteResponseFailed(long callId, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData)
    {
        RouteResponseFailed(callId, nextService, nextServiceData, null, false);
    }

    public void RouteResponseFailed(long callId, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx)
    {
        RouteResponseFailed(callId, nextService, nextServiceData, __ctx, true);
    }

    /**
     * A null nextServiceData is not replaced here; only the request context gets the empty-context
     * substitution.
     */
    private void RouteResponseFailed(long callId, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                // nextService and nextServiceData follow the call id in the same positions that
                // IVRService's RouteResponseFailed uses for its service type and data map.
                __del.RouteResponseFailed(callId, nextService, nextServiceData, __ctx);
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

    public CCResultT Release(long callId, int reason, String agentId)
    {
        return Release(callId, reason, agentId, null, false);
    }

    public CCResultT Release(long callId, int reason, String agentId, java.util.Map<String, String> __ctx)
    {
        return Release(callId, reason, agentId, __ctx, true);
    }

    /**
     * reason and agentId are forwarded untouched on every pass; the CCResultT comes straight from
     * the first delegate call that does not throw.
     */
    private CCResultT Release(long callId, int reason, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("Release");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.Release(callId, reason, agentId, __ctx);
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

    public CCResultT Hold(long callId, int mode, String agentId)
    {
        return Hold(callId, mode, agentId, null, false);
    }

    public CCResultT Hold(long callId, int mode, String agentId, java.util.Map<String, String> __ctx)
    {
        return Hold(callId, mode, agentId, __ctx, true);
    }

    /**
     * mode is passed through as a plain int with no range check here; the two-way requirement
     * applies as it does to every CCResultT operation.
     */
    private CCResultT Hold(long callId, int mode, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("Hold");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.Hold(callId, mode, agentId, __ctx);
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

    public CCResultT Unhold(long callId, String agentId)
    {
        return Unhold(callId, agentId, null, false);
    }

    public CCResultT Unhold(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return Unhold(callId, agentId, __ctx, true);
    }

    /**
     * Takes no mode, unlike Hold; otherwise the two-way check, delegate fetch and retry handling
     * match.
     */
    private CCResultT Unhold(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("Unhold");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.Unhold(callId, agentId, __ctx);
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

    /**
     * newCallId and newUri are holders for output values written through the delegate. The caller
     * reads them after this returns, and a retry passes the same holder objects again.
     */
    public CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri)
    {
        return OutboundCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, null, false);
    }

    public CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx)
    {
        return OutboundCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, __ctx, true);
    }

    private CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("OutboundCall");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                // All ten operation arguments plus the context go to the delegate on each pass;
                // nothing is copied or reset between passes.
                return __del.OutboundCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, __ctx);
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

    /**
     * Same parameters and holder outputs as OutboundCall, but the request goes to the delegate's
     * InternalCall.
     */
    public CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri)
    {
        return InternalCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, null, false);
    }

    public CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx)
    {
        return InternalCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, __ctx, true);
    }

    private CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("InternalCall");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.InternalCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, __ctx);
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

    public CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set)
    {
        return Consult(callId, mode, agentId, callee, uri, set, null, false);
    }

    public CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set, java.util.Map<String, String> __ctx)
    {
        return Consult(callId, mode, agentId, callee, uri, set, __ctx, true);
    }

    /**
     * The set flag and the other five operation arguments reach the delegate unchanged; this class
     * adds only context substitution and retries.
     */
    private CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("Consult");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.Consult(callId, mode, agentId, callee, uri, set, __ctx);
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

    public CCResultT ConsultReconnect(long callId, String agentId)
    {
        return ConsultReconnect(callId, agentId, null, false);
    }

    public CCResultT ConsultReconnect(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return ConsultReconnect(callId, agentId, __ctx, true);
    }

    /**
     * ConsultReconnect, ConsultTransfer and ConsultConference share the (callId, agentId)
     * signature and differ only in the delegate method each one invokes.
     */
    private CCResultT ConsultReconnect(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("ConsultReconnect");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.ConsultReconnect(callId, agentId, __ctx);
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

    public CCResultT ConsultTransfer(long callId, String agentId)
    {
        return ConsultTransfer(callId, agentId, null, false);
    }

    public CCResultT ConsultTransfer(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return ConsultTransfer(callId, agentId, __ctx, true);
    }

    /**
     * A oneway proxy fails the two-way check here as well, because a CCResultT must come back.
     */
    private CCResultT ConsultTransfer(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("ConsultTransfer");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.ConsultTransfer(callId, agentId, __ctx);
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

    public CCResultT ConsultConference(long callId, String agentId)
    {
        return ConsultConference(callId, agentId, null, false);
    }

    public CCResultT ConsultConference(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return ConsultConference(callId, agentId, __ctx, true);
    }

    /**
     * Third of the consult follow-ups; its retry handling matches the two before it.
     */
    private CCResultT ConsultConference(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("ConsultConference");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.ConsultConference(callId, agentId, __ctx);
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

    public CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId)
    {
        return Monitor(callId, agentId, uri, receiveTimeout, otherCallId, null, false);
    }

    public CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx)
    {
        return Monitor(callId, agentId, uri, receiveTimeout, otherCallId, __ctx, true);
    }

    /**
     * Monitor and SingleStepIntrude take the same five operation arguments; otherCallId is a
     * String even though callId is a long.
     */
    private CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("Monitor");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.Monitor(callId, agentId, uri, receiveTimeout, otherCallId, __ctx);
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

    public CCResultT MonitorTearDown(long callId, String agentId)
    {
        return MonitorTearDown(callId, agentId, null, false);
    }

    public CCResultT MonitorTearDown(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return MonitorTearDown(callId, agentId, __ctx, true);
    }

    /**
     * MonitorTearDown, MonitorIntrude and MonitorClearCall take only the call id and the agent id
     * before the context.
     */
    private CCResultT MonitorTearDown(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("MonitorTearDown");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.MonitorTearDown(callId, agentId, __ctx);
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

    public CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId)
    {
        return SingleStepIntrude(callId, agentId, uri, receiveTimeout, otherCallId, null, false);
    }

    public CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx)
    {
        return SingleStepIntrude(callId, agentId, uri, receiveTimeout, otherCallId, __ctx, true);
    }

    /**
     * receiveTimeout and otherCallId go to the delegate exactly as they do for Monitor.
     */
    private CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("SingleStepIntrude");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.SingleStepIntrude(callId, agentId, uri, receiveTimeout, otherCallId, __ctx);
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

    public CCResultT MonitorIntrude(long callId, String agentId)
    {
        return MonitorIntrude(callId, agentId, null, false);
    }

    public CCResultT MonitorIntrude(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return MonitorIntrude(callId, agentId, __ctx, true);
    }

    private CCResultT MonitorIntrude(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("MonitorIntrude");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.MonitorIntrude(callId, agentId, __ctx);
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

    public CCResultT MonitorClearCall(long callId, String agentId)
    {
        return MonitorClearCall(callId, agentId, null, false);
    }

    public CCResultT MonitorClearCall(long callId, String agentId, java.util.Map<String, String> __ctx)
    {
        return MonitorClearCall(callId, agentId, __ctx, true);
    }

    /**
     * The call id and agent id are forwarded as they are; this method does not check whether a
     * monitor session exists.
     */
    private CCResultT MonitorClearCall(long callId, String agentId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("MonitorClearCall");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.MonitorClearCall(callId, agentId, __ctx);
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

    public CCResultT ShiftService(long callId, int reason, String uri, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData)
    {
        return ShiftService(callId, reason, uri, nextService, nextServiceData, null, false);
    }

    public CCResultT ShiftService(long callId, int reason, String uri, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx)
    {
        return ShiftService(callId, reason, uri, nextService, nextServiceData, __ctx, true);
    }

    /**
     * Unlike RouteResponseFailed, this form also carries reason and uri, requires a two-way proxy
     * and returns a CCResultT; nextServiceData is not checked for null.
     */
    private CCResultT ShiftService(long callId, int reason, String uri, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("ShiftService");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.ShiftService(callId, reason, uri, nextService, nextServiceData, __ctx);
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

    public CCResultT AssistService(long callId)
    {
        return AssistService(callId, null, false);
    }

    public CCResultT AssistService(long callId, java.util.Map<String, String> __ctx)
    {
        return AssistService(callId, __ctx, true);
    }

    /**
     * Only the call id and the context are sent; AssistServiceRetrieve below has the same shape.
     */
    private CCResultT AssistService(long callId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("AssistService");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.AssistService(callId, __ctx);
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

    public CCResultT AssistServiceRetrieve(long callId)
    {
        return AssistServiceRetrieve(callId, null, false);
    }

    public CCResultT AssistServiceRetrieve(long callId, java.util.Map<String, String> __ctx)
    {
        return AssistServiceRetrieve(callId, __ctx, true);
    }

    /**
     * Like AssistService, it needs a two-way proxy because a CCResultT comes back.
     */
    private CCResultT AssistServiceRetrieve(long callId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("AssistServiceRetrieve");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.AssistServiceRetrieve(callId, __ctx);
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

    public CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr)
    {
        return SendDTMF(callId, mode, agentId, dtmfstr, null, false);
    }

    public CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr, java.util.Map<String, String> __ctx)
    {
        return SendDTMF(callId, mode, agentId, dtmfstr, __ctx, true);
    }

    /**
     * dtmfstr is forwarded as one String, with no inspection or splitting in this class.
     */
    private CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("SendDTMF");
                __delBase = __getDelegate();
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                return __del.SendDTMF(callId, mode, agentId, dtmfstr, __ctx);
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

    public void SetServiceData(long callId, java.util.Map<String, String> userData)
    {
        SetServiceData(callId, userData, null, false);
    }

    public void SetServiceData(long callId, java.util.Map<String, String> userData, java.util.Map<String, String> __ctx)
    {
        SetServiceData(callId, userData, __ctx, true);
    }

    /**
     * Fourth void operation: there is no two-way check, so a oneway proxy works, and userData is
     * forwarded without a null check.
     */
    private void SetServiceData(long callId, java.util.Map<String, String> userData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _UCXInterfaceDel __del = (_UCXInterfaceDel)__delBase;
                __del.SetServiceData(callId, userData, __ctx);
                // As in the other void methods, this return is what stops the loop after a
                // successful send.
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
