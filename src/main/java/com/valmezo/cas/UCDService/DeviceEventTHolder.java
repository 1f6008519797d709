/*
 * Boxes a DeviceEventT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.UCDService;

public final class DeviceEventTHolder
{
    public DeviceEventTHolder()
    {
    }

    public DeviceEventTHolder(DeviceEventT value)
    {
        this.value = value;
    }

    public DeviceEventT value;
}
