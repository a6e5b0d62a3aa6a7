/*
 * Punch drawer whose cap on drawn lines comes from the media controller's duration; it also
 * reports duet part changes to the view.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import com.sm1.EverySing.lib.media.MediaController;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;

public class CMMedia_ASSView_Drawer_LyricLines_Punch extends CMMedia_ASSView_Drawer_LyricLines_Punch_Parent
{
	public CMMedia_ASSView_Drawer_LyricLines_Punch(CMMedia_ASSView_Parent pParent, MediaController pMediaController)
	{
		super(pParent, pMediaController);
	}

	public void setMediaController(MediaController pMediaController)
	{
		mMediaController = pMediaController;
	}

	/**
	 * getLineIndexMsec
	 * -----------------------------------------------------------------*/
	@Override
	protected long getLineIndexMsec()
	{
		// getLineIndex converts this value into the exclusive upper bound on line indices that
		// draw uses.
		return mMediaController.getDurationMsec();
	}

	/**
	 * setPartChanged
	 * -----------------------------------------------------------------*/
	private void setPartChanged(E_DuetLyricsPart pPart)
	{
		// The view is notified only when the part differs from the one last recorded, so repeating
		// the same part causes no callback.
		if(mCurrentPart != pPart)
		{
			getASSView().setOnPartChanged(pPart);
			mCurrentPart = pPart;
		}
	}

	@Override
	public float getLineTopMargin()
	{
		return mLineTopMargin;
	}
}
