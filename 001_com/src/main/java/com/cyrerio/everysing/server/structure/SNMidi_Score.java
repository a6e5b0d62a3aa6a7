package com.cyrerio.everysing.server.structure;

import java.util.Vector;

/**
 * Every field is static, so all instances share one length, message, order and pair of byte lists.
 */
public class SNMidi_Score
{
	public static int		mLength		= -1;
	public static int		mMessage;
	public static int		mOrder;
	public static Vector<Byte>	mTime	= new Vector<Byte>();
	public static Vector<Byte>	mValue	= new Vector<Byte>();

	public SNMidi_Score()
	{
		
	}
}
