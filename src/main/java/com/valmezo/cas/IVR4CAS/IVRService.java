package com.valmezo.cas.IVR4CAS;

/**
 * Servant type for the route responses the CAS sends back to the IVR.
 */
public interface IVRService extends Ice.Object, _IVRServiceOperations, _IVRServiceOperationsNC
{
}
