// Stands in for the Ice 3.2 runtime (no registry serves it): data on the wire that cannot be read as expected.
package Ice;

public class MarshalException extends LocalException
{
	public MarshalException()
	{
	}

	public MarshalException(String message)
	{
		super(message);
	}
}
