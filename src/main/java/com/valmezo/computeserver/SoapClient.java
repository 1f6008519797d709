package com.valmezo.computeserver;

/**
 *  SoapClient
 *  WebService访问接口
 *
**/
public interface SoapClient extends Ice.Object, _SoapClientOperations, _SoapClientOperationsNC
{
}
