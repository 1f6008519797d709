/*
 * Declares the same five operations as _TDPIvrInterfaceOperations with identical parameters,
 * except that none of them takes an Ice.Current, so callers invoke them without a request context.
 * Results still come back as an int plus values written into Ice.StringHolder arguments.
 */
package com.valmezo.computeserver;

public interface _TDPIvrInterfaceOperationsNC
{
    public int detailTaskComplete(String taskSn, int result, String result_data);

    public int queryTask(String taskSn, int type, Ice.StringHolder taskdata, Ice.StringHolder addi_data, Ice.StringHolder batchName, Ice.StringHolder callresult, Ice.StringHolder callresult_ext, Ice.StringHolder callStatus, Ice.StringHolder custInfo, Ice.StringHolder nextCallTime, Ice.StringHolder serverTime, Ice.StringHolder bufStatus);

    public int getTask(String agentDn, int serviceid, Ice.StringHolder taskSn, Ice.StringHolder taskdata, Ice.StringHolder addi_data, Ice.StringHolder prescript, Ice.StringHolder script, Ice.StringHolder batchName, Ice.StringHolder callresult, Ice.StringHolder callresult_ext, Ice.StringHolder nextCallTime, Ice.StringHolder bufStatus);

    /**
     * isBufEmpty answers through its int return alone, keyed only by type.
     */
    public int isBufEmpty(int type);

    public int submitTask(String taskSn, int serviceId, int priority, String data, String tel, String accountId, String extParams1, String extParams2, int capacity, int availDn, int maxattempt, String batchName, String maxOutCalls, String ruleID, String nextCallTime, String prescript, String script, String groupID);
}
