/*
 * Delegate contract for the remote invoke call with an explicit context; both delegate forms
 * implement it, and failures surface as LocalExceptionWrapper for the proxy to handle.
 */
package com.valmezo.computeserver;

public interface _SoapClientDel extends Ice._ObjectDel
{
    int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> clientProperties, java.util.Map<String, String> connectorProperties, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder result, StringSequenceHolder paramsOut, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
