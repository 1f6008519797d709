/*
 * Client proxy view of getFreeAgent, callable with or without an explicit request context.
 */
package com.valmezo.USE5IVRSpace;

public interface USE5IVRInterfacePrx extends Ice.ObjectPrx
{
    public String getFreeAgent(String workgroup, int timeout);
    public String getFreeAgent(String workgroup, int timeout, java.util.Map<String, String> __ctx);
}
