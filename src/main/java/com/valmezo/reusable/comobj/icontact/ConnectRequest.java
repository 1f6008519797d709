/*
 * Builds the fixed connect-request element, which carries no attributes.
 */
package com.valmezo.reusable.comobj.icontact;

class ConnectRequest extends IContactRequest
{
    @Override
    String toCommand()
    {
        // Each call to toCommand also sets returnFinalOnly to false and blocking to true on this
        // request.
        this.returnFinalOnly = false ;
        this.blocking = true ;
        return "<connect-request/>" ;
    }
}
