package com.cyrerio.everysing.server.structure;

import java.util.Vector;

/**
 * Each instance holds its own length, message, order and pair of byte lists.
 */
public class SNMidi_Score
{
	public int		mLength		= -1;
	public int		mMessage;
	public int		mOrder;
	public Vector<Byte>	mTime	= new Vector<Byte>();
	public Vector<Byte>	mValue	= new Vector<Byte>();

	public SNMidi_Score()
	{
		
	}
}
