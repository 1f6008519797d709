// Stands in for the Ice 3.2 runtime (no registry serves it): no reply came within the timeout.
package Ice;

public class TimeoutException extends LocalException
{
	public TimeoutException(String message)
	{
		super(message);
	}
}
