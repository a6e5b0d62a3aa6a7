/*
 * Base lyrics view that owns the canvas wrapper, the lyric-line drawer and the lyrics controller,
 * and exposes the controller's lines and start times to drawers. drawASS stores a start time
 * shifted by the controller's offset and requests a redraw. Subclasses create mDrawer_LyricLines
 * and do the drawing. View size comes from layout params captured in the constructor, or otherwise
 * from the laid-out size.
 */
package com.sm1.EverySing.GNB00_Singing.view.lyrics;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.media.MediaLyricsController;
import com.sm1.EverySing.lib.structure.E_DuetLyricsPart;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.TreeMap;
import java.util.Vector;

public class CMMedia_ASSView_Parent extends View
{
	public interface onLyricsPartChangedListener
	{
		public void onPartChanged(E_DuetLyricsPart aPart);
	}

	protected ASSCanvas mASSCanvas = null;

	/**
	 * Set by subclasses; setAlignment throws if it is still null.
	 */
	protected CMMedia_ASSView_Drawer_LyricLines__Parent mDrawer_LyricLines = null;

	protected boolean mIsDrawedASS = false;
	protected CMMedia_ASSView.CMMedia_ASSView_Style mStyle = null;

	protected Context mContext = null;

	protected MediaLyricsController mMediaLyricsController = null;

	/**
	 * Read once in the constructor, when a newly built View usually has no layout params yet, so
	 * the size getters fall back to getWidth and getHeight.
	 */
	protected ViewGroup.LayoutParams mParam = null;

	protected int mStartMilliSec = -1;

	protected onLyricsPartChangedListener mLyricsPartChangedListener = null;

	public CMMedia_ASSView_Parent(Context paramContext,MediaLyricsController paramMediaLyricsController)
	{
		super(paramContext);

		mParam = getLayoutParams();
		
		mContext = paramContext;
		mASSCanvas = new ASSCanvas(this);
		
		mMediaLyricsController = paramMediaLyricsController;
	}

	public boolean isDrawedASS()
	{
		return mIsDrawedASS;
	}

	public void setAlignment(Paint.Align aAlign)
	{
		mDrawer_LyricLines.setAlign(aAlign);
	}

	public ASSCanvas getCanvas()
	{
		return mASSCanvas;
	}

	public void drawASS(int paramMilliSec)
	{
		// The controller's lyrics offset is added here so drawers see lyrics time, not media time.
		mStartMilliSec = paramMilliSec + mMediaLyricsController.getLyricsOffset();
		
		// postInvalidate lets this be called from a thread other than the UI thread.
		postInvalidate();
	}

	/**
	 * Walks back through earlier line keys until it reaches a line that ended more than 260 ms
	 * before paramKey. If the first earlier line already ended that long ago, it returns that
	 * line's key; otherwise it returns the earliest key reached. Example: lines at 1000 (end 1500)
	 * and 2000 (end 2600) with paramKey 1600: 1000 is not ended by 1760, so the walk moves to
	 * 1000, finds no lower key and returns 1000.
	 */
	public Long getCurrentLineBaseKey(long paramKey)
	{
		long mKey = paramKey;
		Long mLowerKey = null;

		if(mMediaLyricsController.getLines()==null)
		{
			return mKey;
		}
		
		while(true)
		{
			mLowerKey = mMediaLyricsController.getLines().lowerKey(mKey);
			if(mLowerKey==null)
			{
				return mKey;
			}
			
			SNLyricsLine mLine = mMediaLyricsController.getLines().get(mLowerKey);
			
			if(mLine==null)
			{
				return mKey;
			}
			else if(mLine.mSing_End+260.0f<paramKey)
			{
				// The first step returns the earlier key; later steps return the key reached so
				// far.
				return paramKey==mKey ? mLowerKey : mKey;
			}
			
			mKey = mLowerKey;
		}
	}

	public void setLyricsPartChangedListener(onLyricsPartChangedListener paramListener)
	{
		mLyricsPartChangedListener = paramListener;
	}

	public void setOnPartChanged(E_DuetLyricsPart aPart)
	{
		if(mLyricsPartChangedListener!=null)
		{
			mLyricsPartChangedListener.onPartChanged(aPart);
		}
	}

	public JMVector<MediaLyricsController.LyricStartTime> getStartTimes()
	{
		return mMediaLyricsController.getLyricStartTimes();
	}

	public TreeMap<Long, SNLyricsLine> getLines()
	{
		return mMediaLyricsController.getLines();
	}

	public Vector<SNLyricsLine> getVectorLines()
	{
		return mMediaLyricsController.getVectorLines();
	}

	public SNLyrics getLyrics()
	{
		return mMediaLyricsController.getLyrics();
	}

	public boolean isRubyExist()
	{
		return mMediaLyricsController.isRubyExist();
	}

	public JMLanguage getLanguageFromCountryTag()
	{
		return mMediaLyricsController.getSong().getLanguageFromCountryTag();
	}

	/**
	 * Layout param height may be a negative constant such as MATCH_PARENT, which is returned as
	 * is.
	 */
	public int getViewHeight()
	{
		if(mParam!=null)
		{
			return mParam.height;
		}
		else
		{
			return getHeight();
		}

	}

	public int getViewWidth()
	{
		if(mParam!=null)
		{
			return mParam.width;
		}
		else
		{
			return getWidth();
		}
	}
}
