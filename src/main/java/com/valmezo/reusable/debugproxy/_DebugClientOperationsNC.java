/*
 * The same DebugClient operations, without the Ice Current parameter.
 */
package com.valmezo.reusable.debugproxy;

import Ice.StringHolder;

public interface _DebugClientOperationsNC
{
    void StopDebug(String channelID);
    void GetVarInfo(String channelID, String varName, StringHolder value);
}
