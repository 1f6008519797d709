/*
 * Reads the media-id and status attributes of an add-media reply into mediaId and the inherited
 * status, throwing if either attribute is absent.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class AddMediaResponse extends IContactResponse
{
    String mediaId ;

    @Override
    void readPackage(Node node) throws Exception
    {
        NamedNodeMap atts = node.getAttributes() ;
        mediaId = atts.getNamedItem("media-id").getNodeValue() ;
        status = atts.getNamedItem("status").getNodeValue() ;
    }
}
