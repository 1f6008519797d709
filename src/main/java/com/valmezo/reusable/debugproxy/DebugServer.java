/*
 * Servant type for the debug server, joining Ice.Object with its operations.
 */
package com.valmezo.reusable.debugproxy;

public interface DebugServer
    extends Ice.Object,
            _DebugServerOperations,
            _DebugServerOperationsNC
{
}
