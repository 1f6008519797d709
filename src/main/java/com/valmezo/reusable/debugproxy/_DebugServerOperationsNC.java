/*
 * Lists the same eleven DebugServer operations as _DebugServerOperations but without a Current
 * parameter; _DebugServerDisp implements them as final methods that forward with a null Current.
 */
package com.valmezo.reusable.debugproxy;

import Ice.StringHolder;

public interface _DebugServerOperationsNC
{
    boolean InformChannelID(String channnelID, String phoneNumber, StringHolder fileName);

    void EnterService(String channelID, String content);

    void LeaveService(String channelID, String content);

    void EnterWorkflow(String channelID, String content);

    void LeaveWorkflow(String channelID, String content);

    void EnterNode(String channelID, String content);

    void LeaveNode(String channelID, String content);

    void EnterIOProcess(String channelID, String content);

    void LeaveIOProcess(String channelID, String content);

    void ErrorMessage(String channelID, String content);

    void CommonMessage(String channelID, String content);
}
