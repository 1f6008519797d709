package com.valmezo.reusable.comobj.icontact;

import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPConnection;

import org.w3c.dom.Node;

/**
 * A notification of the IContact platform. readPackage sets messageId, one bit per kind, and the
 * session it concerns; MessageClient hands it to IContactAgent.dispatchMessage.
 */
abstract class IContactNotification implements PackageMessage
{
	int messageId;
	String sessionId;

	abstract void readPackage(Node node) throws Exception;

	public void writePackage(TCPConnection conn) throws Exception
	{
	}

	public void readPackage(TCPConnection conn) throws Exception
	{
	}
}
