/*
 * Client proxy API for the router operations: session lookup by DN, route preparation,
 * requirement, rerouting and cancellation, queue info, call transfer and conference, and
 * per-session service data. Every operation has a twin that adds a request context map as its last
 * argument. Values beyond the return value come back through Holder arguments, which act as out
 * parameters.
 */
package com.valmezo.cas.CAS4IVR;

public interface RouterInterfacePrx extends Ice.ObjectPrx
{
    /**
     * The boolean return and the LongHolder together carry the result; the found session ID is
     * read from sessionId.value.
     */
    public boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId);
    public boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionId, java.util.Map<String, String> __ctx);
    
    /**
     * playList is a holder, so a play list can come back alongside the boolean.
     */
    public boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList);
    public boolean RoutePrepare(long sessionId, String target, String caller, com.valmezo.cas.SharedTypes.PlayListTHolder playList, java.util.Map<String, String> __ctx);
    
    /**
     * Takes a whole SessionInfoT rather than a session ID and returns nothing.
     */
    public void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo);
    public void RouteRequire(com.valmezo.cas.UCDService.SessionInfoT sessionInfo, java.util.Map<String, String> __ctx);
    
    /**
     * ReRoute and RouteCancel address a session only by its numeric ID and return nothing.
     */
    public void ReRoute(long sessionID);
    public void ReRoute(long sessionID, java.util.Map<String, String> __ctx);
    
    public void RouteCancel(long sessionID);
    public void RouteCancel(long sessionID, java.util.Map<String, String> __ctx);
    
    /**
     * Like RouteCancel, but also passes a reason and a desc string.
     */
    public void RouteFailCancel(long sessionID, String reason, String desc);
    public void RouteFailCancel(long sessionID, String reason, String desc, java.util.Map<String, String> __ctx);
    
    /**
     * Queue details arrive through QueueInfoTHolder, with the boolean as the outcome.
     */
    public boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo);
    public boolean GetQueueInfo(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoTHolder queueInfo, java.util.Map<String, String> __ctx);
    
    /**
     * The transfer and conference operations address a call by a String token instead of a numeric
     * session ID.
     */
    public boolean SingleStepTransfer(String token, String to);
    public boolean SingleStepTransfer(String token, String to, java.util.Map<String, String> __ctx);
    
    /**
     * ConsultationCall and SingleStepConference also take an int timeout, unlike the other token
     * operations.
     */
    public boolean ConsultationCall(String token, String to, int timeout);
    public boolean ConsultationCall(String token, String to, int timeout, java.util.Map<String, String> __ctx);
    
    public boolean TransferCall(String token);
    public boolean TransferCall(String token, java.util.Map<String, String> __ctx);
    
    public boolean ConferenceJoin(String token);
    public boolean ConferenceJoin(String token, java.util.Map<String, String> __ctx);

    public boolean SingleStepConference(String token, String caller, int timeout);
    public boolean SingleStepConference(String token, String caller, int timeout, java.util.Map<String, String> __ctx);

    /**
     * 设置服务所需变量数据
     *
     * @param sessionId 数据所属呼叫ID
     * @param serviceData 服务需要处理的数据，以键值对形式提供
     * @return 处理结果，true-成功， false-失败
     */
    public boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData);
    /**
     * The extra map here is the Ice request context, not service data; both are Map<String,
     * String>, so argument order alone tells them apart.
     */
    public boolean SetServiceData(long sessionId, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx);

    /**
     * 获取服务所需变量数据
     *
     * @param sessionId 数据所属呼叫ID
     * @param serviceData 服务需要处理的数据，以键值对形式接收
     * @return 处理结果，true-成功， false-失败
     */
    public boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData);
    /**
     * The data is read from serviceData.value after the call, not from the return value.
     */
    public boolean GetServiceData(long sessionId, com.valmezo.cas.UCDService.ServiceDataTHolder serviceData, java.util.Map<String, String> __ctx);
}
