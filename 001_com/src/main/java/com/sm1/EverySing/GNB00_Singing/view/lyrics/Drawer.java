/*
 * Base for overlays drawn on a lyrics view. It keeps the owning view and forwards context, size,
 * canvas and lyric-data queries to it. Subclasses supply init, draw, destroy and setTime.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.content.Context;
import android.graphics.Paint;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.media.MediaLyricsController;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.TreeMap;
import java.util.Vector;

/**
 * 가사 뷰 위에 그리는 Drawer 들의 부모 Class
 */
abstract class Drawer
{
	private CMMedia_ASSView_Parent mASSView;

	/**
	 * Default scale of 1.
	 */
	float mScaleRatio = 1.0f;
	private Paint.Align mAlign = Paint.Align.CENTER;

	public Drawer(CMMedia_ASSView_Parent view)
	{
		mASSView = view;
	}

	public CMMedia_ASSView_Parent getASSView()
	{
		return mASSView;
	}

	public Paint.Align getAlign()
	{
		return mAlign;
	}

	public void setAlign(Paint.Align aAlign)
	{
		mAlign = aAlign;
	}

	public Context getContext()
	{
		return mASSView.getContext();
	}

	public JMVector<MediaLyricsController.LyricStartTime> getStartTimes()
	{
		return mASSView.getStartTimes();
	}

	public SNLyrics getLyrics()
	{
		return mASSView.getLyrics();
	}

	public float getViewWidth()
	{
		return mASSView.getViewWidth();
	}


	public float getViewHeight()
	{
		return mASSView.getViewHeight();
	}

	/**
	 * Unlike getViewHeight, always uses the laid-out height and ignores layout params.
	 */
	public float getInitialHeight_LyricsOnly()
	{
		return mASSView.getHeight();
	}

	public ASSCanvas getASSCanvas()
	{
		return mASSView.getCanvas();
	}

	public TreeMap<Long, SNLyricsLine>getLines()
	{
		return mASSView.getLines();
	}

	public Vector<SNLyricsLine> getVectorLines()
	{
		return mASSView.getVectorLines();
	}

	public abstract void init(float scaleRatio);

	/**
	 * Takes the time in milliseconds; the return value is set by each subclass.
	 */
	public abstract boolean draw(long paramMsec, CMMedia_ASSView.CMMedia_ASSView_Style style);

	public abstract void destroy();

	abstract public void setTime(int aParamMsec);
}
