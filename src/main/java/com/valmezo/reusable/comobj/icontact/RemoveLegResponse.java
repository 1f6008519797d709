/*
 * Reads a remove-leg reply, taking status from the node's return-code attribute; an absent
 * attribute throws NullPointerException.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class RemoveLegResponse extends IContactResponse
{

	@Override
    void readPackage(Node pkt) throws Exception
    {
    	NamedNodeMap atts = pkt.getAttributes();
    	status         = atts.getNamedItem("return-code").getNodeValue();

    }
	
}
