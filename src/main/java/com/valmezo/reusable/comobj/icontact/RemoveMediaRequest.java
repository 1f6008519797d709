/*
 * Builds a self-closing remove-media-request element, appending the session-id and then the
 * media-id attribute through ea.
 */
package com.valmezo.reusable.comobj.icontact;

/**
 * 根据客户端删除媒体流的需求，取消视频会话
 */
public class RemoveMediaRequest extends IContactRequest
{
	String sessionId;
	String mediaId;
	
	@Override
	String toCommand()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<remove-media-request");
		sb.append(ea("session-id", sessionId));
		sb.append(ea("media-id", mediaId));
		sb.append("/>");
		return sb.toString();
	}

}
