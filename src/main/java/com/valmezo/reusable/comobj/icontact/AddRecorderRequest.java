/*
 * Describes a request to record a session view to a file and renders it as a self-closing
 * add-recorder-request element, passing each field with its attribute name to ea.
 */
package com.valmezo.reusable.comobj.icontact;

public class AddRecorderRequest extends IContactRequest
{
    String sessionId ;
    String viewName ;
    String filePathName ;
    String videoCodec ;
    String audioCodec ;
    String resolution ;
    /**
     * None of these fields has a default, so each stays null until set.
     */
    String maxDuration ;

    @Override
    String toCommand()
    {
        return "<add-recorder-request"
            + ea("session-id" , sessionId)
            + ea("view-name" , viewName)
            + ea("file-path-name" , filePathName)
            + ea("video-codec" , videoCodec)
            + ea("audio-codec" , audioCodec)
            + ea("resolution" , resolution)
            + ea("max-duration" , maxDuration)
            + "/>" ;
    }
}
