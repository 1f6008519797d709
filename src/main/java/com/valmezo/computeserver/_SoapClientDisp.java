/*
 * Server-side dispatch for the SoapClient interface: __dispatch finds the requested operation's
 * name in a sorted table and routes it to a handler. For invoke, ___invoke unmarshals the
 * arguments in a fixed order, calls the servant, then marshals the out-values and the return code
 * back onto the reply stream. The type ids in __ids back ice_isA, ice_ids and ice_id.
 */
package com.valmezo.computeserver;

/**
 * Server-side skeleton for SoapClient. __dispatch unmarshals a request and calls the servant.
 */
public abstract class _SoapClientDisp extends Ice.ObjectImpl implements SoapClient
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Copying state between servants of this type is refused outright.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay sorted because ice_isA uses binarySearch; "::Ice::Object" sorts before
     * "::computeserver::SoapClient", so index 1 is this type's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::computeserver::SoapClient"
    };

    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    public final int
    invoke(String wsdlFile, String serviceName, String portName, String methodName, java.util.Map<String, String> clientProperties, java.util.Map<String, String> connectorProperties, String[] paramsIn, Ice.StringHolder error, Ice.StringHolder result, StringSequenceHolder paramsOut)
    {
        // Convenience overload that passes a null Current to the servant's full invoke.
        return invoke(wsdlFile, serviceName, portName, methodName, clientProperties, connectorProperties, paramsIn, error, result, paramsOut, null);
    }

    public static IceInternal.DispatchStatus
    ___invoke(SoapClient __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        IceInternal.BasicStream __os = __inS.os();
        String wsdlFile;
        // Arguments are read in the exact order the caller wrote them (four strings, two maps, one
        // sequence); reordering would misread every later field.
        wsdlFile = __is.readString();
        String serviceName;
        serviceName = __is.readString();
        String portName;
        portName = __is.readString();
        String methodName;
        methodName = __is.readString();
        java.util.Map<String, String> clientProperties;
        clientProperties = StringMapHelper.read(__is);
        java.util.Map<String, String> connectorProperties;
        connectorProperties = StringMapHelper.read(__is);
        String[] paramsIn;
        paramsIn = StringSequenceHelper.read(__is);
        // Holders start empty and the servant fills them in as out-parameters.
        Ice.StringHolder error = new Ice.StringHolder();
        Ice.StringHolder result = new Ice.StringHolder();
        StringSequenceHolder paramsOut = new StringSequenceHolder();
        int __ret = __obj.invoke(wsdlFile, serviceName, portName, methodName, clientProperties, connectorProperties, paramsIn, error, result, paramsOut, __current);
        // Out-parameters go first and the int return code last, matching the order the caller
        // reads them.
        __os.writeString(error.value);
        __os.writeString(result.value);
        StringSequenceHelper.write(__os, paramsOut.value);
        __os.writeInt(__ret);
        return IceInternal.DispatchStatus.DispatchOK;
    }

    /**
     * Kept in sorted order because __dispatch binary-searches it and uses the found index as the
     * switch case; for example "invoke" lands at index 4.
     */
    private final static String[] __all =
    {
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "invoke"
    };

    public IceInternal.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative index means the operation name is not in the table.
        if(pos < 0)
        {
            return IceInternal.DispatchStatus.DispatchOperationNotExist;
        }

        switch(pos)
        {
            case 0:
            {
                return ___ice_id(this, in, __current);
            }
            case 1:
            {
                return ___ice_ids(this, in, __current);
            }
            case 2:
            {
                return ___ice_isA(this, in, __current);
            }
            case 3:
            {
                return ___ice_ping(this, in, __current);
            }
            case 4:
            {
                return ___invoke(this, in, __current);
            }
        }

        // Unreachable while every index from 0 to 4 has a case above.
        assert(false);
        return IceInternal.DispatchStatus.DispatchOperationNotExist;
    }
}
