/*
 * Base for objects identified by a 64-bit id that can also be shown as a web-safe Base64 key;
 * subclasses store the id and key through the abstract accessors. getNewUUID builds ids from the
 * current second, a per-second counter and a server index, all held in static state and updated
 * under the class lock. The id also serves as the database bigint value.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.database.IJMDB_bigint;

import java.io.IOException;

public abstract class JMUUID extends JMStructure implements IJMDB_bigint {
	public static transient long	sServerIDX = 0 ;
	public static transient long	sLastTime = 0 ;
	public static transient long	sLastSeqeuntial  = 0 ;
	public static transient long	sNow = 0 ;
	
	public static synchronized long getNewUUID() {	
		// Seconds past a fixed offset go into the upper 32 bits; the first call in a new second
		// resets the counter, later calls add 2048, leaving the low 11 bits for sServerIDX.
		// Example: two calls in one second with index 3 give s<<32|3 and s<<32|2051. The counter
		// reaches the time bits after 2^21 ids in one second, and an index of 2048 or more
		// overlaps the counter bits.
		sNow = (JMDate.getCurrentTime()/1000 - 1325376000)<<32 ;
		if (sLastTime != sNow) {
			sLastTime = sNow ;
			sLastSeqeuntial = 0 ;
		} else {
			sLastSeqeuntial += 2048 ;//(1<<11);
		}
		return  (sLastTime | sLastSeqeuntial | sServerIDX );
	}
	
	public static long decodeFromUKey( final String pUKey ) {
		final byte[] rtn = JMBase64.decodeWebSafe(pUKey);
		return JMBase64.byteToLong(rtn);
	}
	
	public static String encodeToUKey( final long pID ) {
		final byte[] rtn = JMBase64.longToByte(pID);
		return JMBase64.encodeWebSafe(rtn,false);
	}
	
	public static long getServerIDX() {
		return sServerIDX;
	}
	
	public static void setServerIDX(long pLong) {
		sServerIDX = pLong;
	}
	
	public abstract void setUKey( final String pUKey );
	public abstract String getUKey();
	
	public abstract void setUUID( final long pUUID );
	public abstract long getUUID();
	
	public JMUUID() {
	}
	
	public JMUUID( final String pUKey ) {
		setUKey( pUKey );
	}
	
	public JMUUID( final long pUUID ) {
		setUUID(pUUID);
	}
	
	/**
	 * After the fields load, the loaded key is run through the subclass's setUKey.
	 */
	@Override
	public void fromJSON(String pJSON) throws IOException {
		super.fromJSON(pJSON);
		this.setUKey(this.getUKey());
	}
	
	@Override
	public long getJMDB_bigint() {
		return getUUID();
	}
	
	@Override
	public void setJMDB_bigint( final long pLong) {
		setUUID(pLong);
	}
	
	@Override
	public String toString(){
		return Long.toString(this.getUUID());
	}

	/**
	 * Equal ids make the objects equal; any other case falls to the superclass equals.
	 */
	@Override
	public boolean equals( final Object p ) {
		if (p instanceof JMUUID) {
			final JMUUID	id = (JMUUID)p ;
			if (id.getUUID() == this.getUUID()) return true ;
		}
		return super.equals( p );
	}
}
