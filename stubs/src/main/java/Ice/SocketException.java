// Stands in for the Ice 3.2 runtime (no registry serves it): a socket could not be used.
package Ice;

public class SocketException extends LocalException
{
	public SocketException(String message)
	{
		super(message);
	}
}
