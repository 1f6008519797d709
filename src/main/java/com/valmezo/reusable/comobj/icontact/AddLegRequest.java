/*
 * Describes a request to add a leg to a session and renders it as a self-closing add-leg-request
 * element, passing each field with its attribute name to ea in the order written.
 */
package com.valmezo.reusable.comobj.icontact;

class AddLegRequest extends IContactRequest
{
    String sessionId ;
    String dialString ;
    String legType ;
    /**
     * These four flags hold string defaults, so unlike the other fields they are not null when
     * toCommand runs.
     */
    String visible = "true" ;
    String muted = "false" ;
    String title ;
    String replaceAllMedia = "false" ;
    String bgMediaUrl ;
    String inSubSession = "false" ;

    @Override
    String toCommand()
    {
        return "<add-leg-request"
            + ea("in-sub-session" , inSubSession)
            + ea("replace-all-media" , replaceAllMedia)
            + ea("title" , title)
            + ea("muted" , muted)
            + ea("visible" , visible)
            + ea("leg-type" , legType)
            + ea("dial-string" , dialString)
            + ea("session-id" , sessionId)
            + ea("bg-media-url" , bgMediaUrl)
            + "/>" ;
    }

}
