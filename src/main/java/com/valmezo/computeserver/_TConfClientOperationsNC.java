/*
 * Lists the same operations as _TConfClientOperations with identical parameters minus the trailing
 * Ice.Current, which is the shape of the final overloads in _TConfClientDisp. Those overloads
 * forward each call to the Current-taking method with a null Current. Holder arguments still act
 * as outputs that the implementation sets and the caller reads after the call.
 */
package com.valmezo.computeserver;

public interface _TConfClientOperationsNC
{
    int applyMike(int userKey, String IpAndPort, int ms);

    int applyPlayConf(String confKey, String file, String IpAndPort, int ms);

    int applyPlayParty(int userKey, String file, String stopNuc, String IpAndPort, int ms);

    int callInbound(int port, String ani, int codec, String IpAndPort, int ms);

    int closeConf(String confKey, String IpAndPort, int ms);

    int controlExt(String xml, String IpAndPort, int ms, Ice.StringHolder xmlRet);

    /**
     * The only operation without an ms argument.
     */
    int disconnectServer(String IpAndPort);

    int getConfStat(String confKey,
                            String IpAndPort,
                            int ms,
                            Ice.IntHolder groupId,
                            Ice.IntHolder onlinePartyNum,
                            Ice.IntHolder playPartyNum,
                            Ice.IntHolder listenPartyNum);

    /**
     * Keeps the same ms-before-IpAndPort order as the Current-taking form.
     */
    int getEvent(int groupId,
                         int ms,
                         String IpAndPort,
                         Ice.IntHolder eventId,
                         Ice.StringHolder xmlEvent);

    int getSystemStat(String IpAndPort,
                              int ms,
                              Ice.IntHolder availablePorts,
                              Ice.IntHolder onlineNums,
                              Ice.IntHolder conferenceNums);

    /**
     * existed.value carries the answer; the int return is a separate status.
     */
    int isConfExist(String confKey, String IpAndPort, int ms, Ice.BooleanHolder existed);

    int joinConf(String confKey, int lineId, String IpAndPort, int ms);

    int leaveConf(int lineId, int keepOrRemoveLine, String IpAndPort, int ms);

    int openConf(String confKey,
                         int groupId,
                         int recordMode,
                         int syncMode,
                         int mikeStackCapacity,
                         int lastMikeIsFullTakeOver,
                         int lastVoiceIsFullTakeOver,
                         int followRequester,
                         String IpAndPort,
                         int ms);

    int playConfPartyNum(String confKey, int partyNum, String IpAndPort, int ms);

    int playPosOfApplyMike(int userKey, String IpAndPort, int ms);

    /**
     * userKey is filled in by the call rather than supplied by the caller.
     */
    int rollMike(String confKey, String IpAndPort, int ms, Ice.IntHolder userKey);

    int setBkgMusic(String confKey, String file, int repeatTimes, String IpAndPort, int ms);

     /**
      * xmlRet.value holds the reply text once the call returns.
      */
     int tconfControlExt(String xml, String IpAndPort, int ms, Ice.StringHolder xmlRet);
}
