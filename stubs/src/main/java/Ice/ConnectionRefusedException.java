// Stands in for the Ice 3.2 runtime (no registry serves it): the peer refused the connection (nothing listens there).
package Ice;

public class ConnectionRefusedException extends ConnectFailedException
{
	public ConnectionRefusedException(String message)
	{
		super(message);
	}
}
