/*
 * Reads connection-id and return-value from a connect reply; here status comes from return-value
 * rather than return-code.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class ConnectResponse extends IContactResponse
{
    String connectionId ;

    @Override
    void readPackage(Node node) throws Exception
    {
        NamedNodeMap atts = node.getAttributes() ;
        this.connectionId = atts.getNamedItem("connection-id").getNodeValue() ;
        this.status = atts.getNamedItem("return-value").getNodeValue() ;
    }

    @Override
    public String toString()
    {
        // Joins the two fields with a slash: connection id "c1" and status "0" give "c1/0", and a
        // field never read shows as "null".
        return this.connectionId + "/" + this.status ;
    }

    
}
