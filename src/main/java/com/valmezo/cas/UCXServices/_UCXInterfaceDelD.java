/*
 * Runs each UCXInterface operation on a servant in the same process, by calling the servant's Java
 * method directly instead of sending the request over the network. Every method follows the same
 * order. It builds an Ice.Current for the named operation, wraps it in an IceInternal.Direct,
 * casts the servant that Direct supplies to UCXInterface, calls the matching servant method with
 * the arguments plus that Current, and tears the Direct down in a finally block. A servant of
 * another type produces OperationNotExistException. Ice.LocalException raised by the servant is
 * wrapped in IceInternal.LocalExceptionWrapper. No state is kept between calls; each call makes
 * its own Current and Direct.
 */
package com.valmezo.cas.UCXServices;

/**
 * Collocated delegate: calls a UCXInterface servant in this process directly.
 */
public final class _UCXInterfaceDelD extends Ice._ObjectDelD implements _UCXInterfaceDel
{
    /**
     * Forwards Assign to the servant and returns the servant's CCResultT unchanged; agentId,
     * deviceId, callbackId and sessionKey pass through as given, and __ctx only feeds the Current
     * built below.
     */
    public CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // A fresh Current per call, so two concurrent invocations through this delegate never
        // share request data.
        Ice.Current __current = new Ice.Current();
        // Fills __current for the "Assign" operation with Normal mode and the caller's context;
        // the operation name set here is what a failed cast later reports.
        __initCurrent(__current, "Assign", Ice.OperationMode.Normal, __ctx);
        // Built before the outer try, so if constructing the Direct throws there is nothing to
        // destroy and the finally block is never entered.
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                // The servant behind the identity may be any Ice object; the cast is the only
                // check that it actually implements UCXInterface.
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // A servant of the wrong type is reported as OperationNotExistException, the same
                // outcome a caller would see for an operation the target does not offer.
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                // Copying id, facet and operation from __current lets the exception name the exact
                // target and the "Assign" operation that failed.
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                // Thrown outside the inner try that wraps LocalException, so this exception
                // reaches the caller unwrapped, while the finally block still destroys the Direct.
                throw __opEx;
            }

            try
            {
                // Passes __current as the last argument so the servant sees the same identity,
                // facet, operation and context a remote dispatch would give it.
                return __servant.Assign(agentId, deviceId, callbackId, sessionKey, __current);
            }
            catch(Ice.LocalException __ex)
            {
                // Only Ice.LocalException is wrapped, with false as the wrapper's flag; other
                // runtime exceptions from the servant propagate as they are.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs on return, on the cast failure and on any exception from the servant, so every
            // Direct created above is destroyed exactly once.
            __direct.destroy();
        }
    }

    /**
     * Same dispatch as Assign for the "DeAssign" operation, taking only agentId and deviceId, and
     * returning the servant's CCResultT as is.
     */
    public CCResultT DeAssign(String agentId, String deviceId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The operation string must read "DeAssign"; it is copied into any
        // OperationNotExistException raised below.
        __initCurrent(__current, "DeAssign", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // A servant that is not a UCXInterface ends the call here, before the servant
                // method is reached.
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // The servant's result is returned from inside the try, and the finally block
                // still destroys the Direct before control reaches the caller.
                return __servant.DeAssign(agentId, deviceId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                // Wraps only Ice.LocalException; a CCResultT reporting an error is a normal return
                // value and goes back untouched.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Void operation: queueInfo is handed to the servant as the same object the caller passed, and
     * nothing is returned.
     */
    public void RouteResponseEnqueue(long callId, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Names the "RouteResponseEnqueue" operation in __current, which is also what a failed
        // cast reports.
        __initCurrent(__current, "RouteResponseEnqueue", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // callId is passed as a long and queueInfo by reference, so any change the servant
                // makes to queueInfo is seen by the caller.
                __servant.RouteResponseEnqueue(callId, queueInfo, __current);
                // Ends the method after the servant returns; the finally block still runs before
                // control leaves.
                return;
            }
            catch(Ice.LocalException __ex)
            {
                // A LocalException from the servant reaches the caller only in wrapped form.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Void operation that hands routePlan to the servant for the given callId.
     */
    public void RouteResponseSuccess(long callId, RouteResultT routePlan, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The "RouteResponseSuccess" name set here must match what the servant is dispatched as,
        // since it appears in the Current the servant receives.
        __initCurrent(__current, "RouteResponseSuccess", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // The Current already holds identity and facet from __initCurrent, so the
                // exception needs no other source for them.
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // routePlan is forwarded as the same reference, so the servant reads and may
                // change the caller's RouteResultT.
                __servant.RouteResponseSuccess(callId, routePlan, __current);
                return;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Destroys the Direct on both the normal return and any exception path.
            __direct.destroy();
        }
    }

    /**
     * Void operation taking a next service type and a string map for that service; both are
     * forwarded without checks, so null or empty maps reach the servant as given.
     */
    public void RouteResponseFailed(long callId, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The caller's __ctx goes into the Current, distinct from nextServiceData, which is an
        // ordinary argument of this operation.
        __initCurrent(__current, "RouteResponseFailed", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Both maps are the caller's objects: entries the servant adds to or removes from
                // nextServiceData are seen by the caller.
                __servant.RouteResponseFailed(callId, nextService, nextServiceData, __current);
                return;
            }
            catch(Ice.LocalException __ex)
            {
                // Wrapped LocalExceptions carry the original exception inside, so the cause from
                // the servant is kept.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards Release with callId, an int reason and agentId; reason is passed through without
     * range checks here, and the servant's CCResultT is returned.
     */
    public CCResultT Release(long callId, int reason, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "Release" as the operation for this Current.
        __initCurrent(__current, "Release", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Whatever CCResultT the servant returns, including null, is returned unchanged.
                return __servant.Release(callId, reason, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards Hold; the int mode is not checked here and any value reaches the servant.
     */
    public CCResultT Hold(long callId, int mode, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "Hold" as the operation recorded in __current.
        __initCurrent(__current, "Hold", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's result; the finally block below still destroys the Direct
                // first.
                return __servant.Hold(callId, mode, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards Unhold for callId and agentId, with no mode argument, unlike Hold.
     */
    public CCResultT Unhold(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "Unhold" in __current so the servant and any error see this operation name.
        __initCurrent(__current, "Unhold", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // The servant receives the Current as its last argument, after callId and agentId.
                return __servant.Unhold(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards OutboundCall; newCallId and newUri are holders the servant is expected to fill, and
     * the CCResultT is returned alongside them.
     */
    public CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "OutboundCall" as the operation name in __current.
        __initCurrent(__current, "OutboundCall", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // The holders are passed as the same objects the caller created, so values the
                // servant stores in newCallId.value and newUri.value are read by the caller after
                // return; if the servant throws, whatever it stored before the throw also stays in
                // them.
                return __servant.OutboundCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, __current);
            }
            catch(Ice.LocalException __ex)
            {
                // On a LocalException the holders keep any values the servant set before failing;
                // only the exception is wrapped.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Same parameter list as OutboundCall, but dispatched as "InternalCall", so the servant's
     * InternalCall method runs instead.
     */
    public CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // The only step that tells the servant this is "InternalCall" rather than "OutboundCall"
        // is the name set here and the method called below.
        __initCurrent(__current, "InternalCall", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Output values come back through the newCallId and newUri holders, exactly as in
                // OutboundCall.
                return __servant.InternalCall(callerNumber, calledNumber, uri, mode, srcUri, dstUri, isRecord, skill, newCallId, newUri, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards Consult with callId, mode, agentId, callee, uri and the boolean set, in that order;
     * the servant receives them in the same order.
     */
    public CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "Consult" as the operation in __current.
        __initCurrent(__current, "Consult", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Argument order matters here because callee and uri are both Strings; swapping
                // them would still compile.
                return __servant.Consult(callId, mode, agentId, callee, uri, set, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards ConsultReconnect for callId and agentId and returns the servant's CCResultT.
     */
    public CCResultT ConsultReconnect(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "ConsultReconnect" as the operation name used in __current and in any cast failure.
        __initCurrent(__current, "ConsultReconnect", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // The servant call is the only work done; no state is read or written in this
                // class.
                return __servant.ConsultReconnect(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards ConsultTransfer with the same two arguments as ConsultReconnect; only the operation
     * name and servant method differ.
     */
    public CCResultT ConsultTransfer(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "ConsultTransfer" in __current.
        __initCurrent(__current, "ConsultTransfer", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's result directly.
                return __servant.ConsultTransfer(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards ConsultConference with callId and agentId, following the same pattern as the other
     * consult operations.
     */
    public CCResultT ConsultConference(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "ConsultConference" in __current.
        __initCurrent(__current, "ConsultConference", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's CCResultT unchanged.
                return __servant.ConsultConference(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards Monitor with callId, agentId, uri, the receiveTimeout flag and otherCallId, which
     * is a String here while callId is a long.
     */
    public CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "Monitor" as the operation in __current.
        __initCurrent(__current, "Monitor", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // The receiveTimeout boolean is passed through as is; this layer does not
                // interpret it.
                return __servant.Monitor(callId, agentId, uri, receiveTimeout, otherCallId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards MonitorTearDown for callId and agentId.
     */
    public CCResultT MonitorTearDown(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "MonitorTearDown" in __current.
        __initCurrent(__current, "MonitorTearDown", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's result; the Direct is destroyed in finally.
                return __servant.MonitorTearDown(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Same parameter list as Monitor, but dispatched as "SingleStepIntrude" to the servant's
     * SingleStepIntrude method.
     */
    public CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "SingleStepIntrude" in __current; a cast failure reports this name.
        __initCurrent(__current, "SingleStepIntrude", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Arguments are forwarded in declaration order with __current appended.
                return __servant.SingleStepIntrude(callId, agentId, uri, receiveTimeout, otherCallId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards MonitorIntrude for callId and agentId.
     */
    public CCResultT MonitorIntrude(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "MonitorIntrude" in __current.
        __initCurrent(__current, "MonitorIntrude", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's CCResultT unchanged.
                return __servant.MonitorIntrude(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards MonitorClearCall for callId and agentId.
     */
    public CCResultT MonitorClearCall(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "MonitorClearCall" in __current.
        __initCurrent(__current, "MonitorClearCall", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's result directly.
                return __servant.MonitorClearCall(callId, agentId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards ShiftService with callId, reason, uri, the next service type and its data map, and
     * returns the servant's CCResultT, unlike the void RouteResponseFailed, which takes similar
     * service arguments.
     */
    public CCResultT ShiftService(long callId, int reason, String uri, com.valmezo.cas.UCDService.ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "ShiftService" in __current; the context map stays separate from nextServiceData.
        __initCurrent(__current, "ShiftService", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // nextServiceData is the caller's map object, so changes the servant makes to it
                // are visible afterwards.
                return __servant.ShiftService(callId, reason, uri, nextService, nextServiceData, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards AssistService, whose only operation argument is callId.
     */
    public CCResultT AssistService(long callId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "AssistService" in __current.
        __initCurrent(__current, "AssistService", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's result; the Current is the only other argument.
                return __servant.AssistService(callId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards AssistServiceRetrieve with callId alone.
     */
    public CCResultT AssistServiceRetrieve(long callId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "AssistServiceRetrieve" in __current.
        __initCurrent(__current, "AssistServiceRetrieve", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // Returns the servant's CCResultT unchanged.
                return __servant.AssistServiceRetrieve(callId, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Forwards SendDTMF with callId, mode, agentId and the dtmfstr string; the string is not
     * inspected or checked here.
     */
    public CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "SendDTMF" in __current.
        __initCurrent(__current, "SendDTMF", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // dtmfstr reaches the servant exactly as passed, including null or empty values.
                return __servant.SendDTMF(callId, mode, agentId, dtmfstr, __current);
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Void operation that passes a userData map to the servant for callId.
     */
    public void SetServiceData(long callId, java.util.Map<String, String> userData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        Ice.Current __current = new Ice.Current();
        // Sets "SetServiceData" in __current; __ctx and userData are separate maps with separate
        // roles.
        __initCurrent(__current, "SetServiceData", Ice.OperationMode.Normal, __ctx);
        IceInternal.Direct __direct = new IceInternal.Direct(__current);
        UCXInterface __servant = null;

        try
        {
            try
            {
                __servant = (UCXInterface)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                Ice.OperationNotExistException __opEx = new Ice.OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // userData is the caller's map object, so the servant reads it directly and any
                // change it makes is visible to the caller.
                __servant.SetServiceData(callId, userData, __current);
                // Ends the call once the servant returns; the Direct is still destroyed in
                // finally.
                return;
            }
            catch(Ice.LocalException __ex)
            {
                // As in every operation here, only Ice.LocalException is wrapped before it reaches
                // the caller.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // The final cleanup runs on every path, as it does for each operation above.
            __direct.destroy();
        }
    }
}
