// Stands in for the Ice 3.2 runtime (no registry serves it): a collocated call; finds the servant of
// current.id in current.adapter, which the _XDelD classes then call directly.
package IceInternal;

import Ice.Current;

public final class Direct
{
	private final Ice.Object _servant;

	public Direct(Current current)
	{
		_servant = current.adapter.findServant(current);
	}

	public Ice.Object servant()
	{
		return _servant;
	}

	// Nothing is held for the length of a collocated call, so there is nothing to release.
	public void destroy()
	{
	}
}
