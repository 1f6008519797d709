/*
 * Represents a response built locally from an error code: the constructor stores errCode in
 * result, and readPackage reads nothing, so result stays as given.
 */
package com.valmezo.reusable.comobj.icontact;

import org.w3c.dom.Node;

class IConstactErrResponse extends IContactResponse
{
    public IConstactErrResponse(int errCode)
    {
        this.result = errCode ;
    }

    @Override
    void readPackage(Node packageNode) throws Exception {  }
}
