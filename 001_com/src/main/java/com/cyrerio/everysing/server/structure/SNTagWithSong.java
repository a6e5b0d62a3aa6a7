/*
 * Pairs a tag with a song; two pairs are equal when their tags share mTagIDX, whatever song each
 * holds.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNTagWithSong extends JMStructure
{
	public SNTag mTag = new SNTag();
	public SNSong mSong = new SNSong();

	@Override
	public boolean equals(Object o)
	{
		if(o instanceof  SNTagWithSong)
		{
			SNTagWithSong tagWithSong = (SNTagWithSong)o;
			return this.mTag.mTagIDX == (tagWithSong.mTag.mTagIDX);
		}
		else
		{
			return super.equals(o);
		}
	}
}
