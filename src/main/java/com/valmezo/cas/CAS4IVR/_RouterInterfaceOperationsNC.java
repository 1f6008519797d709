/*
 * Declares the same fourteen operations as _RouterInterfaceOperations, with the same parameter
 * order and out-parameter holders, but without the Ice.Current argument.
 */
package com.valmezo.cas.CAS4IVR;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.SessionInfoT;

public interface _RouterInterfaceOperationsNC
{
    /**
     * _RouterInterfaceDisp implements each of these as a final method that forwards to the version
     * taking a Current, passing null.
     */
    boolean GetSessionIDByDN(Ice.Identity ident, String serviceName, String ivrDN, Ice.LongHolder sessionID);

    boolean RoutePrepare(long sessionID, String localUri, String remoteUri, PlayListTHolder playList);

    void RouteRequire(SessionInfoT sessionInfo);

    void ReRoute(long sessionID);

    void RouteCancel(long sessionID);

    void RouteFailCancel(long sessionID, String remoteUri, String failReason);

    boolean GetQueueInfo(long sessionID, QueueInfoTHolder queueInfo);

    boolean SingleStepTransfer(String ivrDN, String agentDN);

    boolean ConsultationCall(String ivrDN, String agentDN, int consultType);

    boolean TransferCall(String agentDN);

    boolean ConferenceJoin(String ivrDN);

    boolean SingleStepConference(String agentDN, String ivrDN, int mode);

    boolean SetServiceData(long sessionID, java.util.Map<String, String> serviceData);

    /**
     * GetServiceData returns its map through the holder, whereas SetServiceData takes a plain map.
     */
    boolean GetServiceData(long sessionID, ServiceDataTHolder serviceData);
}
