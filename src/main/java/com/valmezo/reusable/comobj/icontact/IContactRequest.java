package com.valmezo.reusable.comobj.icontact;

import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPConnection;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request to the IContact platform. toCommand gives the request element; writePackage wraps it in
 * a message element carrying the request id and sends it as an int length followed by that many
 * bytes. ea escapes every character outside printable ASCII, so the bytes are plain ASCII.
 */
abstract class IContactRequest implements PackageMessage
{
	private static AtomicInteger lastRequestId = new AtomicInteger();

	// The id is fixed when the request is made, because waitForReply registers it before sending.
	int requestId = lastRequestId.incrementAndGet();
	boolean returnFinalOnly = true;
	boolean blocking = false;

	abstract String toCommand();

	/**
	 * Returns the attribute ` name="value"`, or "" for a null value.
	 */
	String ea(String name, String value)
	{
		if (value == null)
			return "";
		StringBuilder sb = new StringBuilder(" ").append(name).append("=\"");
		for (int i = 0; i < value.length(); i = value.offsetByCodePoints(i, 1))
		{
			int c = value.codePointAt(i);
			if (c == '&')
				sb.append("&amp;");
			else if (c == '<')
				sb.append("&lt;");
			else if (c == '>')
				sb.append("&gt;");
			else if (c == '"')
				sb.append("&quot;");
			else if (c > 126)
				sb.append("&#").append(c).append(';');
			else
				sb.append((char)c);
		}
		return sb.append('"').toString();
	}

	public void writePackage(TCPConnection conn) throws Exception
	{
		// toCommand runs first: connect and register turn blocking on there.
		String command = toCommand();
		String message = "<message"
			+ ea("request-id", String.valueOf(requestId))
			+ ea("connection-id", IContactAgent.connectionId)
			+ ea("return-final-only", String.valueOf(returnFinalOnly))
			+ ea("blocking", String.valueOf(blocking))
			+ ">" + command + "</message>";
		conn.writeInt(message.length());
		conn.writeString(message, message.length());
	}

	public void readPackage(TCPConnection conn) throws Exception
	{
	}
}
