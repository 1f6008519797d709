// Stands in for the Ice 3.2 runtime (no registry serves it): holder for an out parameter of type boolean.
package Ice;

public final class BooleanHolder
{
	public boolean value;

	public BooleanHolder()
	{
	}
}
