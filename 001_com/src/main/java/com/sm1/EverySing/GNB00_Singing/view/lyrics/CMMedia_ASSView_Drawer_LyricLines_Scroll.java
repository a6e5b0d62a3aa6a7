/*
 * Draws lyric lines like its parent, but takes the cap on drawn lines from a total length fixed at
 * construction.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import com.sm1.EverySing.lib.media.MediaController;

public class CMMedia_ASSView_Drawer_LyricLines_Scroll extends CMMedia_ASSView_Drawer_LyricLines_Punch_Parent
{
	//----------------------------------------------------------------------------------------------
	// Sing 에서의 레이아웃 정보들
	//----------------------------------------------------------------------------------------------
	private int mTotalMilli = 0; // 총 길이(ms)

	public CMMedia_ASSView_Drawer_LyricLines_Scroll(CMMedia_ASSView_Parent pParent, MediaController pMediaController, int pTotalMilli)
	{
		super(pParent, pMediaController);

		// getLineIndexMsec returns this value unchanged for the life of the drawer.
		mTotalMilli = pTotalMilli;
	}

	/**
	 * getLineIndexMsec
	 * -----------------------------------------------------------------*/
	@Override
	protected long getLineIndexMsec()
	{
		return mTotalMilli;
	}
	
}
