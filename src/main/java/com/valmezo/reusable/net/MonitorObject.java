/*
 * Pairs a heartbeat message with its connection so ping can resend it.
 */
package com.valmezo.reusable.net;

class MonitorObject
{
	PackageMessage msg;
	TCPConnection conn;
	
	public MonitorObject(PackageMessage msg,TCPConnection conn)
	{
		this.msg = msg;
		this.conn = conn;
	}
	
	public boolean ping()
	{
		return conn.sendPackage(msg);
	}
}
