/*
 * Response whose readPackage reads nothing, leaving the inherited status unchanged.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.Node;

public class SetLayoutResponse extends IContactResponse
{

	@Override
    void readPackage(Node pkt) throws Exception
    {
    	
    }
}
