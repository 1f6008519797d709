package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Sent when a media is removed, by request or because it has finished playing.
 */
class MediaRemovedNotification extends IContactNotification
{
	@Override
	void readPackage(Node pkt) throws Exception
	{
		messageId = 128;
		NamedNodeMap atts = pkt.getAttributes();
		sessionId        = atts.getNamedItem("session-id").getNodeValue();
	}
}
