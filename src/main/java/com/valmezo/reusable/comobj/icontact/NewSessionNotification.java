/*
 * Parses a new-session notification: readPackage copies six attributes of the given DOM node,
 * including the inherited sessionId, into string fields.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class NewSessionNotification extends IContactNotification
{
	String serviceName;
	String h323CallerId;
	String sipCallerId;
	String privacyMode;
	String accessNumberDialed;

	@Override
    void readPackage(Node pkt) throws Exception
    {
    	// Message id 1 sets this notification apart from the others shown, which use 2, 1<<10 and
    	// 1<<11.
    	messageId = 1;
    	NamedNodeMap atts = pkt.getAttributes();
    	serviceName      = atts.getNamedItem("service-name").getNodeValue();
    	sessionId        = atts.getNamedItem("session-id").getNodeValue();
    	h323CallerId     = atts.getNamedItem("h323-caller-id").getNodeValue();
    	sipCallerId      = atts.getNamedItem("sip-caller-id").getNodeValue();
    	privacyMode      = atts.getNamedItem("privacy-mode").getNodeValue();
    	accessNumberDialed = atts.getNamedItem("access-number-dialed").getNodeValue();
    }
	
	
}
