package com.cyrelix.lib.core.structure.database;

/**
 * A value kept in a bigint column (an id): the database layer reads it with getJMDB_bigint and fills it with setJMDB_bigint.
 */
public interface IJMDB_bigint
{
	long getJMDB_bigint();
	void setJMDB_bigint(long pValue);
}
