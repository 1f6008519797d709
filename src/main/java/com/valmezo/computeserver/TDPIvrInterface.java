package com.valmezo.computeserver;

/**
 * TDPIvrInterface 
 *
**/
public interface TDPIvrInterface extends Ice.Object, _TDPIvrInterfaceOperations, _TDPIvrInterfaceOperationsNC
{
}
