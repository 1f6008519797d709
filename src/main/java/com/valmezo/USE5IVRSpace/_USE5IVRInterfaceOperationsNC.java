/*
 * The same getFreeAgent signature, without an Ice.Current parameter.
 */
package com.valmezo.USE5IVRSpace;

public interface _USE5IVRInterfaceOperationsNC
{
    String getFreeAgent(String workgroup, int timeout);
}
