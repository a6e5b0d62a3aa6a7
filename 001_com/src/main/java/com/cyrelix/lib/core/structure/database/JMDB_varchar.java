/*
 * Holds a nullable string column with an optional maximum length; set, setFromDB and the
 * two-argument constructor all truncate to mLength when it is positive, while a zero or negative
 * mLength keeps the whole string.
 */
package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;

import java.io.IOException;

public class JMDB_varchar extends JMDBTableColumn {
	public int mLength = -1;
	public String mValue = null;

	public JMDB_varchar() { super(); }
	public JMDB_varchar(int maxLength) {
		mLength = maxLength;
	}
	public JMDB_varchar(int maxLength, String value) {
		this(maxLength);
		setFromDB(value);
	}


	/**
	 * Truncates again on the way out, which covers values placed by read or written straight into
	 * mValue; with mLength 5, abcdefg returns abcde.
	 */
	public String get() {
		if (mIsNull) return null;
		if (mLength <= 0) return mValue;
		return mValue.substring(0, Math.min(mValue.length(), mLength));
	}
	public void set(String value) {
		if (value == null) {
			setNull();
			return;
		}
		mIsNull = false;
		if (mLength <= 0)
			mValue = value;
		else
			mValue = value.substring(0, Math.min(value.length(), mLength));
	}

	@Override
	public void setFromDB(String value) {
		set(value);
	}

	@Override
	public String toString() {
		return mValue;
	}

	@Override
	public String getSerializedString() {
		return toString();
	}

	@Override
	public void read(IJMStreamReader stream) throws IOException {
		super.read(stream);
		if (mIsNull) return;
		mValue = stream.readUTF();
	}

	@Override
	public void write(IJMStreamWriter stream) throws IOException {
		super.write(stream);
		if (mIsNull) return;
		stream.writeUTF(mValue);
	}
}
