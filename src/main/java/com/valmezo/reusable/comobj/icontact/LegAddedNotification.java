/*
 * Reads a leg-added element: it sets bit 8 in messageId and takes the session, leg and dial string
 * from attributes, all of which must be present.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class LegAddedNotification extends IContactNotification
{
	String legId;
	String dialString;

	@Override
	void readPackage(Node pkt) throws Exception
	{
		messageId = 8;
		NamedNodeMap atts = pkt.getAttributes();
		sessionId        = atts.getNamedItem("session-id").getNodeValue();
		legId            = atts.getNamedItem("leg-id").getNodeValue();
		dialString       = atts.getNamedItem("dial-string").getNodeValue();
	}
}
