/*
 * Declares the client-side calls for the three route responses (enqueue, failed, success), each
 * keyed by a session ID; IVRServicePrxHelper implements them and turns each call into a delegate
 * invocation.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * Each operation has a second overload that sends __ctx as the request context.
 */
public interface IVRServicePrx extends Ice.ObjectPrx
{
    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo);
    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx);

    /**
     * serviceData is a string-to-string map sent alongside the target service that failed.
     */
    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData);
    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx);

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result);
    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, java.util.Map<String, String> __ctx);
}
