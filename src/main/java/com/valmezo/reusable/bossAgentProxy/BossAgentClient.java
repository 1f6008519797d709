/*
 * TCPClient link to the given host and port that MessageSenderThread writes packets onto;
 * readMessage consumes one int and returns null, and processMessage does nothing.
 */
package com.valmezo.reusable.bossAgentProxy;

import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPClient;

public class BossAgentClient extends TCPClient {

	public BossAgentClient(String serverAddr, int serverPort) {
		super(serverAddr, serverPort);
	}

	@Override
	protected PackageMessage readMessage() throws Exception {
		// incoming data is read and discarded
		readInt();
		return null;
	}

	@Override
	protected void processMessage(PackageMessage msg) throws Exception {
	}

}
