/*
 * A mutable record of one genre tag: its index, its name and whether it is selected. All three are
 * set at construction and can be changed later through the setters.
 */
package com.sm1.EverySing.lib.structure;

public class GenreSelectData {
	private boolean mIsSelected;
	private int mTagIdx;
	private String mTagname;

	public GenreSelectData(boolean pIsSelected, int pTagIdx, String pTagname) {
		mIsSelected = pIsSelected;
		mTagIdx = pTagIdx;
		mTagname = pTagname;
	}

	public void setIsSelected(boolean pIsSelected) {
		mIsSelected = pIsSelected;
	}

	public boolean getIsSelected() {
		return mIsSelected;
	}

	public void setTagIdx(int pTagIdx) {
		mTagIdx = pTagIdx;
	}

	public int getTagIdx() {
		return mTagIdx;
	}

	public void setTagName(String pTagname) {
		mTagname = pTagname;
	}

	public String getTagName() {
		return mTagname;
	}

}
