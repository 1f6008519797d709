package com.valmezo.computeserver;

/**
 *  SoapClientPrx
 *  WebService访问接口
 *
**/
public interface SoapClientPrx extends Ice.ObjectPrx
{
    /**
     * @see SoapClient#invoke
     *
    **/
    public int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> soapClientProp, java.util.Map<String, String> connectorProp, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder strResponse, StringSequenceHolder paramsOut);

    /**
     * @see SoapClient#invoke
     *
    **/
    public int invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> soapClientProp, java.util.Map<String, String> connectorProp, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder strResponse, StringSequenceHolder paramsOut, java.util.Map<String, String> __ctx);
}
