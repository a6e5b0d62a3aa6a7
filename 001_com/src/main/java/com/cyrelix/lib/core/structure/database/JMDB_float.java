/*
 * Wraps one nullable float column value that can be filled from database text, a constructor or a
 * binary stream, and written back out; the float is streamed only when the base column's null flag
 * is clear.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_float extends JMDBTableColumn {
	public float mValue = 0.0f;

	public JMDB_float() { super(); }
	public JMDB_float(float value) {
		set(value);
	}
	public JMDB_float(String value) {
		setFromDB(value);
	}


	public float get() { return mIsNull ? -1 : mValue; }
	public void set(float value) {
		mIsNull = false;
		mValue = value;
	}

	@Override
	public void setFromDB(String value) {
		if (value == null) { setNull(); return; }
		// Empty text stores 0.0, not null; other text goes through Float.parseFloat, so 1e3
		// becomes 1000.0.
		if (value.length() <= 0) { set(0.0f); return; }
		set(Float.parseFloat(value));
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
		mValue = stream.readFloat();
	}

	@Override
	public void write(IJMStreamWriter stream) throws IOException {
		super.write(stream);
		if (mIsNull) return;
		stream.writeFloat(mValue);
	}
}
