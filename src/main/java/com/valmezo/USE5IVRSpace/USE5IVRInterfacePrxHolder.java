/*
 * Mutable box so a USE5IVRInterfacePrx can be passed as an out parameter.
 */
package com.valmezo.USE5IVRSpace;

public final class USE5IVRInterfacePrxHolder
{
    public USE5IVRInterfacePrxHolder()
    {
    }

    public USE5IVRInterfacePrxHolder(USE5IVRInterfacePrx value)
    {
        this.value = value;
    }

    public USE5IVRInterfacePrx value;
}
