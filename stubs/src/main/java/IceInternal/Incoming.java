// Stands in for the Ice 3.2 runtime (no registry serves it): one received request (frame layout in
// Outgoing). invoke() dispatches it to the servant through __dispatch and sends the reply.
package IceInternal;

import Ice.Communicator;
import Ice.Connection;
import Ice.Current;
import Ice.FacetNotExistException;
import Ice.Identity;
import Ice.LocalException;
import Ice.ObjectAdapter;
import Ice.ObjectNotExistException;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.RequestFailedException;

import java.util.HashMap;

public final class Incoming
{
	private final Communicator _communicator;
	private final Connection _connection;
	private final BasicStream _is;
	private final BasicStream _os;
	private final Current _current = new Current();

	// is is positioned after the frame type.
	public Incoming(Communicator communicator, Connection connection, BasicStream is)
	{
		_communicator = communicator;
		_connection = connection;
		_is = is;
		_os = new BasicStream(communicator);
		_current.con = connection;
		_current.requestId = is.readInt();
		_current.id = new Identity();
		_current.id.__read(is);
		_current.facet = is.readString();
		_current.operation = is.readString();
		_current.mode = OperationMode.values()[is.readByte()];
		_current.ctx = new HashMap<String, String>();
		for(int n = is.readSize(); n > 0; n--)
		{
			_current.ctx.put(is.readString(), is.readString());
		}
	}

	public BasicStream is()
	{
		return _is;
	}

	public BasicStream os()
	{
		return _os;
	}

	// Runs on a dispatch thread, so that the servant may itself call over the same connection.
	public void invoke(ObjectAdapter adapter)
	{
		_current.adapter = adapter;
		BasicStream reply = new BasicStream(_communicator);
		reply.writeByte(Connection.REPLY);
		reply.writeInt(_current.requestId);
		try
		{
			if(adapter == null)
			{
				throw new ObjectNotExistException();
			}
			DispatchStatus status = adapter.findServant(_current).__dispatch(this, _current);
			if(status == DispatchStatus.DispatchOperationNotExist)
			{
				throw new OperationNotExistException();
			}
			reply.writeByte((byte)status.ordinal());
			reply.append(_os);
		}
		catch(RequestFailedException ex)
		{
			DispatchStatus status = ex instanceof ObjectNotExistException ? DispatchStatus.DispatchObjectNotExist
				: ex instanceof FacetNotExistException ? DispatchStatus.DispatchFacetNotExist : DispatchStatus.DispatchOperationNotExist;
			if(ex.id == null)
			{
				ex.id = _current.id;
				ex.facet = _current.facet;
				ex.operation = _current.operation;
			}
			reply.writeByte((byte)status.ordinal());
			ex.id.__write(reply);
			reply.writeString(ex.facet);
			reply.writeString(ex.operation);
		}
		catch(LocalException ex)
		{
			reply.writeByte((byte)DispatchStatus.DispatchUnknownLocalException.ordinal());
			reply.writeString(ex.toString());
		}
		catch(Throwable ex)
		{
			reply.writeByte((byte)DispatchStatus.DispatchUnknownException.ordinal());
			reply.writeString(ex.toString());
		}
		try
		{
			_connection.send(reply, null);
		}
		catch(LocalException ex)
		{
			// The connection is gone; the caller learns that from its side.
		}
	}
}
