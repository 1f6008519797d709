package com.valmezo.reusable.comobj.cas;

import Ice.Current;

import com.valmezo.cas.IVR4CAS._IVRServiceDisp;
import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.UCDService.ServiceTypeT;
import com.valmezo.cas.UCXServices.RouteResultT;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * cas服务接口的实现 接口为RouteResponseEnqueue RouteResponseFailed RouteResponseSuccess
 * 
 */
public class IVRServiceImpl extends _IVRServiceDisp {
	/**
	 * 本微件的所有在呼叫状态下的sessionID都缓冲在routeResults中 sessionID-->routerResult
	 */
	static Map<String, RouteResult> routeResults = Collections
			.synchronizedMap(new HashMap<String, RouteResult>());

	/**
	 * 取消对sessionID的路由
	 * 
	 * @param sessionID
	 */
	public void cancelRoute(String sessionID) {
		routeResults.remove(sessionID);
	}

	public RouteResult routeRequire(String sessionID) {
		RouteResult routeResult = new RouteResult();
		// Keyed as the callbacks look it up, the decimal string of the long sent to CAS ("0123" as
		// "123"). A second put for the same key replaces the earlier waiter, which then can only end
		// by timeout.
		routeResults.put("" + Long.parseLong(sessionID), routeResult);
		return routeResult;
	}

	@Override
	public void RouteResponseEnqueue(long sessionID, QueueInfoT queueInfo,
			Current __current) {

	}

	@Override
	public void RouteResponseFailed(long sessionID,
			ServiceTypeT targetService, Map<String, String> serviceData,
			Current __current) {

		// 找到此sessionID对应的RouteResult,
		RouteResult routeResult = routeResults.get("" + sessionID);
		if (routeResult != null) {
			// Set the fields under the result's own lock so that doRoute's polling loop sees them
			// together.
			synchronized (routeResult) {
				routeResult.hasFinished = true;
				routeResult.result = null;
				// failReason is the "SR" entry of serviceData, or null if CAS sent none.
				routeResult.failReason = serviceData.get("SR");
			}
			routeResults.remove("" + sessionID);
		}
	}

	@Override
	public void RouteResponseSuccess(long sessionID, RouteResultT result,
			Current __current) {
		// 找到此sessionID对应的routeResult
		RouteResult routeResult = routeResults.get("" + sessionID);
		if (routeResult != null) {
			synchronized (routeResult) {
				routeResult.hasFinished = true;
				routeResult.result = result;
			}
		}
		// The entry is removed even when no waiter was found.
		routeResults.remove("" + sessionID);
	}
}
