/*
 * Implements DebugClientPrx by sending each call through an Ice delegate, chosen by the base
 * class: the collocated _DebugClientDelD or the remote _DebugClientDelM. Static helpers turn plain
 * proxies into DebugClientPrx. checkedCast verifies the type id with the target before wrapping,
 * and uncheckedCast wraps without asking. __read and __write move proxies through a stream. Each
 * operation loops until it returns, or until the base class exception handlers rethrow.
 */
package com.valmezo.reusable.debugproxy;

import Ice.FacetNotExistException;
import Ice.LocalException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice.StringHolder;
import Ice._ObjectDel;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public final class DebugClientPrxHelper extends ObjectPrxHelperBase implements DebugClientPrx
{
    /**
     * Returns null when the stream holds a null proxy; otherwise returns a new helper that copies
     * its reference.
     */
    public static DebugClientPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DebugClientPrxHelper result = new DebugClientPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, DebugClientPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * A proxy already of this type is returned as it is, with no network call. Any other proxy is
     * wrapped only if the target's ice_isA confirms ::debugproxy::DebugClient; otherwise the
     * result is null.
     */
    public static DebugClientPrx checkedCast(ObjectPrx __obj)
    {
        DebugClientPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DebugClientPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::debugproxy::DebugClient"))
                {
                    DebugClientPrxHelper __h = new DebugClientPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as above, but sends __ctx with the ice_isA request.
     */
    public static DebugClientPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        DebugClientPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DebugClientPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::debugproxy::DebugClient", __ctx))
                {
                    DebugClientPrxHelper __h = new DebugClientPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Always asks the facet target, even when __obj is already a DebugClientPrx; a missing facet
     * gives null instead of an exception.
     */
    public static DebugClientPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DebugClientPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::debugproxy::DebugClient"))
                {
                    DebugClientPrxHelper __h = new DebugClientPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static DebugClientPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        DebugClientPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::debugproxy::DebugClient", __ctx))
                {
                    DebugClientPrxHelper __h = new DebugClientPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Wraps with no remote check, so a wrong target type shows up only when an operation is
     * invoked.
     */
    public static DebugClientPrx uncheckedCast(ObjectPrx __obj)
    {
        DebugClientPrx __d = null;
        if(__obj != null)
        {
            DebugClientPrxHelper __h = new DebugClientPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static DebugClientPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DebugClientPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DebugClientPrxHelper __h = new DebugClientPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Delegate used when the target servant lives in a local adapter, so no network call is made.
     */
    protected _ObjectDelD __createDelegateD()
    {
        return new _DebugClientDelD();
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _DebugClientDelM();
    }

    @Override
    public void GetVarInfo(String channelID, String varName, StringHolder value)
    {
        GetVarInfo(channelID, varName, value, null, false);
    }

    @Override
    public void GetVarInfo(String channelID, String varName, StringHolder value, Map<String, String> __ctx)
    {
        GetVarInfo(channelID, varName, value, __ctx, true);
    }

    /**
     * A null context that is passed explicitly becomes the empty context. The overloads without a
     * context pass null with __explicitCtx false, so the proxy's own context applies.
     */
    private void GetVarInfo(String channelID, String varName, StringHolder value, Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // GetVarInfo returns a value through the holder, so a oneway or datagram proxy is
                // rejected before anything is sent.
                __checkTwowayOnly("GetVarInfo");
                __delBase = __getDelegate();
                _DebugClientDel __del = (_DebugClientDel)__delBase;
                __del.GetVarInfo(channelID, varName, value, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                // Retries only if the wrapped failure allows it; otherwise the inner exception is
                // thrown.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                // Counts the attempt, and rethrows once the failure cannot be retried or the retry
                // limit is reached.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    @Override
    public void StopDebug(String channelID)
    {
        StopDebug(channelID, null, false);
    }

    @Override
    public void StopDebug(String channelID, Map<String, String> __ctx)
    {
        StopDebug(channelID, __ctx, true);
    }

    /**
     * Same retry loop as GetVarInfo, but without the twoway check, because StopDebug returns
     * nothing.
     */
    private void StopDebug(String channelID, Map<String, String> __ctx, boolean __explicitCtx)
    {
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        int __cnt = 0;
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                __delBase = __getDelegate();
                _DebugClientDel __del = (_DebugClientDel)__delBase;
                __del.StopDebug(channelID, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }
}
