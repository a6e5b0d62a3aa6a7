/*
 * Keys a pair of search words, the query and the word found for it, so that pairs are compared and
 * hashed by both strings together.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNSearchWord_Related extends JMStructure
{
	public String mSearchWord = "";
	public String mSearchWord_Found = "";

	@Override
	public int hashCode()
	{
		// The hash is the sum of both string hashes, so equal pairs hash alike. A null field
		// throws here.
		return this.mSearchWord.hashCode() + this.mSearchWord_Found.hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		if(o instanceof SNSearchWord_Related == false)
		{
			return false;
		}

		SNSearchWord_Related srw = (SNSearchWord_Related)o;

		return
			this.mSearchWord.equals(srw.mSearchWord) &&
			this.mSearchWord_Found.equals(srw.mSearchWord_Found);
	}
}
