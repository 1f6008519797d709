/*
 * Builds a self-closing show-titles-request element whose only attribute is session-id, taken from
 * sessionId through ea.
 */
package com.valmezo.reusable.comobj.icontact;

/**
 * 请求iCONTACT平台在边框显示给定的session的标题
 */
public class ShowTitlesRequest extends IContactRequest
{
	String sessionId;
	
	@Override
	String toCommand()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<show-titles-request");
		sb.append(ea("session-id", sessionId));
		sb.append("/>");
		return sb.toString();
	}

}
