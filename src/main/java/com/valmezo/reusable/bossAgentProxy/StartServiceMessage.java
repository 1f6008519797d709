/*
 * Start-of-service packet: after the type/length header it writes every field in declaration
 * order, strings at the fixed widths passed to writeString and numbers through writeInt, then
 * flushes. Fields nobody assigns go out as empty strings or zeros.
 */
package com.valmezo.reusable.bossAgentProxy;

import com.valmezo.reusable.net.TCPConnection;

public class StartServiceMessage extends ServiceMessage {
	public String nodeCode = "";
	public String deviceCode = "";
	public String serviceSn = "";
	public String callSn = "";
	public String serviceId = "";
	public String callingId = "";
	public String calledId = "";
	public String origCallingId = "";
	public String origCalledId = "";
	public String accountId = "";
	public int accountIdType = 0;
	public String agentId = "";
	public String agentDn = "";
	public String skillId = "";
	public String contentId = "";
	public int channelType = 0;
	public String spId = "";
	public String subscriberId = "";
	public String accessTime = "";
	public String startTime = "";
	public String endTime = "";
	public int serviceRate = 0;
	public int feeType = 0;
	public int serviceQty = 0;
	public int capacity = 0;
	public String userNumber = "";
	public String userIpAddr = "";
	public String networkAccount = "";
	public String networkId = "";
	public String networkPortalId = "";
	public String reserve1 = "";
	public String reserve2 = "";
	public String reserve3 = "";
	public String reserve4 = "";
	public String reserve5 = "";
	public int port = 0;
	/**
	 * 560 is the sum of the string widths, 532, plus 28 for the seven writeInt calls if each takes
	 * four bytes. Changing any width, or adding a field, means changing this value too.
	 */
	public static final int STANDARD_LENGTH = 560;
	
	public StartServiceMessage(){
		super.messageType = ServiceMessage.START_SERVICE_MESSAGE;
		super.messageLength = STANDARD_LENGTH;
	}
	@Override
	public void writePackage(TCPConnection conn) throws Exception {
		// Fields carry no tags, so the order of these writes is the layout of the body.
		super.writePackage(conn);
		conn.writeString(nodeCode, 5);
		conn.writeString(deviceCode, 7);
		
		// The 26-wide field holds the 25-character serial built by BossAgentProvider.
		conn.writeString(serviceSn, 26);
		conn.writeString(callSn, 20);
		conn.writeString(serviceId, 30);
		
		conn.writeString(callingId, 20);
		conn.writeString(calledId, 20);
		conn.writeString(origCallingId, 20);
		conn.writeString(origCalledId, 20);
		conn.writeString(accountId, 20);
		conn.writeInt(accountIdType);
		
		conn.writeString(agentId, 6);
		conn.writeString(agentDn, 8);
		conn.writeString(skillId, 20);
		conn.writeString(contentId, 30);
		conn.writeInt(channelType);
		conn.writeString(spId, 20);
		conn.writeString(subscriberId, 20);
		conn.writeString(accessTime, 15);
		conn.writeString(startTime, 15);
		conn.writeString(endTime, 15);
		conn.writeInt(serviceRate);
		conn.writeInt(feeType);
		conn.writeInt(serviceQty);
		conn.writeInt(capacity);
		conn.writeString(userNumber, 20);
		conn.writeString(userIpAddr, 15);
		conn.writeString(networkAccount, 20);
		conn.writeString(networkId, 20);
		conn.writeString(networkPortalId, 20);
		
		conn.writeString(reserve1, 20);
		conn.writeString(reserve2, 20);
		conn.writeString(reserve3, 20);
		conn.writeString(reserve4, 20);
		conn.writeString(reserve5, 20);
		// port is the last field and the only int that BossAgentProvider sets.
		conn.writeInt(port);
		
		conn.flush();
	}

}
