/*
 * Declares the three route-response operations without an Ice.Current; the final methods with
 * these signatures in _IVRServiceDisp pass null to the Current-taking forms.
 */
package com.valmezo.cas.IVR4CAS;

/**
 * The same operations without the Ice.Current argument.
 */
public interface _IVRServiceOperationsNC
{
    public void RouteResponseEnqueue(long sessionID, com.valmezo.cas.SharedTypes.QueueInfoT queueInfo);

    public void RouteResponseFailed(long sessionID, com.valmezo.cas.UCDService.ServiceTypeT targetService, java.util.Map<String, String> serviceData);

    public void RouteResponseSuccess(long sessionID, com.valmezo.cas.UCXServices.RouteResultT result);
}
