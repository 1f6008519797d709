/*
 * Forwards calls on TDPIvrInterface to a servant in the same process, passing arguments as plain
 * Java values without marshaling them into a stream. Each of the five methods follows the same
 * steps. It fills a Current with the operation name and the caller's context, and uses a Direct
 * built from it to look up the servant. It then casts the servant to TDPIvrInterface and calls the
 * matching servant method with that Current. Failures are turned into the exceptions that the
 * proxy layer expects. The Direct is destroyed on every exit path.
 */
package com.valmezo.computeserver;

import Ice.Current;
import Ice.LocalException;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.StringHolder;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

import java.util.Map;

/**
 * The collocated delegate: it implements the same _TDPIvrInterfaceDel methods as the marshaling
 * delegate, so the proxy can use either one without changing its call sites.
 */
public final class _TDPIvrInterfaceDelD extends _ObjectDelD implements _TDPIvrInterfaceDel
{
    public int detailTaskComplete(String channelDn, int channelType, String outboundResult, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        // OperationMode.Normal is recorded in the Current so the dispatch check (__checkMode) sees
        // the mode the interface declares; the operation string must match the servant-side
        // dispatch name exactly.
        __initCurrent(__current, "detailTaskComplete", OperationMode.Normal, __ctx);
        // Direct looks up the servant for the identity and facet held in the Current, and must be
        // released with destroy once the call ends.
        final Direct __direct = new Direct(__current);
        try
        {
            TDPIvrInterface __servant = null;
            try
            {
                // The object found under this identity may be of another interface type, in which
                // case the cast fails rather than invoking an unrelated method.
                __servant = (TDPIvrInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                // A servant that does not implement TDPIvrInterface is reported as
                // OperationNotExistException, filled with the identity, facet and operation from
                // the Current so the caller can tell which target failed.
                OperationNotExistException upe = new OperationNotExistException();
                upe.id = __current.id;
                upe.facet = __current.facet;
                upe.operation = __current.operation;
                throw upe;
            }
            try
            {
                // The servant receives this same Current, so its methods see the identity, facet,
                // operation and context set up above.
                return __servant.detailTaskComplete(channelDn, channelType, outboundResult, __current);
            }
            catch(LocalException ex)
            {
                // Ice local exceptions from the servant are wrapped with a false flag, which tells
                // the proxy's retry handling not to treat the failure as one that may be retried
                // transparently.
                throw new LocalExceptionWrapper(ex, false);
            }
        }
        finally
        {
            // Runs on success and on every exception path, so the Direct is released even when the
            // cast or the servant call throws.
            __direct.destroy();
        }
    }

    /**
     * The caller's StringHolder objects are handed to the servant unchanged, so whatever the
     * servant stores in their value fields is what the caller sees, with no copying step in
     * between.
     */
    public int getTask(String channelDn, int channelType, StringHolder taskId, StringHolder destPhoneNum, StringHolder tifFileName, StringHolder taskNotes, StringHolder taskCreator, StringHolder userData1, StringHolder userData2, StringHolder userData3, StringHolder userData4, StringHolder userData5, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "getTask", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            TDPIvrInterface __servant = null;
            try
            {
                __servant = (TDPIvrInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException upe = new OperationNotExistException();
                upe.id = __current.id;
                upe.facet = __current.facet;
                upe.operation = __current.operation;
                throw upe;
            }
            try
            {
                return __servant.getTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __current);
            }
            catch(LocalException ex)
            {
                throw new LocalExceptionWrapper(ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Same flow with a single int argument; the int result comes straight from the servant.
     */
    public int isBufEmpty(int channelType, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "isBufEmpty", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            TDPIvrInterface __servant = null;
            try
            {
                __servant = (TDPIvrInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException upe = new OperationNotExistException();
                upe.id = __current.id;
                upe.facet = __current.facet;
                upe.operation = __current.operation;
                throw upe;
            }
            try
            {
                return __servant.isBufEmpty(channelType, __current);
            }
            catch(LocalException ex)
            {
                throw new LocalExceptionWrapper(ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    public int queryTask(String channelDn, int channelType, StringHolder taskId, StringHolder destPhoneNum, StringHolder tifFileName, StringHolder taskNotes, StringHolder taskCreator, StringHolder userData1, StringHolder userData2, StringHolder userData3, StringHolder userData4, StringHolder userData5, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "queryTask", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            TDPIvrInterface __servant = null;
            try
            {
                __servant = (TDPIvrInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException upe = new OperationNotExistException();
                upe.id = __current.id;
                upe.facet = __current.facet;
                upe.operation = __current.operation;
                throw upe;
            }
            try
            {
                return __servant.queryTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __current);
            }
            catch(LocalException ex)
            {
                throw new LocalExceptionWrapper(ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * All eighteen arguments are passed through in declared order; with no stream involved,
     * nothing here reorders or checks them.
     */
    public int submitTask(String dbConnection, int taskType, int cycleType, String destPhoneNum, String lastTime, String cycleTaskExeTime, String earlyTime, String faxFilePathName, int maxTryTimes, int internalTime, int taskLevel, String creator, String taskDesc, String userData1, String userData2, String userData3, String userData4, String userData5, final Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "submitTask", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            TDPIvrInterface __servant = null;
            try
            {
                __servant = (TDPIvrInterface)__direct.servant();
            }
            catch(ClassCastException ex)
            {
                OperationNotExistException upe = new OperationNotExistException();
                upe.id = __current.id;
                upe.facet = __current.facet;
                upe.operation = __current.operation;
                throw upe;
            }
            try
            {
                return __servant.submitTask(dbConnection, taskType, cycleType, destPhoneNum, lastTime, cycleTaskExeTime, earlyTime, faxFilePathName, maxTryTimes, internalTime, taskLevel, creator, taskDesc, userData1, userData2, userData3, userData4, userData5, __current);
            }
            catch(LocalException ex)
            {
                throw new LocalExceptionWrapper(ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }
}
