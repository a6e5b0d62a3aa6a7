/*
 * Writes primitives, length-prefixed byte arrays, strings and self-writing objects through a
 * DataOutputStream, keeping the wrapped stream so that flush reaches it and callers can get it
 * back. The layout matches what JMStreamReader and JMFileStream read.
 */
package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class JMStreamWriter implements IJMStreamWriter {
	// data
	public OutputStream mInnerOuputStream;
	public DataOutputStream mDOS;
	
	// constructor
	public JMStreamWriter(OutputStream outputObj) {
		mInnerOuputStream = outputObj;
		mDOS = new DataOutputStream(outputObj);
	}
	
	// static
	public static byte[] serialize(IJMStreamReadWrite obj) throws IOException
	{
		// The bytes are taken after flush and before close, so nothing still buffered is left out.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		JMStreamWriter sw = new JMStreamWriter(bos);
		sw.writeObject(obj);
		sw.flush();

		byte[] ret = bos.toByteArray();
		
		sw.close();
		
		return ret;
	}
	
	
	// override
	
	public void close() {
		// Flushes first, then closes the DataOutputStream, which also closes the wrapped stream;
		// failures in either step are logged, not thrown.
		try {
			flush();
		} catch (IOException e) {
			JMLog.ex(e);
		}
		try {
			
			if (mDOS != null) {
				mDOS.close();
				mDOS = null;
			}
		} catch (IOException e) {
			JMLog.ex(e);
		}
	}
	
	public void flush() throws IOException {
		mDOS.flush();
		mInnerOuputStream.flush();
	}
	
	public OutputStream getInnerOutputStream() { return mInnerOuputStream; }
	
	/**
	 * Serializes into a throwaway in-memory writer, so this writer's own stream receives nothing.
	 */
	@Override
	public int getObjectSize(IJMStreamReadWrite obj) throws IOException {
		int ret = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		JMStreamWriter output = new JMStreamWriter(bos);
		output.writeObject(obj);
		output.flush();
		
		ret = bos.size();

		output.close();
		return ret;
	}
	
	public void write(byte[] buff) throws IOException { mDOS.write(buff);	}
	public void write(byte[] buff, int off, int len) throws IOException { mDOS.write(buff, off, len); }
	public void writeBoolean(boolean value) throws IOException { mDOS.writeBoolean(value); }
	public void writeByte(byte value) throws IOException { mDOS.writeByte(value); }
	public void writeBytesWithLen(byte[] bytes) throws IOException { mDOS.writeInt(bytes.length); mDOS.write(bytes); }
	public void writeChar(char value) throws IOException { mDOS.writeChar(value);}
	public void writeDouble(double value) throws IOException {mDOS.writeDouble(value);	}
	public void writeFloat(float value) throws IOException { mDOS.writeFloat(value); }	
	public void writeInt(int value) throws IOException { mDOS.writeInt(value); }
	public void writeLong(long value) throws IOException {mDOS.writeLong(value);}
	public void writeObject(IJMStreamReadWrite obj) throws IOException {
		obj.write(this);
	}
	
	public void writeShort(short value) throws IOException { mDOS.writeShort(value); }
	
	/**
	 * Null becomes length -1 with no bytes; otherwise the length is the UTF-8 byte count, and each
	 * string is flushed at once.
	 */
	public void writeUTF(String str) throws IOException {
		if (str == null)
			mDOS.writeInt(-1);
		else {
			byte[] bytes = str.getBytes("UTF-8");
			
			mDOS.writeInt(bytes.length);
			mDOS.write(bytes);
			mDOS.flush();
		}
	}
	
}
