/*
 * Server-side getFreeAgent signature that also receives the request's Ice.Current.
 */
package com.valmezo.USE5IVRSpace;

public interface _USE5IVRInterfaceOperations
{
    String getFreeAgent(String workgroup, int timeout, Ice.Current __current);
}
