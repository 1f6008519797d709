// Stands in for the Ice 3.2 runtime (no registry serves it): the request raised a user exception the caller does not know; `unknown' names it.
package Ice;

public class UnknownUserException extends UnknownException
{
	public UnknownUserException(String unknown)
	{
		super(unknown);
	}
}
