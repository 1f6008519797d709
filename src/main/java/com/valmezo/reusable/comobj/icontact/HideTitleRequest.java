/*
 * Renders a request to hide titles in a session as a self-closing hide-titles-request element that
 * carries only session-id.
 */
package com.valmezo.reusable.comobj.icontact;

public class HideTitleRequest extends IContactRequest
{
    String sessionId ;

    @Override
    String toCommand()
    {
        return "<hide-titles-request"
            + ea("session-id" , sessionId)
            + "/>" ;
    }
}
