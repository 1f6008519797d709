/*
 * Ice object type joining the _UCXInterfaceOperations and _UCXInterfaceOperationsNC method sets.
 */
package com.valmezo.cas.UCXServices;

public interface UCXInterface extends Ice.Object, _UCXInterfaceOperations, _UCXInterfaceOperationsNC
{
}
