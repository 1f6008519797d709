/*
 * Base class for server-side TDPIvrInterface implementations. Subclasses supply the five
 * operations in the form that takes a Current. __dispatch receives each incoming request and
 * binary-searches the operation name in the sorted __all table. It then switches on the found
 * index to a static helper, which reads the arguments from the request stream in wire order and
 * calls the servant. The helper writes out-parameters and then the int result to the reply stream,
 * and reports DispatchOK. The type-id table __ids answers identity queries, and the final
 * overloads without a Current let local code call the operations directly.
 */
package com.valmezo.computeserver;

import Ice.Current;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.StringHolder;

import IceInternal.BasicStream;
import IceInternal.DispatchStatus;
import IceInternal.Incoming;

import java.util.Arrays;

/**
 * Abstract because the five operations taking a Current are left for a concrete servant to
 * implement.
 */
public abstract class _TDPIvrInterfaceDisp extends ObjectImpl implements TDPIvrInterface
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws CloneNotSupportedException
    {
        // Throws unconditionally, so copying state between servants of this type is not supported.
        throw new CloneNotSupportedException();
    }

    /**
     * Arrays.binarySearch needs this array sorted: "::Ice::Object" precedes
     * "::computeserver::TDPIvrInterface" because 'I' sorts before 'c'. Index 1 is therefore this
     * interface's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::computeserver::TDPIvrInterface"
    };

    public boolean ice_isA(String s)
    {
        // Both ice_isA overloads answer true only for the two ids listed in __ids.
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 holds the most derived type id, as the ordering of __ids above arranges.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * These final overloads pass a null Current, so an implementation reached through them
     * receives null where a dispatched call would receive a filled Current.
     */
    public final int detailTaskComplete(String channelDn, int channelType, String outboundResult)
    {
        return detailTaskComplete(channelDn, channelType, outboundResult, null);
    }

    public final int getTask(String channelDn, int channelType, StringHolder taskId, StringHolder destPhoneNum, StringHolder tifFileName, StringHolder taskNotes, StringHolder taskCreator, StringHolder userData1, StringHolder userData2, StringHolder userData3, StringHolder userData4, StringHolder userData5)
    {
        return getTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, null);
    }

    public final int isBufEmpty(int channelType)
    {
        return isBufEmpty(channelType, null);
    }

    public final int queryTask(String channelDn, int channelType, StringHolder taskId, StringHolder destPhoneNum, StringHolder tifFileName, StringHolder taskNotes, StringHolder taskCreator, StringHolder userData1, StringHolder userData2, StringHolder userData3, StringHolder userData4, StringHolder userData5)
    {
        return queryTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, null);
    }

    public final int submitTask(String dbConnection, int taskType, int cycleType, String destPhoneNum, String lastTime, String cycleTaskExeTime, String earlyTime, String faxFilePathName, int maxTryTimes, int internalTime, int taskLevel, String creator, String taskDesc, String userData1, String userData2, String userData3, String userData4, String userData5)
    {
        return submitTask(dbConnection, taskType, cycleType, destPhoneNum, lastTime, cycleTaskExeTime, earlyTime, faxFilePathName, maxTryTimes, internalTime, taskLevel, creator, taskDesc, userData1, userData2, userData3, userData4, userData5, null);
    }

    public static DispatchStatus ___detailTaskComplete(TDPIvrInterface __obj, Incoming __inS, Current __current)
    {
        // Rejects the request if its mode does not match the Normal mode the operation declares.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        String channelDn;
        // Arguments must be read in the exact order the marshaling delegate wrote them: string,
        // int, string.
        channelDn = __is.readString();
        int channelType;
        channelType = __is.readInt();
        String outboundResult;
        outboundResult = __is.readString();
        // The servant's int result becomes the entire reply body.
        int __ret = __obj.detailTaskComplete(channelDn, channelType, outboundResult, __current);
        __os.writeInt(__ret);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___getTask(TDPIvrInterface __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        String channelDn;
        channelDn = __is.readString();
        int channelType;
        channelType = __is.readInt();
        // Fresh holders are created for the servant to fill; nothing is read from the request for
        // them, because they are out-parameters only.
        StringHolder taskId = new StringHolder();
        StringHolder destPhoneNum = new StringHolder();
        StringHolder tifFileName = new StringHolder();
        StringHolder taskNotes = new StringHolder();
        StringHolder taskCreator = new StringHolder();
        StringHolder userData1 = new StringHolder();
        StringHolder userData2 = new StringHolder();
        StringHolder userData3 = new StringHolder();
        StringHolder userData4 = new StringHolder();
        StringHolder userData5 = new StringHolder();
        int __ret = __obj.getTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __current);
        // The ten out-values are written in the same order the client reads them, followed by the
        // return value, so the int must stay last.
        __os.writeString(taskId.value);
        __os.writeString(destPhoneNum.value);
        __os.writeString(tifFileName.value);
        __os.writeString(taskNotes.value);
        __os.writeString(taskCreator.value);
        __os.writeString(userData1.value);
        __os.writeString(userData2.value);
        __os.writeString(userData3.value);
        __os.writeString(userData4.value);
        __os.writeString(userData5.value);
        __os.writeInt(__ret);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___isBufEmpty(TDPIvrInterface __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        int channelType;
        channelType = __is.readInt();
        int __ret = __obj.isBufEmpty(channelType, __current);
        __os.writeInt(__ret);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___queryTask(TDPIvrInterface __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        String channelDn;
        channelDn = __is.readString();
        int channelType;
        channelType = __is.readInt();
        StringHolder taskId = new StringHolder();
        StringHolder destPhoneNum = new StringHolder();
        StringHolder tifFileName = new StringHolder();
        StringHolder taskNotes = new StringHolder();
        StringHolder taskCreator = new StringHolder();
        StringHolder userData1 = new StringHolder();
        StringHolder userData2 = new StringHolder();
        StringHolder userData3 = new StringHolder();
        StringHolder userData4 = new StringHolder();
        StringHolder userData5 = new StringHolder();
        int __ret = __obj.queryTask(channelDn, channelType, taskId, destPhoneNum, tifFileName, taskNotes, taskCreator, userData1, userData2, userData3, userData4, userData5, __current);
        __os.writeString(taskId.value);
        __os.writeString(destPhoneNum.value);
        __os.writeString(tifFileName.value);
        __os.writeString(taskNotes.value);
        __os.writeString(taskCreator.value);
        __os.writeString(userData1.value);
        __os.writeString(userData2.value);
        __os.writeString(userData3.value);
        __os.writeString(userData4.value);
        __os.writeString(userData5.value);
        __os.writeInt(__ret);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___submitTask(TDPIvrInterface __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        BasicStream __os = __inS.os();
        String dbConnection;
        // The eighteen reads mirror the marshaling delegate's writes one for one; a mismatch in
        // type or order would misread every field after it.
        dbConnection = __is.readString();
        int taskType;
        taskType = __is.readInt();
        int cycleType;
        cycleType = __is.readInt();
        String destPhoneNum;
        destPhoneNum = __is.readString();
        String lastTime;
        lastTime = __is.readString();
        String cycleTaskExeTime;
        cycleTaskExeTime = __is.readString();
        String earlyTime;
        earlyTime = __is.readString();
        String faxFilePathName;
        faxFilePathName = __is.readString();
        int maxTryTimes;
        maxTryTimes = __is.readInt();
        int internalTime;
        internalTime = __is.readInt();
        int taskLevel;
        taskLevel = __is.readInt();
        String creator;
        creator = __is.readString();
        String taskDesc;
        taskDesc = __is.readString();
        String userData1;
        userData1 = __is.readString();
        String userData2;
        userData2 = __is.readString();
        String userData3;
        userData3 = __is.readString();
        String userData4;
        userData4 = __is.readString();
        String userData5;
        userData5 = __is.readString();
        int __ret = __obj.submitTask(dbConnection, taskType, cycleType, destPhoneNum, lastTime, cycleTaskExeTime, earlyTime, faxFilePathName, maxTryTimes, internalTime, taskLevel, creator, taskDesc, userData1, userData2, userData3, userData4, userData5, __current);
        __os.writeInt(__ret);
        return DispatchStatus.DispatchOK;
    }

    /**
     * Kept sorted so __dispatch can binary-search it, and each index is tied to a case in the
     * switch below. For example, "queryTask" is found at 7 and reaches case 7. Adding an operation
     * means inserting it in sorted position and renumbering every case after it.
     */
    private final static String[] __all =
    {
        "detailTaskComplete",
        "getTask",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "isBufEmpty",
        "queryTask",
        "submitTask"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // binarySearch returns a negative value when the name is absent, and otherwise the index
        // that selects the handler.
        int pos = Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown operation names are reported to the runtime as a status rather than thrown.
            return DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___detailTaskComplete(this, in, __current);
            }
            case 1:
            {
                return ___getTask(this, in, __current);
            }
            case 2:
            {
                // The ice_ handlers are inherited from ObjectImpl and answer type-id and ping
                // queries through the methods defined above.
                return ___ice_id(this, in, __current);
            }
            case 3:
            {
                return ___ice_ids(this, in, __current);
            }
            case 4:
            {
                return ___ice_isA(this, in, __current);
            }
            case 5:
            {
                return ___ice_ping(this, in, __current);
            }
            case 6:
            {
                return ___isBufEmpty(this, in, __current);
            }
            case 7:
            {
                return ___queryTask(this, in, __current);
            }
            case 8:
            {
                return ___submitTask(this, in, __current);
            }
        }

        // Unreachable while the switch covers every index 0 to 8 of the nine-entry __all; it only
        // fires if the table and the cases drift apart.
        assert(false);
        return DispatchStatus.DispatchOperationNotExist;
    }
}
