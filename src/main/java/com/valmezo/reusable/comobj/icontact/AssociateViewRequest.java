/*
 * Renders a request tying a leg type to a view within a session as a self-closing
 * associate-view-request element, passing all three fields to ea.
 */
package com.valmezo.reusable.comobj.icontact;

public class AssociateViewRequest extends IContactRequest
{
    String sessionId ;
    String legTypeName ;
    String viewName ;

    @Override
    String toCommand()
    {
        return "<associate-view-request"
            + ea("session-id" , sessionId)
            + ea("leg-type-name" , legTypeName)
            + ea("view-name" , viewName)
            + "/>" ;
    }
    
}
