// Stands in for the Ice 3.2 runtime (no registry serves it): what a proxy points at (identity, facet,
// and either TCP endpoints or one fixed connection), parsed from and printed as proxy strings such as
// "name:tcp -h 127.0.0.1 -p 9797" or "name -f facet:default -p 9797 -t 5000".
package IceInternal;

import Ice.Communicator;
import Ice.Connection;
import Ice.Identity;
import Ice.ObjectAdapter;
import Ice.ProxyParseException;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

public record Reference(Communicator communicator, Identity identity, String facet, List<Reference.Endpoint> endpoints,
	Connection fixed)
{
	// host null means none given: a client connects to the loopback address, an adapter listens on all
	// interfaces. timeout (ms) is -1 when none is given.
	public record Endpoint(String host, int port, int timeout)
	{
		public boolean anyHost()
		{
			return host == null || host.equals("*") || host.equals("0.0.0.0");
		}

		public InetSocketAddress address()
		{
			return anyHost() ? new InetSocketAddress(InetAddress.getLoopbackAddress(), port) : new InetSocketAddress(host, port);
		}

		// Whether the host names this machine.
		public boolean isLocal()
		{
			try
			{
				InetAddress a = address().getAddress();
				return a != null && (a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null);
			}
			catch(java.io.IOException ex)
			{
				return false;
			}
		}

		public String toString()
		{
			return "tcp" + (host == null ? "" : " -h " + host) + " -p " + port + (timeout > 0 ? " -t " + timeout : "");
		}
	}

	public Reference changeFacet(String newFacet)
	{
		return new Reference(communicator, identity, newFacet, endpoints, fixed);
	}

	public Connection getConnection()
	{
		return fixed != null ? fixed : communicator.getConnection(endpoints);
	}

	// The adapter of the same communicator that listens on one of the endpoints, if any: calls
	// then go to its servants directly.
	public ObjectAdapter findCollocatedAdapter()
	{
		return fixed != null ? null : communicator.findAdapter(endpoints);
	}

	public String toString()
	{
		StringBuilder s = new StringBuilder(communicator.identityToString(identity));
		if(!facet.isEmpty())
		{
			s.append(" -f ").append(facet);
		}
		for(Endpoint e : endpoints)
		{
			s.append(':').append(e);
		}
		return s.toString();
	}

	// "identity [-f facet] [-t]:endpoint[:endpoint...]". Without endpoints a proxy would need a
	// locator, which this runtime has not.
	public static Reference parse(Communicator communicator, String s)
	{
		int colon = s.indexOf(':');
		String[] t = (colon < 0 ? s : s.substring(0, colon)).trim().split("\\s+");
		String facet = "";
		for(int i = 1; i < t.length; i++)
		{
			if(t[i].equals("-f") && i + 1 < t.length)
			{
				facet = t[++i];
			}
			else if(!t[i].equals("-t"))
			{
				throw new ProxyParseException("unsupported proxy option `" + t[i] + "' in `" + s + "'");
			}
		}
		if(colon < 0)
		{
			throw new ProxyParseException("no endpoint in `" + s + "'");
		}
		return new Reference(communicator, communicator.stringToIdentity(t[0]), facet, parseEndpoints(s.substring(colon + 1)), null);
	}

	// "tcp|default [-h host] [-p port] [-t timeout] [-z]", several joined by ':'.
	public static List<Endpoint> parseEndpoints(String s)
	{
		List<Endpoint> list = new ArrayList<Endpoint>();
		for(String e : s.split(":"))
		{
			String[] t = e.trim().split("\\s+");
			String host = null;
			int port = 0;
			int timeout = -1;
			try
			{
				if(!t[0].equals("tcp") && !t[0].equals("default"))
				{
					throw new IllegalArgumentException("unsupported protocol");
				}
				for(int i = 1; i < t.length; i++)
				{
					switch(t[i])
					{
					case "-h": host = t[++i]; break;
					case "-p": port = Integer.parseInt(t[++i]); break;
					case "-t": timeout = Integer.parseInt(t[++i]); break;
					case "-z": break;		// compression: nothing is compressed here
					default: throw new IllegalArgumentException("unsupported option " + t[i]);
					}
				}
			}
			catch(RuntimeException ex)
			{
				throw new ProxyParseException("bad endpoint `" + e.trim() + "': " + ex.getMessage());
			}
			list.add(new Endpoint(host, port, timeout));
		}
		return list;
	}
}
