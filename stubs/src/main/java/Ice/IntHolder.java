// Stands in for the Ice 3.2 runtime (no registry serves it): holder for an out parameter of type int.
package Ice;

public final class IntHolder
{
	public int value;

	public IntHolder()
	{
	}
}
