/*
 * Dispatches TConfClient calls to a servant in the same process, skipping marshalling. Each method
 * builds an Ice Current that describes the call and hands it to a Direct, which finds the servant
 * for the proxy's identity and facet. The method casts that servant to TConfClient and calls the
 * matching servant method with the caller's arguments, followed by the Current. Argument and
 * holder objects reach the servant as the same references, and its int result comes back
 * unchanged. A servant of the wrong type raises OperationNotExistException, a LocalException from
 * the servant is rewrapped as not retryable, and the Direct is destroyed on every path.
 */
package com.valmezo.computeserver;

import Ice.BooleanHolder;
import Ice.Current;
import Ice.IntHolder;
import Ice.LocalException;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.StringHolder;
import Ice._ObjectDelD;

import IceInternal.Direct;
import IceInternal.LocalExceptionWrapper;

import java.util.Map;

/**
 * Inherits __initCurrent from _ObjectDelD and implements _TConfClientDel, so a proxy can use it in
 * place of a remote delegate. It has no fields: each call keeps its state in its own locals, so
 * one instance can serve concurrent callers.
 */
public final class _TConfClientDelD extends _ObjectDelD implements _TConfClientDel
{
    /**
     * Passes userKey, IPAndPort and timeout to the servant unchanged. This method does not enforce
     * the timeout; it is only an argument for the servant to read.
     */
    public int
    applyMike(int userKey, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        // A new Current per call keeps one call's operation name and context from leaking into
        // another.
        Current __current = new Current();
        // The operation name given here becomes __current.operation, which the
        // OperationNotExistException below reports. OperationMode.Normal marks the call as not
        // idempotent.
        __initCurrent(__current, "applyMike", OperationMode.Normal, __ctx);
        // Built before the outer try, so the finally only destroys a Direct that was actually
        // created. If this constructor throws, no cleanup is attempted.
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                // The cast, not the lookup, decides whether the servant supports this interface.
                // Any other servant type fails here before any servant code runs.
                __servant = (TConfClient)__direct.servant();
            }
            catch(ClassCastException __ex)
            {
                // The id, facet and operation copied from __current tell the caller which target
                // and operation could not be dispatched. The exception is thrown outside the inner
                // try, so it reaches the caller without a LocalExceptionWrapper.
                OperationNotExistException __opEx = new OperationNotExistException();
                __opEx.id = __current.id;
                __opEx.facet = __current.facet;
                __opEx.operation = __current.operation;
                throw __opEx;
            }

            try
            {
                // The servant's int is returned as is; this layer neither reads nor checks it.
                return __servant.applyMike(userKey, IPAndPort, timeout, __current);
            }
            catch(LocalException __ex)
            {
                // The false argument marks the failure as not retryable, because the servant may
                // already have done its work. Only LocalException is caught here; any other
                // runtime exception from the servant passes through unchanged.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Runs after the return value is computed, and also when the cast or the servant call
            // throws.
            __direct.destroy();
        }
    }

    /**
     * Forwards confKey, fileName, IPAndPort and timeout in declared order. Three of these are
     * Strings, so swapping two of them in the servant call would still compile but would send the
     * wrong data.
     */
    public int
    applyPlayConf(String confKey, String fileName, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "applyPlayConf", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // __current always goes last, matching the servant signatures used throughout this
                // class.
                return __servant.applyPlayConf(confKey, fileName, IPAndPort, timeout, __current);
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

    /**
     * stopKeys is passed on as one String; any splitting or checking of it is left to the servant.
     */
    public int
    applyPlayParty(int userKey, String fileName, String stopKeys, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "applyPlayParty", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                return __servant.applyPlayParty(userKey, fileName, stopKeys, IPAndPort, timeout, __current);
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

    /**
     * The int port and the String IPAndPort are separate arguments and both reach the servant
     * untouched. Only IPAndPort appears in the other operations.
     */
    public int
    callInbound(int port, String ani, int userType, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "callInbound", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                return __servant.callInbound(port, ani, userType, IPAndPort, timeout, __current);
            }
            catch(LocalException __ex)
            {
                // Wrapping with retry false here means a failed call is not repeated.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Takes only confKey, IPAndPort and timeout and has no output holders, so the int return is
     * its only result.
     */
    public int
    closeConf(String confKey, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "closeConf", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // Exceptions from the servant's closeConf follow the same rule as everywhere else:
                // LocalException is wrapped, anything else propagates.
                return __servant.closeConf(confKey, IPAndPort, timeout, __current);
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

    /**
     * xmlOut is passed to the servant as the caller's own holder object, so a value the servant
     * stores in xmlOut.value is what the caller reads afterward. If the servant never sets it, the
     * caller sees whatever the holder held before the call.
     */
    public int
    controlExt(String xml, String IPAndPort, int timeout, Ice.StringHolder xmlOut, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "controlExt", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                return __servant.controlExt(xml, IPAndPort, timeout, xmlOut, __current);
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

    /**
     * The only operation here without a timeout argument; IPAndPort is its sole input besides the
     * context map.
     */
    public int
    disconnectServer(String IPAndPort, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "disconnectServer", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // The servant is called with just IPAndPort and __current, matching the
                // two-argument shape above.
                return __servant.disconnectServer(IPAndPort, __current);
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

    /**
     * Four IntHolder outputs (size, used, residerNum, reserved) are filled by the servant
     * directly. The caller should read them only after a normal return, because they may be only
     * partly set if an exception is thrown.
     */
    public int
    getConfStat(String confKey, String IPAndPort, int timeout, IntHolder size, IntHolder used, IntHolder residerNum, IntHolder reserved, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "getConfStat", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // The holder order must match the servant signature; four same-typed IntHolders
                // would compile in any order.
                return __servant.getConfStat(confKey, IPAndPort, timeout, size, used, residerNum, reserved, __current);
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

    /**
     * Unlike most operations here, timeout comes before IPAndPort in this signature, and the
     * forwarding call keeps that order. eventID and eventData are output holders the servant
     * fills.
     */
    public int
    getEvent(int userKey, int timeout, String IPAndPort, IntHolder eventID, Ice.StringHolder eventData, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "getEvent", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // Both holders are the caller's objects, so one event's ID and data come back
                // together through them.
                return __servant.getEvent(userKey, timeout, IPAndPort, eventID, eventData, __current);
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

    /**
     * totalRes, usedRes and confNum are IntHolder outputs written by the servant. This method only
     * forwards them and never reads their values.
     */
    public int
    getSystemStat(String IPAndPort, int timeout, IntHolder totalRes, IntHolder usedRes, IntHolder confNum, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "getSystemStat", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // The result comes back through three channels: the returned int and whatever the
                // servant stored in each holder.
                return __servant.getSystemStat(IPAndPort, timeout, totalRes, usedRes, confNum, __current);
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

    /**
     * exist is a BooleanHolder output, separate from the int return. The servant sets exist.value,
     * and the returned int is passed back unread.
     */
    public int
    isConfExist(String confKey, String IPAndPort, int timeout, BooleanHolder exist, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "isConfExist", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // The caller's BooleanHolder goes to the servant as the same object, so its update
                // is visible without copying.
                return __servant.isConfExist(confKey, IPAndPort, timeout, exist, __current);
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

    /**
     * Forwards confKey, userKey, IPAndPort and timeout; the mixed String and int types make
     * argument mistakes show up at compile time.
     */
    public int
    joinConf(String confKey, int userKey, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "joinConf", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                return __servant.joinConf(confKey, userKey, IPAndPort, timeout, __current);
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

    /**
     * stay is an int forwarded as is; this class gives it no meaning and applies no range check.
     */
    public int
    leaveConf(int userKey, int stay, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "leaveConf", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // All four inputs and the Current are passed through in declared order.
                return __servant.leaveConf(userKey, stay, IPAndPort, timeout, __current);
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

    /**
     * Takes ten arguments, including six consecutive ints (size through isKeepRecords). Any
     * reordering among them still compiles, so the call below must stay aligned with the servant's
     * parameter list by position.
     */
    public int
    openConf(String confKey, int size, int voxResType, int voxResBindType, int mikeNum, int isAutoApplyMike, int isFullRecord, int isKeepRecords, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "openConf", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // Arguments go by position only: for example, swapping isFullRecord and
                // isKeepRecords would send each value into the other's slot without any error.
                return __servant.openConf(confKey, size, voxResType, voxResBindType, mikeNum, isAutoApplyMike, isFullRecord, isKeepRecords, IPAndPort, timeout, __current);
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

    /**
     * Forwards confKey, userKey, IPAndPort and timeout; its shape matches joinConf, but it
     * dispatches under its own operation name.
     */
    public int
    playConfPartyNum(String confKey, int userKey, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        // A wrong name string here would only change what a failed dispatch reports, not which
        // servant method is called.
        __initCurrent(__current, "playConfPartyNum", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                return __servant.playConfPartyNum(confKey, userKey, IPAndPort, timeout, __current);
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

    /**
     * Takes userKey as an int input with IPAndPort and timeout, and has no output holders.
     */
    public int
    playPosOfApplyMike(int userKey, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "playPosOfApplyMike", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                return __servant.playPosOfApplyMike(userKey, IPAndPort, timeout, __current);
            }
            catch(LocalException __ex)
            {
                // With retry false, a failed call is not re-sent, because the servant may already
                // have acted on it.
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __direct.destroy();
        }
    }

    /**
     * Here userKey is an IntHolder output rather than an int input as in the other operations: the
     * servant writes the chosen key into it. Callers must pass a holder object and read
     * userKey.value after the call returns.
     */
    public int
    rollMike(String confKey, String IPAndPort, int timeout, IntHolder userKey, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "rollMike", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // Passing the caller's holder means the servant's assignment is the only way the
                // key reaches the caller.
                return __servant.rollMike(confKey, IPAndPort, timeout, userKey, __current);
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

    /**
     * bkgType is forwarded as an int between fileName and IPAndPort; the servant interprets its
     * value.
     */
    public int
    setBkgMusic(String confKey, String fileName, int bkgType, String IPAndPort, int timeout, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "setBkgMusic", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // confKey, fileName and IPAndPort are all Strings, so their order in this call is
                // checked only by position.
                return __servant.setBkgMusic(confKey, fileName, bkgType, IPAndPort, timeout, __current);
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

    /**
     * Same holder contract as controlExt: xmlOut is the caller's object, and the servant writes
     * its reply there. The StringHolder imported at the top is Ice.StringHolder, so both methods
     * take the same type.
     */
    public int
    tconfControlExt(String xml, String IPAndPort, int timeout, StringHolder xmlOut, Map<String, String> __ctx)
        throws LocalExceptionWrapper
    {
        Current __current = new Current();
        __initCurrent(__current, "tconfControlExt", OperationMode.Normal, __ctx);
        Direct __direct = new Direct(__current);
        try
        {
            TConfClient __servant = null;
            try
            {
                __servant = (TConfClient)__direct.servant();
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
                // The servant fills xmlOut and returns an int; both go back to the caller
                // unchanged.
                return __servant.tconfControlExt(xml, IPAndPort, timeout, xmlOut, __current);
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Destroying the Direct here mirrors every other operation, so the same cleanup runs
            // on success, on a bad servant type, and on a servant exception.
            __direct.destroy();
        }
    }
}
