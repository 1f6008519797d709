/*
 * Carries one call event as a value type that RouterInterfacePrx.SendCallEvent takes. The event
 * holds a session and invoke id, an event type, the reporting device, a list of involved devices,
 * a reason and a timestamp. __write and __read put the nine fields on a BasicStream in one fixed
 * order. The three enum fields are coded by their own __write and __read, and the device array is
 * handed to DeviceListTHelper, so both ends must agree on that order.
 */
package com.valmezo.cas.UCDService;

import IceInternal.BasicStream;

import java.util.Arrays;

public final class CallEventT implements Cloneable
{
    public CallEventT()
    {
    }

    public CallEventT(long sessionID, int invokeID, SessionEventTypeT eventType, int deviceID, String deviceURI, DeviceEventT deviceEventType, DeviceObjectT[] devices, EventReasonT reason, int timestamp)
    {
        this.sessionID = sessionID;
        this.invokeID = invokeID;
        this.eventType = eventType;
        this.deviceID = deviceID;
        this.deviceURI = deviceURI;
        this.deviceEventType = deviceEventType;
        this.devices = devices;
        this.reason = reason;
        this.timestamp = timestamp;
    }

    /**
     * Checks the fields in declaration order and stops at the first mismatch. A null or
     * non-CallEventT argument leaves _r null after the swallowed ClassCastException, which gives
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CallEventT _r = null;
        try
        {
            _r = (CallEventT)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(invokeID != _r.invokeID)
            {
                return false;
            }
            if(eventType != _r.eventType && eventType != null && !eventType.equals(_r.eventType))
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(deviceURI != _r.deviceURI && deviceURI != null && !deviceURI.equals(_r.deviceURI))
            {
                return false;
            }
            if(deviceEventType != _r.deviceEventType && deviceEventType != null && !deviceEventType.equals(_r.deviceEventType))
            {
                return false;
            }
            if(!Arrays.equals(devices, _r.devices))
            {
                return false;
            }
            if(reason != _r.reason && reason != null && !reason.equals(_r.reason))
            {
                return false;
            }
            if(timestamp != _r.timestamp)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 0;
        // Only the low 32 bits of sessionID enter the hash, through the int cast; for example,
        // sessionID 2^32+7 contributes 7, the same as sessionID 7.
        __h = 5 * __h + (int)sessionID;
        __h = 5 * __h + invokeID;
        __h = 5 * __h + eventType.hashCode();
        __h = 5 * __h + deviceID;
        if(deviceURI != null)
        {
            __h = 5 * __h + deviceURI.hashCode();
        }
        __h = 5 * __h + deviceEventType.hashCode();
        if(devices != null)
        {
            for(int __i0 = 0; __i0 < devices.length; __i0++)
            {
                __h = 5 * __h + devices[__i0].hashCode();
            }
        }
        __h = 5 * __h + reason.hashCode();
        __h = 5 * __h + timestamp;
        return __h;
    }

    /**
     * Shallow copy: the devices array and the deviceURI string are shared with the original.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the fields in the same order that __read reads them; changing either order alone
     * makes the receiving side misread every later field.
     */
    public void __write(BasicStream __os)
    {
        __os.writeLong(sessionID);
        __os.writeInt(invokeID);
        // Each enum value goes out as a single byte through its own __write.
        eventType.__write(__os);
        __os.writeInt(deviceID);
        __os.writeString(deviceURI);
        deviceEventType.__write(__os);
        DeviceListTHelper.write(__os, devices);
        reason.__write(__os);
        __os.writeInt(timestamp);
    }

    /**
     * The enum reads throw Ice.MarshalException for an out-of-range byte, leaving the earlier
     * fields already overwritten.
     */
    public void __read(BasicStream __is)
    {
        sessionID = __is.readLong();
        invokeID = __is.readInt();
        eventType = SessionEventTypeT.__read(__is);
        deviceID = __is.readInt();
        deviceURI = __is.readString();
        deviceEventType = DeviceEventT.__read(__is);
        devices = DeviceListTHelper.read(__is);
        reason = EventReasonT.__read(__is);
        timestamp = __is.readInt();
    }

    public long sessionID;

    public int invokeID;

    public SessionEventTypeT eventType;

    public int deviceID;

    public String deviceURI;

    public DeviceEventT deviceEventType;

    public DeviceObjectT[] devices;

    public EventReasonT reason;

    public int timestamp;
}
