/*
 * Boxes a ServiceTypeT in a public field that a callee may overwrite.
 */
package com.valmezo.cas.UCDService;

public final class ServiceTypeTHolder
{
    public ServiceTypeTHolder()
    {
    }

    public ServiceTypeTHolder(ServiceTypeT value)
    {
        this.value = value;
    }

    public ServiceTypeT value;
}
