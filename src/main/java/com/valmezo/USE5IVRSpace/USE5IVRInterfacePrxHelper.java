/*
 * Turns generic Ice proxies into typed USE5IVRInterfacePrx proxies and carries out the
 * getFreeAgent call through them. checkedCast first tries a plain Java cast and otherwise asks the
 * remote object, via ice_isA with the interface type id, before copying its reference into a new
 * helper. uncheckedCast copies without asking. Both public getFreeAgent overloads go through one
 * private method that fetches a delegate and hands failures to the base class's handlers. __read
 * and __write move the proxy through a BasicStream.
 */
package com.valmezo.USE5IVRSpace;

public final class USE5IVRInterfacePrxHelper extends Ice.ObjectPrxHelperBase implements USE5IVRInterfacePrx
{
    /**
     * A null proxy in the stream gives null; otherwise the decoded reference is copied into a
     * fresh helper so the typed operation becomes available.
     */
    public static USE5IVRInterfacePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            USE5IVRInterfacePrxHelper result = new USE5IVRInterfacePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(IceInternal.BasicStream __os, USE5IVRInterfacePrx v)
    {
        __os.writeProxy(v);
    }

    public static USE5IVRInterfacePrx checkedCast(Ice.ObjectPrx __obj)
    {
        USE5IVRInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Succeeds when the argument already implements USE5IVRInterfacePrx, which skips
                // the remote ice_isA round trip.
                __d = (USE5IVRInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // A false answer from the remote object leaves the result null rather than
                // throwing.
                if(__obj.ice_isA("::USE5IVRSpace::USE5IVRInterface"))
                {
                    USE5IVRInterfacePrxHelper __h = new USE5IVRInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Same steps as the one-argument form, but the context map is sent with the ice_isA request.
     */
    public static USE5IVRInterfacePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        USE5IVRInterfacePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (USE5IVRInterfacePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA("::USE5IVRSpace::USE5IVRInterface", __ctx))
                {
                    USE5IVRInterfacePrxHelper __h = new USE5IVRInterfacePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static USE5IVRInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        USE5IVRInterfacePrx __d = null;
        if(__obj != null)
        {
            // Unlike the plain form, no direct cast is tried: ice_isA is always asked of the facet
            // proxy, and a FacetNotExistException is caught and ignored, so a missing facet yields
            // null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::USE5IVRSpace::USE5IVRInterface"))
                {
                    USE5IVRInterfacePrxHelper __h = new USE5IVRInterfacePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static USE5IVRInterfacePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        USE5IVRInterfacePrx __d = null;
        if(__obj != null)
        {
            // Same as the facet form above, with the context passed to ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA("::USE5IVRSpace::USE5IVRInterface", __ctx))
                {
                    USE5IVRInterfacePrxHelper __h = new USE5IVRInterfacePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Wraps any non-null proxy without contacting the server or checking the type id.
     */
    public static USE5IVRInterfacePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        USE5IVRInterfacePrx __d = null;
        if(__obj != null)
        {
            USE5IVRInterfacePrxHelper __h = new USE5IVRInterfacePrxHelper();
            __h.__copyFrom(__obj);
            __d = __h;
        }
        return __d;
    }

    public static USE5IVRInterfacePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        USE5IVRInterfacePrx __d = null;
        if(__obj != null)
        {
            // The facet is applied before wrapping, and nothing checks that the facet exists.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            USE5IVRInterfacePrxHelper __h = new USE5IVRInterfacePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Supplies the delegate that calls the servant directly in the same process, as
     * _USE5IVRInterfaceDelD shows.
     */
    protected Ice._ObjectDelD __createDelegateD()
    {
        return new _USE5IVRInterfaceDelD();
    }

    protected Ice._ObjectDelM __createDelegateM()
    {
        return new _USE5IVRInterfaceDelM();
    }

    /**
     * No context given: null is passed with the explicit-context flag false.
     */
    public String getFreeAgent(String workgroup, int timeout)
    {
        return getFreeAgent(workgroup, timeout, null, false);
    }

    /**
     * Marks the context as explicit, so even a null map here is later replaced by the empty
     * context.
     */
    public String getFreeAgent(String workgroup, int timeout, java.util.Map<String, String> __ctx)
    {
        return getFreeAgent(workgroup, timeout, __ctx, true);
    }

    private String getFreeAgent(String workgroup, int timeout, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Only an explicitly passed null is swapped for _emptyContext; the context-free overload
        // keeps null.
        if(__explicitCtx && __ctx == null)
        {
            __ctx = _emptyContext;
        }
        
        // __cnt is threaded through __handleException on each failure; the loop ends only by
        // returning a result or by an exception escaping one of the handlers.
        int __cnt = 0;
        while(true)
        {
            // Declared outside the try so the handlers can be told which delegate failed.
            Ice._ObjectDel __delBase = null;
            try
            {
                // Checked on every attempt, because getFreeAgent returns a String and so needs a
                // reply.
                __checkTwowayOnly("getFreeAgent");
                __delBase = __getDelegate();
                _USE5IVRInterfaceDel __del = (_USE5IVRInterfaceDel)__delBase;
                return __del.getFreeAgent(workgroup, timeout, __ctx);
            }
            catch(IceInternal.LocalExceptionWrapper __ex)
            {
                // A wrapped exception goes to __handleExceptionWrapper without updating __cnt,
                // then the loop tries again.
                __handleExceptionWrapper(__delBase, __ex);
            }
            catch(Ice.LocalException __ex)
            {
                __cnt = __handleException(__delBase, __ex, __cnt);
            }
        }
    }

}
