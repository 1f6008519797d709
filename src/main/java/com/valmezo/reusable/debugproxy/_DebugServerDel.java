/*
 * Declares how DebugServer calls are carried out for a proxy. Each operation takes a channel ID
 * and the caller's context map, and may fail with LocalExceptionWrapper. _DebugServerDelD
 * implements this interface by calling a servant in the same process.
 */
package com.valmezo.reusable.debugproxy;

import Ice.StringHolder;
import Ice._ObjectDel;

import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public interface _DebugServerDel extends _ObjectDel
{
    /**
     * The only operation with a reply. It returns a boolean and passes a second result back
     * through the fileName holder.
     */
    boolean InformChannelID(String channnelID, String phoneNumber, StringHolder fileName, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    /**
     * This operation and the nine after it all take a channel ID and a content string, and return
     * nothing.
     */
    void EnterService(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void LeaveService(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void EnterWorkflow(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void LeaveWorkflow(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void EnterNode(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void LeaveNode(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void EnterIOProcess(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void LeaveIOProcess(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void ErrorMessage(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void CommonMessage(String channelID, String content, Map<String, String> __ctx)
        throws LocalExceptionWrapper;
}
