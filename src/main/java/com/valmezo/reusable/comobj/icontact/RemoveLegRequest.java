/*
 * Builds a self-closing remove-leg-request element from sessionId and legId, each added as an
 * attribute through ea.
 */
package com.valmezo.reusable.comobj.icontact;

/**
 * 根据客户端需要在会话中删除一个SIP呼叫腿
 */
public class RemoveLegRequest extends IContactRequest
{
	String sessionId;
	String legId;
	
	@Override
	String toCommand()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<remove-leg-request");
		sb.append(ea("session-id", sessionId));
		sb.append(ea("leg-id", legId));
		sb.append("/>");
		return sb.toString();
	}

}
