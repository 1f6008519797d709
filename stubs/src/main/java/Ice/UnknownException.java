// Stands in for the Ice 3.2 runtime (no registry serves it): the servant raised an exception the protocol cannot carry; its message describes it.
package Ice;

public class UnknownException extends LocalException
{
	public UnknownException(String unknown)
	{
		super(unknown);
	}
}
