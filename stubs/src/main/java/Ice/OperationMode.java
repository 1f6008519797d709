// Stands in for the Ice 3.2 runtime (no registry serves it): operation modes; the ordinal is the value on the wire.
package Ice;

public enum OperationMode
{
	Normal,
	Nonmutating,
	Idempotent
}
