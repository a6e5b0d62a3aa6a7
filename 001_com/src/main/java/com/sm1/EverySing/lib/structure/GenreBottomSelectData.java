/*
 * Holds the list of genre choices for a bottom selector, starting as an empty vector.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrelix.lib.core.structure.util.JMVector;

public class GenreBottomSelectData {
	private JMVector<GenreSelectData> mData = new JMVector<GenreSelectData>(GenreSelectData.class);

	public void setGenreSelectData(JMVector<GenreSelectData> pData) {
		// Stores the given vector itself, not a copy, so the caller's later changes show here;
		// null is kept as is.
		mData = pData;
	}

	public JMVector<GenreSelectData> getGenreSelectData() {
		return mData;
	}
}
