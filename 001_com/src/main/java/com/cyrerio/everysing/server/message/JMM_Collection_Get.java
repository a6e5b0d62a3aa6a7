/*
 * Takes one collection UUID and returns an SNCollection, which is constructed up front rather than
 * null.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNCollection;

public class JMM_Collection_Get extends JMM____Common {

	public long Call_CollectionUUID = 0L;
	
	public SNCollection Reply_Collection = new SNCollection();
}
