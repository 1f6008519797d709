/*
 * Server-side skeleton for DebugServer: a servant subclasses it and implements the operations that
 * take a Current, and Ice hands each incoming request to __dispatch. __dispatch looks the
 * request's operation name up in a sorted table, and the matching static handler checks the call
 * mode, unmarshals the arguments in wire order, calls the servant and marshals any results.
 * Type-identity answers all come from the sorted __ids array, and the overloads without a Current
 * forward to the servant with a null Current.
 */
package com.valmezo.reusable.debugproxy;

import Ice.Current;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.StringHolder;

import IceInternal.BasicStream;
import IceInternal.DispatchStatus;
import IceInternal.Incoming;

abstract public class _DebugServerDisp extends ObjectImpl implements DebugServer
{
    /**
     * Copying state from another servant is refused outright by throwing
     * CloneNotSupportedException.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * The entries must stay sorted because ice_isA binary-searches them; "::Ice::Object" sorts
     * first because 'I' precedes 'd', which leaves this interface's own ID at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::debugproxy::DebugServer"
    };

    public boolean
    ice_isA(String s)
    {
        // Example: "::debugproxy::DebugServer" is found at index 1 and yields true; an unlisted ID
        // gives a negative insertion point and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        // Index 1 holds this interface's own type ID under the sort order of __ids.
        return __ids[1];
    }

    public String
    ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * Gives the same ID as ice_id without needing an instance.
     */
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Convenience overload without a Current; the servant implementation reached through here
     * receives a null Current.
     */
    final public void
    CommonMessage(String channelID, String content)
    {
        CommonMessage(channelID, content, null);
    }

    final public void
    EnterIOProcess(String channelID, String content)
    {
        EnterIOProcess(channelID, content, null);
    }

    final public void
    EnterNode(String channelID, String content)
    {
        EnterNode(channelID, content, null);
    }

    final public void
    EnterService(String channelID, String content)
    {
        EnterService(channelID, content, null);
    }

    final public void
    EnterWorkflow(String channelID, String content)
    {
        EnterWorkflow(channelID, content, null);
    }

    final public void
    ErrorMessage(String channelID, String content)
    {
        ErrorMessage(channelID, content, null);
    }

    /**
     * Forwards with a null Current; the caller's fileName holder receives the out parameter.
     */
    final public boolean
    InformChannelID(String channnelID, String phoneNumber, StringHolder fileName)
    {
        return InformChannelID(channnelID, phoneNumber, fileName, null);
    }

    final public void
    LeaveIOProcess(String channelID, String content)
    {
        LeaveIOProcess(channelID, content, null);
    }

    final public void
    LeaveNode(String channelID, String content)
    {
        LeaveNode(channelID, content, null);
    }

    final public void
    LeaveService(String channelID, String content)
    {
        LeaveService(channelID, content, null);
    }

    final public void
    LeaveWorkflow(String channelID, String content)
    {
        LeaveWorkflow(channelID, content, null);
    }

    /**
     * Reads channnelID and then phoneNumber in the order the proxy wrote them, lets the servant
     * fill a fresh StringHolder, then writes fileName before the boolean result, matching the
     * order in which the proxy reads the reply.
     */
    public static DispatchStatus ___InformChannelID(DebugServer __obj, Incoming __inS, Current __current)
    {
        // Rejects the request when the mode declared by the caller is incompatible with Normal,
        // before any argument is read.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        String channnelID;
        channnelID = __is.readString();
        String phoneNumber;
        phoneNumber = __is.readString();
        StringHolder fileName = new StringHolder();
        boolean __ret = __obj.InformChannelID(channnelID, phoneNumber, fileName, __current);
        __os.writeString(fileName.value);
        __os.writeBool(__ret);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Void operations write nothing to the output stream; returning DispatchOK lets Ice send an
     * empty success reply.
     */
    public static DispatchStatus ___EnterService(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.EnterService(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___LeaveService(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.LeaveService(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same unmarshalling order as ___EnterService: channelID first, then content.
     */
    public static DispatchStatus ___EnterWorkflow(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.EnterWorkflow(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___LeaveWorkflow(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.LeaveWorkflow(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___EnterNode(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.EnterNode(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same shape as ___EnterNode; only the servant method called differs.
     */
    public static DispatchStatus ___LeaveNode(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.LeaveNode(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___EnterIOProcess(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.EnterIOProcess(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___LeaveIOProcess(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.LeaveIOProcess(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same shape as the other void handlers; any exception from the servant propagates out of this
     * handler rather than becoming a status value.
     */
    public static DispatchStatus ___ErrorMessage(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.ErrorMessage(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___CommonMessage(DebugServer __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        String channelID;
        channelID = __is.readString();
        String content;
        content = __is.readString();
        __obj.CommonMessage(channelID, content, __current);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Sorted with uppercase names before lowercase ones so __dispatch can binary-search it; the
     * case numbers in __dispatch are positions in this array, so adding or renaming an operation
     * means re-sorting this list and renumbering the cases together.
     */
    private final static String[] __all =
    {
        "CommonMessage",
        "EnterIOProcess",
        "EnterNode",
        "EnterService",
        "EnterWorkflow",
        "ErrorMessage",
        "InformChannelID",
        "LeaveIOProcess",
        "LeaveNode",
        "LeaveService",
        "LeaveWorkflow",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public DispatchStatus
    __dispatch(Incoming in, Current __current)
    {
        // Example: operation "EnterNode" is found at index 2 and goes to ___EnterNode; an unknown
        // name yields a negative result and the request is reported as a nonexistent operation.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            return DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___CommonMessage(this, in, __current);
            }
            case 1:
            {
                return ___EnterIOProcess(this, in, __current);
            }
            case 2:
            {
                return ___EnterNode(this, in, __current);
            }
            case 3:
            {
                return ___EnterService(this, in, __current);
            }
            case 4:
            {
                return ___EnterWorkflow(this, in, __current);
            }
            case 5:
            {
                return ___ErrorMessage(this, in, __current);
            }
            case 6:
            {
                return ___InformChannelID(this, in, __current);
            }
            case 7:
            {
                return ___LeaveIOProcess(this, in, __current);
            }
            case 8:
            {
                return ___LeaveNode(this, in, __current);
            }
            case 9:
            {
                return ___LeaveService(this, in, __current);
            }
            case 10:
            {
                return ___LeaveWorkflow(this, in, __current);
            }
            // Indexes 11 to 14 go to the ___ice_ handlers inherited from ObjectImpl.
            case 11:
            {
                return ___ice_id(this, in, __current);
            }
            case 12:
            {
                return ___ice_ids(this, in, __current);
            }
            case 13:
            {
                return ___ice_isA(this, in, __current);
            }
            case 14:
            {
                return ___ice_ping(this, in, __current);
            }
        }

        // Unreachable while the cases cover every index of __all; the assertion flags a mismatch
        // when assertions are enabled, and the return keeps it non-fatal otherwise.
        assert(false);
        return DispatchStatus.DispatchOperationNotExist;
    }
}
