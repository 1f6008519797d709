// Stands in for the Ice 3.2 runtime (no registry serves it): carries a local exception out of a delegate, saying
// whether the call may be tried again (only when the request surely did not run).
package IceInternal;

import Ice.LocalException;

public class LocalExceptionWrapper extends Exception
{
	private final LocalException _ex;
	private final boolean _retry;

	public LocalExceptionWrapper(LocalException ex, boolean retry)
	{
		super(ex);
		_ex = ex;
		_retry = retry;
	}

	public LocalException get()
	{
		return _ex;
	}

	public boolean retry()
	{
		return _retry;
	}
}
