/*
 * Declares the router operations a servant implements, each receiving the Ice.Current of the
 * incoming request. They cover route preparation and requests, rerouting and cancelling by call
 * id, queue queries, call events, callback registration and associated data. Output other than the
 * boolean results comes back through the PlayListTHolder and QueueInfoTHolder arguments.
 */
package com.valmezo.cas.UCDService;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;

/**
 * 
 * 路由接口操作声明（带 Ice.Current 参数）
 *
 */

public interface _RouterInterfaceOperations
{
    boolean RoutePrepare(long callId, String callerNum, String calledNum, String skill, int mode, PlayListTHolder playList, Ice.Current __current);

    void RouteRequire(SessionInfoT sessionInfo, Ice.Current __current);

    void ReRoute(long callId, int modeID, Ice.Current __current);

    void RouteCancel(long callId, int modeID, Ice.Current __current);

    boolean GetQueueInfo(long callId, QueueInfoTHolder queueInfo, Ice.Current __current);

    void SendCallEvent(CallEventT event, Ice.Current __current);

    void SetCallback(Ice.Identity callbackId, Ice.Current __current);

    void SetAssociateData(long callId, java.util.Map<String, String> userData, int overWrite, Ice.Current __current);
}
