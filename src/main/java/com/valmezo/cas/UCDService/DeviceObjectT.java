/*
 * Describes one device taking part in an event: its numeric id, its URI and its role. It supports
 * value comparison, hashing and shallow cloning. It also supports a BasicStream round trip that
 * writes id, URI and role in that order and reads them back in the same order.
 */
package com.valmezo.cas.UCDService;

import IceInternal.BasicStream;

public final class DeviceObjectT implements Cloneable
{
    public DeviceObjectT()
    {
    }

    public DeviceObjectT(int deviceID, String deviceURI, EventRoleTypeT role)
    {
        this.deviceID = deviceID;
        this.deviceURI = deviceURI;
        this.role = role;
    }

    /**
     * A null or non-DeviceObjectT argument gives false because the cast result stays null;
     * otherwise id, URI and role are compared in turn.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeviceObjectT _r = null;
        try
        {
            _r = (DeviceObjectT)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(deviceURI != _r.deviceURI && deviceURI != null && !deviceURI.equals(_r.deviceURI))
            {
                return false;
            }
            if(role != _r.role && role != null && !role.equals(_r.role))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Example: deviceID 2 with a null URI skips the URI step, so the result is 5*2 plus the
        // role's hash.
        int __h = 0;
        __h = 5 * __h + deviceID;
        if(deviceURI != null)
        {
            __h = 5 * __h + deviceURI.hashCode();
        }
        __h = 5 * __h + role.hashCode();
        return __h;
    }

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

    public void __write(BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeString(deviceURI);
        // The role goes out as one byte, which EventRoleTypeT.__read reads back.
        role.__write(__os);
    }

    public void __read(BasicStream __is)
    {
        deviceID = __is.readInt();
        deviceURI = __is.readString();
        role = EventRoleTypeT.__read(__is);
    }

    public int deviceID;

    public String deviceURI;

    public EventRoleTypeT role;
}
