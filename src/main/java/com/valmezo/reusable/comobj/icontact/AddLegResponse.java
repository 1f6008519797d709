/*
 * Reads the leg-id and status attributes of an add-leg reply into legId and the inherited status;
 * a missing attribute makes getNamedItem return null, so readPackage throws.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class AddLegResponse extends IContactResponse
{
    String legId ;
    String connectedTo ;

    @Override
    void readPackage(Node node) throws Exception
    {
        NamedNodeMap atts = node.getAttributes() ;
        legId = atts.getNamedItem("leg-id").getNodeValue() ;
        status = atts.getNamedItem("status").getNodeValue() ;
    }
    
}
