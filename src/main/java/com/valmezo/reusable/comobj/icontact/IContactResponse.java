package com.valmezo.reusable.comobj.icontact;

import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPConnection;

import org.w3c.dom.Node;

/**
 * A reply of the IContact platform. MessageClient parses the message, sets requestId from it and
 * hands the reply element to readPackage, which sets status; waitForReply turns status into result.
 */
abstract class IContactResponse implements PackageMessage
{
	int requestId;
	String status;
	int result;

	abstract void readPackage(Node node) throws Exception;

	public void writePackage(TCPConnection conn) throws Exception
	{
	}

	public void readPackage(TCPConnection conn) throws Exception
	{
	}
}
