/*
 * Declares the delegate calls behind a remote task interface, extending Ice._ObjectDel. Each
 * method mirrors one remote operation, adds a context map sent with that call, returns an int, and
 * may raise IceInternal.LocalExceptionWrapper to carry a local failure back to the calling proxy.
 */
package com.valmezo.computeserver;

public interface _TDPIvrInterfaceDel extends Ice._ObjectDel
{
    int detailTaskComplete(String id, int taskResult, String resultData, java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * queryTask and getTask take identical parameters; the ten StringHolders are outputs filled
     * when the call returns.
     */
    int queryTask(String type, int priority, Ice.StringHolder id, Ice.StringHolder status, Ice.StringHolder n, Ice.StringHolder funcCode, Ice.StringHolder agentNum, Ice.StringHolder data, Ice.StringHolder param1, Ice.StringHolder param2, Ice.StringHolder param3, Ice.StringHolder submitTime, java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    int getTask(String type, int priority, Ice.StringHolder id, Ice.StringHolder status, Ice.StringHolder n, Ice.StringHolder funcCode, Ice.StringHolder agentNum, Ice.StringHolder data, Ice.StringHolder param1, Ice.StringHolder param2, Ice.StringHolder param3, Ice.StringHolder submitTime, java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    int isBufEmpty(int taskType, java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * submitTask takes only inputs and uses no holders, so the int return is its only output.
     */
    int submitTask(String sessionID, int taskType, int priority, String funcCode, String agentNum, String data, String param1, String customCode, int flag1, int flag2, int flag3, String param2, String param3, String param4, String param5, String orgCode, String extData1, String extData2, java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;
}
