/*
 * Wraps one nullable byte column value, set from database text, a constructor or a binary stream;
 * get returns -1 while null, and the byte is streamed only when the null flag is clear.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_tinyint extends JMDBTableColumn {
	public byte mValue = 0;

	public JMDB_tinyint() { super(); }
	public JMDB_tinyint(byte value) {
		set(value);
	}
	public JMDB_tinyint(String value) {
		setFromDB(value);
	}


	public byte get() { return mIsNull ? -1 : mValue; }
	public void set(byte value) {
		mIsNull = false;
		mValue = value;
	}

	@Override
	public void setFromDB(String value) {
		if (value == null) { setNull(); return; }
		// Empty text stores 0; values outside -128 to 127, such as 200, make Byte.parseByte throw
		// NumberFormatException rather than wrap.
		if (value.length() <= 0) { set((byte)0); return; }
		set(Byte.parseByte(value));
	}

	@Override
	public String toString() {
		return String.valueOf(mValue);
	}

	@Override
	public String getSerializedString() {
		return toString();
	}

	@Override
	public void read(IJMStreamReader stream) throws IOException {
		super.read(stream);
		if (mIsNull) return;
		mValue = stream.readByte();
	}

	@Override
	public void write(IJMStreamWriter stream) throws IOException {
		super.write(stream);
		if (mIsNull) return;
		stream.writeByte(mValue);
	}
}
