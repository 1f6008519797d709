// Stands in for the Ice 3.2 runtime (no registry serves it): creates communicators.
package Ice;

public final class Util
{
	public static Communicator initialize()
	{
		return new Communicator();
	}

	// The arguments the code passes (thread pool size, ACM) need no setting here: see Communicator.
	public static Communicator initialize(String[] args)
	{
		return new Communicator();
	}
}
