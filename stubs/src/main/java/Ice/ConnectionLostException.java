// Stands in for the Ice 3.2 runtime (no registry serves it): a connection broke or was closed while in use.
package Ice;

public class ConnectionLostException extends SocketException
{
	public ConnectionLostException(String message)
	{
		super(message);
	}
}
