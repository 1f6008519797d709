/*
 * Declares the client-side proxy calls for routing sessions. These cover preparing, requesting,
 * redoing and cancelling a route, fetching queue details, reporting call events, registering a
 * callback identity and attaching key-value data to a session. Each call comes in two forms, and
 * the second takes an extra Map<String, String> of request context entries.
 */
package com.valmezo.cas.UCDService;

import Ice.Identity;
import Ice.ObjectPrx;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;

import java.util.Map;

public interface RouterInterfacePrx extends ObjectPrx
{
    /**
     * Alongside the boolean result, the PlayListTHolder parameter carries a play list through its
     * value field.
     */
    public boolean RoutePrepare(long sessionID, String callingNumber, String calledNumber, String routeKey, int priority, PlayListTHolder playList);
    public boolean RoutePrepare(long sessionID, String callingNumber, String calledNumber, String routeKey, int priority, PlayListTHolder playList, Map<String, String> __ctx);

    public void RouteRequire(SessionInfoT sessionInfo);
    public void RouteRequire(SessionInfoT sessionInfo, Map<String, String> __ctx);

    public void ReRoute(long sessionID, int invokeID);
    public void ReRoute(long sessionID, int invokeID, Map<String, String> __ctx);

    public void RouteCancel(long sessionID, int invokeID);
    public void RouteCancel(long sessionID, int invokeID, Map<String, String> __ctx);

    /**
     * Like RoutePrepare, this pairs a boolean result with a holder, here a QueueInfoTHolder, whose
     * value field carries the queue details.
     */
    public boolean GetQueueInfo(long sessionID, QueueInfoTHolder queueInfo);
    public boolean GetQueueInfo(long sessionID, QueueInfoTHolder queueInfo, Map<String, String> __ctx);

    public void SendCallEvent(CallEventT callEvent);
    public void SendCallEvent(CallEventT callEvent, Map<String, String> __ctx);

    public void SetCallback(Identity callback);
    public void SetCallback(Identity callback, Map<String, String> __ctx);

    public void SetAssociateData(long sessionID, Map<String, String> data, int dataType);
    public void SetAssociateData(long sessionID, Map<String, String> data, int dataType, Map<String, String> __ctx);
}
