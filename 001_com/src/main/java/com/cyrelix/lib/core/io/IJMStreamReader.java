/*
 * Declares the calls that pull values off a stream one after another: primitives, byte arrays, UTF
 * strings and IJMStreamReadWrite objects. Every call except close can throw IOException.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;

/**
 * Reading side of IJMStreamWriter: values come back in the order and with the types they were written.
 */
public interface IJMStreamReader
{
	int read(byte[] pBuff) throws IOException;
	int read(byte[] pBuff, int off, int len) throws IOException;
	
	void readFully(byte[] pBuff) throws IOException;
	void readFully(byte[] pBuff, int off, int len) throws IOException;
	
	boolean readBoolean() throws IOException;
	
	char readChar() throws IOException;
	
	byte readByte() throws IOException;
	
	short readShort() throws IOException;
	
	int readInt() throws IOException;
	
	long readLong() throws IOException;
	
	float readFloat() throws IOException;
	
	double readDouble() throws IOException;
	
	byte[] readBytes(int pCount) throws IOException;
	
	/**
	 * This takes no count, so the array length has to come from the stream itself, unlike
	 * readBytes, which is told pCount.
	 */
	byte[] readBytesWithLen() throws IOException;
	
	String readUTF() throws IOException;
	
	<T extends IJMStreamReadWrite> T readObject(Class<T> pType) throws IOException;
	
	void skipBytes(int pBytes) throws IOException;
	
	void close();
}
