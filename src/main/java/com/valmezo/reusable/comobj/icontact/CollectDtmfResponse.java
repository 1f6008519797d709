/*
 * Reads the gathered digits from dtmf-collected and the status from return-code; if either
 * attribute is missing, getNamedItem returns null and readPackage throws.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CollectDtmfResponse extends IContactResponse
{
    String dtmfCollected ;

    @Override
    void readPackage(Node node) throws Exception
    {
        NamedNodeMap atts = node.getAttributes() ;
        dtmfCollected = atts.getNamedItem("dtmf-collected").getNodeValue() ;
        status = atts.getNamedItem("return-code").getNodeValue() ;
    }
}
