/*
 * Reads the new session id and the return-code from a create-session reply; if either attribute is
 * missing, getNamedItem returns null and readPackage throws.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CreateSessionResponse extends IContactResponse
{
    String sessionId ;

    @Override
    void readPackage(Node contentNode) throws Exception
    {
        NamedNodeMap atts = contentNode.getAttributes() ;
        this.sessionId = atts.getNamedItem("session-id").getNodeValue() ;
        this.status = atts.getNamedItem("return-code").getNodeValue() ;
    }
}
