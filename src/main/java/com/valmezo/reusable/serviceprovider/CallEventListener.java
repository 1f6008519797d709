/*
 * Callback contract for a call-event provider. It is started with a context and a string
 * configuration map, and stopped with stopProvider. It is told of inbound calls, outgoing calls,
 * alerting, connect and disconnect events, including third-party legs. Each event is identified by
 * device, call and connection numbers, and disconnects also carry a reason code.
 */
package com.valmezo.reusable.serviceprovider;

import java.util.Map;

public interface CallEventListener {
	boolean startProvider(ProviderContext context,Map<String,String> configInfo) throws Exception;
    public void stopProvider();	
    public void onInbound(int deviceId,int channelId,int netChannelId,int connId,String callerE164,
    		String calleeE164,String callerSubaddr,String calleeSubaddr);
    public void onMakeCall(int deviceId,int callId,int connId,int connId2,String callerE164,
    		String calleeE164);
    public void onRemoteAlerting(int deviceId,int callId,int callerId,int calleeId);
    public void onConnect(int deviceId,int callId,int connId,int connId2);
    public void onDisconnect(int deviceId,int callId,int connId,int connId2,int reason);
    public void on3rdPartyConnect(int deviceId,int callId,int connId,int connId2);
    public void on3rdPartyAlerting(int deviceId,int callId,int connId,int connId2);
    public void on3rdPartyDisconnect(int deviceId,int callId,int connId,int connId2,int reason);
}
