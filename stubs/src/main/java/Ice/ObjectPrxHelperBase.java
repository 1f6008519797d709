// Stands in for the Ice 3.2 runtime (no registry serves it): base of every proxy (XPrxHelper), and
// the class of untyped proxies. Calls go through a delegate made on first use: _XDelD when an
// adapter of the same communicator listens on the proxy's endpoints, _XDelM over a connection
// otherwise. Two proxies are equal when they point at the same identity, facet and endpoints.
package Ice;

import IceInternal.LocalExceptionWrapper;
import IceInternal.Reference;

import java.util.Collections;
import java.util.Map;

public class ObjectPrxHelperBase implements ObjectPrx
{
	protected static final Map<String, String> _emptyContext = Collections.emptyMap();

	private Reference _reference;
	private _ObjectDel _delegate;

	static ObjectPrx __create(Reference ref)
	{
		ObjectPrxHelperBase proxy = new ObjectPrxHelperBase();
		proxy._reference = ref;
		return proxy;
	}

	public boolean ice_isA(String id)
	{
		return ice_isA(id, null);
	}

	public boolean ice_isA(String id, Map<String, String> ctx)
	{
		return call(del -> del.ice_isA(id, ctx));
	}

	public void ice_ping()
	{
		call(del -> {
			del.ice_ping(null);
			return null;
		});
	}

	public ObjectPrx ice_facet(String facet)
	{
		return facet.equals(_reference.facet()) ? this : __create(_reference.changeFacet(facet));
	}

	public Connection ice_getConnection()
	{
		return _reference.getConnection();
	}

	public boolean equals(java.lang.Object o)
	{
		return o instanceof ObjectPrxHelperBase && _reference.equals(((ObjectPrxHelperBase)o)._reference);
	}

	public int hashCode()
	{
		return _reference.hashCode();
	}

	public String toString()
	{
		return _reference.toString();
	}

	public final void __copyFrom(ObjectPrx from)
	{
		_reference = ((ObjectPrxHelperBase)from)._reference;
	}

	// Every proxy of this runtime is two-way (there is no ice_oneway), so no call is refused.
	public final void __checkTwowayOnly(String name)
	{
	}

	public final synchronized _ObjectDel __getDelegate()
	{
		if(_delegate == null)
		{
			ObjectAdapter adapter = _reference.findCollocatedAdapter();
			if(adapter != null)
			{
				_ObjectDelD d = __createDelegateD();
				d.setup(_reference, adapter);
				_delegate = d;
			}
			else
			{
				_ObjectDelM m = __createDelegateM();
				m.setup(_reference);
				_delegate = m;
			}
		}
		return _delegate;
	}

	protected _ObjectDelM __createDelegateM()
	{
		return new _ObjectDelM();
	}

	protected _ObjectDelD __createDelegateD()
	{
		return new _ObjectDelD();
	}

	// The failed delegate is dropped, so the next call makes a new one. A request that found its
	// connection already closed never left, and is tried once more on a new connection.
	public final int __handleException(_ObjectDel delegate, LocalException ex, int cnt)
	{
		forget(delegate);
		if(ex instanceof ConnectionLostException && cnt < 1)
		{
			return cnt + 1;
		}
		throw ex;
	}

	public final void __handleExceptionWrapper(_ObjectDel delegate, LocalExceptionWrapper ex)
	{
		forget(delegate);
		if(!ex.retry())
		{
			throw ex.get();
		}
	}

	private synchronized void forget(_ObjectDel delegate)
	{
		if(_delegate == delegate)
		{
			_delegate = null;
		}
	}

	private interface Call<T>
	{
		T run(_ObjectDel del) throws LocalExceptionWrapper;
	}

	// The retry loop of the generated proxy operations, for the built-in ones.
	private <T> T call(Call<T> c)
	{
		int cnt = 0;
		while(true)
		{
			_ObjectDel del = null;
			try
			{
				del = __getDelegate();
				return c.run(del);
			}
			catch(LocalExceptionWrapper ex)
			{
				__handleExceptionWrapper(del, ex);
			}
			catch(LocalException ex)
			{
				cnt = __handleException(del, ex, cnt);
			}
		}
	}
}
