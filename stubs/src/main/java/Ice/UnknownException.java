// Stands in for the Ice 3.2 runtime (no registry serves it): the servant raised an exception the protocol cannot carry; `unknown' describes it.
package Ice;

public class UnknownException extends LocalException
{
	public String unknown;

	public UnknownException(String unknown)
	{
		super(unknown);
		this.unknown = unknown;
	}
}
