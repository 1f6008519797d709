/*
 * Delegate contract for a set of conference-related remote calls. Each method takes an explicit
 * context map, returns an int and may throw LocalExceptionWrapper for the proxy's retry logic.
 * Holder parameters carry out values that the call sets, apart from the int return.
 */
package com.valmezo.computeserver;

public interface _TConfClientDel extends Ice._ObjectDel
{
    int callInbound(int channelid, String ip, int pos, String calledNum, int maxTalkTime, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * The three int holders receive the output; ip and port are inputs only.
     */
    int getSystemStat(String ip, int port, Ice.IntHolder systemCheck, Ice.IntHolder confTotal, Ice.IntHolder inCall, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int openConf(String ip, int position, int confType, int channelNum, int validateType, int talkBack, int talkBackChannel, int limitTime, String password, int callTimeOut, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * The BooleanHolder is the out value, separate from the int return.
     */
    int isConfExist(String ip, String confId, int type, Ice.BooleanHolder isExist, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int closeConf(String ip, String confId, int validateType, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Four int holders are filled: status, validateType, talkBack and channelCount. Here
     * validateType is an output, while in openConf and closeConf it is an input.
     */
    int getConfStat(String ip, String confId, int getType, Ice.IntHolder status, Ice.IntHolder validateType, Ice.IntHolder talkBack, Ice.IntHolder channelCount, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int joinConf(String ip, int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Argument order differs from joinConf: pos and type come before ip here, so callers must not
     * reuse joinConf's order.
     */
    int leaveConf(int pos, int type, String ip, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Like leaveConf, it takes pos and type before ip; the event code and its string parameter
     * come back through holders.
     */
    int getEvent(int pos, int type, String ip, Ice.IntHolder event, Ice.StringHolder parameter, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int playConfPartyNum(String ip, int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Has no ip argument, as with playPosOfApplyMike and applyPlayParty, unlike most calls here.
     */
    int applyMike(int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int playPosOfApplyMike(int pos, String calledNum, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * The int result holder is an output in addition to the int return.
     */
    int rollMike(String ip, String calledNum, int confHandle, Ice.IntHolder result, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int applyPlayConf(String ip, String playStr, String playType, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * position is a String here, while the other calls take an int pos.
     */
    int setBkgMusic(String ip, String position, int openFlag, String playStr, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int applyPlayParty(int pos, String calledNum, String playStr, String playType, int confHandle, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Same signature as tconfControlExt; both return a string through the out holder.
     */
    int controlExt(String ip, String digits, int min, Ice.StringHolder out, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes only the ip and the context, with no holders.
     */
    int disconnectServer(String ip, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    int tconfControlExt(String ip, String digits, int min, Ice.StringHolder out, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
