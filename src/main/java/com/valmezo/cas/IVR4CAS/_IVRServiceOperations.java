package com.valmezo.cas.IVR4CAS;

/**
 * Route responses of the CAS, each with the Ice.Current of the request.
 */
public interface _IVRServiceOperations
{
    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, Ice.Current __current);

    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, Ice.Current __current);

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, Ice.Current __current);
}
