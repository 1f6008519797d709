/*
 * Servant type: an Ice.Object implementing both getFreeAgent operation interfaces.
 */
package com.valmezo.USE5IVRSpace;

public interface USE5IVRInterface extends Ice.Object ,_USE5IVRInterfaceOperations, _USE5IVRInterfaceOperationsNC
{
}
