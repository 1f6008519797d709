/*
 * Connects a reasoning engine's channel callbacks to a remote debug server over Ice, and serves
 * that server's callbacks in turn. startProvider reads the address settings and then starts
 * DebugConnManager. That thread publishes this object on a local adapter and retries until it
 * obtains a DebugServer proxy. getServiceFile registers a channel with the server, and enter,
 * leave, message and error events are forwarded only for channels held in debugChannels. The
 * server ends a session through StopDebug, and onChannelBusy also drops the channel; errors from
 * the forwarding calls are logged and not passed to the caller.
 */
package com.valmezo.reusable.debugproxy;

import Ice.Communicator;
import Ice.ConnectionRefusedException;
import Ice.Current;
import Ice.ObjectAdapter;
import Ice.ObjectPrx;
import Ice.StringHolder;
import Ice.Util;

import com.valmezo.reusable.serviceprovider.ProviderContext;
import com.valmezo.reusable.serviceprovider.ReasoningProvider;
import com.valmezo.reusable.util.StringWrapper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DebugAgent extends _DebugClientDisp implements ReasoningProvider {

	/**
	 * Address of the debug server to connect to; getAddress replaces it when DebugServerIP is
	 * given.
	 */
	String					dcIp			= "127.0.0.1";

	/**
	 * Port of the debug server, replaced by DebugServerPort; dsPort below is the local listening
	 * port, replaced by LocalPort.
	 */
	int						dcPort			= 9797;

	int						dsPort			= 9898;

	/**
	 * Set only by the DebugConnManager thread once the server answers as a DebugServer. Until then
	 * it is null, so a forwarding call throws and the exception is logged.
	 */
	DebugServerPrx			debugProxy;

	/**
	 * Channels under debugging. Engine callbacks and Ice dispatch threads running StopDebug both
	 * change it, hence the synchronized wrapper. A channel added twice needs two removals, because
	 * List.remove drops one occurrence.
	 */
	List<String>			debugChannels	= Collections.synchronizedList(new LinkedList<String>());

	DebugConnManager		debugConnManager;

	ProviderContext			providerContext	= null;

	public DebugAgent() {

		debugConnManager = new DebugConnManager();
	}

	/**
	 * Copies LocalPort, DebugServerIP and DebugServerPort from config when they are present and
	 * non-empty. Absent or empty keys keep the defaults, and a null map changes nothing. A
	 * non-numeric port makes Integer.parseInt throw NumberFormatException out to startProvider.
	 */
	private void getAddress(Map<String, String> config) {

		if (config != null) {
			if (config.containsKey("LocalPort") && !"".equals(config.get("LocalPort")))
				dsPort = Integer.parseInt(config.get("LocalPort"));
			if (config.containsKey("DebugServerIP") && !"".equals(config.get("DebugServerIP")))
				dcIp = config.get("DebugServerIP");
			if (config.containsKey("DebugServerPort") && !"".equals(config.get("DebugServerPort")))
				dcPort = Integer.parseInt(config.get("DebugServerPort"));
		}
	}

	@Override
	public void getServiceFile(String channelDn, String ani, String dnis, StringWrapper file) {

		boolean result = false;
		try {

			StringHolder debugFileName = new StringHolder();
			result = debugProxy.InformChannelID(channelDn, dnis, debugFileName);

			if (result) {
				debugChannels.add(channelDn);
				file.value = providerContext.getUsmlPath() + "\\" + debugFileName.value;
			}

		}
		catch (Exception e) {
			if (providerContext != null && providerContext.getLogger() != null)
				providerContext.getLogger().writeException(e);
		}
	}

	/**
	 * The debug server calls this over Ice to read varName on channelID through the provider
	 * context, and the result comes back in the holder. Dispatch can start only after
	 * startProvider has set providerContext, because the adapter is created afterwards.
	 */
	@Override
	public void GetVarInfo(String channelID, String varName, StringHolder value, Current __current) {

		StringWrapper returnValue = new StringWrapper();
		providerContext.getVarValue(channelID, varName, returnValue);
		value.value = returnValue.value;
	}

	@Override
	public boolean onChannelBusy(String channelDn, int port, int callID, String ani, String dnis, String oriAni,
			String oriDnis) {

		// Dropping the channel ends its debug session, so events on it stop being forwarded until
		// getServiceFile registers it again.
		debugChannels.remove(channelDn);
		return true;
	}

	@Override
	public void onChannelIdle(String channelDn) {
	}

	@Override
	public boolean onEnterIOProcess(String channelDn, String IOProcessName) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.EnterIOProcess(channelDn, IOProcessName);

			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
			// Checked again because StopDebug can remove the channel on another thread while the
			// remote call runs; the result reports whether debugging is still on.
			return debugChannels.contains(channelDn);
		}
		return false;
	}

	@Override
	public boolean onEnterService(String channelDn, String serviceName, String seviceID, String accoutID) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.EnterService(channelDn, serviceName);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
		}
		// Unlike onEnterIOProcess and onEnterSrvNode, this returns true whether or not the channel
		// is debugged.
		return true;
	}

	@Override
	public boolean onEnterSrvNode(String channelDn, String srvNodeName) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.EnterNode(channelDn, srvNodeName);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
			return debugChannels.contains(channelDn);
		}
		return false;
	}

	@Override
	public boolean onEnterWorkflow(String channelDn, String workflowName) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.EnterWorkflow(channelDn, workflowName);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
		}
		return true;
	}

	@Override
	public void onLeaveIOProcess(String channelDn, String IOProcessName, String result) {

		if (debugChannels.contains(channelDn)) {
			try {
				// The result is appended after a carriage return, so Play and OK are sent as
				// Play\rOK.
				debugProxy.LeaveIOProcess(channelDn, IOProcessName + "\r" + result);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
		}
	}

	@Override
	public void onLeaveService(String channelDn, String serviceName, String seviceID) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.LeaveService(channelDn, serviceName);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}

		}
	}

	@Override
	public void onLeaveSrvNode(String channelDn, String srvNodeName) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.LeaveNode(channelDn, srvNodeName);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}

		}
	}

	@Override
	public void onLeaveWorkflow(String channelDn, String workflowName) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.LeaveWorkflow(channelDn, workflowName);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
		}
	}

	@Override
	public void onMessage(String channelDn, String messageInfo) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.CommonMessage(channelDn, messageInfo);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
		}
	}

	@Override
	public void onRunError(String channelDn, String errorInfo) {

		if (debugChannels.contains(channelDn)) {
			try {
				debugProxy.ErrorMessage(channelDn, errorInfo);
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
			}
		}
	}

	/**
	 * The order matters: address and context must be set before the thread starts, because it
	 * reads dsPort, dcIp, dcPort and the logger. Thread.start works once only, so a second call
	 * throws IllegalThreadStateException. Returns true at once while the connection is made in the
	 * background.
	 */
	@Override
	public boolean startProvider(ProviderContext context, Map<String, String> config) {

		getAddress(config);
		providerContext = context;
		debugConnManager.setDebugAgent(this);
		debugConnManager.start();
		return true;
	}

	@Override
	public void StopDebug(String channelID, Current __current) {

		// The debug server calls this over Ice to end debugging of a channel, and later events for
		// that channel are no longer forwarded.
		debugChannels.remove(channelID);
	}

	@Override
	public void stopProvider() {
	}

	/**
	 * Inner thread that reads the outer agent's fields directly. setDebugAgent must run before
	 * start, because initialize registers debugAgent as the servant.
	 */
	public class DebugConnManager extends Thread {

		private DebugAgent	debugAgent;

		/**
		 * Returns 0 if the server side fails or the client hits an error other than a refused
		 * connection, after destroying what it created. Otherwise it blocks in waitForShutdown and
		 * returns 1; run ignores the result.
		 */
		int initialize() {

			if (providerContext != null && providerContext.getLogger() != null)
				providerContext.getLogger().writeDebug("DebugAgent 正在初始化DebugAgent服务器 [port=%d]", dsPort);

			// Ten dispatch threads let the debug server's StopDebug and GetVarInfo calls run at
			// the same time.
			String[] args = { "--Ice.ThreadPool.Server.Size=10" };
			Communicator icServer = null;
			try {

				icServer = Util.initialize(args);
				ObjectAdapter adapter = icServer
						.createObjectAdapterWithEndpoints("SLEEDebugAgent", "default -p " + String.valueOf(dsPort));

				// The debug server reaches this agent under the identity ValmezoSLEE on dsPort.
				adapter.add(debugAgent, icServer.stringToIdentity("ValmezoSLEE"));
				adapter.activate();
			}
			catch (Exception e) {
				if (providerContext != null && providerContext.getLogger() != null)
					providerContext.getLogger().writeException(e);
				if (icServer != null)
					icServer.destroy();
				return 0;
			}
			if (providerContext != null && providerContext.getLogger() != null) {
				providerContext.getLogger().writeDebug("DebugAgent 启动DebugAgent服务器成功");
				providerContext.getLogger().writeDebug("DebugAgent 正在连接DebugServer服务器 [ip=%s][port=%d]", dcIp, dcPort);
			}
			Communicator icClient = null;
			// keep retrying until the debug server accepts the connection
			while (debugProxy == null) {
				try {
					// Each attempt uses a fresh client communicator. After a success it is kept,
					// because debugProxy depends on it.
					icClient = Util.initialize();
					ObjectPrx base = icClient.stringToProxy("SleeDebugServer:default -p " + dcPort +
							" -h " + dcIp);
					// checkedCast checks the type with the remote object, so an unreachable server
					// raises ConnectionRefusedException here.
					debugProxy = DebugServerPrxHelper.checkedCast(base);
					// an object of another type is retried like a refused connection
					if (debugProxy == null)
						throw new ConnectionRefusedException("SleeDebugServer is no DebugServer");
				}
				catch (ConnectionRefusedException error) {
					debugProxy = null;
					if (icClient != null) {
						icClient.destroy();
						icClient = null;
					}
					if (providerContext != null && providerContext.getLogger() != null)
						providerContext.getLogger().writeError("DebugAgent 连接DebugServer服务器失败，重连");

					try {
						// Waits two seconds between attempts; an interrupt only cuts the wait
						// short.
						Thread.sleep(2000);
					}
					catch (Exception e) {
					}
					continue;
				}
				catch (Exception e) {
					if (providerContext != null && providerContext.getLogger() != null)
						providerContext.getLogger().writeException(e);
					if (icClient != null)
						icClient.destroy();
					icServer.destroy();
					return 0;
				}
			}
			if (providerContext != null && providerContext.getLogger() != null)
				providerContext.getLogger().writeDebug("DebugAgent 连接DebugServer服务器成功");

			// Blocks this thread while the adapter serves requests.
			icServer.waitForShutdown();
			return 1;
		}

		@Override
		public void run() {

			setName("DebugAgent");
			initialize();
		}

		public void setDebugAgent(DebugAgent da) {

			debugAgent = da;
		}
	}

}
