/*
 * Takes only the reply's return-code attribute as status; no other data is read from this reply.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AssociateViewResponse extends IContactResponse
{
    @Override
    void readPackage(Node node) throws Exception
    {
        NamedNodeMap atts = node.getAttributes() ;
        this.status = atts.getNamedItem("return-code").getNodeValue() ;
    }
}
