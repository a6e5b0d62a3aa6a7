/*
 * Wraps one nullable short column value, set from database text, a constructor or a binary stream;
 * get returns -1 while null, and the short is streamed only when the null flag is clear.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_smallint extends JMDBTableColumn {
	public short mValue = 0;

	public JMDB_smallint() { super(); }
	public JMDB_smallint(short value) {
		set(value);
	}
	public JMDB_smallint(String value) {
		setFromDB(value);
	}


	public short get() { return mIsNull ? -1 : mValue; }
	public void set(short value) {
		mIsNull = false;
		mValue = value;
	}

	@Override
	public void setFromDB(String value) {
		if (value == null) { setNull(); return; }
		// Empty text stores 0; text outside -32768 to 32767, such as 40000, makes Short.parseShort
		// throw NumberFormatException.
		if (value.length() <= 0) { set((short)0); return; }
		set(Short.parseShort(value));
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
		mValue = stream.readShort();
	}

	@Override
	public void write(IJMStreamWriter stream) throws IOException {
		super.write(stream);
		if (mIsNull) return;
		stream.writeShort(mValue);
	}
}
