/*
 * Parses a recorder-removed notification into the session id, recorder id and removal cause,
 * tagged with message id 1<<11, that is 2048.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RecorderRemovedNotification extends IContactNotification
{
	String recorderId;
	String removalCause;
	
	@Override
    void readPackage(Node pkt) throws Exception
    {
    	messageId = 1<<11;
    	NamedNodeMap atts = pkt.getAttributes();
    	sessionId        = atts.getNamedItem("session-id").getNodeValue();
    	recorderId       = atts.getNamedItem("recorder-id").getNodeValue();
    	removalCause     = atts.getNamedItem("removal-cause").getNodeValue();
    }
}
