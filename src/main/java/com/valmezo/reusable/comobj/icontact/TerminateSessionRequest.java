/*
 * Builds a self-closing terminate-session-request element holding the session-id attribute from
 * sessionId, added through ea.
 */
package com.valmezo.reusable.comobj.icontact;

/**
 * 根据特定session-id，终止一个session
 */
public class TerminateSessionRequest extends IContactRequest
{
	String sessionId;
	
	@Override
	String toCommand()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<terminate-session-request");
		sb.append(ea("session-id", sessionId));
		sb.append("/>");
		return sb.toString();
	}
}
