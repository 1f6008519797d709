/*
 * Describes a request to play media from url into a session and renders it as a self-closing
 * add-media-request element, handing each field and its attribute name to ea in the order written.
 */
package com.valmezo.reusable.comobj.icontact;

class AddMediaRequest extends IContactRequest
{
    String sessionId ;
    String url ;
    /**
     * The flags are kept as the strings "true" or "false" with these defaults, so only sessionId,
     * url and title start out null.
     */
    String loop = "false" ;
    String audioOnly = "false" ;
    String muteOthers = "false" ;
    String title ;
    String visible = "true" ;
    String muted = "false" ;
    String inSubSession = "false" ;
    String hideAllLegs = "false" ;

    @Override
    String toCommand()
    {
        return "<add-media-request"
            + ea("session-id" , sessionId)
            + ea("url" , url)
            + ea("loop" , loop)
            + ea("audio-only" , audioOnly)
            + ea("mute-others" , muteOthers)
            + ea("title" , title)
            + ea("visible" , visible)
            + ea("muted" , muted)
            + ea("in-sub-session" , inSubSession)
            + ea("hide-all-legs" , hideAllLegs)
            + "/>" ;
    }
}
