/*
 * End-of-service packet: the common type/length header, followed by nodeCode, deviceCode and
 * serviceSn in fixed widths of 5, 7 and 26, then a flush.
 */
package com.valmezo.reusable.bossAgentProxy;

import com.valmezo.reusable.net.TCPConnection;

public class EndServiceMessage extends ServiceMessage {
	public String nodeCode = "";
	public String deviceCode = "";
	public String serviceSn = "";
	/**
	 * 38 is 5 + 7 + 26, the body widths; the header is not counted.
	 */
	public static final int STANDARD_LENGTH = 38;
	
	public EndServiceMessage(){
		super.messageType = ServiceMessage.END_SERVICE_MESSAGE;
		super.messageLength = STANDARD_LENGTH;
	}
	
	@Override
	public void writePackage(TCPConnection conn) throws Exception {
		super.writePackage(conn);
		conn.writeString(nodeCode, 5);
		conn.writeString(deviceCode, 7);
		conn.writeString(serviceSn, 26);
		conn.flush();
	}

	
}
