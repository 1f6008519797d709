/*
 * Reads a leg-removed element: it sets bit 16 in messageId and takes the session-id and leg-id
 * attributes.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class LegRemovedNotification extends IContactNotification
{
	String legId;

	@Override
	void readPackage(Node pkt) throws Exception
	{
		messageId = 16;
		NamedNodeMap atts = pkt.getAttributes();
		sessionId        = atts.getNamedItem("session-id").getNodeValue();
		legId            = atts.getNamedItem("leg-id").getNodeValue();
	}
}
