/*
 * Parses a session-terminated notification, storing the session id and termination cause from node
 * attributes under message id 2.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class SessionTerminateNotification extends IContactNotification
{
	///会话终止原因
	String terminationCause;
	
	@Override
    void readPackage(Node pkt) throws Exception
    {
    	messageId = 2;
    	NamedNodeMap atts = pkt.getAttributes();
    	sessionId        = atts.getNamedItem("session-id").getNodeValue();
    	terminationCause = atts.getNamedItem("termination-cause").getNodeValue();
    }
}
