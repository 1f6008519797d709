/*
 * Runs DebugClient calls directly on a servant in the same process instead of over the network.
 * Each method fills a Current with the operation name and context, finds the servant through
 * Direct, and calls it. A servant of another type yields OperationNotExistException. Any
 * LocalException from the servant is wrapped with retry turned off, because the operation has
 * already run. Once created, Direct is destroyed in the finally block.
 */
package com.valmezo.reusable.debugproxy;

import Ice.Current;
import Ice.LocalException;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.StringHolder;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public final class _DebugClientDelD extends _ObjectDelD implements _DebugClientDel
{
    @Override
    public void GetVarInfo(String channelID, String varName, StringHolder value, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        // OperationMode.Normal marks the call as not idempotent.
        __initCurrent(__current, "GetVarInfo", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            DebugClient __servant = null;
            try
            {
                __servant = (DebugClient)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // The exception is filled from the same Current, so it names the identity, facet
                // and operation that were requested.
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }
            try
            {
                __servant.GetVarInfo(channelID, varName, value, __current);
            }
            catch(LocalException __ex)
            {
                // false marks the failure as not retriable, so DebugClientPrxHelper rethrows it
                // instead of running the servant a second time.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Same steps as GetVarInfo, applied to StopDebug.
     */
    @Override
    public void StopDebug(String channelID, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "StopDebug", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            DebugClient __servant = null;
            try
            {
                __servant = (DebugClient)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }
            try
            {
                __servant.StopDebug(channelID, __current);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }
}
