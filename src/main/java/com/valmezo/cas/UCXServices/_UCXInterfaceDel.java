/*
 * Delegate contract mirroring each UCXInterfacePrx operation in its context-taking form only, so
 * every method ends with the request context map. Return types match the proxy: CCResultT for
 * most, void for the RouteResponse calls and SetServiceData. Every method declares
 * IceInternal.LocalExceptionWrapper, through which a local failure is wrapped and passed up to the
 * caller instead of a result.
 */
package com.valmezo.cas.UCXServices;

import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.UCDService.ServiceTypeT;

public interface _UCXInterfaceDel extends Ice._ObjectDel
{
    /**
     * Same parameters as the proxy's Assign, except that __ctx is always required here.
     */
    CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT DeAssign(String agentId, String deviceId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Returns void, so failure can surface only as the declared wrapper or a runtime exception.
     */
    void RouteResponseEnqueue(long callId, QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void RouteResponseSuccess(long callId, RouteResultT routePlan, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void RouteResponseFailed(long callId, ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT Release(long callId, int reason, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT Hold(long callId, int mode, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT Unhold(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * newCallId and newUri carry results back to the caller through their value fields, as in the
     * proxy form.
     */
    CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT ConsultReconnect(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT ConsultTransfer(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT ConsultConference(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Monitor and SingleStepIntrude have identical parameter lists here as well, so arguments must
     * follow the declared order.
     */
    CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT MonitorTearDown(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT MonitorIntrude(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT MonitorClearCall(long callId, String agentId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes the same ServiceTypeT and string-map pair that RouteResponseFailed passes.
     */
    CCResultT ShiftService(long callId, int reason, String uri, ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT AssistService(long callId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT AssistServiceRetrieve(long callId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Like the three RouteResponse methods, this returns void rather than a CCResultT.
     */
    void SetServiceData(long callId, java.util.Map<String, String> userData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
