/*
 * Message extending JMM____Common for listing artists: a list type, a search string, a name-split
 * flag and an SNArtist vector go in, and a count and an SNArtist vector come out. The constructor
 * sets the inherited List_Call_ListMaxCount to 51.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNArtist;

public class JMM_Artist_Get_List extends JMM____Common {

	public JMM_Artist_Get_List() {
		
		List_Call_ListMaxCount = 51;
	}
	
	/**
	 * Class constants for Call_ArtistListType, which starts at ArtistListType_Hot, so 10 is
	 * carried unless the field is changed.
	 */
	public static final transient int ArtistListType_Hot = 10;
	public static final transient int ArtistListType_All = 11;
	
	/**
	 * Holds SNArtist objects, not bare long identifiers, despite its name.
	 */
	public JMVector<SNArtist> Call_ArtistUUIDs = new JMVector<>(SNArtist.class);
	public int Call_ArtistListType = ArtistListType_Hot;
	public boolean Call_IsArtistNameSplit = false;
	public String Call_Search = "";
	
	public int Reply_Count = 0;
	public JMVector<SNArtist> Reply_List_Artists = new JMVector<>(SNArtist.class);
}
