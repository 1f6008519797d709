/*
 * Declares every TConfClient operation in the form the server implements, each taking the
 * Ice.Current of the request. The ___ helpers in _TConfClientDisp read the inputs, call these
 * methods, and send back each holder's value followed by the int status. Outputs other than that
 * status travel only through the holder parameters, whose value fields the implementation must
 * set.
 */
package com.valmezo.computeserver;

public interface _TConfClientOperations
{
    /**
     * __current is null when reached through the Current-less overloads in _TConfClientDisp, so
     * implementations must not rely on it.
     */
    int applyMike(int userKey, String IpAndPort, int ms, Ice.Current __current);

    int applyPlayConf(String confKey, String file, String IpAndPort, int ms, Ice.Current __current);

    int applyPlayParty(int userKey, String file, String stopNuc, String IpAndPort, int ms, Ice.Current __current);

    int callInbound(int port, String ani, int codec, String IpAndPort, int ms, Ice.Current __current);

    int closeConf(String confKey, String IpAndPort, int ms, Ice.Current __current);

    /**
     * xmlRet.value is sent back to the caller ahead of the int result.
     */
    int controlExt(String xml, String IpAndPort, int ms, Ice.StringHolder xmlRet, Ice.Current __current);

    /**
     * Unlike every other operation, takes no ms value.
     */
    int disconnectServer(String IpAndPort, Ice.Current __current);

    /**
     * The four IntHolders are written back in declaration order before the int result, so their
     * order here fixes the reply layout.
     */
    int getConfStat(String confKey,
                            String IpAndPort,
                            int ms,
                            Ice.IntHolder groupId,
                            Ice.IntHolder onlinePartyNum,
                            Ice.IntHolder playPartyNum,
                            Ice.IntHolder listenPartyNum,
                            Ice.Current __current);

    /**
     * ms precedes IpAndPort here, and the dispatcher reads the request in that order.
     */
    int getEvent(int groupId,
                         int ms,
                         String IpAndPort,
                         Ice.IntHolder eventId,
                         Ice.StringHolder xmlEvent,
                         Ice.Current __current);

    int getSystemStat(String IpAndPort,
                              int ms,
                              Ice.IntHolder availablePorts,
                              Ice.IntHolder onlineNums,
                              Ice.IntHolder conferenceNums,
                              Ice.Current __current);

    int isConfExist(String confKey, String IpAndPort, int ms, Ice.BooleanHolder existed, Ice.Current __current);

    /**
     * The dispatcher passes the int it reads after confKey as lineId.
     */
    int joinConf(String confKey, int lineId, String IpAndPort, int ms, Ice.Current __current);

    int leaveConf(int lineId, int keepOrRemoveLine, String IpAndPort, int ms, Ice.Current __current);

    int openConf(String confKey,
                         int groupId,
                         int recordMode,
                         int syncMode,
                         int mikeStackCapacity,
                         int lastMikeIsFullTakeOver,
                         int lastVoiceIsFullTakeOver,
                         int followRequester,
                         String IpAndPort,
                         int ms,
                         Ice.Current __current);

    int playConfPartyNum(String confKey, int partyNum, String IpAndPort, int ms, Ice.Current __current);

    int playPosOfApplyMike(int userKey, String IpAndPort, int ms, Ice.Current __current);

    /**
     * userKey is an output set by the implementation, not an input.
     */
    int rollMike(String confKey, String IpAndPort, int ms, Ice.IntHolder userKey, Ice.Current __current);

    int setBkgMusic(String confKey, String file, int repeatTimes, String IpAndPort, int ms, Ice.Current __current);

    int tconfControlExt(String xml, String IpAndPort, int ms, Ice.StringHolder xmlRet, Ice.Current __current);
}
