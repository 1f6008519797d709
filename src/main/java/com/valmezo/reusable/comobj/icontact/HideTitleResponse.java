/*
 * Takes the reply's return-code attribute as status and throws if that attribute is absent.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class HideTitleResponse extends IContactResponse
{
    @Override
    void readPackage(Node contentNode) throws Exception
    {
        NamedNodeMap atts = contentNode.getAttributes() ;
        this.status = atts.getNamedItem("return-code").getNodeValue() ;
    }

}
