/*
 * Joins the two router operation interfaces and Ice.Object into one servant type.
 */
package com.valmezo.cas.UCDService;

public interface RouterInterface extends _RouterInterfaceOperations, _RouterInterfaceOperationsNC, Ice.Object
{
}
