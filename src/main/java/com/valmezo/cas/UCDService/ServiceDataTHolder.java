/*
 * Boxes a String-to-String map in a public field that a callee may replace.
 */
package com.valmezo.cas.UCDService;

import java.util.Map;

public final class ServiceDataTHolder
{
    public ServiceDataTHolder()
    {
    }

    public ServiceDataTHolder(Map<String, String> value)
    {
        this.value = value;
    }

    public Map<String, String> value;
}
