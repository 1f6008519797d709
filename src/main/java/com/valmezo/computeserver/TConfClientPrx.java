package com.valmezo.computeserver;

/**
 *  TConfClientPrx
 *  A接口，通过该接口进行会议控制，对接分组会议型的tconf小机。若用单个tconf小机，可以直接用会议接口TConfConference。
 *
**/
public interface TConfClientPrx extends Ice.ObjectPrx
{
    /**
     * @see TConfClient#callInbound
     *
    **/
    public int callInbound(int serverId, String callerNo, int calledTgId, String calledNo, int waitTime);

    /**
     * @see TConfClient#callInbound
     *
    **/
    public int callInbound(int serverId, String callerNo, int calledTgId, String calledNo, int waitTime, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#getSystemStat
     *
    **/
    public int getSystemStat(String tconfIp, int port, Ice.IntHolder channelFree, Ice.IntHolder channelUsed, Ice.IntHolder channelTotal);

    /**
     * @see TConfClient#getSystemStat
     *
    **/
    public int getSystemStat(String tconfIp, int port, Ice.IntHolder channelFree, Ice.IntHolder channelUsed, Ice.IntHolder channelTotal, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#openConf
     *
    **/
    public int openConf(String confId, int parties, int showName, int ringStyle, int loop, int welcome, int talkReg, int returnMixTalkRef, String baseTime, int isOpenMonitor);

    /**
     * @see TConfClient#openConf
     *
    **/
    public int openConf(String confId, int parties, int showName, int ringStyle, int loop, int welcome, int talkReg, int returnMixTalkRef, String baseTime, int isOpenMonitor, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#isConfExist
     *
    **/
    public int isConfExist(String tconfIp, String serverIndex, int confIdStamp, Ice.BooleanHolder confExist);

    /**
     * @see TConfClient#isConfExist
     *
    **/
    public int isConfExist(String tconfIp, String serverIndex, int confIdStamp, Ice.BooleanHolder confExist, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#closeConf
     *
    **/
    public int closeConf(String tconfIp, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#closeConf
     *
    **/
    public int closeConf(String tconfIp, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#getConfStat
     *
    **/
    public int getConfStat(String tconfIp, String serverIndex, int confIdStamp, Ice.IntHolder currentParties, Ice.IntHolder currentTalkRef, Ice.IntHolder allocatedTalkRef, Ice.IntHolder mode);

    /**
     * @see TConfClient#getConfStat
     *
    **/
    public int getConfStat(String tconfIp, String serverIndex, int confIdStamp, Ice.IntHolder currentParties, Ice.IntHolder currentTalkRef, Ice.IntHolder allocatedTalkRef, Ice.IntHolder mode, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#joinConf
     *
    **/
    public int joinConf(String tconfIp, int channelIndex, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#joinConf
     *
    **/
    public int joinConf(String tconfIp, int channelIndex, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#leaveConf
     *
    **/
    public int leaveConf(int channelIndex, int talkRef, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#leaveConf
     *
    **/
    public int leaveConf(int channelIndex, int talkRef, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#getEvent
     *
    **/
    public int getEvent(int timeOut, int height, String tconfIp, Ice.IntHolder eventType, Ice.StringHolder eventMsg);

    /**
     * @see TConfClient#getEvent
     *
    **/
    public int getEvent(int timeOut, int height, String tconfIp, Ice.IntHolder eventType, Ice.StringHolder eventMsg, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#playConfPartyNum
     *
    **/
    public int playConfPartyNum(String tconfIp, int channelIndex, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#playConfPartyNum
     *
    **/
    public int playConfPartyNum(String tconfIp, int channelIndex, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#applyMike
     *
    **/
    public int applyMike(int channelIndex, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#applyMike
     *
    **/
    public int applyMike(int channelIndex, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#playPosOfApplyMike
     *
    **/
    public int playPosOfApplyMike(int channelIndex, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#playPosOfApplyMike
     *
    **/
    public int playPosOfApplyMike(int channelIndex, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#rollMike
     *
    **/
    public int rollMike(String tconfIp, String serverIndex, int confIdStamp, Ice.IntHolder returnPosIndex);

    /**
     * @see TConfClient#rollMike
     *
    **/
    public int rollMike(String tconfIp, String serverIndex, int confIdStamp, Ice.IntHolder returnPosIndex, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#applyPlayConf
     *
    **/
    public int applyPlayConf(String tconfIp, String serverIndex, String fileName, int confIdStamp);

    /**
     * @see TConfClient#applyPlayConf
     *
    **/
    public int applyPlayConf(String tconfIp, String serverIndex, String fileName, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#setBkgMusic
     *
    **/
    public int setBkgMusic(String tconfIp, String serverIndex, int confIdStamp, String fileName, int volume);

    /**
     * @see TConfClient#setBkgMusic
     *
    **/
    public int setBkgMusic(String tconfIp, String serverIndex, int confIdStamp, String fileName, int volume, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#applyPlayParty
     *
    **/
    public int applyPlayParty(int channelIndex, String fileName, String tconfIp, String serverIndex, int confIdStamp);

    /**
     * @see TConfClient#applyPlayParty
     *
    **/
    public int applyPlayParty(int channelIndex, String fileName, String tconfIp, String serverIndex, int confIdStamp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#controlExt
     *
    **/
    public int controlExt(String tconfIp, String serverIndex, int confIdStamp, Ice.StringHolder result);

    /**
     * @see TConfClient#controlExt
     *
    **/
    public int controlExt(String tconfIp, String serverIndex, int confIdStamp, Ice.StringHolder result, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#disconnectServer
     *
    **/
    public int disconnectServer(String tconfIp);

    /**
     * @see TConfClient#disconnectServer
     *
    **/
    public int disconnectServer(String tconfIp, java.util.Map<String, String> __ctx);

    /**
     * @see TConfClient#tconfControlExt
     *
    **/
    public int tconfControlExt(String tconfIp, String serverIndex, int confIdStamp, Ice.StringHolder result);

    /**
     * @see TConfClient#tconfControlExt
     *
    **/
    public int tconfControlExt(String tconfIp, String serverIndex, int confIdStamp, Ice.StringHolder result, java.util.Map<String, String> __ctx);
}
