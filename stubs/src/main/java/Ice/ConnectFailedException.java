// Stands in for the Ice 3.2 runtime (no registry serves it): a connection could not be established.
package Ice;

public class ConnectFailedException extends SocketException
{
	public ConnectFailedException(String message)
	{
		super(message);
	}
}
