/*
 * Reads recorder-id and return-code from a recorder reply; unlike the leg and media replies,
 * status comes from return-code, and a missing attribute makes readPackage throw.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AddRecorderResponse extends IContactResponse
{
    String recorderId ;

    @Override
    void readPackage(Node node) throws Exception
    {
        NamedNodeMap atts = node.getAttributes() ;
        recorderId = atts.getNamedItem("recorder-id").getNodeValue() ;
        status = atts.getNamedItem("return-code").getNodeValue() ;
    }
}
