/*
 * Reads a media-added element: it sets bit 64 in messageId and takes the session-id and media-id
 * attributes.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class MediaAddedNotification extends IContactNotification
{
	String mediaId;

	@Override
	void readPackage(Node pkt) throws Exception
	{
		messageId = 64;
		NamedNodeMap atts = pkt.getAttributes();
		sessionId        = atts.getNamedItem("session-id").getNodeValue();
		mediaId          = atts.getNamedItem("media-id").getNodeValue();
	}
}
