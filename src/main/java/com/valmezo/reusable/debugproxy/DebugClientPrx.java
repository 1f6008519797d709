/*
 * Client proxy for the agent's debug endpoint. Both StopDebug and GetVarInfo have an overload that
 * also sends an Ice request context.
 */
package com.valmezo.reusable.debugproxy;

import Ice.ObjectPrx;
import Ice.StringHolder;

import java.util.Map;

public interface DebugClientPrx extends ObjectPrx
{
    public void StopDebug(String channelID);
    public void StopDebug(String channelID, Map<String, String> __ctx);

    public void GetVarInfo(String channelID, String varName, StringHolder value);
    public void GetVarInfo(String channelID, String varName, StringHolder value, Map<String, String> __ctx);
}
