/*
 * Scriptable component that lets an IVR script drive CAS call routing and call control by name.
 * invoke and the property methods match names case-insensitively and check argument counts. On a
 * bad count they report the error through the computing context and return null. Every request
 * first calls connect on one static IVRServiceServer shared by all instances, which does nothing
 * while already connected. Route requests register a waiter with the callback servant, send the
 * request, and poll the waiter until a callback fills it or the timeout ends. A successful result
 * is then read through the RouteResult_* properties.
 */
package com.valmezo.reusable.comobj.cas;

import Ice.LongHolder;

import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.ServiceTypeT;
import com.valmezo.cas.UCDService.SessionInfoT;
import com.valmezo.cas.UCXServices.RouteResultT;
import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.util.HashMap;
import java.util.Map;

public class RouterClient implements IDispatch {
	/**
	 * 本微件的所有接口可以应付多个不同的Session ,所以所有接口使用一个IVRServiceServer就够了.
	 */
	static IVRServiceServer server = new IVRServiceServer();
	/**
	 * Read once from the component registry by the first setComponentContext call, then passed to
	 * connect by every instance.
	 */
	static String serverIp = null;
	static int serverPort = 0;
	static int listenPort = 0;

	/**
	 * Set by setComputingContext, which must run before invoke, setProperty or getProperty, since
	 * each of them reports errors through it.
	 */
	ComputingContext cc = null;
	SLEEComponentContext comContext = null;
	/**
	 * 最近一次路由成功的结果信息，路由失败时为null
	 */
	RouteResultT routeResult = null;

	/**
	 * Local copy of the session's service data: setSessionId replaces it from CAS, and ServiceData
	 * writes change only this map until saveServiceData sends it back.
	 */
	Map<String, String> serviceData = new HashMap<String, String>();

	/**
	 * Decimal string of the CAS session ID; the route and service-data calls parse it with
	 * Long.parseLong, so SessionId or openSession must set it first.
	 */
	String sessionId = "";

	/* ********************************************************************
	 * 
	 * 信令接口
	 * 
	 * *********************************************************************
	 */

	@Override
	public Variant invoke(String propertyName, Variant[] args) throws Exception {
		// Numeric arguments arrive as doubles and the int casts below truncate them, so a timeout
		// of 2500.9 becomes 2500 ms.
		if (propertyName.equalsIgnoreCase("conference")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			boolean res = conference(args[0].toString());
			return new Variant(res, cc);
		}
		else if (propertyName.equalsIgnoreCase("consultCall")) {
			if(args.length!=3){
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			boolean res = consultCall(args[0].toString(),args[1].toString(),(int)args[2].getDouble());
			return new Variant(res,cc);
		}
		else if (propertyName.equalsIgnoreCase("openSession")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}

			boolean succ = openSession(args[0].toString(), args[1].toString());
			return new Variant(succ, cc);
		}
		else if (propertyName.equalsIgnoreCase("reRoute")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}

			String result = reRoute((int) args[0].getDouble());
			return new Variant(result, cc);
		}
		else if (propertyName.equalsIgnoreCase("routePrepare")) {
			if (args.length != 3) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			boolean res = routePrepare(args[0].toString(), args[1].toString(),
					args[2]);
			return new Variant(res, cc);
		}
		else if (propertyName.equalsIgnoreCase("routeRequire")) {
			if (args.length != 3) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}

			String r = routeRequire(args[0].toString(), args[1].toString(),
					(int) args[2].getDouble());
			return new Variant(r, cc);
		}
		else if (propertyName.equalsIgnoreCase("saveServiceData")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			saveServiceData();
			// saveServiceData has no result, so the script gets an empty string back.
			return new Variant("", cc);
		}
		else if (propertyName.equalsIgnoreCase("singleStepConference")) {
			if(args.length!=3){
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			boolean res = singleStepConference(args[0].toString(),args[1].toString(),(int)args[2].getDouble());
			return new Variant(res,cc);
		}
		else if (propertyName.equalsIgnoreCase("singleStepTransfer")) {
			if(args.length!=2){
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			boolean res = singleStepTransfer(args[0].toString(),args[1].toString());
			return new Variant(res,cc);
		}
		else if (propertyName.equalsIgnoreCase("transferCall")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			boolean res = transferCall(args[0].toString());
			return new Variant(res,cc);
		}

		// Names that are not methods fall through to the property getters, so a script can also
		// read properties through invoke.
		return this.getProperty(propertyName, args);
	}

	@Override
	public void setProperty(String propertyName, Variant[] args)
			throws Exception {
		// Setting SessionId also connects and loads that session's service data from CAS.
		if (propertyName.equalsIgnoreCase("SessionId")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return;
			}
			setSessionId(args[0].toString());
		} else if (propertyName.equalsIgnoreCase("ServiceData")) {
			if (args.length != 2) {
				cc.reportError(new InvalidParameterCountException());
				return;
			}

			setServiceData(args[0].toString(), args[1].toString());
		} else {
			cc.reportError(new NoSuchFieldException());
		}
	}

	@Override
	public Variant getProperty(String propertyName, Variant[] args)
			throws Exception {
		// RouteResult_* reads need a prior route that returned "". routeResult is null before
		// that and after a failed route, and the read reports an error.
		if (routeResult == null && propertyName.regionMatches(true, 0, "RouteResult_", 0, 12)) {
			cc.reportError(new Exception("没有成功的路由结果"));
			return null;
		}
		if (propertyName.equalsIgnoreCase("SessionId")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(this.getSessionId(), cc);
		} else if (propertyName.equalsIgnoreCase("RouteResult_isPlayAgentID")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(routeResult.isPlayAgentID, cc);
		} else if (propertyName.equalsIgnoreCase("RouteResult_isUsingConfRes")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(routeResult.isUsingConfRes, cc);
		}

		else if (propertyName.equalsIgnoreCase("RouteResult_playContent")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}

			// 各段放音内容以";"连接
			String pc = "";
			// A null playContent yields an empty string; contents "a" and "b" yield "a;b".
			for (int i = 0; routeResult.playContent != null
					&& i < routeResult.playContent.length; i++) {
				pc += routeResult.playContent[i].content;
				if (i != routeResult.playContent.length - 1) {
					pc += ";";
				}
			}
			return new Variant(pc, cc);
		} else if (propertyName.equalsIgnoreCase("RouteResult_agentID")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(routeResult.agentID, cc);
		} else if (propertyName.equalsIgnoreCase("RouteResult_dstUri")) {
			if (args.length != 0) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			return new Variant(routeResult.dstUri, cc);
		} else if (propertyName.equalsIgnoreCase("ServiceData")) {
			if (args.length != 1) {
				cc.reportError(new InvalidParameterCountException());
				return null;
			}
			// A key absent from the map gives null.
			return new Variant(getServiceData(args[0].toString()), cc);
		}

		cc.reportError(new NoSuchFieldException());
		return null;
	}

	@Override
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
		setComponentContext(cc.getSLEEComponentContext());
	}

	public void setComponentContext(SLEEComponentContext comContext) {
		this.comContext = comContext;

		// The settings are static and only the first instance reads them, under the class lock so
		// that no other instance uses them half read. Defaults are set first so that a failed
		// lookup keeps them.
		synchronized (RouterClient.class) {
			if (serverIp == null) {
				// 默认
				serverIp = "127.0.0.1";
				serverPort = 11129;
				listenPort = 11114;

				try {
					serverIp = comContext.getComponentRegistry(this.getClass()
							.getName(), "CASServerIP");
					if (serverIp == null || serverIp.trim().equals("")) {
						serverIp = "127.0.0.1";
					}
					String tmp = comContext.getComponentRegistry(this.getClass()
							.getName(), "CASServerPort");
					if (tmp != null && !"".equals(tmp)) {
						// A non-numeric CASServerPort throws here and skips the ListenServerPort
						// lookup, so listenPort keeps 11114.
						serverPort = Integer.parseInt(tmp);
					}
					
					tmp = comContext.getComponentRegistry(this.getClass()
							.getName(), "ListenServerPort");
					if(tmp != null && !"".equals(tmp)){
						listenPort = Integer.parseInt(tmp);
					}
				} catch (Throwable ignore) {
				}
			}
		}
	}

	/**
	 * 设置会话ID，并从CAS取得该会话的ServiceData
	 * 
	 * @param sessionID
	 * @throws Exception
	 *             throws Exception
	 */
	public void setSessionId(String sessionID) throws Exception {
		this.sessionId = sessionID;

		// 信令连接
		server.connect(serverIp, serverPort, listenPort);

		// 完成sessionID的设置后，设置serviceData
		ServiceDataTHolder sdh = new ServiceDataTHolder();
		// If CAS returns false, serviceData keeps whatever map it held before, which may come from
		// an earlier session.
		if (server.router.GetServiceData(Long.parseLong(sessionID), sdh)) {
			serviceData = sdh.value;
		}
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * 获取值
	 * 
	 * @param key
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	String getServiceData(String key) throws Exception {
		return serviceData.get(key);
	}

	/**
	 * 保存serviceData中的值到CAS
	 * 
	 * @throws Exception
	 *             throws Exception
	 */
	void saveServiceData() throws Exception {
		// Sends the whole local map, including keys set only through setServiceData.
		server.router.SetServiceData(Long.parseLong(sessionId), serviceData);
	}

	void setServiceData(String key, String value) throws Exception {
		serviceData.put(key, value);
	}

	/**
	 * routeRequire
	 * 
	 * @param caller
	 * @param callee
	 * @param timeout
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	String routeRequire(String caller, String callee, int timeout)
			throws Exception {

		server.connect(serverIp, serverPort, listenPort);

		// CAS会自动返回回调结果
		SessionInfoT serviceInfo = new SessionInfoT();

		serviceInfo.sessionID = Long.parseLong(sessionId);
		serviceInfo.localUri = callee;
		serviceInfo.remoteUri = caller;
		serviceInfo.srcService = ServiceTypeT.IVRService;

		// The waiter is registered before RouteRequire is sent, so a callback that arrives before
		// doRoute starts polling still finds it.
		RouteResult routeResult = server.ivrsi.routeRequire(sessionId);

		server.router.RouteRequire(serviceInfo);
		return doRoute(timeout, routeResult);
	}

	/**
	 * Polls the waiter every 100 ms, under the waiter's lock, until a callback marks it finished
	 * or the deadline passes. With a timeout of 3000 the loop checks about 30 times; with 0 or a
	 * negative timeout it never runs, and only the check after the loop decides. Returns
	 * "Timeout", the failure reason from the callback, or "" when a route result was stored.
	 */
	private String doRoute(int timeout, RouteResult routeResult) {

		// 最长等待timeout毫秒
		long endTime = System.currentTimeMillis() + (long) timeout;
		while (endTime > System.currentTimeMillis()) {
			synchronized (routeResult) {
				if (routeResult.hasFinished) {
					break;
				}
			}

			try {
				Thread.sleep(100);
			} catch (Exception ignore) {
				// nothing to do
			}

		}

		if (!routeResult.hasFinished) {
			// On timeout the route is cancelled at CAS and sessionId is cleared, so later route or
			// service-data calls need a new SessionId or openSession first.
			server.router.RouteCancel(Long.parseLong(sessionId));
	
			//需要将sessionId清空
			sessionId="";
			return "Timeout";
		}

		this.routeResult = routeResult.result;
		// A failure callback leaves result null and takes failReason from the service data key SR.
		if (this.routeResult == null) {
			return routeResult.failReason;
		}
		return "";
	}

	/**
	 * 路由准备，取得放音列表
	 * 
	 * @throws Exception
	 *             throws Exception
	 */
	boolean routePrepare(String caller, String callee, Variant playListVar)
			throws Exception {
		// The third argument serves as an output: the joined play list is written into that
		// Variant.
		server.connect(serverIp, serverPort, listenPort);

		PlayListTHolder plh = new PlayListTHolder();
		boolean r = server.router.RoutePrepare(Long.parseLong(sessionId),
				callee, caller, plh);

		String playList = "";
		// The r check leaves playList empty when RoutePrepare fails; otherwise each entry's
		// content is joined with ";" in order.
		for (int i = 0; r && i < plh.value.length; i++) {
			playList += plh.value[i].content;
			if (i != plh.value.length - 1) {
				playList += ";";
			}
		}
		// 为playList设置argument = { PlayList }
		playListVar.setValue(playList);

		return r;
	}

	/**
	 * 重新路由
	 * 
	 * @param timeout
	 *            最长等待毫秒数
	 * @return 空串表示成功，否则为失败原因或"Timeout"
	 * @throws Exception
	 *             throws Exception
	 */
	String reRoute(int timeout) throws Exception {
		server.connect(serverIp, serverPort, listenPort);

		// Same order as routeRequire: the waiter is registered first, then ReRoute is sent for the
		// current session.
		RouteResult routeResult = server.ivrsi.routeRequire(sessionId);
		server.router.ReRoute(Long.parseLong(sessionId));

		return doRoute(timeout, routeResult);
	}

	/**
	 * 通过sleeID，dnis 取得会话ID
	 * 
	 * @param sleeID
	 *            SLEE标识
	 * @param dnis
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	boolean openSession(String sleeID, String dnis) throws Exception {
		server.connect(serverIp, serverPort, listenPort);

		LongHolder longHolder = new LongHolder();
		// Passes the callback servant's identity with the SLEE ID and DNIS; on success CAS fills
		// longHolder with the session ID.
		boolean r = server.router.GetSessionIDByDN(server.ivrsiIdentity,
				sleeID, dnis, longHolder);
		if (r) {
			// Goes through setSessionId so that the new session's service data is loaded as well.
			this.setSessionId("" + longHolder.value);
		}
		return r;

	}


	/**
	 * 加入会议
	 * 
	 * @param dnis
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	boolean conference(String dnis) throws Exception {

		// 信令连接
		server.connect(serverIp, serverPort, listenPort);

		// 发信号
		return server.router.ConferenceJoin(dnis);

	}

	/**
	 * 三方会议消息
	 * 
	 * @param calleeUri
	 * @param dstUri
	 * @param timeout
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	boolean singleStepConference(String calleeUri, String dstUri, int timeout)
			throws Exception {
		// 信令连接
		server.connect(serverIp, serverPort, listenPort);

		// dstUri is passed before calleeUri, the reverse of this method's parameter order.
		return server.router.SingleStepConference(dstUri, calleeUri, timeout);
	}

	/**
	 * 呼叫转移
	 * 
	 * @param calleeUri
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	boolean transferCall(String calleeUri) throws Exception {
		// 信令连接
		server.connect(serverIp, serverPort, listenPort);

		return server.router.TransferCall(calleeUri);
	}

	/**
	 * 盲转
	 * 
	 * @param other
	 * @param dstUri
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	boolean singleStepTransfer(String other, String dstUri) throws Exception {
		// 信令连接
		server.connect(serverIp, serverPort, listenPort);

		return server.router.SingleStepTransfer(other, dstUri);
	}

	/**
	 * consultCall 咨询呼叫
	 * 
	 * @param caller
	 * @param dnis
	 * @param timeout
	 * @return
	 * @throws Exception
	 *             throws Exception
	 */
	boolean consultCall(String caller, String dnis, int timeout)
			throws Exception {
		// 信令连接
		server.connect(serverIp, serverPort, listenPort);

		// timeout is passed to CAS unchanged; route requests, by contrast, wait out their timeout
		// locally in doRoute.
		return server.router.ConsultationCall(caller, dnis, timeout);
	}

}
