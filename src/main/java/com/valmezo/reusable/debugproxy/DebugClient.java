/*
 * Servant type for the agent-side debug client, joining Ice.Object with both operation sets.
 */
package com.valmezo.reusable.debugproxy;

public interface DebugClient
    extends Ice.Object,
            _DebugClientOperations,
            _DebugClientOperationsNC
{
}
