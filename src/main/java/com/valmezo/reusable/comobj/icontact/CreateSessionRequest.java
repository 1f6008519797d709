/*
 * Renders a session-creation request as a self-closing create-session-request element;
 * service-name is always the literal iCONTACT, while the caller ids and privacy mode come from
 * this object.
 */
package com.valmezo.reusable.comobj.icontact;

public class CreateSessionRequest extends IContactRequest
{
    String h323CallerId ;
    String sipCallerId ;
    String privacyMode ;

    @Override
    String toCommand()
    {
        return "<create-session-request"
            + ea("service-name" , "iCONTACT")
            + ea("h323-caller-id" , h323CallerId)
            + ea("sip-caller-id" , sipCallerId)
            + ea("privacy-mode" , privacyMode)
            + "/>" ;
    }
}
