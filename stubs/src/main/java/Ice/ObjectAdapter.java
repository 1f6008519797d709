// Stands in for the Ice 3.2 runtime (no registry serves it): servants by identity, served over the
// TCP endpoints the adapter listens on (from activate() on) and to collocated proxies.
package Ice;

import IceInternal.Reference;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectAdapter
{
	private final Communicator _communicator;
	private final String _name;
	private final List<ServerSocket> _sockets = new ArrayList<ServerSocket>();
	private final List<Reference.Endpoint> _published = new ArrayList<Reference.Endpoint>();
	private final Map<Identity, Object> _servants = new ConcurrentHashMap<Identity, Object>();
	private boolean _activated;
	private volatile boolean _deactivated;

	ObjectAdapter(Communicator communicator, String name, List<Reference.Endpoint> endpoints)
	{
		_communicator = communicator;
		_name = name;
		try
		{
			for(Reference.Endpoint e : endpoints)
			{
				ServerSocket s = new ServerSocket();
				_sockets.add(s);
				s.setReuseAddress(true);
				s.bind(e.anyHost() ? new InetSocketAddress(e.port()) : e.address());
				// Proxies made here name the port actually bound, and 127.0.0.1 for "all interfaces".
				_published.add(new Reference.Endpoint(e.anyHost() ? "127.0.0.1" : e.host(), s.getLocalPort(), e.timeout()));
			}
		}
		catch(IOException ex)
		{
			closeSockets();
			throw new SocketException("adapter " + name + " cannot listen on " + endpoints + ": " + ex);
		}
	}

	public Communicator getCommunicator()
	{
		return _communicator;
	}

	public ObjectPrx add(Object servant, Identity id)
	{
		_servants.put(id.clone(), servant);
		return createProxy(id);
	}

	public ObjectPrx createProxy(Identity id)
	{
		return ObjectPrxHelperBase.__create(new Reference(_communicator, id.clone(), "", new ArrayList<Reference.Endpoint>(_published), null));
	}

	public synchronized void activate()
	{
		if(_activated || _deactivated)
		{
			return;
		}
		_activated = true;
		for(int i = 0; i < _sockets.size(); i++)
		{
			ServerSocket s = _sockets.get(i);
			int timeout = _communicator.timeout(_published.get(i));
			Thread t = new Thread(() -> accept(s, timeout), "Ice.Accept " + _name);
			t.setDaemon(true);
			t.start();
		}
	}

	private void accept(ServerSocket server, int timeout)
	{
		while(!_deactivated)
		{
			Socket s = null;
			try
			{
				s = server.accept();
				new Connection(_communicator, s, this, timeout);
			}
			catch(IOException ex)
			{
				if(s == null)
				{
					return;		// the server socket was closed
				}
				try
				{
					s.close();
				}
				catch(IOException ignored)
				{
				}
			}
		}
	}

	// Stops listening and closes the connections accepted here.
	public void deactivate()
	{
		_deactivated = true;
		closeSockets();
		for(Connection c : _communicator._connections)
		{
			if(c._acceptedBy == this)
			{
				c.close(new ConnectionLostException("object adapter " + _name + " deactivated"));
			}
		}
	}

	private void closeSockets()
	{
		for(ServerSocket s : _sockets)
		{
			try
			{
				s.close();
			}
			catch(IOException ex)
			{
			}
		}
	}

	// The servant a request is for, or ObjectNotExistException / FacetNotExistException. Servants
	// are added without facets, so only the default facet "" exists.
	public Object findServant(Current current)
	{
		Object servant = _deactivated ? null : _servants.get(current.id);
		if(servant != null && (current.facet == null || current.facet.isEmpty()))
		{
			return servant;
		}
		RequestFailedException ex = servant == null ? new ObjectNotExistException() : new FacetNotExistException();
		ex.id = current.id;
		ex.facet = current.facet;
		ex.operation = current.operation;
		throw ex;
	}

	// Whether a proxy with these endpoints reaches this adapter (same port on this machine).
	boolean isLocal(List<Reference.Endpoint> endpoints)
	{
		if(!_deactivated)
		{
			for(Reference.Endpoint e : endpoints)
			{
				for(Reference.Endpoint p : _published)
				{
					if(e.port() == p.port() && e.isLocal())
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
