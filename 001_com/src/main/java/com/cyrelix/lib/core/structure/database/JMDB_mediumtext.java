/*
 * Text column with no length cap; -1 turns off truncation.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_mediumtext extends JMDB_varchar {
	public JMDB_mediumtext() { super(); }
	public JMDB_mediumtext(String value) { super(-1, value); }
}
