/*
 * Title bar of the singing screen: song title and artist, a REC indicator that blinks while
 * recording, a paused indicator and a report text view. setRec switches between the recording and
 * paused states. While recording, a self-reposting runnable toggles the REC image's alpha every
 * second until setRec(false) cancels it. setOffMode suppresses the REC indicator so that only the
 * paused state is shown.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.OpacityBackgroundTextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SingingTitleBar extends FrameLayout
{
	// ---------------------------------------------------------------------------------------------------------------------------------
	private MLContent mMLContent = null;
	private FrameLayout mRecPausedLayout = null;
	private SingingTitleAndArtistTextLayout mTitleArtistView = null;
	private LinearLayout mRecLayout = null;
	private ImageView mRecImageView = null;
	private LinearLayout mPausedLayout = null;
	private OpacityBackgroundTextView mProposalTextView = null;
	/**
	 * When true, setRec leaves the REC layout alone and starts no blinking.
	 */
	private boolean mIsOff = false;
	// ---------------------------------------------------------------------------------------------------------------------------------
	public SingingTitleBar(MLContent mlContent)
	{
		// The hosting MLContent's activity serves as the view context.
		super(mlContent.getMLActivity());

		mMLContent = mlContent;

		initView();
	}
	// ---------------------------------------------------------------------------------------------------------------------------------
	private void initView()
	{
		View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_titlebar_layout, this, false);
		addView(view);

		mTitleArtistView = (SingingTitleAndArtistTextLayout) view.findViewById(R.id.singing_title_layout_title_artist_layout);

		mRecPausedLayout = (FrameLayout) view.findViewById(R.id.singing_rec_button_layout_rec_paused_layout);

		mRecLayout = (LinearLayout) view.findViewById(R.id.singing_rec_button_layout_rec_layout);
		mRecImageView = (ImageView) view.findViewById(R.id.singing_rec_button_layout_rec_imageview);

		mPausedLayout = (LinearLayout) view.findViewById(R.id.singing_rec_button_layout_paused_layout);

		mProposalTextView = (OpacityBackgroundTextView) view.findViewById(R.id.singing_proposal_textview);
		mProposalTextView.setText(LSA2.Song.Record_Common3.get());

		// Initial state is paused: paused layout shown, REC hidden and no blink scheduled.
		setRec(false);
	}

	public void setTitleAndArtist(String title, String artist)
	{
		mTitleArtistView.setTitle(title);
		mTitleArtistView.setArtist(artist);
	}

	/**
	 * Hides the REC layout at once. While mIsOff is true, setRec only toggles the paused layout
	 * and cancels the blink, but starts none.
	 */
	public void setOffMode(boolean isOff)
	{
		mIsOff = isOff;

		mRecLayout.setVisibility(GONE);
	}

	// ---------------------------------------------------------------------------------------------------------------------------------
	public void setRec(boolean isOnRec)
	{
		// Recording: the REC layout is shown and the first blink is scheduled one second later,
		// unless off mode is set. The paused layout is hidden in either case.
		if(isOnRec)
		{
			if(mIsOff == false)
			{
				mRecLayout.setVisibility(VISIBLE);
				Tool_App.postDelayed(mRunnable_REC, 1000);
			}

			mPausedLayout.setVisibility(GONE);
		}
		else
		{
			mPausedLayout.setVisibility(VISIBLE);

			if(mIsOff == false)
			{
				mRecLayout.setVisibility(GONE);
			}
			// Cancelled in off mode too, since a blink started before off mode was set still runs.
			Tool_App.postCancel(mRunnable_REC);
		}
	}
	// ---------------------------------------------------------------------------------------------------------------------------------
	// Blinks the REC indicator once per second
	Runnable mRunnable_REC = new Runnable()
	{
		@Override
		public void run()
		{
			if(mRecImageView != null)
			{
				// Toggles the selected state each run. Selected is drawn at 0.2 alpha and
				// unselected at full, so the image alternates dim and bright once per second.
				mRecImageView.setSelected(mRecImageView.isSelected() == false ? true : false);
				if(mRecImageView.isSelected())
				{
					mRecImageView.setAlpha(0.2f);
				}
				else
				{
					mRecImageView.setAlpha(1.0f);
				}
				// Reposts itself, so the blink continues until setRec(false) cancels it.
				Tool_App.postDelayed(mRunnable_REC, 1000);
			}
		}
	};
	// ---------------------------------------------------------------------------------------------------------------------------------
	public void setReportClickListener(OnClickListener listener)
	{
		// The listener goes on the report text view only, not on the whole bar.
		mProposalTextView.setOnClickListener(listener);
	}
}
