/*
 * Client-side Ice proxy for a remote object of type ::computeserver::TDPIvrInterface. Static
 * helpers read and write such proxies on a stream and narrow a generic Ice.ObjectPrx to this type,
 * either after asking the remote object or without asking. Each remote operation has a public pair
 * of overloads, with and without a context map, and both feed one private overload. That overload
 * settles the context, fetches the current delegate from the base class and calls it in a loop
 * that ends only by returning the result or by an exception escaping the base-class handlers.
 */
package com.valmezo.computeserver;

import IceInternal.BasicStream;

public final class TDPIvrInterfacePrxHelper extends Ice.ObjectPrxHelperBase implements TDPIvrInterfacePrx
{
    /**
     * Reads a proxy from the stream and wraps it in a new helper by copying its reference state; a
     * null proxy on the stream gives null, not an empty helper.
     */
    public static TDPIvrInterfacePrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            TDPIvrInterfacePrxHelper result = new TDPIvrInterfacePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Writes the value as a plain object proxy; the reading side gets the type back by going
     * through __read.
     */
    public static void __write(BasicStream __os, TDPIvrInterfacePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Runs the remote type check only when needed. If the object already implements
     * TDPIvrInterfacePrx, the Java cast succeeds and it is returned as is with no network call;
     * otherwise ice_isA asks the remote object whether it supports the type id, and a false answer
     * yields null. A null input yields null.
     */
    public static TDPIvrInterfacePrx checkedCast(Ice.ObjectPrx __obj)
    {
        TDPIvrInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TDPIvrInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The type id string must match the server's interface id exactly, or every remote
                // check answers false and the cast returns null.
                if(__obj.ice_isA("::computeserver::TDPIvrInterface"))
                {
                    TDPIvrInterfacePrxHelper __h = new TDPIvrInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the one-argument form, but the context map travels with the ice_isA request; it goes
     * unused when the plain Java cast succeeds.
     */
    public static TDPIvrInterfacePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        TDPIvrInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (TDPIvrInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::computeserver::TDPIvrInterface", __ctx))
                {
                    TDPIvrInterfacePrxHelper __h = new TDPIvrInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The remote check is always made here, even when the input already has this type, because
     * ice_facet gives a new proxy for the named facet. A facet the server lacks raises
     * FacetNotExistException, which is caught so the result is null, just as for a failed type
     * check.
     */
    public static TDPIvrInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TDPIvrInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::computeserver::TDPIvrInterface"))
                {
                    TDPIvrInterfacePrxHelper __h = new TDPIvrInterfacePrxHelper();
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
     * Combines the facet lookup with a context map sent on the ice_isA request; failures other
     * than a missing facet still propagate to the caller.
     */
    public static TDPIvrInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        TDPIvrInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::computeserver::TDPIvrInterface", __ctx))
                {
                    TDPIvrInterfacePrxHelper __h = new TDPIvrInterfacePrxHelper();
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
     * Wraps the proxy without contacting the server, so a wrong type shows up only when an
     * operation is invoked. Unlike checkedCast it skips the Java-cast shortcut and makes a fresh
     * helper even when the input already has this type.
     */
    public static TDPIvrInterfacePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        TDPIvrInterfacePrx __d = null;
        if(__obj != null)
        {
            TDPIvrInterfacePrxHelper __h = new TDPIvrInterfacePrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Switches to the named facet and wraps it with no remote check, so the facet's existence is
     * not verified here.
     */
    public static TDPIvrInterfacePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        TDPIvrInterfacePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            TDPIvrInterfacePrxHelper __h = new TDPIvrInterfacePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Factory the base class uses for the delegate of collocated calls, which reach a local
     * servant directly.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _TDPIvrInterfaceDelD();
    }

    /**
     * Factory for the delegate that marshals calls over a connection to the server.
     */
    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _TDPIvrInterfaceDelM();
    }

    /**
     * Passes a null context with the explicit flag off, so the private overload leaves it null.
     */
    public int detailTaskComplete(String channelDn, int channelType, String outboundResult)
    {
        return detailTaskComplete(channelDn, channelType, outboundResult, null, false);
    }

    /**
     * Marks the context as explicit, so a caller who passes null gets the empty context rather
     * than the implicit null.
     */
    public int detailTaskComplete(String channelDn, int channelType, String outboundResult, java.util.Map<String, String> __ctx)
    {
        return detailTaskComplete(channelDn, channelType, outboundResult, __ctx, true);
    }

    private int detailTaskComplete(String channelDn, int channelType, String outboundResult, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Example: detailTaskComplete(dn, t, r, null) arrives with __explicitCtx true and __ctx
        // null, so _emptyContext is sent; the three-argument form arrives with false and keeps
        // null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Retry count kept for the base-class handler: each Ice.LocalException passes the current
        // count in, and the loop continues with the value the handler returns.
        int __cnt = 0;
        while(true)
        {
            Ice._ObjectDel __delBase = null;
            try
            {
                // Runs on every attempt before a delegate is fetched and rejects a proxy that
                // cannot carry a reply, since the int result must come back; the name given is the
                // operation reported in that failure.
                __checkTwowayOnly("detailTaskComplete");
                // Fetched anew on each pass, so a retry uses whatever delegate the base class
                // holds at that time.
                __delBase = __getDelegate();
                _TDPIvrInterfaceDel __del = (_TDPIvrInterfaceDel)__delBase;
                return __del.detailTaskComplete(channelDn, channelType, outboundResult, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // The wrapper comes from the delegate itself; if this handler returns instead of
                // throwing, the loop makes another attempt.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                // __delBase is still null when the failure happened before or inside
                // __getDelegate, and the handler receives it that way.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * Ten StringHolder arguments are filled in by the delegate, and its int return is passed back
     * unchanged.
     */
    public int getTask(String channelDn, int channelType, Ice.StringHolder taskId, Ice.StringHolder destPhoneNum, Ice.StringHolder tifFileName, Ice.StringHolder taskNotes, Ice.StringHolder taskCreator, Ice.StringHolder userData1, Ice.StringHolder userData2, Ice.StringHolder userData3, Ice.StringHolder userData4, Ice.StringHolder userData5)
    {
        return getTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, null, false);
    }

    public int getTask(String channelDn, int channelType, Ice.StringHolder taskId, Ice.StringHolder destPhoneNum, Ice.StringHolder tifFileName, Ice.StringHolder taskNotes, Ice.StringHolder taskCreator, Ice.StringHolder userData1, Ice.StringHolder userData2, Ice.StringHolder userData3, Ice.StringHolder userData4, Ice.StringHolder userData5, java.util.Map<String, String> __ctx)
    {
        return getTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __ctx, true);
    }

    /**
     * Same context and retry flow as detailTaskComplete; a retried attempt passes the same holder
     * objects again.
     */
    private int getTask(String channelDn, int channelType, Ice.StringHolder taskId, Ice.StringHolder destPhoneNum, Ice.StringHolder tifFileName, Ice.StringHolder taskNotes, Ice.StringHolder taskCreator, Ice.StringHolder userData1, Ice.StringHolder userData2, Ice.StringHolder userData3, Ice.StringHolder userData4, Ice.StringHolder userData5, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("getTask");
                __delBase = __getDelegate();
                _TDPIvrInterfaceDel __del = (_TDPIvrInterfaceDel)__delBase;
                return __del.getTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __ctx);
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

    public int isBufEmpty(int channelType)
    {
        return isBufEmpty(channelType, null, false);
    }

    public int isBufEmpty(int channelType, java.util.Map<String, String> __ctx)
    {
        return isBufEmpty(channelType, __ctx, true);
    }

    /**
     * Same flow as the other operations, with only the channel type and the context sent.
     */
    private int isBufEmpty(int channelType, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("isBufEmpty");
                __delBase = __getDelegate();
                _TDPIvrInterfaceDel __del = (_TDPIvrInterfaceDel)__delBase;
                return __del.isBufEmpty(channelType, __ctx);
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
     * Takes the same arguments as getTask and fills the same holders; at the proxy level the two
     * differ only in the delegate method called.
     */
    public int queryTask(String channelDn, int channelType, Ice.StringHolder taskId, Ice.StringHolder destPhoneNum, Ice.StringHolder tifFileName, Ice.StringHolder taskNotes, Ice.StringHolder taskCreator, Ice.StringHolder userData1, Ice.StringHolder userData2, Ice.StringHolder userData3, Ice.StringHolder userData4, Ice.StringHolder userData5)
    {
        return queryTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, null, false);
    }

    public int queryTask(String channelDn, int channelType, Ice.StringHolder taskId, Ice.StringHolder destPhoneNum, Ice.StringHolder tifFileName, Ice.StringHolder taskNotes, Ice.StringHolder taskCreator, Ice.StringHolder userData1, Ice.StringHolder userData2, Ice.StringHolder userData3, Ice.StringHolder userData4, Ice.StringHolder userData5, java.util.Map<String, String> __ctx)
    {
        return queryTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __ctx, true);
    }

    private int queryTask(String channelDn, int channelType, Ice.StringHolder taskId, Ice.StringHolder destPhoneNum, Ice.StringHolder tifFileName, Ice.StringHolder taskNotes, Ice.StringHolder taskCreator, Ice.StringHolder userData1, Ice.StringHolder userData2, Ice.StringHolder userData3, Ice.StringHolder userData4, Ice.StringHolder userData5, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("queryTask");
                __delBase = __getDelegate();
                _TDPIvrInterfaceDel __del = (_TDPIvrInterfaceDel)__delBase;
                return __del.queryTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __ctx);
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
     * Input-only call: all eighteen values go to the delegate in this order and only an int comes
     * back. Callers must keep the order of the same-typed String and int arguments, since the
     * compiler cannot catch two swapped ones.
     */
    public int submitTask(String dbConnection, int taskType, int cycleType, String destPhoneNum, String lastTime, String cycleTaskExeTime, String earlyTime, String faxFilePathName, int maxTryTimes, int internalTime, int taskLevel, String creator, String taskDesc, String userData1, String userData2, String userData3, String userData4, String userData5)
    {
        return submitTask(dbConnection, taskType, cycleType, destPhoneNum, lastTime, cycleTaskExeTime, earlyTime, faxFilePathName, maxTryTimes, internalTime, taskLevel, creator, taskDesc, userData1, userData2, userData3, userData4, userData5, null, false);
    }

    public int submitTask(String dbConnection, int taskType, int cycleType, String destPhoneNum, String lastTime, String cycleTaskExeTime, String earlyTime, String faxFilePathName, int maxTryTimes, int internalTime, int taskLevel, String creator, String taskDesc, String userData1, String userData2, String userData3, String userData4, String userData5, java.util.Map<String, String> __ctx)
    {
        return submitTask(dbConnection, taskType, cycleType, destPhoneNum, lastTime, cycleTaskExeTime, earlyTime, faxFilePathName, maxTryTimes, internalTime, taskLevel, creator, taskDesc, userData1, userData2, userData3, userData4, userData5, __ctx, true);
    }

    /**
     * Same context and retry flow as detailTaskComplete.
     */
    private int submitTask(String dbConnection, int taskType, int cycleType, String destPhoneNum, String lastTime, String cycleTaskExeTime, String earlyTime, String faxFilePathName, int maxTryTimes, int internalTime, int taskLevel, String creator, String taskDesc, String userData1, String userData2, String userData3, String userData4, String userData5, java.util.Map<String, String> __ctx, boolean __explicitCtx)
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
                __checkTwowayOnly("submitTask");
                __delBase = __getDelegate();
                _TDPIvrInterfaceDel __del = (_TDPIvrInterfaceDel)__delBase;
                return __del.submitTask(dbConnection, taskType, cycleType, destPhoneNum, lastTime, cycleTaskExeTime, earlyTime, faxFilePathName, maxTryTimes, internalTime, taskLevel, creator, taskDesc, userData1, userData2, userData3, userData4, userData5, __ctx);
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
