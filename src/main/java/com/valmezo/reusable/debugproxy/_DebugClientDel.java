/*
 * Delegate contract behind DebugClientPrxHelper; its methods throw LocalExceptionWrapper so the
 * proxy can decide whether to retry.
 */
package com.valmezo.reusable.debugproxy;

import Ice.StringHolder;
import Ice._ObjectDel;

import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public interface _DebugClientDel extends _ObjectDel
{
    void StopDebug(String channelID, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    void GetVarInfo(String channelID, String varName, StringHolder value, Map<String, String> __ctx)
        throws LocalExceptionWrapper;
}
