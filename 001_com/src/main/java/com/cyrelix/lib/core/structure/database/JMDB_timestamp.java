/*
 * Timestamp column behaving exactly as JMDB_datetime, including construction from text.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_timestamp extends JMDB_datetime {
	public JMDB_timestamp() { super(); }
	public JMDB_timestamp(String value) { super(value); }
}
