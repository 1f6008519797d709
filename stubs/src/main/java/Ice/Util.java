// Stands in for the Ice 3.2 runtime (no registry serves it): creates communicators.
package Ice;

public final class Util
{
	public static Communicator initialize()
	{
		return new Communicator(null);
	}

	// Arguments of the form --Ice.Name=value become properties; other arguments are ignored.
	public static Communicator initialize(String[] args)
	{
		return new Communicator(args);
	}
}
