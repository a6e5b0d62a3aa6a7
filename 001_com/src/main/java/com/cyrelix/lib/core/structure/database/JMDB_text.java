/*
 * Text column whose values are cut to at most 50000 characters.
 */
package com.cyrelix.lib.core.structure.database;

public class JMDB_text extends JMDB_varchar {
	public JMDB_text() { super(50000); }
	public JMDB_text(String value) { super(50000, value); }
}
