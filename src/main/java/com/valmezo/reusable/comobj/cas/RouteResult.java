/*
 * Outcome of one route request, written by callbacks and polled by RouterClient.
 */
package com.valmezo.reusable.comobj.cas;

import com.valmezo.cas.UCXServices.RouteResultT;

class RouteResult {
	String failReason = "";
	boolean hasFinished = false;
	RouteResultT result = null;
}
