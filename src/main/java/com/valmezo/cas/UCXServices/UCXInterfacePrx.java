/*
 * Client-side proxy contract for the agent and call service. It covers agent assignment, route
 * responses and call control such as hold, consult, monitor and intrude, plus service shifts, DTMF
 * and service data. Every operation has two overloads, the second adding a string map sent as the
 * Ice request context. All operations return a CCResultT status except the three RouteResponse
 * calls and SetServiceData, which return void.
 */
package com.valmezo.cas.UCXServices;

import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.UCDService.ServiceTypeT;

public interface UCXInterfacePrx extends Ice.ObjectPrx
{
    CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey);

    /**
     * The explicit context map goes with this request only, used in place of the proxy's own
     * context.
     */
    CCResultT Assign(String agentId, String deviceId, Ice.Identity callbackId, String sessionKey, java.util.Map<String, String> __ctx);

    CCResultT DeAssign(String agentId, String deviceId);

    CCResultT DeAssign(String agentId, String deviceId, java.util.Map<String, String> __ctx);

    /**
     * The three RouteResponse operations answer for callId in different ways. One queues the call
     * with a QueueInfoT, one supplies a RouteResultT plan, and one names the next service and its
     * data.
     */
    void RouteResponseEnqueue(long callId, QueueInfoT queueInfo);

    void RouteResponseEnqueue(long callId, QueueInfoT queueInfo, java.util.Map<String, String> __ctx);

    void RouteResponseSuccess(long callId, RouteResultT routePlan);

    void RouteResponseSuccess(long callId, RouteResultT routePlan, java.util.Map<String, String> __ctx);

    void RouteResponseFailed(long callId, ServiceTypeT nextService, java.util.Map<String, String> nextServiceData);

    void RouteResponseFailed(long callId, ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx);

    CCResultT Release(long callId, int reason, String agentId);

    CCResultT Release(long callId, int reason, String agentId, java.util.Map<String, String> __ctx);

    CCResultT Hold(long callId, int mode, String agentId);

    CCResultT Hold(long callId, int mode, String agentId, java.util.Map<String, String> __ctx);

    CCResultT Unhold(long callId, String agentId);

    CCResultT Unhold(long callId, String agentId, java.util.Map<String, String> __ctx);

    /**
     * newCallId and newUri are output slots. Callers pass holders and read their value fields
     * after the call returns.
     */
    CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri);

    CCResultT OutboundCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx);

    /**
     * Same parameters and holder outputs as OutboundCall.
     */
    CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri);

    CCResultT InternalCall(String callerNumber, String calledNumber, String uri, int mode, String srcUri, String dstUri, boolean isRecord, String skill, Ice.LongHolder newCallId, Ice.StringHolder newUri, java.util.Map<String, String> __ctx);

    /**
     * Consult adds mode, callee, uri and a set flag. ConsultReconnect, ConsultTransfer and
     * ConsultConference take only callId and agentId.
     */
    CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set);

    CCResultT Consult(long callId, int mode, String agentId, String callee, String uri, boolean set, java.util.Map<String, String> __ctx);

    CCResultT ConsultReconnect(long callId, String agentId);

    CCResultT ConsultReconnect(long callId, String agentId, java.util.Map<String, String> __ctx);

    CCResultT ConsultTransfer(long callId, String agentId);

    CCResultT ConsultTransfer(long callId, String agentId, java.util.Map<String, String> __ctx);

    CCResultT ConsultConference(long callId, String agentId);

    CCResultT ConsultConference(long callId, String agentId, java.util.Map<String, String> __ctx);

    /**
     * Monitor and SingleStepIntrude share one parameter list; otherCallId is a String even though
     * callId is a long.
     */
    CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId);

    CCResultT Monitor(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx);

    CCResultT MonitorTearDown(long callId, String agentId);

    CCResultT MonitorTearDown(long callId, String agentId, java.util.Map<String, String> __ctx);

    CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId);

    CCResultT SingleStepIntrude(long callId, String agentId, String uri, boolean receiveTimeout, String otherCallId, java.util.Map<String, String> __ctx);

    CCResultT MonitorIntrude(long callId, String agentId);

    CCResultT MonitorIntrude(long callId, String agentId, java.util.Map<String, String> __ctx);

    CCResultT MonitorClearCall(long callId, String agentId);

    CCResultT MonitorClearCall(long callId, String agentId, java.util.Map<String, String> __ctx);

    /**
     * nextService and nextServiceData form the same pair that RouteResultT holds as targetService
     * and serviceData.
     */
    CCResultT ShiftService(long callId, int reason, String uri, ServiceTypeT nextService, java.util.Map<String, String> nextServiceData);

    CCResultT ShiftService(long callId, int reason, String uri, ServiceTypeT nextService, java.util.Map<String, String> nextServiceData, java.util.Map<String, String> __ctx);

    CCResultT AssistService(long callId);

    CCResultT AssistService(long callId, java.util.Map<String, String> __ctx);

    CCResultT AssistServiceRetrieve(long callId);

    CCResultT AssistServiceRetrieve(long callId, java.util.Map<String, String> __ctx);

    CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr);

    CCResultT SendDTMF(long callId, int mode, String agentId, String dtmfstr, java.util.Map<String, String> __ctx);

    /**
     * Returns void, so no CCResultT status comes back for this operation.
     */
    void SetServiceData(long callId, java.util.Map<String, String> userData);

    void SetServiceData(long callId, java.util.Map<String, String> userData, java.util.Map<String, String> __ctx);
}
