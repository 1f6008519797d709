/*
 * Turns IVR call events into packets for a remote agent: entering a service builds a
 * StartServiceMessage with a freshly generated serial, leaving it sends an EndServiceMessage with
 * the matching serial, and a disconnect sends a HangupMessage. Messages are only queued here;
 * MessageSenderThread writes them over the static BossAgentClient opened in startProvider, and
 * each sending callback returns early until that client exists. Per-instance maps keep a stack of
 * open service serials for each channel and a port-to-channel index, so a disconnect, which
 * arrives by resource id, can clear that channel's stack. Most other callbacks do nothing or
 * return true.
 */
package com.valmezo.reusable.bossAgentProxy;

import com.valmezo.reusable.log.Logger;
import com.valmezo.reusable.serviceprovider.CallEventListener;
import com.valmezo.reusable.serviceprovider.ProviderContext;
import com.valmezo.reusable.serviceprovider.ReasoningProvider;
import com.valmezo.reusable.util.StringWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class BossAgentProvider implements ReasoningProvider,CallEventListener{
	static Random randomBill = new Random();
	/**
	 * Middle part of each service serial; getAndIncrement gives concurrent callers distinct
	 * values.
	 */
	static AtomicInteger sn = new AtomicInteger(1);
	/**
	 * Static, so the client, sender thread and settings are shared by all instances and only the
	 * first startProvider that gets past the guard sets them.
	 */
	static BossAgentClient baClient ;
	static MessageSenderThread senderThread;
	static String bossAgentIp = "127.0.0.1";
	static int bossAgentPort = 13000;
	static String nodeCode = "";
	static String deviceCode = "";
	/**
	 * Channel to its stacked service serials, newest first and joined by '|', e.g. "B|A"; an empty
	 * string means the stack was emptied but the channel has not been removed.
	 */
	Map<String,String> channelDn2ServiceSn = Collections.synchronizedMap(new HashMap<String,String>());
	/**
	 * Port string, as returned by getCallInfo, to channel; written only when a channel's first
	 * service is saved and read on disconnect.
	 */
	Map<String,String> port2ChannelDn = Collections.synchronizedMap(new HashMap<String,String>());
	static Logger log = null;
	static ProviderContext context;
	@Override
	public boolean startProvider(ProviderContext context,
			Map<String, String> config) {
		// A second call, a null config or an empty one returns true without connecting, which
		// leaves baClient null so the event callbacks send nothing.
		if( baClient != null || config == null || config.size() == 0 )
			return true;
		if( config.containsKey("BossAgentIP") && !"".equals(config.get("BossAgentIP")))
			bossAgentIp = config.get("BossAgentIP");
		if( config.containsKey("BossAgentPort") && !"".equals(config.get("BossAgentPort")))
			bossAgentPort = Integer.parseInt(config.get("BossAgentPort"));
		// Missing codes become empty strings, which the message writers send in their 5- and
		// 7-wide fields.
		nodeCode = config.get("NodeCode");
		nodeCode = (nodeCode==null) ? "":nodeCode;
		deviceCode = config.get("DeviceCode");
		deviceCode = (deviceCode==null) ? "":deviceCode;
		BossAgentProvider.context = context;
		log = BossAgentProvider.context.getLogger();
		// The client is opened before the sender thread starts; the thread itself waits while the
		// client reports it is not connected.
		baClient = new BossAgentClient(bossAgentIp, bossAgentPort);
		baClient.open();
		senderThread = new MessageSenderThread(baClient);
		senderThread.start();
		return true;
	}

	@Override
	public void stopProvider() {
	}

	@Override
	public void getServiceFile(String channelDn, String ani, String dnis,
			StringWrapper file) {
	}

	@Override
	public boolean onEnterService(String channelDn, String serviceName,
			String seviceID, String accoutID) {
		if( baClient == null )
			return false;
		// Services with id USE_Service are accepted but neither tracked nor reported, and
		// onLeaveService skips them the same way.
		if(seviceID.equals("USE_Service"))
			return true;
		StringWrapper callSn = new StringWrapper("");
		StringWrapper port = new StringWrapper("");
		StringWrapper callingId = new StringWrapper("");
		StringWrapper calledId = new StringWrapper("");
		StringWrapper oriCallingId = new StringWrapper("");
		StringWrapper oriCalledId = new StringWrapper("");
		StringWrapper accessTime = new StringWrapper("");
		StringWrapper startTime = new StringWrapper("");
		// Without call info the service is refused and no serial is generated or stacked.
		if( !context.getCallInfo(channelDn, callSn, port, callingId, calledId, oriCallingId, 
				oriCalledId, accessTime, startTime) )
			return false;
		// service serial: seconds timestamp, running counter and random part, all hex
		String serviceSn = String.format("%010x%010x%05x", (int)(System.currentTimeMillis()/1000), 
				sn.getAndIncrement(), randomBill.nextInt(100000));
		// Pushed onto the channel's stack here; onLeaveService pops it to send the matching end
		// message.
		this.saveChannel(channelDn, port.value, serviceSn);
		// Fields not assigned below, such as agentId, endTime and the reserve fields, keep their
		// empty or zero defaults.
		StartServiceMessage ssm = new StartServiceMessage();
		ssm.nodeCode = nodeCode;
		ssm.deviceCode = deviceCode;
		ssm.serviceSn = serviceSn;
		ssm.callSn = callSn.value;
		ssm.serviceId = seviceID;
		ssm.callingId = callingId.value;
		ssm.calledId = calledId.value;
		ssm.origCallingId = oriCallingId.value;
		ssm.origCalledId = oriCalledId.value;
		ssm.accountId = accoutID;
		ssm.accessTime = accessTime.value;
		ssm.startTime = startTime.value;
		// The port string must parse as a decimal int, else Integer.valueOf throws
		// NumberFormatException.
		ssm.port = Integer.valueOf(port.value);
		// Only queued; the bytes are written later on the sender thread, in queue order.
		senderThread.addMsg(ssm);
		return true;
	}

	@Override
	public boolean onEnterIOProcess(String channelDn, String IOProcessName) {
		return true;
	}

	@Override
	public boolean onEnterSrvNode(String channelDn, String srvNodeName) {
		return true;
	}

	@Override
	public boolean onEnterWorkflow(String channelDn, String workflowName) {
		return true;
	}

	@Override
	public void onLeaveIOProcess(String channelDn, String IOProcessName,
			String result) {
	}

	@Override
	public void onLeaveService(String channelDn, String serviceName,
			String seviceID) {
		if( baClient == null )
			return;
		if(seviceID.equals("USE_Service"))
			return;
		// Pops the newest serviceSn of the channel, pairing nested enter and leave calls in LIFO
		// order. Returns null when none is stacked, as after a hangup, and then nothing is sent.
		String serviceSn = this.getServiceSn(channelDn);
		if( serviceSn == null )
			return;
		// Carries the same nodeCode and deviceCode, and the same serial, that the start message
		// for this service carried.
		EndServiceMessage esm = new EndServiceMessage();
		esm.nodeCode = nodeCode;
		esm.deviceCode = deviceCode;
		esm.serviceSn = serviceSn;
		senderThread.addMsg(esm);
	}

	@Override
	public void onLeaveSrvNode(String channelDn, String srvNodeName) {
	}

	@Override
	public void onLeaveWorkflow(String channelDn, String workflowName) {
	}

	@Override
	public void onMessage(String channelDn, String messageInfo) {
	}

	@Override
	public void onRunError(String channelDn, String errorInfo) {
	}

	@Override
	public boolean onChannelBusy(String channelDn, int port, int callID,
			String ani, String dnis, String oriAni, String oriDnis) {
		return true;
	}

	@Override
	public void onChannelIdle(String channelDn) {
	}

	@Override
	public void on3rdPartyAlerting(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId) {
	}

	@Override
	public void on3rdPartyConnect(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId) {
	}

	@Override
	public void on3rdPartyDisconnect(int resId, int callId,
			int thirdPartyResId, int thirdPartyCallId, int reason) {
	}

	@Override
	public void onConnect(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId) {
	}

	@Override
	public void onDisconnect(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId, int reason) {
		if( baClient == null )
			return;
		// resId is turned into its decimal string to find the port saved by saveChannel, so it
		// matches only when getCallInfo reported the port in that form; the channel's whole stack
		// is dropped, so later leave calls on it send nothing.
		this.removeChannel(String.valueOf(resId));
		// The hangup is queued even when no channel was recorded for this port.
		HangupMessage hm = new HangupMessage();
		hm.port = resId;
		senderThread.addMsg(hm);
	}

	@Override
	public void onInbound(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId, String ani, String dnis, String oriAni,
			String oriDnis) {
	}

	@Override
	public void onMakeCall(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId, String ani, String dnis) {
	}

	@Override
	public void onRemoteAlerting(int resId, int callId, int thirdPartyResId,
			int thirdPartyCallId) {
	}

	// nested services on a channel are stacked, newest first, separated by '|'
	private void saveChannel(String channelDn,String port,String serviceSn){
		String tmpSsn = channelDn2ServiceSn.get(channelDn);
		// Example: saving A and then B stores "A" and then "B|A"; the port mapping is written only
		// on the first save, when no entry exists yet.
		if( tmpSsn == null ){
			tmpSsn = serviceSn;
			port2ChannelDn.put(port, channelDn);
		}
		else{
			// An emptied stack is "" rather than null, so the next save yields "C|", which
			// getServiceSn still pops as "C", leaving "".
			tmpSsn = serviceSn + "|" + tmpSsn;
		}
		this.channelDn2ServiceSn.put(channelDn, tmpSsn);
	}
	
	/**
	 * Example: "B|A" returns B and leaves "A", then "A" returns A and leaves "", after which calls
	 * return null; the entry stays as an empty string rather than being removed.
	 */
	private String getServiceSn(String channelDn) {
		String tmpSsn = this.channelDn2ServiceSn.get(channelDn);
		if( tmpSsn != null && !tmpSsn.equals("") ){
			int pos = tmpSsn.indexOf('|');
			if( pos == -1 ){
				channelDn2ServiceSn.put(channelDn, "");
				return tmpSsn;
			}
			else{
				channelDn2ServiceSn.put(channelDn, tmpSsn.substring(pos + 1));
				return tmpSsn.substring(0, pos);
			}
		}
		return null;
	}
	
	/**
	 * Drops both map entries for the channel found on this port; an unknown port changes nothing.
	 */
	private void removeChannel(String port){
		String channelDn = this.port2ChannelDn.get(port);
		if( channelDn != null){
			this.port2ChannelDn.remove(port);
			this.channelDn2ServiceSn.remove(channelDn);
		}
	}
	
	public static void main(String[] args) throws Exception{
	}
}
