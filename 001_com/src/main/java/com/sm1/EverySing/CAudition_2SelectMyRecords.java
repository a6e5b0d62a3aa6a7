/*
 * Shows the user's locally stored recordings so one can be picked for an audition application.
 * on0Create builds a title bar with a close button, a subtitle text, a header strip and a
 * pull-to-refresh list whose row class, CMListItem_Recorded, carries the audition and the YouTube
 * flag. refresh() reads recording JSON files on a worker thread, sorts them newest first, and
 * posts the results back to fill the list; the list's getting flag keeps loads from overlapping.
 * Pull-to-refresh and three refresh codes all lead to refresh(). Tapping a row of at least 60
 * seconds opens CAudition_3ApplyToAudition; shorter rows show a toast and are drawn at half alpha.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNAudition;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class CAudition_2SelectMyRecords extends MLContent
{
	private static final void log(String pLog)
	{
		JMLog.e("CAudition_2SelectMyRecords] " + pLog);
	}
	
	
	private MLTextView mTV_Count;
	private MLPullListView mListView = null;
	/**
	 * Set only by the two-argument constructor and handed to the row class in on0Create, so both
	 * must be set before on0Create runs.
	 */
	public SNAudition aAudition;
	public boolean aIsYoutubeAccessible;
	
	/**
	 * Leaves aAudition null and aIsYoutubeAccessible false, and those values reach every row and
	 * the apply screen unchanged.
	 */
	public CAudition_2SelectMyRecords()
	{
		
	}
	
	public CAudition_2SelectMyRecords(SNAudition pAudition, boolean pIsYoutubeAccessible)
	{
		this.aAudition = pAudition;
		this.aIsYoutubeAccessible = pIsYoutubeAccessible;
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Purple);

		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_audition_n, R.drawable.zt_top_btn_title_audition_n));

		lTitleBar.setTitle(LSA.Audition.AuditionSong.get());

		// The close area is 103 by 125 scalable units, and the image coordinates below use the
		// same units.
		MLScalableLayout mSL_Close = new MLScalableLayout(getMLContent(), 103F, 125F);
		lTitleBar.addRHSView(mSL_Close.getView());

		mSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_close_purple_n, R.drawable.zt_top_btn_close_purple_p),
		  9.956139F,
		  19.956F,
		  85.08772F,
		  85.08772F);

		mSL_Close.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// The exit animation is set before finish() so the screen closes with the bottom
				// slide-out.
				getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_bottom_out);
				getMLActivity().finish();
			}
		});

		this.getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		this.getRoot().setBackgroundColor(Clrs.Background.getARGB());

		{
			MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
			this.getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// Its text is set only after a load finishes in refresh(), so it stays empty until
			// then.
			this.mTV_Count = new MLTextView(getMLContent());
			lLL_SubTitle.addView(this.mTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			this.mTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
			this.mTV_Count.setTextSize(13F);
		}

		{
			ImageView lIV_A = new ImageView(getMLActivity());
			lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom));
			lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
			lIV_A.setScaleType(ImageView.ScaleType.FIT_XY);

			// Height scales with display width at 15/720 of it; a 1080-pixel-wide screen gives 22
			// px after the int cast truncates 22.5.
			this.getRoot().addView(lIV_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (Tool_App.getDisplayWidth() * 15F / 720F)));
		}

		this.mListView = new MLPullListView(getMLContent());
		// Registers the row class with the audition and flag so that a tapped row can pass them to
		// the apply screen.
		this.mListView.addCMListItem(new CMListItem_Recorded(this.aAudition, this.aIsYoutubeAccessible));
		((PullToRefreshListView) this.mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				CAudition_2SelectMyRecords.this.refresh();
			}
		});

		// Weight 1 lets the list take all the height left below the title bar and header.
		this.getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
	}
	
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// Pairs with endSession in on7Pause, and both depend on the same preference.
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.startSession(Tool_App.getContext());	
		}
		Manager_Analytics.sendView("/audition/audition_recorded");
	}
	
	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.endSession();	
		}
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object...pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);

		switch(pRefreshContent)
		{
			// All three codes clear the list before reloading, so old rows are gone while the load
			// runs.
			case -200:
			case -101:
			case -100:
			{
				this.mListView.clear();
				this.refresh();
				break;
			}
		}
	}

	public void refresh()
	{
		// A call made while a load is running is dropped, pull-to-refresh included; gettingEnd in
		// the posted runnable releases the flag.
		if(this.mListView.isGetting() == false)
		{
			this.mListView.gettingStart();

			new Thread()
			{
				// Belongs to this one thread instance; it is filled here and read by the posted
				// runnable only after every add and the sort are done.
				private JMVector<SNUserRecorded> mRecords = new JMVector<SNUserRecorded>();
				
				@Override
				public void run()
				{
					JMVector<String> lFileNames = Manager_MyRecord.getFiles_Recorded();	
					
					for(int i = 0; i < lFileNames.size(); i++)
					{
						try
						{
							// A file that fails to read or parse is logged and skipped, so one bad
							// file does not stop the rest from loading.
							this.mRecords.add(Manager_MyRecord.read_UserRecorded_JSON(lFileNames.get(i)));	
						}
						catch(Throwable e)
						{
							JMLog.ex(e);
						}
					}
					
					// newest recording first
					this.mRecords.sort(new IJMComparator<SNUserRecorded>()
					{
						@Override
						public int compare(SNUserRecorded o1, SNUserRecorded o2)
						{
					        // Compares the long times instead of subtracting them, which avoids
					        // overflow when casting to int. For example, times 1000 and 2000
					        // return 1, which puts the older record second.
					        if(o1.mDateTime_Recorded.getTime() < o2.mDateTime_Recorded.getTime()) 
					        {
					            return 1;
					        } 
					        else if(o1.mDateTime_Recorded.getTime() > o2.mDateTime_Recorded.getTime()) 
					        {
					            return -1;
					        } 
					        else 
					        {
					            return 0;
					        }
						}
					});
					
					// The list, count text and getting flag are changed only inside this posted
					// runnable, not on the worker thread.
					Tool_App.post(new Runnable()
					{
						@Override
						public void run()
						{
							// Cleared again because the pull-to-refresh path does not clear
							// beforehand, and without this the rows would be duplicated.
							mListView.clear();
							
							for(int i = 0; i < mRecords.size(); i++)
							{
								mListView.addItem(mRecords.get(i));
							}								
							
							mTV_Count.setText(LSA.Audition.SelectASongToApplyForTheAudition.get());
			
							// All files are loaded in one pass, so the list is marked as having
							// nothing more to fetch.
							mListView.setNoMoreData();
							mListView.gettingEnd();
						}
					});
				}
			}.start();
		}
	}
	
	
	
	/**
	 * One row for an SNUserRecorded: a thumbnail with a type icon and duration, then name, song
	 * name and recording date. Short recordings are dimmed and refuse taps.
	 */
	public static class CMListItem_Recorded extends CMListItemViewParent<SNUserRecorded, LinearLayout>
	{
		/**
		 * Leaves aAudition null and the flag false, and the tap handler passes them to the apply
		 * screen as they are.
		 */
		public CMListItem_Recorded()
		{
			super();
		}
		
		public CMListItem_Recorded(SNAudition pAudition, boolean pIsYoutubeAccessible)
		{
			super();
			
			this.aAudition = pAudition;
			this.aIsYoutubeAccessible = pIsYoutubeAccessible;
		}
		

		
		public SNAudition aAudition = null;
		public boolean aIsYoutubeAccessible = false;
		
		private ScalableLayout mSL;
		private MLImageView mIV_Thumbnail;
		private TextView mTV_RecordingTime;
		private TextView mTV_Name;
		private TextView mTV_Description;
		private TextView mTV_Recorded;
		private ImageView mIV_RecordedType;
		
		@Override public void createView()
		{
			this.setView(new LinearLayout(this.getMLActivity()));
			this.getView().setOrientation(LinearLayout.VERTICAL);
			this.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			
			// The row is laid out in 720 by 191 units; the border at y 190 with height 1 fills the
			// last unit.
			this.mSL = new ScalableLayout(this.getMLActivity(), 720F, 191F);
			
			this.mSL.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Pressed.getARGB()), new ColorDrawable(Color.rgb(242, 242, 242))));

			this.mSL.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The 60-second limit here matches the threshold that dims the row in setData.
					SNUserRecorded lRecord = (SNUserRecorded)getData();
					// recordings shorter than a minute cannot be applied
					if(lRecord.mDurationInSec < 60)
					{
						Tool_App.toastL(Html.fromHtml(LSA.Audition.RecordingNeedsToBeAtLeast1Minute_BlahBlah.get()));
					}
					else
					{
						getMLContent().startContent(new CAudition_3ApplyToAudition(aAudition, getData(), aIsYoutubeAccessible));
					}
				}
			});

			this.mSL.addView(MLImageView.createBorder(this.getMLContent()), 0F, 190F, 720F, 1F);
			
			this.getView().addView(this.mSL, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			{
				this.mIV_Thumbnail = new MLImageView(this.getMLContent());
				this.mIV_Thumbnail.getView().setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Mirroring the parent's state and refusing clicks sends taps to mSL and lets the
				// thumbnail show the pressed state.
				this.mIV_Thumbnail.getView().setDuplicateParentStateEnabled(true);
				this.mIV_Thumbnail.getView().setClickable(false);
				this.mSL.addView(this.mIV_Thumbnail.getView(), 20F, 20F, 150F, 150F);
			}
			
			// The icon covers 145 to 189 in x and 135 to 179 in y, which overlaps the bottom-right
			// corner of the thumbnail (20 to 170).
			this.mIV_RecordedType = this.mSL.addNewImageView(new RD_Resource(R.drawable.zl_list_icon_recorded_audio), 145F, 135F, 44F, 44F);
			this.mIV_RecordedType.setDuplicateParentStateEnabled(true);
			this.mIV_RecordedType.setClickable(false);
			this.mSL.addNewImageView(new RD_Resource(R.drawable.zl_list_recording_time_icon), 26F, 123F, 78F, 39F);
			// Sits almost on top of the time icon placed at 26, 123, so the duration is drawn over
			// it.
			this.mTV_RecordingTime = this.mSL.addNewTextView("00:00", 22F, 26F, 125F, 78F, 34F);
			this.mTV_RecordingTime.setTextColor(Color.WHITE);
			this.mTV_Name = this.mSL.addNewTextView("", 37F, 190F, 25F, 530F, 60F);
			this.mTV_Name.setSingleLine();
			this.mTV_Name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			this.mTV_Name.setEllipsize(TextUtils.TruncateAt.END);
			this.mTV_Name.setTypeface(Typeface.DEFAULT_BOLD);
			this.mTV_Name.setTextColor(Color.BLACK);
			this.mTV_Description = this.mSL.addNewTextView("", 24F, 190F, 85F, 530F, 32F);
			this.mTV_Description.setSingleLine();
			this.mTV_Description.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			this.mTV_Description.setEllipsize(TextUtils.TruncateAt.END);
			this.mTV_Description.setTypeface(Typeface.DEFAULT);
			this.mTV_Description.setTextColor(Clrs.Text_Gray.getARGB());
			this.mTV_Recorded = this.mSL.addNewTextView("", 24F, 190F, 120F, 530F, 32F);
			this.mTV_Recorded.setSingleLine();
			this.mTV_Recorded.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			this.mTV_Recorded.setEllipsize(TextUtils.TruncateAt.END);
			this.mTV_Recorded.setTypeface(Typeface.DEFAULT);
			this.mTV_Recorded.setTextColor(Clrs.Text_Gray.getARGB());
		}

		@Override
		public void setData(SNUserRecorded pData)
		{
			// A mode other than Audio or Video leaves the icon and the thumbnail as they were.
			if(pData.mRecordMode == E_RecordMode.Audio)
			{			
				this.mIV_RecordedType.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_recorded_audio));
				this.mIV_Thumbnail.setImageDrawable(new RD_S3_CloudFront(pData.mSong));
			}
			else if(pData.mRecordMode == E_RecordMode.Video)
			{
				this.mIV_RecordedType.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_recorded_video));
				
				// With no PNG thumbnail file, the mp4 and the PNG path are both passed to build
				// the image from the video; once the file exists, it is read directly.
				if(Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(pData.mRecordFileName).exists() == false)
				{
					this.mIV_Thumbnail.setBitmap_FromVideo(Manager_MyRecord.getFile_Recorded_Video_mp4(pData.mRecordFileName), Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(pData.mRecordFileName));
				}
				else 
				{
					this.mIV_Thumbnail.setBitmap_FromImageFile(Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(pData.mRecordFileName));
				}
			}

			this.mTV_RecordingTime.setText(Tool_App.second2Time(pData.mDurationInSec ));
			this.mTV_Name.setText(pData.mName);
			this.mTV_Description.setText(pData.mSong.mSongName);
			this.mTV_Recorded.setText(Tool_App.getFormattedDateTime(pData.mDateTime_Recorded, true));
			

			// dim recordings that are too short to apply
			int lAlpha = pData.mDurationInSec >= 60 ? 255 : 128;
			
			// ImageView.setAlpha(int) takes 0 to 255, so the same value works for the image and
			// the text colors.
			this.mIV_Thumbnail.getView().setAlpha(lAlpha);
			// These colors are set again on every bind and replace the ones from createView, so
			// the description and date turn black instead of Text_Gray.
			this.mTV_RecordingTime.setTextColor(Color.argb(lAlpha, 255, 255, 255));
			this.mTV_Name.setTextColor(Color.argb(lAlpha, 0, 0, 0));
			this.mTV_Description.setTextColor(Color.argb(lAlpha, 0, 0, 0));
			this.mTV_Recorded.setTextColor(Color.argb(lAlpha, 0, 0, 0));
		}

		@Override
		public Class<SNUserRecorded> getDataClass()
		{
			// Tells the list parent which data type this row binds.
			return SNUserRecorded.class;
		}
		
	}
}
