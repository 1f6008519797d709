/*
 * Reads the registration reply: status comes from return-value, unlike the other responses shown,
 * which read return-code, and the id from registration-id.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class RegisterNotificationsResponse extends IContactResponse
{
	String registrationId;
	
	@Override
    void readPackage(Node pkt) throws Exception
    {
    	NamedNodeMap atts = pkt.getAttributes();
    	status         = atts.getNamedItem("return-value").getNodeValue();
    	registrationId = atts.getNamedItem("registration-id").getNodeValue();
    }
	
}
