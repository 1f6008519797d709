/*
 * Describes a request to gather DTMF digits from one leg and renders it as a self-closing
 * collect-dtmf-request element, passing each field with its attribute name to ea in order.
 */
package com.valmezo.reusable.comobj.icontact;

public class CollectDtmfRequest extends IContactRequest
{
    String sessionId ;
    String inputLegId ;
    String textOverlayPrefix ;
    /**
     * Lengths, delimiters and timeouts are kept as strings, and none has a default, so any left
     * unset is still null when toCommand runs.
     */
    String maxLength ;
    String endDelimiter ;
    String abortDelimiter ;
    String backspace ;
    String startTimeout ;
    String timeout ;

    @Override
    String toCommand()
    {
        return "<collect-dtmf-request"
            + ea("session-id" , sessionId)
            + ea("input-leg-id" , inputLegId)
            + ea("text-overlay-prefix" , textOverlayPrefix)
            + ea("max-length" , maxLength)
            + ea("end-delimiter" ,endDelimiter)
            + ea("abort-delimiter" , abortDelimiter)
            + ea("backspace" , backspace)
            + ea("start-timeout" , startTimeout)
            + ea("timeout" , timeout)
            + "/>" ;
    }
}
