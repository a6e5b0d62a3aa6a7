/*
 * Output side of the binary serialization: primitives, strings, raw bytes and whole
 * IJMStreamReadWrite objects all pass through this one interface, and any call may fail with
 * IOException.
 */
package com.cyrelix.lib.core.io;

import java.io.IOException;
import java.io.OutputStream;

public interface IJMStreamWriter
{
	void write(byte[] pByte) throws IOException;
    /**
     * Writes only the slice of pByte given by off and len, not the whole array.
     */
    void write(byte[] pByte, int off, int len) throws IOException;
	
	void writeBoolean(boolean pValue) throws IOException;
	
	void writeChar(char pValue) throws IOException;
	
	void writeByte(byte pValue) throws IOException;
	
	void writeShort(short pValue) throws IOException;
	
	void writeInt(int pValue) throws IOException;
	
	void writeLong(long pValue) throws IOException;
	
	void writeFloat(float pValue) throws IOException;
	
	void writeDouble(double pValue) throws IOException;
	
	void writeBytesWithLen(byte[] pValue) throws IOException;
	
	void writeUTF(String pValue) throws IOException;
	
	/**
	 * Lets an object's write serialize nested members through the same writer.
	 */
	void writeObject(IJMStreamReadWrite pObject) throws IOException;
	
	int getObjectSize(IJMStreamReadWrite pObject) throws IOException;
	
	OutputStream getInnerOutputStream();
	
	void flush() throws IOException;
	void close() throws IOException;
}
