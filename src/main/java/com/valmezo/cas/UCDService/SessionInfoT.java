/*
 * Describes one session as a long id, a local and a remote URI, and the service it came from;
 * _RouterInterfaceOperations.RouteRequire receives it. __write emits the fields as a long, two
 * strings and a one-byte service type, and __read consumes them in that same sequence. equals and
 * hashCode work field by field, and clone is a shallow copy.
 */
package com.valmezo.cas.UCDService;

/**
 * The session a route request is for. The declaration order of the fields is the wire order.
 */
public final class SessionInfoT implements java.lang.Cloneable
{
    public SessionInfoT()
    {
    }

    public SessionInfoT(long sessionID, String localUri, String remoteUri, ServiceTypeT srcService)
    {
        this.sessionID = sessionID;
        this.localUri = localUri;
        this.remoteUri = remoteUri;
        this.srcService = srcService;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionInfoT _r = null;
        try
        {
            _r = (SessionInfoT)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            // The primitive id is compared first, so sessions with different ids are unequal
            // without any string comparison.
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(localUri != _r.localUri && localUri != null && !localUri.equals(_r.localUri))
            {
                return false;
            }
            if(remoteUri != _r.remoteUri && remoteUri != null && !remoteUri.equals(_r.remoteUri))
            {
                return false;
            }
            if(srcService != _r.srcService && srcService != null && !srcService.equals(_r.srcService))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 0;
        // The cast keeps only the low 32 bits of the id: 0x100000001 and 1 both contribute 1. With
        // both URIs null and sessionID 7, __h is 7 before the service step.
        __h = 5 * __h + (int)sessionID;
        if(localUri != null)
        {
            __h = 5 * __h + localUri.hashCode();
        }
        if(remoteUri != null)
        {
            __h = 5 * __h + remoteUri.hashCode();
        }
        // Continuing the example gives 35 plus the enum's hashCode. Enum hashCode is
        // identity-based, so the result can differ between JVM runs and should not be stored.
        __h = 5 * __h + srcService.hashCode();
        return __h;
    }

    public java.lang.Object
    clone()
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
     * srcService must be set, since it writes itself.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeLong(sessionID);
        __os.writeString(localUri);
        __os.writeString(remoteUri);
        srcService.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads in exactly the sequence __write emits; reading a URI before the id would shift
        // every later field.
        sessionID = __is.readLong();
        localUri = __is.readString();
        remoteUri = __is.readString();
        srcService = ServiceTypeT.__read(__is);
    }

    public long sessionID;

    public String localUri;

    public String remoteUri;

    public ServiceTypeT srcService;
}
