/*
 * Delegate contract: getFreeAgent with a context, failures wrapped as LocalExceptionWrapper.
 */
package com.valmezo.USE5IVRSpace;

public interface _USE5IVRInterfaceDel extends Ice._ObjectDel
{
    String getFreeAgent(String workgroup, int timeout, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
