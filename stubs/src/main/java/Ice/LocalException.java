// Stands in for the Ice 3.2 runtime (no registry serves it): base of the runtime's own (unchecked) exceptions.
package Ice;

public abstract class LocalException extends RuntimeException
{
	protected LocalException()
	{
	}

	protected LocalException(String message)
	{
		super(message);
	}
}
