/*
 * Servant-side signature of invoke; the extra Ice.Current gives the implementation the request's
 * identity, operation and context.
 */
package com.valmezo.computeserver;

public interface _SoapClientOperations
{
    int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> clientProperties, java.util.Map<String, String> connectorProperties, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder result, StringSequenceHolder paramsOut, Ice.Current __current);
}
