/*
 * Blocks in waitForShutdown on the given communicator and ends once that communicator shuts down.
 */
package com.valmezo.reusable.comobj.cas;

import Ice.Communicator;

class ServerThread extends Thread {

	Communicator ice_server = null;

	ServerThread(Communicator server) {
		this.ice_server = server;
	}

	@Override
	public void run() {
		this.setName("IVRService4CAS Server");
		ice_server.waitForShutdown();
	}
}
