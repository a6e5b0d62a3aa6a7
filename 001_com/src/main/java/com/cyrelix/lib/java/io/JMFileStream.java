/*
 * Reads and writes binary values on a RandomAccessFile in the same big-endian layout that
 * JMStreamWriter and JMStreamReader use, so data written through one can be read back through the
 * others. Every instance method except close, flush and getInnerOutputStream first calls checkRAF,
 * so if the file failed to open, or the stream was closed, each such call fails with an
 * IOException. Objects serialize themselves: readObject and writeObject hand this stream to the
 * object, which reads or writes its own fields at the current file pointer.
 */
package com.cyrelix.lib.java.io;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReadWrite;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class JMFileStream implements IJMStreamWriter, IJMStreamReader {
	// data
	public RandomAccessFile mRAF;
	
	// constants
	public static final String MODE_Read = "r";	
	public static final String MODE_ReadWrite = "rw";
	
	// constructor
	public JMFileStream(String path) { this(path, MODE_ReadWrite);}
	public JMFileStream(File f) {this(f, MODE_ReadWrite);}
	/**
	 * A FileNotFoundException is logged rather than thrown, leaving mRAF null, so the failure only
	 * surfaces at the first call that reaches checkRAF.
	 */
	public JMFileStream(String path, String mode) { 
		mRAF = null;
		
		try {
			mRAF = new RandomAccessFile(path, mode);
		} catch (FileNotFoundException e) {
			JMLog.ex(e);
		}
	}
	public JMFileStream(File f, String mode) {
		this(f.getAbsolutePath(), mode);
	}
	
	// statics
	static public JMStreamReader createStreamReader(String path) throws FileNotFoundException
	{
		// Unlike the constructors, these helpers let a failure to open the file reach the caller
		// as FileNotFoundException.
		FileInputStream fis = new FileInputStream(path);
		return new JMStreamReader(fis);
	}	
	
	static public JMStreamWriter createStreamWriter(String path) throws FileNotFoundException
	{
		FileOutputStream fos = new FileOutputStream(path);
		return new JMStreamWriter(fos);
	}


	public static void recursiveDel(String path) {
		recursiveDel(new File(path));
	}
	/**
	 * Depth-first: children go before their directory because a non-empty directory cannot be
	 * deleted; listFiles gives null when the directory cannot be read, and the result of delete is
	 * not checked.
	 */
	public static void recursiveDel(File f) {
		if (f.isDirectory()) {
			File[] children = f.listFiles();
			if (children != null)
				for (File c : children)
					recursiveDel(c);
		}
		f.delete();
	}
	
	
	/**
	 * Nulling mRAF makes a second close do nothing and makes later calls fail in checkRAF.
	 */
	public void close() {
		try {
			if (mRAF != null) {
				mRAF.close();
				mRAF = null;
			}
		} catch (IOException e) {
			JMLog.ex(e);
		}
	}
	
	public FileDescriptor getFD() throws IOException { checkRAF(); return mRAF.getFD(); }
	public long getFilePointer() throws IOException { checkRAF(); return mRAF.getFilePointer();}
	/**
	 * Counts bytes by serializing into a temporary in-memory writer rather than the file; an
	 * object that writes one int and the string "ab" measures 4 + 4 + 2 = 10.
	 */
	public int getObjectSize(IJMStreamReadWrite obj) throws IOException {
		checkRAF();
		
		int ret = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		JMStreamWriter output = new JMStreamWriter(bos);
		output.writeObject(obj);
		output.flush();
		
		ret = bos.size();

		output.close();
		return ret;
	}
	public long length() throws IOException { checkRAF(); return mRAF.length();}	
	public int read(byte[] buff) throws IOException { checkRAF(); return mRAF.read(buff); }
	public boolean readBoolean() throws IOException {checkRAF(); return mRAF.readBoolean();}
	public byte readByte() throws IOException { checkRAF(); return mRAF.readByte(); }
	public byte[] readBytes(int length) throws IOException {checkRAF();	byte[] bytes = new byte[length];	readFully(bytes);	return bytes;}
	public byte[] readBytesWithLen() throws IOException { checkRAF(); return readBytes(readInt());}
	public char readChar() throws IOException {checkRAF(); return mRAF.readChar();	}
	public double readDouble() throws IOException {checkRAF();	return mRAF.readDouble();}
	public float readFloat() throws IOException { checkRAF(); return mRAF.readFloat(); }
	public void readFully(byte[] buff) throws IOException { checkRAF(); mRAF.readFully(buff); }	
	public int readInt() throws IOException { checkRAF(); return mRAF.readInt(); }
	public long readLong() throws IOException { checkRAF(); return mRAF.readLong(); }
	
	/**
	 * The type needs a no-argument constructor this class can reach; reflection failures become
	 * IOException with only the original message text.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IJMStreamReadWrite> T readObject(Class<T> type) throws IOException {
		checkRAF();
		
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
	
	/**
	 * Any negative count returns null, which covers the -1 written for a null string; a count
	 * above 10485760 (10 MiB) is skipped past and also returns null, and 0 returns the empty
	 * string.
	 */
	public String readUTF() throws IOException {
		checkRAF();
		
		int len = mRAF.readInt();
		
		// lengths outside 0..10 MB are treated as unreadable
		if (len < 0)
			return null; 
		if (len > 10485760) {
			mRAF.skipBytes(len);
			return null;
		}
		
		byte[] bytes = new byte[len];
		if (len > 0) {			
			mRAF.readFully(bytes);
			return new String(bytes, "UTF-8");
		}
		
		return "";
	}

	public short readShort() throws IOException { checkRAF(); return mRAF.readShort(); }
	
	public void seek(long pos) throws IOException { checkRAF(); mRAF.seek(pos); }
	public void skipBytes(int num) throws IOException { checkRAF(); mRAF.skipBytes(num); }

	/**
	 * Takes an exclusive lock on the whole file; while the result is null it waits 500 ms and
	 * retries, throwing after 11 waits (about 5.5 s), and an interrupt also becomes IOException.
	 */
	public FileLock tryLock() throws IOException {
		checkRAF();
		
		FileLock ret = null;
		
		FileChannel ch = mRAF.getChannel();
		ret = ch.lock();
		
		int c = 0;
		while (ret == null) {
			if (c++ > 10)
				throw new IOException("Cann't lock");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				throw new IOException("Interrupted");
			}
			ret = ch.lock();
		}
		
		return ret;
	}
	
	public void write(byte[] buff) throws IOException { checkRAF(); mRAF.write(buff); }
	public void writeBoolean(boolean v) throws IOException { checkRAF(); mRAF.writeBoolean(v); }
	public void writeByte(byte v) throws IOException { checkRAF(); mRAF.writeByte(v);}	
	public void writeBytesWithLen(byte[] bytes) throws IOException {checkRAF();	  mRAF.writeInt(bytes.length);  mRAF.write(bytes);	}	
	public void writeChar(char ch) throws IOException { checkRAF(); mRAF.writeChar(ch);}	
	public void writeDouble(double v) throws IOException {checkRAF();  mRAF.writeDouble(v);}
	public void writeFloat(float v) throws IOException {checkRAF();  mRAF.writeFloat(v);}
	public void writeInt(int v) throws IOException { checkRAF(); mRAF.writeInt(v);}
	public void writeLong(long v) throws IOException {checkRAF(); mRAF.writeLong(v);	}

	public void writeObject(IJMStreamReadWrite obj) throws IOException {
		checkRAF();
		obj.write(this);
	}

	public void writeShort(short v) throws IOException { checkRAF(); mRAF.writeShort(v);}

	/**
	 * The stored length is the UTF-8 byte count, not the character count, so "é" is written as 2
	 * followed by two bytes.
	 */
	public void writeUTF(String s) throws IOException {
		checkRAF();
		
		if (s == null)
			mRAF.writeInt(-1);
		else {
			byte[] bytes = s.getBytes("UTF-8");
			mRAF.writeInt(bytes.length);
			mRAF.write(bytes);
		}
	}
	
	/**
	 * The buffer is sized from the file length cast to int; a missing file shows up as the
	 * checkRAF IOException from length(), and the stream is closed either way.
	 */
	public static byte[] readFully(String path) throws IOException {
		JMFileStream input = new JMFileStream(path, MODE_Read);
		
		try {
			byte[] ret = new byte[(int)input.length()];
			input.readFully(ret);
			return ret;
		} catch (IOException e) {
			throw e;
		} finally {
			input.close();
		}
	}
	
	private void checkRAF() throws IOException{
		if (mRAF == null)
			throw new IOException("RAF is null");
	}

	
	@Override
	public int read(byte[] buff, int off, int len) throws IOException { checkRAF(); return mRAF.read(buff, off, len); }
	
	@Override
	public void readFully(byte[] buff, int off, int len) throws IOException { checkRAF(); mRAF.readFully(buff, off, len);	}

	/**
	 * RandomAccessFile writes reach the file directly, so there is nothing to flush and no wrapped
	 * OutputStream to return.
	 */
	@Override
	public void flush() throws IOException {}

	@Override
	public OutputStream getInnerOutputStream() { return null; }


	@Override
	public void write(byte[] buff, int off, int len) throws IOException { checkRAF(); mRAF.write(buff, off, len); }
}
