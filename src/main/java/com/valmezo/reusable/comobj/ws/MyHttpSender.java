/*
 * Makes every Axis HTTP sender in the JVM share one connection manager and one set of client
 * properties. The first initialize builds them through the parent class and keeps them in static
 * fields. Each later sender copies those fields instead of building its own.
 */
package com.valmezo.reusable.comobj.ws;

import org.apache.axis.components.net.CommonsHTTPClientProperties;
import org.apache.axis.transport.http.CommonsHTTPSender;
import org.apache.commons.httpclient.HttpConnectionManager;

public class MyHttpSender extends CommonsHTTPSender
{
	private static final long serialVersionUID = -6939283986128987933L;
	protected static CommonsHTTPClientProperties myClientProperties = null;
	protected static HttpConnectionManager myConnectionManager = null;
	protected void initialize()
	{
		// share one connection manager and client properties across all senders
		synchronized(MyHttpSender.class)
		{
			// The null check runs under the class lock, so only one thread ever calls
			// super.initialize.
			if(myConnectionManager == null){
				super.initialize();
				myConnectionManager = connectionManager;
				myClientProperties = clientProperties;
			}else{
				connectionManager = myConnectionManager;
				clientProperties = myClientProperties;
			}
		}
	}
}
