/*
 * Holds per-caller state: the last error code, dialed access number, session id, collected DTMF,
 * the legs added, the current media id and a queue of incoming notifications.
 */
package com.valmezo.reusable.comobj.icontact;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

class CallerInfo
{
    // initial error code
    int lastErr = 268435617 ;
    String accessDialed = "" ;
    String sessionId = "" ;
    String dtmfBuffer = "" ;
    /**
     * Created in the constructor as a LinkedBlockingQueue, so one thread can block taking
     * notifications while another puts them.
     */
    LinkedBlockingQueue<IContactNotification> mgMsgQueue ;
    ArrayList<LegInfo> legList = new ArrayList<LegInfo>() ;
    String mediaId = null ;

    CallerInfo()
    {
        mgMsgQueue = new LinkedBlockingQueue<IContactNotification>() ;
    }
}
