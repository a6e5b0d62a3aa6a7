/*
 * Holds one MIDI track's number, its declared length and its raw bytes, with the byte array sized
 * to that length at construction.
 */
package com.cyrerio.everysing.server.structure;

import java.util.Vector;

public class SNMidi_Track
{
	public int			mLength			= 0;
	public int			mTrackNumber	= 0;
	public Vector<SNMidi_Score>	mValue			= new Vector<SNMidi_Score>();

	public byte[]		mData;

	public SNMidi_Track(int trackNumber, int length)
	{
		mTrackNumber	= trackNumber;
		mLength			= length;
		mData = new byte[length];
	}

	public byte[] getData()
	{
		return mData;
	}

	public int getLength()
	{
		return mLength;
	}

	public int getTrackNumber()
	{
		return mTrackNumber;
	}

	public void setData(int index, byte data)
	{
		// Writes happen only below mLength; larger indexes are printed and dropped, so the array
		// never grows.
		if(mLength > index)
		{
			mData[index] = data;
		}
		else
		{
			System.out.println(index + " : " + data);
		}
	}

}
