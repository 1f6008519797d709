// Stands in for the Ice 3.2 runtime (no registry serves it): the request raised a local exception the caller does not know; `unknown' names it.
package Ice;

public class UnknownLocalException extends UnknownException
{
	public UnknownLocalException(String unknown)
	{
		super(unknown);
	}
}
