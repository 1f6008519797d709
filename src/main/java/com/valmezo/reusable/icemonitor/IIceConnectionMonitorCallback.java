/*
 * Callback that the connection monitor invokes when a registered proxy's ping fails.
 */
package com.valmezo.reusable.icemonitor;

public interface IIceConnectionMonitorCallback {
	
	void	notifyConnectionErr();
}
