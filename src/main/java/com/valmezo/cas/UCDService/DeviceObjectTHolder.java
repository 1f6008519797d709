/*
 * Boxes a DeviceObjectT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.UCDService;

public final class DeviceObjectTHolder
{
    public DeviceObjectTHolder()
    {
    }

    public DeviceObjectTHolder(DeviceObjectT value)
    {
        this.value = value;
    }

    public DeviceObjectT value;
}
