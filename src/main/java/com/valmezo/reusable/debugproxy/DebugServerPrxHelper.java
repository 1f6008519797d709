/*
 * Client-side Ice proxy for the ::debugproxy::DebugServer interface. The static casts turn a
 * generic ObjectPrx into this typed proxy, and __read and __write move it through an Ice stream.
 * Each remote operation has two public overloads, with and without a context map, and both funnel
 * into one private method. That method fetches a delegate, calls it, and loops on Ice local
 * exceptions, leaving it to the base class's handlers to choose between another attempt and a
 * thrown exception.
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

public final class DebugServerPrxHelper extends ObjectPrxHelperBase implements DebugServerPrx
{
    /**
     * A null proxy in the stream gives null. Otherwise a new helper copies the proxy that was
     * read, with no remote check of its type.
     */
    public static DebugServerPrx __read(BasicStream __is)
    {
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DebugServerPrxHelper result = new DebugServerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Counterpart of __read: the proxy goes out through the stream's proxy encoding.
     */
    public static void __write(BasicStream __os, DebugServerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * When the object already implements DebugServerPrx, the plain Java cast succeeds with no
     * remote call. Only otherwise does ice_isA ask the server, and a negative answer gives null.
     */
    public static DebugServerPrx checkedCast(ObjectPrx __obj)
    {
        DebugServerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DebugServerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // This call goes to the server and can throw Ice exceptions, which are not caught
                // here.
                if(__obj.ice_isA("::debugproxy::DebugServer"))
                {
                    DebugServerPrxHelper __h = new DebugServerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same as the version above, except that the context map travels with the ice_isA request.
     */
    public static DebugServerPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx)
    {
        DebugServerPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DebugServerPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::debugproxy::DebugServer", __ctx))
                {
                    DebugServerPrxHelper __h = new DebugServerPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * With a facet there is no local cast shortcut, so the facet proxy is always checked with the
     * server.
     */
    public static DebugServerPrx checkedCast(ObjectPrx __obj, String __facet)
    {
        DebugServerPrx __d = null;
        if(__obj != null)
        {
            // ice_facet gives a separate proxy for that facet and leaves __obj as it was.
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::debugproxy::DebugServer"))
                {
                    DebugServerPrxHelper __h = new DebugServerPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(FacetNotExistException ex)
            {
            }
        }
        // A missing facet is caught above and gives null, the same as a failed type check.
        return __d;
    }

    /**
     * Combines facet and context; otherwise it follows the rules of the facet version.
     */
    public static DebugServerPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        DebugServerPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::debugproxy::DebugServer", __ctx))
                {
                    DebugServerPrxHelper __h = new DebugServerPrxHelper();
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
     * Makes no remote call and no type check: any non-null ObjectPrx is wrapped.
     */
    public static DebugServerPrx uncheckedCast(ObjectPrx __obj)
    {
        DebugServerPrx __d = null;
        if(__obj != null)
        {
            DebugServerPrxHelper __h = new DebugServerPrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    /**
     * Wraps the facet proxy without checking that the facet exists or has this type.
     */
    public static DebugServerPrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        DebugServerPrx __d = null;
        if(__obj != null)
        {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            DebugServerPrxHelper __h = new DebugServerPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Direct delegate; the base class's __getDelegate chooses between this one and the marshaling
     * one.
     */
    protected _ObjectDelD __createDelegateD()
    {
        return new _DebugServerDelD();
    }

    /**
     * Marshaling delegate, which sends the call over the connection.
     */
    protected _ObjectDelM __createDelegateM()
    {
        return new _DebugServerDelM();
    }

    /**
     * Passes null and false, so the call goes out with no explicit context.
     */
    @Override
    public void CommonMessage(String channelDn, String messageInfo)
    {
        CommonMessage(channelDn, messageInfo, null, false);
    }

    @Override
    public void CommonMessage(String channelDn, String messageInfo, Map<String, String> __ctx)
    {
        // An explicit context, even a null one, is flagged with true.
        CommonMessage(channelDn, messageInfo, __ctx, true);
    }

    private void CommonMessage(String channelDn, String messageInfo, Map<String, String> __ctx, boolean __explicitCtx)
    {
        // An explicit null becomes the empty context, which keeps it distinct from the null passed
        // by the overload without a context.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        // Failure count, passed back into __handleException after each LocalException so the base
        // class can limit retries.
        int __cnt = 0;
        // Exits only by returning after a successful call or by one of the handlers throwing.
        while(true)
        {
            _ObjectDel __delBase = null;
            try
            {
                // Fetched inside the try on every attempt, so a retry uses whatever delegate the
                // base class holds at that point.
                __delBase = __getDelegate();
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.CommonMessage(channelDn, messageInfo, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                // __delBase may still be null here if __getDelegate itself failed.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                // The returned count is kept for the next failure.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * Sends channelDn and ioProcessName with no explicit context.
     */
    @Override
    public void EnterIOProcess(String channelDn, String ioProcessName)
    {
        EnterIOProcess(channelDn, ioProcessName, null, false);
    }

    @Override
    public void EnterIOProcess(String channelDn, String ioProcessName, Map<String, String> __ctx)
    {
        // Context variant; the private method replaces a null map with the empty context.
        EnterIOProcess(channelDn, ioProcessName, __ctx, true);
    }

    /**
     * Same retry loop as CommonMessage: a delegate per attempt, with wrapper exceptions and local
     * exceptions each sent to their own base-class handler.
     */
    private void EnterIOProcess(String channelDn, String ioProcessName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.EnterIOProcess(channelDn, ioProcessName, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                // The count is carried across attempts.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * Reports channelDn and nodeName with no explicit context.
     */
    @Override
    public void EnterNode(String channelDn, String nodeName)
    {
        EnterNode(channelDn, nodeName, null, false);
    }

    @Override
    public void EnterNode(String channelDn, String nodeName, Map<String, String> __ctx)
    {
        EnterNode(channelDn, nodeName, __ctx, true);
    }

    /**
     * Same retry loop; it returns once the delegate call completes without a local exception.
     */
    private void EnterNode(String channelDn, String nodeName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.EnterNode(channelDn, nodeName, __ctx);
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

    /**
     * Reports channelDn and serviceName with no explicit context.
     */
    @Override
    public void EnterService(String channelDn, String serviceName)
    {
        EnterService(channelDn, serviceName, null, false);
    }

    @Override
    public void EnterService(String channelDn, String serviceName, Map<String, String> __ctx)
    {
        EnterService(channelDn, serviceName, __ctx, true);
    }

    /**
     * Same retry loop as the other one-way-capable operations, with serviceName passed unchanged.
     */
    private void EnterService(String channelDn, String serviceName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.EnterService(channelDn, serviceName, __ctx);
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

    /**
     * Reports channelDn and workflowName with no explicit context.
     */
    @Override
    public void EnterWorkflow(String channelDn, String workflowName)
    {
        EnterWorkflow(channelDn, workflowName, null, false);
    }

    @Override
    public void EnterWorkflow(String channelDn, String workflowName, Map<String, String> __ctx)
    {
        EnterWorkflow(channelDn, workflowName, __ctx, true);
    }

    /**
     * Same retry loop; only a handler throwing ends it without success.
     */
    private void EnterWorkflow(String channelDn, String workflowName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.EnterWorkflow(channelDn, workflowName, __ctx);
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

    /**
     * Sends channelDn and errorInfo with no explicit context.
     */
    @Override
    public void ErrorMessage(String channelDn, String errorInfo)
    {
        ErrorMessage(channelDn, errorInfo, null, false);
    }

    @Override
    public void ErrorMessage(String channelDn, String errorInfo, Map<String, String> __ctx)
    {
        ErrorMessage(channelDn, errorInfo, __ctx, true);
    }

    /**
     * Same retry loop; errorInfo is passed to the delegate as given.
     */
    private void ErrorMessage(String channelDn, String errorInfo, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.ErrorMessage(channelDn, errorInfo, __ctx);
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

    /**
     * The only operation here that returns a value; debugFileName is an out holder that the
     * delegate fills.
     */
    @Override
    public boolean InformChannelID(String channelDn, String dnis, StringHolder debugFileName)
    {
        return InformChannelID(channelDn, dnis, debugFileName, null, false);
    }

    @Override
    public boolean InformChannelID(String channelDn, String dnis, StringHolder debugFileName, Map<String, String> __ctx)
    {
        return InformChannelID(channelDn, dnis, debugFileName, __ctx, true);
    }

    /**
     * Same retry loop, but the result of the delegate call is returned instead of discarded.
     */
    private boolean InformChannelID(String channelDn, String dnis, StringHolder debugFileName, Map<String, String> __ctx, boolean __explicitCtx)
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
                // Checked inside the loop before any delegate is fetched: a proxy that cannot wait
                // for a reply can carry neither the boolean result nor the out value, so the call
                // is refused.
                __checkTwowayOnly("InformChannelID");
                __delBase = __getDelegate();
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                // Returns the delegate's answer directly from inside the loop.
                return __del.InformChannelID(channelDn, dnis, debugFileName, __ctx);
            }
            catch(LocalExceptionWrapper __ex)
            {
                // After a wrapped exception the loop runs again unless the handler throws.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

    /**
     * Reports channelDn and ioProcessName with no explicit context.
     */
    @Override
    public void LeaveIOProcess(String channelDn, String ioProcessName)
    {
        LeaveIOProcess(channelDn, ioProcessName, null, false);
    }

    @Override
    public void LeaveIOProcess(String channelDn, String ioProcessName, Map<String, String> __ctx)
    {
        LeaveIOProcess(channelDn, ioProcessName, __ctx, true);
    }

    /**
     * Same retry loop as EnterIOProcess.
     */
    private void LeaveIOProcess(String channelDn, String ioProcessName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.LeaveIOProcess(channelDn, ioProcessName, __ctx);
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

    /**
     * Reports channelDn and nodeName with no explicit context.
     */
    @Override
    public void LeaveNode(String channelDn, String nodeName)
    {
        LeaveNode(channelDn, nodeName, null, false);
    }

    @Override
    public void LeaveNode(String channelDn, String nodeName, Map<String, String> __ctx)
    {
        LeaveNode(channelDn, nodeName, __ctx, true);
    }

    /**
     * Same retry loop as EnterNode.
     */
    private void LeaveNode(String channelDn, String nodeName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.LeaveNode(channelDn, nodeName, __ctx);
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

    /**
     * Reports channelDn and serviceName with no explicit context.
     */
    @Override
    public void LeaveService(String channelDn, String serviceName)
    {
        LeaveService(channelDn, serviceName, null, false);
    }

    @Override
    public void LeaveService(String channelDn, String serviceName, Map<String, String> __ctx)
    {
        LeaveService(channelDn, serviceName, __ctx, true);
    }

    /**
     * Same retry loop as EnterService.
     */
    private void LeaveService(String channelDn, String serviceName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.LeaveService(channelDn, serviceName, __ctx);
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

    /**
     * Reports channelDn and workflowName with no explicit context.
     */
    @Override
    public void LeaveWorkflow(String channelDn, String workflowName)
    {
        LeaveWorkflow(channelDn, workflowName, null, false);
    }

    @Override
    public void LeaveWorkflow(String channelDn, String workflowName, Map<String, String> __ctx)
    {
        LeaveWorkflow(channelDn, workflowName, __ctx, true);
    }

    /**
     * Same retry loop as EnterWorkflow.
     */
    private void LeaveWorkflow(String channelDn, String workflowName, Map<String, String> __ctx, boolean __explicitCtx)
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
                _DebugServerDel __del = (_DebugServerDel)__delBase;
                __del.LeaveWorkflow(channelDn, workflowName, __ctx);
                return;
            }
            catch(LocalExceptionWrapper __ex)
            {
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(LocalException __ex)
            {
                // The count is carried into the next attempt, as in every operation here.
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }
}
