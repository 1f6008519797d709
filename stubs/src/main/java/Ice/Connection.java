// Stands in for the Ice 3.2 runtime (no registry serves it): a TCP connection carrying requests both
// ways. Each frame is an int length and that many bytes (layout in IceInternal.Outgoing). A thread
// per connection reads frames: replies complete their Outgoing, requests are dispatched on the
// communicator's dispatch threads to the connection's adapter (the accepting adapter, or the one
// given by setAdapter for callbacks over a client connection: bidirectional use).
package Ice;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.Outgoing;
import IceInternal.Reference;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Connection
{
	public static final byte REQUEST = 0;
	public static final byte REPLY = 1;

	private final Communicator _communicator;
	private final Socket _socket;
	private final DataOutputStream _out;
	final ObjectAdapter _acceptedBy;
	private final int _timeout;
	private final Map<Integer, Outgoing> _pending = new ConcurrentHashMap<Integer, Outgoing>();
	private volatile ObjectAdapter _adapter;
	private LocalException _closed;
	private int _nextRequestId;

	Connection(Communicator communicator, Socket socket, ObjectAdapter acceptedBy, int timeout) throws IOException
	{
		_communicator = communicator;
		_socket = socket;
		_acceptedBy = acceptedBy;
		_adapter = acceptedBy;
		_timeout = timeout;
		socket.setTcpNoDelay(true);
		_out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		communicator._connections.add(this);
		Thread reader = new Thread(this::read, "Ice.Connection " + socket.getRemoteSocketAddress());
		reader.setDaemon(true);
		reader.start();
	}

	public void setAdapter(ObjectAdapter adapter)
	{
		_adapter = adapter;
	}

	// A proxy whose calls go over this connection, such as a callback to the peer.
	public ObjectPrx createProxy(Identity id)
	{
		return ObjectPrxHelperBase.__create(new Reference(_communicator, id.clone(), "", Collections.emptyList(), this));
	}

	// The reply timeout of requests sent here, in ms.
	public int timeout()
	{
		return _timeout;
	}

	public Outgoing getOutgoing(Reference ref, String operation, OperationMode mode, Map<String, String> ctx, boolean compress)
	{
		int requestId;
		synchronized(this)
		{
			if(_closed != null)
			{
				throw _closed;
			}
			requestId = ++_nextRequestId;
		}
		return new Outgoing(this, requestId, ref, operation, mode, ctx);
	}

	public void reclaimOutgoing(Outgoing og)
	{
		_pending.remove(og.requestId(), og);
	}

	// Sends a frame; og, if given, is the request that waits for the reply to this frame.
	public void send(BasicStream frame, Outgoing og)
	{
		synchronized(this)
		{
			if(_closed != null)
			{
				throw _closed;
			}
			if(og != null)
			{
				_pending.put(og.requestId(), og);
			}
		}
		try
		{
			synchronized(_out)
			{
				_out.writeInt(frame.size());
				_out.write(frame.buffer(), 0, frame.size());
				_out.flush();
			}
		}
		catch(IOException ex)
		{
			LocalException lost = new ConnectionLostException(ex.toString());
			close(lost);
			throw lost;
		}
	}

	// Fails the requests that wait for a reply with reason, and forgets the connection.
	public void close(LocalException reason)
	{
		synchronized(this)
		{
			if(_closed != null)
			{
				return;
			}
			_closed = reason;
		}
		try
		{
			_socket.close();
		}
		catch(IOException ex)
		{
		}
		_communicator.removeConnection(this);
		for(Outgoing og : _pending.values())
		{
			og.failed(reason);
		}
		_pending.clear();
	}

	private void read()
	{
		try
		{
			DataInputStream in = new DataInputStream(new BufferedInputStream(_socket.getInputStream()));
			while(true)
			{
				byte[] frame = new byte[in.readInt()];
				in.readFully(frame);
				BasicStream s = new BasicStream(_communicator, frame);
				if(s.readByte() == REQUEST)
				{
					Incoming request = new Incoming(_communicator, this, s);
					ObjectAdapter adapter = _adapter;
					_communicator._dispatcher.execute(() -> request.invoke(adapter));
				}
				else
				{
					Outgoing og = _pending.remove(s.readInt());
					if(og != null)
					{
						og.finished(s);
					}
				}
			}
		}
		catch(Exception ex)
		{
			// The peer closed or broke the connection, it was closed here, a frame was malformed, or
			// the communicator no longer dispatches.
			close(new ConnectionLostException(ex.toString()));
		}
	}

	public String toString()
	{
		return _socket.getLocalSocketAddress() + " -> " + _socket.getRemoteSocketAddress();
	}
}
