/*
 * Reads primitives, length-prefixed byte arrays, strings and self-reading objects from any
 * InputStream through a DataInputStream, in the big-endian layout that JMStreamWriter produces.
 * Objects are built by reflection and then fill themselves by calling back into this reader.
 */
package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class JMStreamReader implements IJMStreamReader {
	// data
	public DataInputStream mDIS;

	
	// constructor
	public JMStreamReader(InputStream inputObj) {
		mDIS = new DataInputStream(inputObj);
	}
	
	// static
	public static <T extends IJMStreamReadWrite> T deserialize(byte[] data, Class<T> zlass) throws IOException
	{
		// Reads exactly one object from the array and closes the reader; any bytes after that
		// object are ignored.
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		JMStreamReader sr = new JMStreamReader(bais);
		T obj = sr.readObject(zlass);
		sr.close();
		
		return obj;
	}

		
	// override
	
	public void close() {
		// Nulling mDIS makes a repeated close do nothing; an IOException from closing is logged,
		// not thrown.
		try {
			if (mDIS != null) {
				mDIS.close();
				mDIS = null;
			}
		} catch (IOException e) {
			JMLog.ex(e);
		}
	}
	
	public int read(byte[] buff) throws IOException { return mDIS.read(buff); }
	public int read(byte[] buff, int off, int len) throws IOException { return mDIS.read(buff, off, len); }
	public boolean readBoolean() throws IOException {return mDIS.readBoolean();	}
	public byte readByte() throws IOException {	return mDIS.readByte(); }
	/**
	 * readFully fills the whole array or throws EOFException, unlike read, which may return fewer
	 * bytes.
	 */
	public byte[] readBytes(int count)throws IOException{ byte[] ret = new byte[count]; readFully(ret); return ret;}
	public byte[] readBytesWithLen() throws IOException { return readBytes(readInt()); }
	public char readChar() throws IOException { return mDIS.readChar(); }
	public double readDouble() throws IOException {	return mDIS.readDouble(); }
	public float readFloat() throws IOException {return mDIS.readFloat(); }
	public void readFully(byte[] buff) throws IOException { mDIS.readFully(buff); }
	
	public void readFully(byte[] buff, int off, int len) throws IOException {
		mDIS.readFully(buff, off, len);
	}
	
	public int readInt() throws IOException {return mDIS.readInt(); }
	public long readLong() throws IOException {	return mDIS.readLong();	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IJMStreamReadWrite> T readObject(Class<T> type) throws IOException {
		T ret = null;
		
		try {
			ret=  type.newInstance();
		} catch (IllegalAccessException e) {
			throw new IOException(e.toString());
		} catch (InstantiationException e) {
			throw new IOException(e.toString());
		} 
		
		ret.read(this);
		
		return ret;
	}
	
	public short readShort() throws IOException { return mDIS.readShort(); }
	
	
	/**
	 * A count of -1 means null and 0 the empty string; any other negative count, or one above
	 * 2097152 (2 MiB), throws IOException rather than allocating, so a corrupt length cannot
	 * request a huge array.
	 */
	public String readUTF() throws IOException {
		String ret = null;

		int len = mDIS.readInt();

		if (len == -1)
			ret = null;
		else if (len < -1)
			throw new IOException("UTF Length is minus, " + len);
		else if(len > 2097152)
			throw new IOException("UTF Length is too long, " + len);
		else {
			byte[] bytes = new byte[len];		
			if(len > 0) {
				mDIS.readFully(bytes);
				ret = new String(bytes, "UTF-8");
			}
			else
				ret = "";
		}

		return ret;
	}
	public void skipBytes(int bytes) throws IOException { mDIS.skipBytes(bytes); }

}
