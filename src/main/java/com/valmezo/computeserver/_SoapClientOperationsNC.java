/*
 * Same invoke signature as the servant form, but without the Ice.Current argument.
 */
package com.valmezo.computeserver;

public interface _SoapClientOperationsNC
{
    int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> clientProperties, java.util.Map<String, String> connectorProperties, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder result, StringSequenceHolder paramsOut);
}
