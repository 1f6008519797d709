// Stands in for the Ice 3.2 runtime (no registry serves it): marshals values into a frame, or reads
// them back from a received one. Integers are big-endian, sizes an int, strings UTF-8 after their
// size (null is sent as ""), proxies their string form ("" for null).
package IceInternal;

import Ice.Communicator;
import Ice.MarshalException;
import Ice.ObjectPrx;
import Ice.UnknownUserException;
import Ice.UserException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class BasicStream
{
	private final Communicator _communicator;
	private ByteBuffer _buf;

	// A stream to write.
	public BasicStream(Communicator communicator)
	{
		_communicator = communicator;
		_buf = ByteBuffer.allocate(256);
	}

	// A stream to read a received frame from.
	public BasicStream(Communicator communicator, byte[] frame)
	{
		_communicator = communicator;
		_buf = ByteBuffer.wrap(frame);
	}

	// The bytes written so far are buffer()[0 .. size()).
	public byte[] buffer()
	{
		return _buf.array();
	}

	public int size()
	{
		return _buf.position();
	}

	public void append(BasicStream s)
	{
		put(s.size()).put(s.buffer(), 0, s.size());
	}

	private ByteBuffer put(int n)
	{
		if(_buf.remaining() < n)
		{
			ByteBuffer b = ByteBuffer.allocate(Math.max(2 * _buf.capacity(), _buf.position() + n));
			_buf.flip();
			_buf = b.put(_buf);
		}
		return _buf;
	}

	private ByteBuffer get(int n)
	{
		checked(n);
		return _buf;
	}

	private int checked(int n)
	{
		if(_buf.remaining() < n)
		{
			throw new MarshalException("unmarshal out of bounds");
		}
		return n;
	}

	public void writeByte(byte v)
	{
		put(1).put(v);
	}

	public byte readByte()
	{
		return get(1).get();
	}

	public void writeBool(boolean v)
	{
		writeByte(v ? (byte)1 : (byte)0);
	}

	public boolean readBool()
	{
		return readByte() != 0;
	}

	public void writeInt(int v)
	{
		put(4).putInt(v);
	}

	public int readInt()
	{
		return get(4).getInt();
	}

	public void writeLong(long v)
	{
		put(8).putLong(v);
	}

	public long readLong()
	{
		return get(8).getLong();
	}

	public void writeSize(int v)
	{
		writeInt(v);
	}

	public int readSize()
	{
		int v = readInt();
		if(v < 0)
		{
			throw new MarshalException("negative size");
		}
		return v;
	}

	public void writeString(String v)
	{
		byte[] b = v == null ? new byte[0] : v.getBytes(StandardCharsets.UTF_8);
		writeSize(b.length);
		put(b.length).put(b);
	}

	public String readString()
	{
		byte[] b = new byte[checked(readSize())];
		_buf.get(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public void writeStringSeq(String[] v)
	{
		writeSize(v == null ? 0 : v.length);
		for(int i = 0; v != null && i < v.length; i++)
		{
			writeString(v[i]);
		}
	}

	public String[] readStringSeq()
	{
		int n = readSize();
		startSeq(n, 4);
		String[] v = new String[n];
		for(int i = 0; i < v.length; i++)
		{
			v[i] = readString();
		}
		return v;
	}

	// Refuses a sequence that cannot fit in what is left of the frame (each element takes at
	// least minSize bytes), before anything is allocated for it.
	public void startSeq(int numElements, int minSize)
	{
		checked((int)Math.min(Integer.MAX_VALUE, (long)numElements * minSize));
	}

	// startSeq checks a whole sequence at once, so nothing is tracked per element.
	public void checkSeq()
	{
	}

	public void endElement()
	{
	}

	public void endSeq(int sz)
	{
	}

	public void writeProxy(ObjectPrx v)
	{
		writeString(_communicator.proxyToString(v));
	}

	public ObjectPrx readProxy()
	{
		String s = readString();
		return s.isEmpty() ? null : _communicator.stringToProxy(s);
	}

	// The reply of a failed request holds the type id of the user exception. No Slice exception is
	// declared in this code base, so no type id can be mapped to a class: every one is unknown.
	public void throwException() throws UserException
	{
		throw new UnknownUserException(readString());
	}
}
