/*
 * Declares routing operations that take no Ice.Current argument. Each call is keyed by callId, and
 * results come back through holder parameters or return values.
 */
package com.valmezo.cas.UCDService;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;

/**
 * 
 * 路由接口操作声明（不带 Ice.Current 参数）
 *
 */

public interface _RouterInterfaceOperationsNC
{
    boolean RoutePrepare(long callId, String callerNum, String calledNum, String skill, int mode, PlayListTHolder playList);

    void RouteRequire(SessionInfoT sessionInfo);

    void ReRoute(long callId, int modeID);

    void RouteCancel(long callId, int modeID);

    /**
     * The boolean is returned, while the queue details come back in the holder's value field.
     */
    boolean GetQueueInfo(long callId, QueueInfoTHolder queueInfo);

    void SendCallEvent(CallEventT event);

    void SetCallback(Ice.Identity callbackId);

    void SetAssociateData(long callId, java.util.Map<String, String> userData, int overWrite);
}
