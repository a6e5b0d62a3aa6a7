/*
 * Holds a nullable byte array column, filled directly, from database text encoded as UTF-8, or
 * from the stream via readBytesWithLen; getString decodes the bytes back as UTF-8.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class JMDB_mediumblob extends JMDBTableColumn {
	public byte[] mValue = null;

	public JMDB_mediumblob() { super(); }
	public JMDB_mediumblob(byte[] value) {
		set(value);
	}


	public byte[] get() { return mIsNull ? null : mValue; }
	public void set(byte[] value) {
		mIsNull = false;
		mValue = value;
	}
	/**
	 * UTF-8 must be supported by every Java platform, so the checked encoding exception is only
	 * rewrapped, not expected.
	 */
	public String getString() {
		if (mIsNull) return null;
		try {
			return new String(mValue,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public void setFromDB(String value) {
		try {
			mIsNull = false;
			mValue = value.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public String toString() {
		// Only the array length is printed, e.g. "bytearray size: 3" for three bytes, so
		// serialized strings never carry the content.
		return "bytearray size: " + (mValue == null ? "null" : String.valueOf(mValue.length));
	}

	@Override
	public String getSerializedString() {
		return toString();
	}

	@Override
	public void read(IJMStreamReader stream) throws IOException {
		super.read(stream);
		if (mIsNull) return;
		mValue = stream.readBytesWithLen();
	}

	@Override
	public void write(IJMStreamWriter stream) throws IOException {
		super.write(stream);
		if (mIsNull) return;
		stream.write(mValue);
	}
}
