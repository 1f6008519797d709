// Stands in for the Ice 3.2 runtime (no registry serves it): holder for an out parameter of type String.
package Ice;

public final class StringHolder
{
	public String value;

	public StringHolder()
	{
	}
}
