// Stands in for the Ice 3.2 runtime (no registry serves it): one two-way request over a connection.
// Request frame: REQUEST, requestId, identity, facet, operation, mode, context, then the parameters
// the caller writes into os(). Reply frame: REPLY, requestId, status (a DispatchStatus), then the
// results (read from is()) or what the status carries.
package IceInternal;

import Ice.Connection;
import Ice.FacetNotExistException;
import Ice.Identity;
import Ice.LocalException;
import Ice.ObjectNotExistException;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.RequestFailedException;
import Ice.TimeoutException;
import Ice.UnknownException;
import Ice.UnknownLocalException;

import java.util.Map;

public final class Outgoing
{
	private final Connection _connection;
	private final int _requestId;
	private final BasicStream _os;
	private BasicStream _is;
	private LocalException _failure;

	public Outgoing(Connection connection, int requestId, Reference ref, String operation, OperationMode mode, Map<String, String> ctx)
	{
		_connection = connection;
		_requestId = requestId;
		_os = new BasicStream(ref.communicator());
		_os.writeByte(Connection.REQUEST);
		_os.writeInt(requestId);
		ref.identity().__write(_os);
		_os.writeString(ref.facet());
		_os.writeString(operation);
		_os.writeByte((byte)mode.ordinal());
		_os.writeSize(ctx == null ? 0 : ctx.size());
		if(ctx != null)
		{
			for(Map.Entry<String, String> e : ctx.entrySet())
			{
				_os.writeString(e.getKey());
				_os.writeString(e.getValue());
			}
		}
	}

	public int requestId()
	{
		return _requestId;
	}

	public BasicStream os()
	{
		return _os;
	}

	public BasicStream is()
	{
		return _is;
	}

	// Marshalling the parameters failed: nothing is sent, and the exception goes on unwrapped.
	public void abort(LocalException ex)
	{
		throw ex;
	}

	// Sends the request and waits for the reply. True: the results follow in is(); false: a user
	// exception follows in is(). A failure after sending is wrapped as not retryable, since the
	// request may have run; an exception the reply reports is thrown as it is.
	public boolean invoke() throws LocalExceptionWrapper
	{
		try
		{
			_connection.send(_os, this);
			if(!awaitReply())
			{
				// As in Ice, a timeout closes the connection; that fails this request too.
				_connection.close(new TimeoutException("no reply within " + _connection.timeout() + " ms"));
			}
		}
		catch(LocalException ex)
		{
			throw new LocalExceptionWrapper(ex, false);
		}
		synchronized(this)
		{
			if(_failure != null)
			{
				throw new LocalExceptionWrapper(_failure, false);
			}
		}
		switch(DispatchStatus.values()[_is.readByte()])
		{
		case DispatchOK:
			return true;
		case DispatchUserException:
			return false;
		case DispatchObjectNotExist:
			throw requestFailed(new ObjectNotExistException());
		case DispatchFacetNotExist:
			throw requestFailed(new FacetNotExistException());
		case DispatchOperationNotExist:
			throw requestFailed(new OperationNotExistException());
		case DispatchUnknownLocalException:
			throw new UnknownLocalException(_is.readString());
		default:
			throw new UnknownException(_is.readString());
		}
	}

	private RequestFailedException requestFailed(RequestFailedException ex)
	{
		ex.id = new Identity();
		ex.id.__read(_is);
		ex.facet = _is.readString();
		ex.operation = _is.readString();
		return ex;
	}

	private synchronized boolean awaitReply()
	{
		boolean interrupted = false;
		long deadline = System.nanoTime() + _connection.timeout() * 1000000L;
		long left;
		while(_is == null && _failure == null && (left = (deadline - System.nanoTime()) / 1000000L) > 0)
		{
			try
			{
				wait(left);
			}
			catch(InterruptedException ex)
			{
				interrupted = true;
			}
		}
		if(interrupted)
		{
			Thread.currentThread().interrupt();
		}
		return _is != null || _failure != null;
	}

	// Called by the connection: the reply, positioned at its status.
	public synchronized void finished(BasicStream is)
	{
		_is = is;
		notifyAll();
	}

	// Called by the connection when it closes before the reply came.
	public synchronized void failed(LocalException ex)
	{
		if(_is == null)
		{
			_failure = ex;
		}
		notifyAll();
	}
}
