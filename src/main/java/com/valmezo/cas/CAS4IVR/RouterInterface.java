/*
 * Servant type joining Ice.Object with both router operation interfaces.
 */
package com.valmezo.cas.CAS4IVR;

public interface RouterInterface extends Ice.Object ,_RouterInterfaceOperations, _RouterInterfaceOperationsNC
{
}
