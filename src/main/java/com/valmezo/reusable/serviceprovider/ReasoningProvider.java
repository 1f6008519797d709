/*
 * Callback contract for a provider that follows a session as it runs. It is started and stopped,
 * then told when the session enters or leaves a service, workflow, IO process or service node. It
 * is also told of errors, messages, and a channel becoming busy or idle. The enter and
 * channel-busy callbacks return a boolean to the caller.
 */
package com.valmezo.reusable.serviceprovider;

import com.valmezo.reusable.util.StringWrapper;

import java.util.Map;

public interface ReasoningProvider {
	public boolean startProvider(ProviderContext context,Map<String,String> configInfo);
    public void stopProvider();
    public boolean onEnterService(String serviceName,String serviceVersion,String sessionId,String callId);
    public boolean onEnterWorkflow(String sessionId,String workflowName);
    public boolean onEnterIOProcess(String sessionId,String processName);
    public boolean onEnterSrvNode(String sessionId,String nodeName);
    public void onLeaveService(String sessionId,String serviceName,String result);
    public void onLeaveWorkflow(String sessionId,String workflowName);
    public void onLeaveIOProcess(String sessionId,String processName,String result); 
    public void onLeaveSrvNode(String sessionId,String nodeName);
    public void onRunError(String sessionId,String errorMsg);
    public void onMessage(String sessionId,String message);
    public boolean onChannelBusy(String sessionId,int deviceId,int channelId,String callerE164,
    		String calleeE164,String callerSubaddr,String calleeSubaddr);
    public void onChannelIdle(String sessionId);
    /**
     * Returns nothing; the file content comes back through the fileContent wrapper.
     */
    public void getServiceFile(String sessionId,String serviceName,String fileName,StringWrapper fileContent);
}
