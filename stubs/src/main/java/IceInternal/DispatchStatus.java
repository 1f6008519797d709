// Stands in for the Ice 3.2 runtime (no registry serves it): outcome of a dispatch; its ordinal is the reply
// status on the wire (see Incoming and Outgoing).
package IceInternal;

public enum DispatchStatus
{
	DispatchOK,
	DispatchUserException,		// the reply body holds a user exception
	DispatchObjectNotExist,		// the reply body holds identity, facet and operation
	DispatchFacetNotExist,
	DispatchOperationNotExist,
	DispatchUnknownLocalException,	// the reply body holds a description
	DispatchUnknownException
}
