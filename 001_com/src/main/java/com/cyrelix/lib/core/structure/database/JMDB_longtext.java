/*
 * Text column with no length cap, since -1 disables truncation.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_longtext extends JMDB_varchar {
	public JMDB_longtext() { super(); }
	public JMDB_longtext(String value) { super(-1, value); }
}
