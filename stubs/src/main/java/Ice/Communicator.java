// Stands in for the Ice 3.2 runtime (no registry serves it): owns the object adapters, the outgoing
// connections (one per endpoint, shared by all proxies to it) and the dispatch threads. Connects
// time out after 5 s, replies after 60 s (or the endpoint's -t). Dispatch threads are created as
// needed and idle connections stay open, so the thread pool and ACM settings are not read.
package Ice;

import IceInternal.Reference;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Communicator
{
	final ExecutorService _dispatcher;
	final Set<Connection> _connections = ConcurrentHashMap.newKeySet();
	private final Map<Reference.Endpoint, Connection> _outgoing = new HashMap<Reference.Endpoint, Connection>();
	private final List<ObjectAdapter> _adapters = new CopyOnWriteArrayList<ObjectAdapter>();
	private final CountDownLatch _shutdown = new CountDownLatch(1);
	private volatile boolean _destroyed;

	Communicator()
	{
		_dispatcher = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "Ice.Dispatch");
			t.setDaemon(true);
			return t;
		});
	}

	// Reply timeout for requests sent over a connection made through e.
	int timeout(Reference.Endpoint e)
	{
		return e.timeout() > 0 ? e.timeout() : 60000;
	}

	public ObjectPrx stringToProxy(String s)
	{
		return ObjectPrxHelperBase.__create(Reference.parse(this, s));
	}

	public String proxyToString(ObjectPrx proxy)
	{
		return proxy == null ? "" : proxy.toString();
	}

	// "name" or "category/name".
	public Identity stringToIdentity(String s)
	{
		int slash = s.indexOf('/');
		Identity id = slash < 0 ? new Identity(s, "") : new Identity(s.substring(slash + 1), s.substring(0, slash));
		if(id.name.isEmpty())
		{
			throw new ProxyParseException("identity without a name: `" + s + "'");
		}
		return id;
	}

	public String identityToString(Identity id)
	{
		return id.category == null || id.category.isEmpty() ? id.name : id.category + "/" + id.name;
	}

	// endpoints such as "default -p 9898": without -h the adapter listens on all interfaces.
	public ObjectAdapter createObjectAdapterWithEndpoints(String name, String endpoints)
	{
		if(_destroyed)
		{
			throw new CommunicatorDestroyedException();
		}
		ObjectAdapter adapter = new ObjectAdapter(this, name, Reference.parseEndpoints(endpoints));
		_adapters.add(adapter);
		return adapter;
	}

	// Deactivates the adapters and lets waitForShutdown return.
	public void shutdown()
	{
		for(ObjectAdapter a : _adapters)
		{
			a.deactivate();
		}
		_shutdown.countDown();
	}

	public void waitForShutdown()
	{
		try
		{
			_shutdown.await();
		}
		catch(InterruptedException ex)
		{
			Thread.currentThread().interrupt();
		}
	}

	// Shuts down, closes every connection and ends the threads.
	public void destroy()
	{
		_destroyed = true;
		shutdown();
		_adapters.clear();
		for(Connection c : _connections)
		{
			c.close(new CommunicatorDestroyedException());
		}
		_dispatcher.shutdown();
	}

	// The open connection to one of endpoints, or a new one to the first that accepts.
	public Connection getConnection(List<Reference.Endpoint> endpoints)
	{
		synchronized(_outgoing)
		{
			if(_destroyed)
			{
				throw new CommunicatorDestroyedException();
			}
			for(Reference.Endpoint e : endpoints)
			{
				Connection c = _outgoing.get(e);
				if(c != null)
				{
					return c;
				}
			}
			LocalException failure = new ConnectFailedException("no endpoint");
			for(Reference.Endpoint e : endpoints)
			{
				Socket socket = new Socket();
				try
				{
					socket.connect(e.address(), 5000);
					Connection c = new Connection(this, socket, null, timeout(e));
					_outgoing.put(e, c);
					return c;
				}
				catch(ConnectException ex)
				{
					failure = new ConnectionRefusedException(e + ": " + ex.getMessage());
				}
				catch(IOException ex)
				{
					failure = new ConnectFailedException(e + ": " + ex);
				}
				try
				{
					socket.close();
				}
				catch(IOException ex)
				{
				}
			}
			throw failure;
		}
	}

	void removeConnection(Connection c)
	{
		_connections.remove(c);
		synchronized(_outgoing)
		{
			_outgoing.values().remove(c);
		}
	}

	public ObjectAdapter findAdapter(List<Reference.Endpoint> endpoints)
	{
		for(ObjectAdapter a : _adapters)
		{
			if(a.isLocal(endpoints))
			{
				return a;
			}
		}
		return null;
	}
}
