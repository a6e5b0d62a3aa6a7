/*
 * Behaves exactly as JMDB_varchar; only constructors are declared, and they pass the length
 * straight on.
 */
package com.cyrelix.lib.core.structure.database;

public class	JMDB_char	extends	JMDB_varchar
{
	public	JMDB_char(){}
	public	JMDB_char(int maxLength)
	{
		super(maxLength);
	}
	public	JMDB_char(int maxLength, String from)
	{
		super(maxLength, from);
	}
}
