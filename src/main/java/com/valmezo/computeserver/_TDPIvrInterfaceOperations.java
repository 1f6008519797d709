/*
 * Declares five operations that each return an int status and take an Ice.Current describing the
 * incoming request. queryTask and getTask hand back their results by filling Ice.StringHolder
 * out-parameters rather than through the return value.
 */
package com.valmezo.computeserver;

public interface _TDPIvrInterfaceOperations
{
    public int detailTaskComplete(String taskSn, int result, String result_data, Ice.Current __current);

    public int queryTask(String taskSn, int type, Ice.StringHolder taskdata, Ice.StringHolder addi_data, Ice.StringHolder batchName, Ice.StringHolder callresult, Ice.StringHolder callresult_ext, Ice.StringHolder callStatus, Ice.StringHolder custInfo, Ice.StringHolder nextCallTime, Ice.StringHolder serverTime, Ice.StringHolder bufStatus, Ice.Current __current);

    /**
     * getTask is keyed by agentDn and serviceid. It returns the task serial through the taskSn
     * holder, along with its data, scripts and buffer status.
     */
    public int getTask(String agentDn, int serviceid, Ice.StringHolder taskSn, Ice.StringHolder taskdata, Ice.StringHolder addi_data, Ice.StringHolder prescript, Ice.StringHolder script, Ice.StringHolder batchName, Ice.StringHolder callresult, Ice.StringHolder callresult_ext, Ice.StringHolder nextCallTime, Ice.StringHolder bufStatus, Ice.Current __current);

    public int isBufEmpty(int type, Ice.Current __current);

    public int submitTask(String taskSn, int serviceId, int priority, String data, String tel, String accountId, String extParams1, String extParams2, int capacity, int availDn, int maxattempt, String batchName, String maxOutCalls, String ruleID, String nextCallTime, String prescript, String script, String groupID, Ice.Current __current);
}
