/*
 * Keeps one color as public channel fields plus an ARGB int packed once in the constructor;
 * changing a channel field later does not update mARGB.
 */
package com.cyrelix.lib.core;

/** 
 * Color for JNM-project
 *
 */
public class JMColor {
	public int mRed;
	public int mGreen;
	public int mBlue;
	public int mAlpha;
	
	public int mARGB;
	
	public JMColor(int ARGB){
		this (
			(ARGB >> 24) & 0xFF,
			(ARGB >> 16) & 0xFF,
			(ARGB >> 8) & 0xFF,
			(ARGB >> 0) & 0xFF);
	}
	
	
	public JMColor(int red, int green, int blue){
		this(0xFF, red, green, blue);
	}
	/** ARGB 형태로 생성*/
	public JMColor(int alpha, int red, int green, int blue) {
		mAlpha = alpha;
		mRed = red;
		mGreen = green;
		mBlue = blue;
		
		// Alpha goes in the top byte and blue in the lowest; for example 255,16,32,48 packs to
		// 0xFF102030, a negative int, so toString prints a negative number while toHexString gives
		// ff102030.
		mARGB = mAlpha;
		mARGB = (mARGB << 8) | mRed;
		mARGB = (mARGB << 8) | mGreen;
		mARGB = (mARGB << 8) | mBlue;
		
}

	/** ARGB 값 */
	public int getARGB(){
		return mARGB;
	}

	@Override
	public String toString() {
		return Integer.toString(mARGB);
	}

	/** ARGB 16진문자열 값 */
	public String toHexString(){
		return Integer.toHexString(mARGB);
	}
	
	
}
