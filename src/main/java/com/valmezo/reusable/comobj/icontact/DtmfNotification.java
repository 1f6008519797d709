/*
 * Parses a digit event into session id, leg id and digit, and tags it with messageId 512, the code
 * EndForAddMedia checks before it casts a notification to this type.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class DtmfNotification extends IContactNotification
{
    String legId ;
    String digit ;

    @Override
    void readPackage(Node packageNode) throws Exception
    {
        // DTMF digit event
        messageId = 512 ;
        NamedNodeMap atts = packageNode.getAttributes() ;
        this.sessionId = atts.getNamedItem("session-id").getNodeValue() ;
        this.legId = atts.getNamedItem("leg-id").getNodeValue() ;
        this.digit = atts.getNamedItem("digit").getNodeValue() ;
    }
}
