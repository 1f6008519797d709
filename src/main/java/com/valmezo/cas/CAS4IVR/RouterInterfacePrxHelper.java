/*
 * Lets client code use a remote router object through typed methods. The cast helpers wrap a
 * generic Ice.ObjectPrx in a fresh instance of this class, and __read and __write move such
 * proxies through a stream. Each operation has two public overloads that forward to a private
 * method; that method loops, fetching a delegate and calling it, and on a local failure passes the
 * exception to a base-class handler and tries again, so it ends only by returning or by an
 * exception escaping a handler.
 */
package com.valmezo.cas.CAS4IVR;

/**
 * Client proxy for the CAS router interface.
 */
public final class RouterInterfacePrxHelper extends Ice.ObjectPrxHelperBase implements RouterInterfacePrx
{
    /**
     * A null proxy on the stream gives null; otherwise the read proxy's state is copied into a new
     * helper so the caller gets a RouterInterfacePrx.
     */
    public static RouterInterfacePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            RouterInterfacePrxHelper result = new RouterInterfacePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, RouterInterfacePrx v)
    {
        // Written as-is; __read rebuilds the typed wrapper on the receiving end.
        __os.writeProxy(v);
    }

    /**
     * A plain Java cast is tried first and needs no remote call when __obj already implements
     * RouterInterfacePrx. Only when it throws ClassCastException is the remote object asked, via
     * ice_isA, whether it has the router type id; a negative answer, like a null __obj, gives
     * null.
     */
    public static RouterInterfacePrx checkedCast(Ice.ObjectPrx __obj)
    {
        RouterInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (RouterInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::CAS4IVR::RouterInterface"))
                {
                    RouterInterfacePrxHelper __h = new RouterInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same steps as the one-argument form, with the context map sent along on the ice_isA request.
     */
    public static RouterInterfacePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        RouterInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (RouterInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::CAS4IVR::RouterInterface", __ctx))
                {
                    RouterInterfacePrxHelper __h = new RouterInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * No local cast is tried, because the type check must apply to the facet proxy from ice_facet.
     * A FacetNotExistException from the remote check is swallowed, so a missing facet yields null
     * rather than an error.
     */
    public static RouterInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        RouterInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::CAS4IVR::RouterInterface"))
                {
                    RouterInterfacePrxHelper __h = new RouterInterfacePrxHelper();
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
     * Facet check as in the two-argument facet form, with __ctx passed to ice_isA.
     */
    public static RouterInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        RouterInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::CAS4IVR::RouterInterface", __ctx))
                {
                    RouterInterfacePrxHelper __h = new RouterInterfacePrxHelper();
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
     * Wraps without any remote check; the result is null only when __obj is null.
     */
    public static RouterInterfacePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        RouterInterfacePrx __d = null;
        if(__obj != null)
        {
            RouterInterfacePrxHelper __h = new RouterInterfacePrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Selects the facet, then wraps it, again with no remote check.
     */
    public static RouterInterfacePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        RouterInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            RouterInterfacePrxHelper __h = new RouterInterfacePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _RouterInterfaceDelD();
    }

    /**
     * Supplies the delegate from _RouterInterfaceDelM, which writes each call to a connection; the
     * call loops below cast whatever __getDelegate returns to _RouterInterfaceDel.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _RouterInterfaceDelM();
    }

    /**
     * Null context and flag false: the call is treated as having no context.
     */
    public boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId)
    {
        return GetSessionIDByDN(ident, serviceName, ivrDN, sessionId, null, false);
    }

    /**
     * Flag true marks the context as caller-supplied even when the caller passes null.
     */
    public boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId, java.util.Map<String, String> __ctx)
    {
        return GetSessionIDByDN(ident, serviceName, ivrDN, sessionId, __ctx, true);
    }

    /**
     * A caller-supplied null is replaced by _emptyContext, while the short overload keeps null:
     * GetSessionIDByDN(i, s, d, h, null) hands _emptyContext to the delegate, GetSessionIDByDN(i,
     * s, d, h) hands it null.
     */
    private boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // __cnt starts at 0 and is replaced by each value __handleException returns, so it carries
        // over from one pass of the loop to the next; __handleExceptionWrapper leaves it
        // unchanged.
        int __cnt = 0;
        while(true)
        {
            // Reset on each pass so that, if __getDelegate throws, the handlers receive null
            // rather than the delegate of an earlier pass.
            Ice._ObjectDel __delBase = null;
            try
            {
                // Checked before any delegate is fetched; this operation must get a reply, since
                // its results are the boolean and the sessionId out value.
                __checkTwowayOnly("GetSessionIDByDN");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                // sessionId.value is set only when the delegate has read a reply without error.
                return __del.GetSessionIDByDN(ident, serviceName, ivrDN, sessionId, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Raised by the delegate when reading the reply fails; after the handler returns,
                // the loop goes round again.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // Any other local failure, including one thrown before a delegate exists; if the
                // handler returns, its result becomes __cnt and the call is tried again.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * playList is an out holder: only its value is set, from the reply, and nothing of it is sent.
     */
    public boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList)
    {
        return RoutePrepare(sessionId, target, caller, playList, null, false);
    }

    public boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList, java.util.Map<String, String> __ctx)
    {
        return RoutePrepare(sessionId, target, caller, playList, __ctx, true);
    }

    /**
     * Same loop as GetSessionIDByDN, with target and caller as plain strings after the session id.
     */
    private boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Needed here because the reply carries both the play list and the boolean.
                __checkTwowayOnly("RoutePrepare");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                return __del.RoutePrepare(sessionId, target, caller, playList, __ctx);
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
     * Void operation whose only input is a SessionInfoT struct.
     */
    public void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo)
    {
        RouteRequire(sessionInfo, null, false);
    }

    public void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo, java.util.Map<String, String> __ctx)
    {
        RouteRequire(sessionInfo, __ctx, true);
    }

    /**
     * Unlike the operations that return a value, this loop never calls __checkTwowayOnly, so the
     * proxy's invocation mode is not checked before the delegate is fetched.
     */
    private void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                __del.RouteRequire(sessionInfo, __ctx);
                // This return is the loop's only normal exit; without it a completed call would be
                // sent again.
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
     * Void call keyed only by the session id.
     */
    public void ReRoute(long sessionID)
    {
        ReRoute(sessionID, null, false);
    }

    public void ReRoute(long sessionID, java.util.Map<String, String> __ctx)
    {
        ReRoute(sessionID, __ctx, true);
    }

    /**
     * Same loop shape as RouteRequire: no __checkTwowayOnly, and an explicit return after the
     * delegate call.
     */
    private void ReRoute(long sessionID, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                __del.ReRoute(sessionID, __ctx);
                return;
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // The count returned here is what the next ReRoute pass hands back in.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * Void call taking only the session id, like ReRoute; the two differ in the operation name the
     * delegate sends.
     */
    public void RouteCancel(long sessionID)
    {
        RouteCancel(sessionID, null, false);
    }

    public void RouteCancel(long sessionID, java.util.Map<String, String> __ctx)
    {
        RouteCancel(sessionID, __ctx, true);
    }

    /**
     * Context handling as elsewhere: RouteCancel(7L, null) sends _emptyContext, RouteCancel(7L)
     * passes null on.
     */
    private void RouteCancel(long sessionID, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                __del.RouteCancel(sessionID, __ctx);
                // Leaves the loop once the delegate returns without throwing.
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
     * reason and desc are sent as plain strings after the session id; no result comes back.
     */
    public void RouteFailCancel(long sessionID, String reason, String desc)
    {
        RouteFailCancel(sessionID, reason, desc, null, false);
    }

    public void RouteFailCancel(long sessionID, String reason, String desc, java.util.Map<String, String> __ctx)
    {
        RouteFailCancel(sessionID, reason, desc, __ctx, true);
    }

    /**
     * Follows the void-operation loop, with no __checkTwowayOnly call.
     */
    private void RouteFailCancel(long sessionID, String reason, String desc, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                __del.RouteFailCancel(sessionID, reason, desc, __ctx);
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
     * queueInfo's value is replaced by a newly built QueueInfoT on success, not filled in place.
     */
    public boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo)
    {
        return GetQueueInfo(sessionID, queueInfo, null, false);
    }

    public boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo, java.util.Map<String, String> __ctx)
    {
        return GetQueueInfo(sessionID, queueInfo, __ctx, true);
    }

    private boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Required because the reply holds the queue info and the boolean.
                __checkTwowayOnly("GetQueueInfo");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                // queueInfo is passed through unchanged so the delegate can set its value.
                return __del.GetQueueInfo(sessionID, queueInfo, __ctx);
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
     * Identified by token instead of a session id; only a boolean comes back.
     */
    public boolean SingleStepTransfer(String token, String to)
    {
        return SingleStepTransfer(token, to, null, false);
    }

    public boolean SingleStepTransfer(String token, String to, java.util.Map<String, String> __ctx)
    {
        return SingleStepTransfer(token, to, __ctx, true);
    }

    private boolean SingleStepTransfer(String token, String to, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // The boolean reply requires this check before the delegate is fetched.
                __checkTwowayOnly("SingleStepTransfer");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                // Returns whatever boolean the delegate read from the reply.
                return __del.SingleStepTransfer(token, to, __ctx);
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
     * timeout travels as an int after token and to; the result is a boolean.
     */
    public boolean ConsultationCall(String token, String to, int timeout)
    {
        return ConsultationCall(token, to, timeout, null, false);
    }

    public boolean ConsultationCall(String token, String to, int timeout, java.util.Map<String, String> __ctx)
    {
        return ConsultationCall(token, to, timeout, __ctx, true);
    }

    private boolean ConsultationCall(String token, String to, int timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Reply-bearing operation, so the two-way check runs before the delegate is
                // fetched.
                __checkTwowayOnly("ConsultationCall");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                return __del.ConsultationCall(token, to, timeout, __ctx);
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

    public boolean TransferCall(String token)
    {
        return TransferCall(token, null, false);
    }

    public boolean TransferCall(String token, java.util.Map<String, String> __ctx)
    {
        return TransferCall(token, __ctx, true);
    }

    private boolean TransferCall(String token, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // TransferCall needs a reply too, so the two-way check runs on each pass before
                // the delegate.
                __checkTwowayOnly("TransferCall");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                return __del.TransferCall(token, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // Wrapper failures do not change __cnt; the loop simply repeats.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * Same shape as TransferCall; only the operation name differs.
     */
    public boolean ConferenceJoin(String token)
    {
        return ConferenceJoin(token, null, false);
    }

    public boolean ConferenceJoin(String token, java.util.Map<String, String> __ctx)
    {
        return ConferenceJoin(token, __ctx, true);
    }

    private boolean ConferenceJoin(String token, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Runs on every pass, so a later retry is checked again before a new delegate is
                // fetched.
                __checkTwowayOnly("ConferenceJoin");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                return __del.ConferenceJoin(token, __ctx);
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
     * Argument layout matches ConsultationCall: two strings, then an int timeout.
     */
    public boolean SingleStepConference(String token, String caller, int timeout)
    {
        return SingleStepConference(token, caller, timeout, null, false);
    }

    public boolean SingleStepConference(String token, String caller, int timeout, java.util.Map<String, String> __ctx)
    {
        return SingleStepConference(token, caller, timeout, __ctx, true);
    }

    private boolean SingleStepConference(String token, String caller, int timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Same two-way check as the other boolean-returning calls.
                __checkTwowayOnly("SingleStepConference");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                return __del.SingleStepConference(token, caller, timeout, __ctx);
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
     * serviceData is an in parameter here, written through ServiceDataTHelper; GetServiceData
     * returns such a map through a holder.
     */
    public boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData)
    {
        return SetServiceData(sessionId, serviceData, null, false);
    }

    public boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
    {
        return SetServiceData(sessionId, serviceData, __ctx, true);
    }

    private boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // Checked because the reply carries the boolean result.
                __checkTwowayOnly("SetServiceData");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                // The map is handed to the delegate as given; this method neither reads nor copies
                // it.
                return __del.SetServiceData(sessionId, serviceData, __ctx);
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
     * serviceData's value is replaced by the map read from a successful reply.
     */
    public boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData)
    {
        return GetServiceData(sessionId, serviceData, null, false);
    }

    public boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData, java.util.Map<String, String> __ctx)
    {
        return GetServiceData(sessionId, serviceData, __ctx, true);
    }

    private boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                // The reply carries the map and the boolean, so the check is required.
                __checkTwowayOnly("GetServiceData");
                __delBase = __getDelegate();
                _RouterInterfaceDel __del = (_RouterInterfaceDel)__delBase;
                // serviceData.value is set only after the reply has been checked for an exception.
                return __del.GetServiceData(sessionId, serviceData, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // If the handler returns, the call is made again with the same holder.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }
}
