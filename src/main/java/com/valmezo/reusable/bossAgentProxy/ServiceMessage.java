/*
 * Base packet whose writePackage emits the header, messageType then messageLength as two ints;
 * subclasses call it first and append their fixed-width body, and readPackage does nothing.
 */
package com.valmezo.reusable.bossAgentProxy;

import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPConnection;

public class ServiceMessage implements PackageMessage {
	public int messageType;
	public int messageLength;
	public final static int START_SERVICE_MESSAGE = 0;
	public final static int END_SERVICE_MESSAGE = 1;
	public final static int HANGUP_MESSAGE = 2;
	
	@Override
	public void readPackage(TCPConnection conn) throws Exception {
	}

	@Override
	public void writePackage(TCPConnection conn) throws Exception {
		conn.writeInt(this.messageType);
		conn.writeInt(this.messageLength);
	}

}
