/*
 * Proxy to the remote debug server, which DebugAgent uses to report each channel's progress.
 * InformChannelID asks whether a channel is debugged and, on true, returns a file name through the
 * holder. The Enter and Leave pairs mark entering and leaving services, workflows, nodes and IO
 * processes. ErrorMessage and CommonMessage pass free text, and every operation has a second
 * overload that takes an Ice request context map.
 */
package com.valmezo.reusable.debugproxy;

import Ice.ObjectPrx;
import Ice.StringHolder;

import java.util.Map;

public interface DebugServerPrx extends ObjectPrx
{
    /**
     * DebugAgent reads debugFileName only when this returns true.
     */
    public boolean InformChannelID(String channelDn, String dnis, StringHolder debugFileName);
    public boolean InformChannelID(String channelDn, String dnis, StringHolder debugFileName, Map<String, String> __ctx);

    public void EnterService(String channelDn, String serviceName);
    public void EnterService(String channelDn, String serviceName, Map<String, String> __ctx);

    public void LeaveService(String channelDn, String serviceName);
    public void LeaveService(String channelDn, String serviceName, Map<String, String> __ctx);

    public void EnterWorkflow(String channelDn, String workflowName);
    public void EnterWorkflow(String channelDn, String workflowName, Map<String, String> __ctx);

    public void LeaveWorkflow(String channelDn, String workflowName);
    public void LeaveWorkflow(String channelDn, String workflowName, Map<String, String> __ctx);

    public void EnterNode(String channelDn, String nodeName);
    public void EnterNode(String channelDn, String nodeName, Map<String, String> __ctx);

    public void LeaveNode(String channelDn, String nodeName);
    public void LeaveNode(String channelDn, String nodeName, Map<String, String> __ctx);

    public void EnterIOProcess(String channelDn, String ioProcessName);
    public void EnterIOProcess(String channelDn, String ioProcessName, Map<String, String> __ctx);

    /**
     * DebugAgent packs the process name and its result into ioProcessName, separated by a carriage
     * return.
     */
    public void LeaveIOProcess(String channelDn, String ioProcessName);
    public void LeaveIOProcess(String channelDn, String ioProcessName, Map<String, String> __ctx);

    public void ErrorMessage(String channelDn, String errorInfo);
    public void ErrorMessage(String channelDn, String errorInfo, Map<String, String> __ctx);

    public void CommonMessage(String channelDn, String messageInfo);
    public void CommonMessage(String channelDn, String messageInfo, Map<String, String> __ctx);
}
