/*
 * Boxes a DeviceObjectT array, the same type as CallEventT.devices, for a callee to replace.
 */
package com.valmezo.cas.UCDService;

public final class DeviceListTHolder
{
    public DeviceListTHolder()
    {
    }

    public DeviceListTHolder(DeviceObjectT[] value)
    {
        this.value = value;
    }

    public DeviceObjectT[] value;
}
