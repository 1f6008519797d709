/*
 * Holds one Ice client connection to the CAS router, plus the adapter that receives CAS route
 * callbacks over that same connection. connect builds the communicator and the router proxy,
 * registers them with a connection monitor, and then calls initServer. initServer exposes the
 * IVRServiceImpl servant and starts a thread that waits for communicator shutdown. When the
 * monitor reports an error, notifyConnectionErr runs disconnect, which clears router and identity
 * so that the next connect rebuilds everything.
 */
package com.valmezo.reusable.comobj.cas;

import Ice.Communicator;
import Ice.Identity;
import Ice.ObjectAdapter;
import Ice.ObjectPrx;
import Ice.Util;

import com.valmezo.cas.CAS4IVR.RouterInterfacePrx;
import com.valmezo.cas.CAS4IVR.RouterInterfacePrxHelper;
import com.valmezo.reusable.icemonitor.IIceConnectionMonitorCallback;
import com.valmezo.reusable.icemonitor.IceConnectionMonitor;

/**
 * 处理连接到CAS的接口、连接监控等 同时启动一个线程对ice_server进行waitForShutdown
 * 
 */
class IVRServiceServer implements IIceConnectionMonitorCallback {
	Communicator ice_client = null;
	IceConnectionMonitor icMonitor = null;
	IVRServiceImpl ivrsi = new IVRServiceImpl();
	Identity ivrsiIdentity = null;
	RouterInterfacePrx router = null;

	public IVRServiceServer() {
	}

	/**
	 * 与CAS建立连接，并注册回调服务
	 * 
	 * @throws Exception
	 */
	synchronized void connect(String serverIp, int serverPort, int listenPort)
			throws Exception {
		// A non-null router means the connection already exists, so callers can safely call
		// connect before every request.
		if (router != null) {
			return;
		}

		try {
			// 连接ice_client
			String args[] = { "--Ice.ThreadPool.Server.Size=20",
					"--Ice.ACM.Client=0", "--Ice.ACM.Server=0" };

			ice_client = Util.initialize(args);
			String proxyStr = "CAS4IVR:tcp -p " + serverPort + " -h "
					+ serverIp;
			ObjectPrx p = ice_client.stringToProxy(proxyStr);
			router = RouterInterfacePrxHelper.checkedCast(p);

			if (icMonitor == null) {
				// 用于监控ICE_CLIENT
				icMonitor = new IceConnectionMonitor();
			}
			icMonitor.register(router, this);

			// 防止重复注册
			initServer(listenPort);
		} catch (Throwable e) {
			// Any failure tears down the partly built state, so a later connect starts from
			// scratch.
			disconnect();
			throw new Exception(e);
		}
	}

	synchronized void disconnect() {
		if (ice_client != null) {
			try {
				ice_client.destroy();
			} catch (Throwable e) {
				// nothing todo here
			}
			if (icMonitor != null) {
				icMonitor.unregister(router);
			}
			ice_client = null;
			router = null;
		}
		// Cleared so that the next initServer creates a new adapter on the new communicator.
		ivrsiIdentity = null;
	}

	private void initServer(int listenPort) throws Exception {
		if (ivrsiIdentity != null) {
			return;
		}

		// 创建AA
		ObjectAdapter adapter = ice_client
				.createObjectAdapterWithEndpoints("SLEE4CASServer:",
						"default -p " + listenPort);

		// 注册接受回调服务的接口
		ivrsiIdentity = ice_client.stringToIdentity("slee4cas");
		adapter.add(this.ivrsi, ivrsiIdentity);
		adapter.activate();
		// 回调连接设定
		router.ice_getConnection().setAdapter(adapter);

		ServerThread st = new ServerThread(ice_client);
		st.start();
		// Returns only once the wait-for-shutdown thread has started.
		while(!st.isAlive()){
			Thread.sleep(100);
		}

	}

	@Override
	public void notifyConnectionErr() {
		disconnect();
	}
}
