/*
 * Lists the three route-response calls that both delegates implement. The proxy helper picks one
 * and passes the already-resolved context, and a LocalExceptionWrapper thrown here tells the
 * helper whether the call may be retried.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * Each method matches the proxy overload that takes a context.
 */
public interface _IVRServiceDel extends Ice._ObjectDel
{
    void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
