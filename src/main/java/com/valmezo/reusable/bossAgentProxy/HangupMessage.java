/*
 * A hang-up message whose body is only the port: writePackage writes the base header, then the
 * port as one int, then flushes the connection.
 */
package com.valmezo.reusable.bossAgentProxy;

import com.valmezo.reusable.net.TCPConnection;

public class HangupMessage extends ServiceMessage {
	public int port = 0;
	/**
	 * The body is the port alone, one int.
	 */
	public static final int STANDARD_LENGTH = 4;
	
	public HangupMessage(){
		super.messageType = ServiceMessage.HANGUP_MESSAGE;
		super.messageLength = STANDARD_LENGTH;
	}
	
	@Override
	public void writePackage(TCPConnection conn) throws Exception {
		super.writePackage(conn);
		conn.writeInt(port);
		conn.flush();
	}
}
