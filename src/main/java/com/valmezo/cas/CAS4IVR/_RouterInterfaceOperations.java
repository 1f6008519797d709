/*
 * Operations a RouterInterface servant implements, each receiving the Ice.Current of the request;
 * the static helpers in _RouterInterfaceDisp call these after reading the parameters.
 */
package com.valmezo.cas.CAS4IVR;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.SessionInfoT;

public interface _RouterInterfaceOperations
{
    /**
     * __current is null when these are reached through the overloads in _RouterInterfaceDisp that
     * take no Current, so implementations must handle a null context.
     */
    boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionID, Ice.Current __current);

    boolean RoutePrepare(long sessionID, String localUri, String remoteUri, PlayListTHolder playList, Ice.Current __current);

    void RouteRequire(SessionInfoT sessionInfo, Ice.Current __current);

    void ReRoute(long sessionID, Ice.Current __current);

    void RouteCancel(long sessionID, Ice.Current __current);

    void RouteFailCancel(long sessionID, String remoteUri, String failReason, Ice.Current __current);

    /**
     * queueInfo.value must be non-null on return, because the dispatcher writes it
     * unconditionally.
     */
    boolean GetQueueInfo(long sessionID, QueueInfoTHolder queueInfo, Ice.Current __current);

    boolean SingleStepTransfer(String ivrDN, String agentDN, Ice.Current __current);

    boolean ConsultationCall(String ivrDN, String agentDN, int consultType, Ice.Current __current);

    boolean TransferCall(String agentDN, Ice.Current __current);

    boolean ConferenceJoin(String ivrDN, Ice.Current __current);

    boolean SingleStepConference(String agentDN, String ivrDN, int mode, Ice.Current __current);

    boolean SetServiceData(long sessionID, java.util.Map<String, String> serviceData, Ice.Current __current);

    /**
     * Holder-typed parameters are out-parameters: the implementation fills value, and the
     * dispatcher sends it in the reply.
     */
    boolean GetServiceData(long sessionID, ServiceDataTHolder serviceData, Ice.Current __current);
}
