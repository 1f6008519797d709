/*
 * Server-side DebugClient operations, each also receiving the Ice Current for the call.
 */
package com.valmezo.reusable.debugproxy;

import Ice.Current;
import Ice.StringHolder;

public interface _DebugClientOperations
{
    void StopDebug(String channelID, Current __current);
    void GetVarInfo(String channelID, String varName, StringHolder value, Current __current);
}
