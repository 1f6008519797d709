/*
 * Decides when a wait on added media ends: a DTMF notification ends it when no abort delimiter is
 * set or when the digit appears in abortDelimiter, and gotDtmf records that.
 */
package com.valmezo.reusable.comobj.icontact;

class EndForAddMedia extends Ender
{
    String abortDelimiter ;
    boolean gotDtmf = false ;

    EndForAddMedia(String abortDelimiter)
    {
        this.abortDelimiter = abortDelimiter ;
    }

    @Override
    protected boolean judge(IContactNotification msg)
    {
        // 512: DTMF digit event
        if (   msg.messageId == 512
            && (  abortDelimiter == null
               || abortDelimiter.equals("") == true
               || -1 != abortDelimiter.indexOf(
                     ((DtmfNotification)msg).digit)))
        {
            gotDtmf = true ;
            return true ;
        }
        return false ;
    }
    
}
