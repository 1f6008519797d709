/*
 * Dispatches DebugServer operations straight to a servant in the same process, with no
 * marshalling. Each method fills a new Current with the operation name, Normal mode and the
 * caller's context. It then builds a Direct from that Current, asks it for the servant, and calls
 * the matching servant method with the arguments unchanged. If the servant is not a DebugServer,
 * the method throws OperationNotExistException. A LocalException from the servant call is wrapped
 * in LocalExceptionWrapper. Once built, the Direct is destroyed in a finally block after success
 * and after either failure.
 */
package com.valmezo.reusable.debugproxy;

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
 * Implements all eleven _DebugServerDel operations. None of them writes to or reads from a stream,
 * so strings and holders reach the servant as the very objects the caller passed.
 */
public final class _DebugServerDelD extends _ObjectDelD implements _DebugServerDel
{
    /**
     * Forwards to the servant's CommonMessage. The Current created here is the only per-call
     * state, so concurrent calls share nothing made in this method.
     */
    public void
    CommonMessage(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        // Sets the operation name, Normal mode and __ctx on the Current. The name set here is what
        // an OperationNotExistException later reports.
        __initCurrent(__current, "CommonMessage", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            // Starts as null only so the variable is definitely assigned. The catch below always
            // throws, so the servant call never runs with null.
            DebugServer __servant = null;
            try
            {
                // The cast is what checks that the object registered for this target actually
                // offers the DebugServer operations.
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // A servant of another type cannot run this operation, so the failure names the
                // target's identity, facet and operation, copied from the Current. It is thrown
                // outside the inner try, so it propagates without being wrapped.
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.CommonMessage(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                // Only LocalException is wrapped, with the retry flag false, so the call is not
                // repeated.
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            // Runs after success and after both failure paths above.
            __direct.destroy();
        }
    }

    /**
     * Same direct dispatch as CommonMessage, aimed at EnterIOProcess. channelID and content are
     * not copied, so the servant receives the caller's String objects.
     */
    public void
    EnterIOProcess(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "EnterIOProcess", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Any exception that is not a LocalException, such as a RuntimeException from the
                // servant, passes through unwrapped once the finally block has run.
                __servant.EnterIOProcess(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for EnterNode. It follows the same steps and failure rules as the methods
     * above.
     */
    public void
    EnterNode(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "EnterNode", OperationMode.Normal, __ctx);
        // The Direct is built only after __initCurrent, because it takes the completed Current
        // describing this call.
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.EnterNode(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for EnterService. A wrong servant type fails here before any servant code
     * runs.
     */
    public void
    EnterService(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "EnterService", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // If the servant throws a LocalException, the wrapper replaces it. The original
                // stays available inside LocalExceptionWrapper.
                __servant.EnterService(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for EnterWorkflow, with the same Current, servant lookup and cleanup
     * sequence.
     */
    public void
    EnterWorkflow(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "EnterWorkflow", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.EnterWorkflow(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for ErrorMessage. The content string goes to the servant exactly as the
     * caller passed it.
     */
    public void
    ErrorMessage(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "ErrorMessage", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.ErrorMessage(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * The only operation with a result. The servant's boolean is returned, and fileName is the
     * caller's own holder, so whatever the servant stores in fileName.value is visible to the
     * caller with no reply to read.
     */
    public boolean
    InformChannelID(String channnelID, String phoneNumber, StringHolder fileName, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "InformChannelID", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        // Declared without a value because it is assigned only when the servant returns normally.
        // Every other path throws, so the return below always has a value.
        boolean __result;
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // channnelID and phoneNumber are passed through in the order the servant method
                // declares them.
                __result = __servant.InformChannelID(channnelID, phoneNumber, fileName, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
        // Returned after the finally block, so the Direct is already destroyed when the caller
        // gets the result.
        return __result;
    }

    /**
     * Direct dispatch for LeaveIOProcess, with the same steps as EnterIOProcess.
     */
    public void
    LeaveIOProcess(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "LeaveIOProcess", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.LeaveIOProcess(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for LeaveNode. A cast failure and a servant LocalException are reported
     * differently, as in every method here.
     */
    public void
    LeaveNode(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "LeaveNode", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.LeaveNode(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for LeaveService, with the same steps as EnterService.
     */
    public void
    LeaveService(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "LeaveService", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.LeaveService(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Direct dispatch for LeaveWorkflow, with the same steps as EnterWorkflow.
     */
    public void
    LeaveWorkflow(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "LeaveWorkflow", OperationMode.Normal, __ctx);
        final Direct __direct = new Direct(__current);
        try
        {
            DebugServer __servant = null;
            try
            {
                __servant = (DebugServer)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                __servant.LeaveWorkflow(channelID, content, __current);
            }
            catch(LocalException __ledd)
            {
                throw new LocalExceptionWrapper(__ledd, false);
            }
        }
        finally
        {
            // Destroys the Direct even when the cast or the servant call threw.
            __direct.destroy();
        }
    }
}
