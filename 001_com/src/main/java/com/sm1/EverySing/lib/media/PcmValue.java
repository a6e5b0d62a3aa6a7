/*
 * Plain holder of three public integers, each starting at zero.
 */
package com.sm1.EverySing.lib.media;

public class PcmValue {
	public int mBestValue = 0;
	public int mPcmIndex = 0;
	public int mRemainIndexOnFrame = 0;
}
