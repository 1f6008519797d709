/*
 * Declares the DebugServer operations in the form a servant implements, each taking the Ice
 * Current of the request being served; the dispatch handlers in _DebugServerDisp call these
 * signatures on the servant. InformChannelID alone has results, returning a boolean and filling
 * fileName as an out parameter, while the others take a channel ID and a content string.
 */
package com.valmezo.reusable.debugproxy;

import Ice.Current;
import Ice.StringHolder;

public interface _DebugServerOperations
{
    boolean InformChannelID(String channnelID, String phoneNumber, StringHolder fileName, Current __current);

    void EnterService(String channelID, String content, Current __current);

    void LeaveService(String channelID, String content, Current __current);

    void EnterWorkflow(String channelID, String content, Current __current);

    void LeaveWorkflow(String channelID, String content, Current __current);

    void EnterNode(String channelID, String content, Current __current);

    void LeaveNode(String channelID, String content, Current __current);

    void EnterIOProcess(String channelID, String content, Current __current);

    void LeaveIOProcess(String channelID, String content, Current __current);

    void ErrorMessage(String channelID, String content, Current __current);

    void CommonMessage(String channelID, String content, Current __current);
}
