// Stands in for the Ice 3.2 runtime (no registry serves it): holder for an out parameter of type long.
package Ice;

public final class LongHolder
{
	public long value;

	public LongHolder()
	{
	}
}
