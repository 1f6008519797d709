/*
 * Delegate contract behind RouterInterfacePrx: one method per router operation, each taking the
 * request context as its last argument and able to throw LocalExceptionWrapper. Unlike the proxy,
 * it has no context-free overloads, so the caller above it must always choose which map to pass.
 * Holder parameters keep the same types as in the proxy, so output values travel back through the
 * same holder objects the proxy caller supplied.
 */
package com.valmezo.cas.CAS4IVR;

public interface _RouterInterfaceDel extends Ice._ObjectDel
{
    /**
     * ident is an Ice.Identity and sessionId a LongHolder out parameter, the same as in the proxy
     * signature.
     */
    boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Void operations return nothing, so failures here surface only as exceptions such as
     * LocalExceptionWrapper.
     */
    void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void ReRoute(long sessionID, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void RouteCancel(long sessionID, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void RouteFailCancel(long sessionID, String reason, String desc, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean SingleStepTransfer(String token, String to, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean ConsultationCall(String token, String to, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean TransferCall(String token, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean ConferenceJoin(String token, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    boolean SingleStepConference(String token, String caller, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * serviceData and __ctx share the type Map<String, String>; swapping them would still compile.
     */
    boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Service data is returned through ServiceDataTHolder rather than the boolean.
     */
    boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
