/*
 * Builds a song chart screen with three tabs, each a pull-to-refresh list that pages song lists
 * from the server: a non-duet chart, a duet chart and an age-group and gender chart. The tab strip
 * and the ViewPager keep each other in step, and both save the selected tab to preferences, which
 * on0Create restores. The age and gender are picked in a dialog and saved to preferences, then
 * pushed into the third list's request through onRefreshContents(-200). When built with a non-zero
 * song UUID, creation also fetches that song and opens the sing-option dialog for it, in duet mode
 * after login if asked.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_JMMCache;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.lib.structure.Tab_Color;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SingOption;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_TextTab;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;

public class C1SingTop100 extends MLContent_Default
{
	/**
	 * Read once, at the end of on0Create; a value of 0 skips the song fetch and dialog entirely.
	 */
	public long aUUID = 0;						// 만일 값 있으면 차트에서 곡뽑기 기능 작동.;
	/**
	 * Only consulted when aUUID is non-zero; true makes the dialog wait for login and passes an
	 * SNDuet whose order is 0.
	 */
	public boolean aIsDuet = false;			// aUUID 있을때 듀엣 모드로 할것인지?;
	
	/**
	 * Leaves aUUID at 0, so on0Create opens no song dialog.
	 */
	public C1SingTop100()
	{
	}
	static void log(String pLog)
	{
		JMLog.d("C1SingTop100] " + pLog);
	}
	
	public C1SingTop100(long pUUID, boolean pIsDuet)
	{
		aUUID = pUUID;
		aIsDuet = pIsDuet;	
	}
	
	public C1SingTop100(long pUUID)
	{
		this(pUUID, false);
	}
	
	private CMTitleBar mTitleBar = null;

	private VS_TextTab mVS_Tab;
	private MLImageView mIV_TabOption;
	private ViewPager mVP; 
	private VS_AdView mAdView;
	
	/**
	 * Called first in on0Create, so the bar sits above the tabs, pager and ad view added later to
	 * the same root; the Tabjoy and Chromecast buttons appear only when Tool_App allows them.
	 */
	private void setTitleBar()
	{
		mTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Sky);
		mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_sing_n, R.drawable.zt_top_btn_title_sing_n));			// Btn
		mTitleBar.setTitle(LSA.Basic.Zone_sing.get());					// Title
		
		if(Tool_App.isAbleToTabjoy() == true)
			mTitleBar.addRHSView_Tabjoy(CMTitleBar.VIPColorType.Sky);			// Btn - Tabjoy
		
		mTitleBar.addRHSView_Search();					// Btn - Search

		if(Tool_App.isAbleToChromecast() == true)
		{
			mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); 
	}
	
	/**
	 * Relies on setTitleBar having run in on0Create; both refresh cases below call it.
	 */
	private void refresh()
	{
		mTitleBar.drawVIPIcon();
	}
	
	/**
	 * One page per tab, indexed by tab position and built lazily by the pager adapter; an entry is
	 * never cleared once set, so a page the pager drops is reused, with its data, when it comes
	 * back.
	 */
	private List[] mLists = null;
	@Override
	public void on0Create()
	{
		super.on0Create();
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		
		setTitleBar();
		
		// The third label shows the saved age group and gender, and is rewritten whenever that
		// choice changes.
		String[] lTabButtons = new String[]
		{
			LSA.Sing.RealtimeChart.get(),
			LSA.Sing.DuetChart.get(),
			LSA.Sing.AgeGroupGenderChart.get(Manager_Pref.C1SingTop100_LastAgeGroup.get(), SNUser.getGenderName_honorific(Manager_Pref.C1SingTop100_LastGender.get())),
		};
		
		// Widths are in the strip's 1080-wide scaled units: 297 + 297 + 486 = 1080, so the three
		// tabs fill it exactly.
		float[] lTabWidth = new float[]
		{
			297,	
			297,		
			486,		
		};
		
		boolean[] lDivider = new boolean[] {true, true, false};
		
		Drawable[] lDrawable = 
		new Drawable[]
		{
			null,
			null,
			Tool_App.createButtonDrawable(R.drawable.c1_tab_btn_more_n, R.drawable.c1_tab_btn_more_p),
		};
		
		// Selecting a tab moves the pager and saves the position; the pager listener below does
		// the reverse, so either control keeps the other in step.
		mVS_Tab = new VS_TextTab(getMLContent(), lTabButtons, 1080, 154, lTabWidth, lDivider, lDrawable)
		{
			@Override
			public void onSelected(int pPosition)
			{
				super.onSelected(pPosition);
				mVP.setCurrentItem(pPosition);
				Manager_Pref.C1SingTop100_LastSelectedTab.set(pPosition);
			}
		};
		// Text is 27% of the strip's scaled height; with the 154 passed above that is about 41.6
		// units.
		mVS_Tab.setTextSize(mVS_Tab.getScaleHeight() * 0.27f);
		getRoot().addView(mVS_Tab.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		mVS_Tab.getView().setBackgroundColor(Color.WHITE);
		mVS_Tab.setTabHorizentalBarDrawable(Tab_Color.SKYBLUE);
		mVS_Tab.setTextColor(Color.parseColor("#7e7e7e"), Color.parseColor("#59b9e8"), Color.parseColor("#59b9e8"));
		
		// Only the x position of the options icon varies by language (388, 338 or 378); every
		// branch assigns mIV_TabOption, which the click listener below needs.
		if(Tool_App.getLanguage() == JMLanguage.English)
		{
			mIV_TabOption = mVS_Tab.getButtons()[2].addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1_tab_btn_more_n, R.drawable.c1_tab_btn_more_p), 388, 40, 74, 74);
		}
		
		else if(Tool_App.getLanguage() == JMLanguage.Korean)
		{
			mIV_TabOption = mVS_Tab.getButtons()[2].addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1_tab_btn_more_n, R.drawable.c1_tab_btn_more_p), 338, 40, 74, 74);
		}
		else
		{
			mIV_TabOption = mVS_Tab.getButtons()[2].addNewImageView(Tool_App.createButtonDrawable(R.drawable.c1_tab_btn_more_n, R.drawable.c1_tab_btn_more_p), 378, 40, 74, 74);
		}
		
		// The radio arrays are rebuilt on each click and kept as fields so the submit listener
		// reads the same buttons the dialog shows.
		mIV_TabOption.setOnClickListener(new View.OnClickListener()
		{
			private MLRadioButton[]  mRB_AgeGroups;
			private MLRadioButton[]  mRB_Genders;
			@Override
			public void onClick(View v)
			{
				// Dialog body in 860 by 680 scaled units: the gender pair on top, a divider line,
				// then the age buttons in three rows.
				MLScalableLayout lSL = new MLScalableLayout(getMLContent(), 860, 680);
				
				// - 성별
				{
					mRB_Genders = new MLRadioButton[2];
	
					mRB_Genders[0] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.LargeBlue, LSA.Basic.Male_honorific.get());
					mRB_Genders[0].setRadioGroup(mRB_Genders);
					lSL.addView(mRB_Genders[0].getView(), 160, 55, 330, 80);
					
					mRB_Genders[1] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.LargeBlue, LSA.Basic.Female_honorific.get());
					mRB_Genders[1].setRadioGroup(mRB_Genders);
					lSL.addView(mRB_Genders[1].getView(), 520, 55, 330, 80);
					
					// Any saved value other than "M" selects the female button, so one gender is
					// always selected.
					if(Manager_Pref.C1SingTop100_LastGender.get().compareTo("M") == 0)
						mRB_Genders[0].setSelected(true);
					else
						mRB_Genders[1].setSelected(true);
					
					lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 160, 180, 540, 2);
				}
				
				// - 연령대
				{
					// Button i stands for age (i + 1) * 10, so 10 to 60; column is i % 2 and row
					// is i / 2, e.g. i = 3 gives x 160 + 360 = 520 and y 240 + 130 = 370 outside
					// Chinese.
					mRB_AgeGroups = new MLRadioButton[6];
					
					for(int i = 0; i < 6; i++)
					{
						mRB_AgeGroups[i] = new MLRadioButton(getMLContent(), MLRadioButton.MLRadioButton_Style.LargeBlue, LSA.Sing.AgeGroup.get((i+1)*10));
						mRB_AgeGroups[i].setRadioGroup(mRB_AgeGroups);
						
						// 중국어는 왼쪽 모서리 좌표를 다르게 둠
						if(Tool_App.getLanguage() == JMLanguage.Chinese ||
								Tool_App.getLanguage() == JMLanguage.Chinese_Simplified ||
								Tool_App.getLanguage() == JMLanguage.Chinese_Taiwan)
						{
							lSL.addView(mRB_AgeGroups[i].getView(), 105 + (i % 2) * 360, 240 + (i / 2) * 130, 330, 80);
						}
						else
						{
							lSL.addView(mRB_AgeGroups[i].getView(), 160 + (i % 2) * 360, 240 + (i / 2) * 130, 330, 80);	
						}
						
						// If the saved age matches none of 10 to 60, no age button starts
						// selected, and on submit the loop below then leaves the saved age
						// unchanged.
						if(Manager_Pref.C1SingTop100_LastAgeGroup.get() == (i + 1) * 10)
							mRB_AgeGroups[i].setSelected(true);
					}
				}
				
				Dialog_Basic lDB = new Dialog_Basic(LSA.Sing.SelectChart.get(), lSL.getView(), false, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
				lDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
				{
					@Override
					public void onDialogResult(Dialog_Basic pDialog)
					{
						// The choice is saved before the -200 refresh because that refresh reads
						// age and gender back from preferences.
						if(mRB_Genders[0].isSelected())
							Manager_Pref.C1SingTop100_LastGender.set("M");
						else
							Manager_Pref.C1SingTop100_LastGender.set("F");
						
						for(int i = 0; i < mRB_AgeGroups.length; i++)
						{
							if(mRB_AgeGroups[i].isSelected())
							{
								Manager_Pref.C1SingTop100_LastAgeGroup.set((i + 1) * 10);
								break;
							}
						}
						// Reloads the third list with the new filter, then shows that tab in both
						// the strip and the pager.
						onRefreshContents(-200);
						
						mVS_Tab.setSelected(2);
						mVP.setCurrentItem(2, true);
						
						pDialog.dismiss();
					}
				});
				// show() must run before getDialog(); touching outside the dialog does not cancel
				// it.
				lDB.show().getDialog().setCanceledOnTouchOutside(false);
				lDB.setSubmitText(LSA.Settings.SelectAnImageFile.get());
			}
		});
		// The array length follows the tab count, and getCount returns it, so the pager has one
		// page per tab.
		mLists = new List[mVS_Tab.getButtons().length];
		mVP = new ViewPager(getMLActivity());
		mVP.setBackgroundColor(Color.rgb(237, 237, 237));
		mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				mVS_Tab.setSelected(position);
				Manager_Pref.C1SingTop100_LastSelectedTab.set(position);
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}
			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		// destroyItem only detaches a view; instantiateItem reattaches the cached list without
		// fetching again.
		mVP.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount()
			{
				return mLists.length;
			}
			
			@Override
			public Object instantiateItem(ViewGroup pager, int position)
			{
				List lList;
				if(mLists[position] == null)
				{
					lList = new List(getMLContent(), position);

					// The third page's request needs age and gender before its first refresh, so
					// its first fetch already uses the saved filter.
					if(position == 2)
					{
						lList.mJMMList.Call_Sing_Top100_Age = Manager_Pref.C1SingTop100_LastAgeGroup.get();
						lList.mJMMList.Call_Sing_Top100_Gender = Manager_Pref.C1SingTop100_LastGender.get();
						
						mVS_Tab.getButtons()[2].setText(LSA.Sing.AgeGroupGenderChart.get(Manager_Pref.C1SingTop100_LastAgeGroup.get(), SNUser.getGenderName_honorific(Manager_Pref.C1SingTop100_LastGender.get())));
					}
					
					lList.refresh();
					mLists[position] = lList;
				}
				else
				{
					lList = mLists[position];
				}
				// A cached list the pager removed has no parent and is re-added; one still
				// attached is not added twice.
				if (lList.getView().getParent() == null)
				{
					pager.addView(lList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}

				return lList.getView();
			}
			
			@Override
			public void destroyItem(ViewGroup pager, int position, Object view)
			{
				pager.removeView((View)view);
			}
			
			@Override
			public boolean isViewFromObject(View view, Object obj)
			{
				return view == obj;
			}
		});
		getRoot().addView(mVP, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		// When the saved tab equals the pager's current item, setCurrentItem fires no
		// onPageSelected, so the strip is selected directly as well.
		mVP.getAdapter().notifyDataSetChanged();
		mVP.setCurrentItem(Manager_Pref.C1SingTop100_LastSelectedTab.get());
		mVS_Tab.setSelected(Manager_Pref.C1SingTop100_LastSelectedTab.get());
		
		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		if(Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true)
		{
			if(mAdView != null)
				mAdView.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			if(mAdView != null)
				mAdView.getView().setVisibility(View.GONE);
		}

		// 딥링크로 들어온 경우...;
		C1SingTop100.log("DeepLink aUUID=" + aUUID);
		// Requests exactly one song by UUID; an empty reply ends the flow with no dialog.
		if(aUUID != 0)
		{
			C1SingTop100.log("DeepLink server in aUUID=" + aUUID);
			final JMVector<SNSong> lSongUUID = new JMVector<SNSong>(SNSong.class);
			SNSong song = new SNSong(aUUID);
			lSongUUID.add(song);
			final JMM_Song_Get_List jmm = new JMM_Song_Get_List();
			jmm.Call_SongUUIDs = lSongUUID;
			Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
			{
				
				@Override
				public void onResult(final JMM_Song_Get_List jmm)
				{
					if(jmm.Reply_List_Songs.size() == 0)
						return;
					C1SingTop100.log("DeepLink jmm.Reply_List_Songs.get(0)=" + jmm.Reply_List_Songs.get(0));
					// The duet path waits for Manager_Login before opening the dialog; the solo
					// path opens it at once.
					if(aIsDuet == true)
					{
						Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
						{
							@Override
							public void onLoginUpdated()
							{
								C1SingTop100.log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
								SNDuet duet = new SNDuet();									
								duet.mOrder = 0;				// 듀엣 정보 넣으면서(듀엣 모드 켜도), order 값은 0 으로.;
								DialogS_CPlayer_SingOption.show(getMLContent(), true, jmm.Reply_List_Songs.get(0), null, false, duet);
							}
						});
					}								
					else
						DialogS_CPlayer_SingOption.show(getMLContent(), true, jmm.Reply_List_Songs.get(0), null);
				}
			}).start();
		}
	}
	
	/**
	 * Destroys any current ad view and appends a new one at the end of the root, below the pager;
	 * its visibility follows isIAdView, not the ad preference.
	 */
	public void refreshAd()
	{
		if(mAdView != null)
		{
			getRoot().removeView(mAdView.getView());
			mAdView.on9Destroy();
			mAdView = null;
		}
		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		if(mAdView.isIAdView() == true)
		{
			log("dev01x mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			log("dev01x mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}
	}
	
	/**
	 * -200 reloads the age and gender chart; -101 and RefreshContents_My_VIP redraw only the first
	 * list; other codes reach only the superclass.
	 */
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		switch (pRefreshContent)
		{
		case -200:
		{
			refresh();
			// Null while the third page has not been built; the adapter then applies the saved
			// filter when it builds it.
			List lList = mLists[2];
			if(lList != null)
			{
				lList.mJMMList.Call_Sing_Top100_Age = Manager_Pref.C1SingTop100_LastAgeGroup.get();
				lList.mJMMList.Call_Sing_Top100_Gender = Manager_Pref.C1SingTop100_LastGender.get();
				
				mVS_Tab.getButtons()[2].setText(LSA.Sing.AgeGroupGenderChart.get(Manager_Pref.C1SingTop100_LastAgeGroup.get(), SNUser.getGenderName_honorific(Manager_Pref.C1SingTop100_LastGender.get())));
				lList.refresh();
			}
			
			if(Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true)
			{
				refreshAd();
			}
			else
			{
				if(mAdView != null)
					mAdView.getView().setVisibility(View.GONE);
			}
		}
		break;
		case -101:
		case Tool_App.RefreshContents_My_VIP:
		{
			refresh();
			List lList = mLists[0];
			// Redraws the existing rows without fetching again.
			if(lList != null)
				lList.mListView.notifyDataSetChanged();
			
			if(Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true)
			{
				refreshAd();
			}
			else
			{
				if(mAdView != null)
					mAdView.getView().setVisibility(View.GONE);
			}
		}
		break;
		}
	}
	
	/**
	 * The IGAWorks session starts here and ends in on7Pause, each only when its preference is on;
	 * the page view is sent on every resume.
	 */
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)
			IgawCommon.startSession(Tool_App.getContext());
		Manager_Analytics.sendView("/sing_top100");	
	}
	
	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)	
			IgawCommon.endSession();
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	/**
	 * One chart page: a pull list plus its own request object, reused for each page fetched; mRank
	 * carries the rank count across pages.
	 */
	private static class List extends MLLinearLayout
	{
		private MLPullListView mListView = null;
		private JMM_Song_Get_List mJMMList = null;
		private int mPosition;
		private int mRank = 0;
		
		public List(MLContent pMLContent, int pPosition)
		{
			super(pMLContent, MLLinearLayout_Style.Vertical);
			
			mPosition = pPosition;
			mJMMList = new JMM_Song_Get_List();
			mJMMList.Call_Sing_Top100 = true;
			mListView = new MLPullListView(getMLContent());
			
			// Positions 0 and 2 request non-duet charts and 1 the duet chart; position 2's items
			// get a tag with an "_Age_Gender" suffix.
			if (pPosition == 0)
			{
				mJMMList.Call_Sing_Top100_Duet = false;
				mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Rank, C1SingTop100.class.getSimpleName()));
			}
			else if(pPosition == 1)
			{
				mJMMList.Call_Sing_Top100_Duet = true;	
				mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Rank, C1SingTop100.class.getSimpleName()));
			}
			else
			{
				mJMMList.Call_Sing_Top100_Duet = false;
				mListView.addCMListItem(new CMListItem_ExpandableSong(CMListItem_ExpandableSong.CMListItem_ExpandableSong_Type.Rank, C1SingTop100.class.getSimpleName() + "_Age_Gender"));
			}
			mListView.setFastScrollEnabled(false);
			((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
			{
				@Override
				public void onRefresh(PullToRefreshBase<ListView> refreshView)
				{
					doOnMore(true);
				}
			});
			mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener()
			{
				@Override
				public void onLastItemVisible()
				{
					// Loads more only when no fetch is running and the list is not marked as
					// having no more data.
					if (mListView.isGetting() == false && mListView.getNoMoreData() == false)
						doOnMore(false);
				}
			});
			
			addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
		}
		
		/**
		 * Clears rows and paging state, then fetches the first page.
		 */
		public void refresh()
		{
			mJMMList.initValueForList();
			mListView.clear();
			
			doOnMore(true);
		}

		/**
		 * true fetches from the first page, false appends the next one; nothing happens while a
		 * fetch is running, and a load-more with no pages left only stops the refresh indicator.
		 */
		public void doOnMore(final boolean pIsRefresh)
		{
			if (mListView.isGetting() == false)
			{
				if (pIsRefresh == false && mJMMList.isNoMoreList() == true)
					mListView.onRefreshComplete();
				else
				{
					if (pIsRefresh == true)
						mJMMList.initValueForList();
					mListView.gettingStart();
					
					Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
					{
						@Override
						public void onResult(JMM_Song_Get_List jmm)
						{
							// Rows are cleared when the reply arrives, not when the request
							// starts, so old rows stay visible while loading; ranks restart from
							// 0.
							if (pIsRefresh == true)
							{
								mListView.clear();
								mRank = 0;
							}
							
							// A non-empty reply is cached under a key built from age and gender,
							// e.g. "SingTop100_20_F"; an empty one is replaced from that cache,
							// and if that is also empty, paging stops.
							if(jmm.Reply_List_Songs.size() > 0)
							{
								Manager_JMMCache.writeToCache(jmm, "SingTop100_" + jmm.Call_Sing_Top100_Age + "_" + jmm.Call_Sing_Top100_Gender);
							}
							else
							{
								jmm = Manager_JMMCache.readFromCache(jmm, "SingTop100_" + jmm.Call_Sing_Top100_Age + "_" + jmm.Call_Sing_Top100_Gender);
								if(jmm.Reply_List_Songs.size() == 0)
									jmm.List_Reply_DontMore = true;
							}
							
							// Rows are added only for result code 0, but the no-more flag and
							// gettingEnd below run on every reply, so the list always leaves its
							// getting state.
							if (jmm.Reply_ZZ_ResultCode == 0)
							{
								// Promoted songs (type other than NONE) keep the rank of the song
								// before them. For example NONE, promoted, NONE gives ranks 1, 1,
								// 2. The counter starts at 0 on refresh and continues from the
								// previous page on load-more.
								int lRank = mRank;
								for (int i = 0; i < jmm.Reply_List_Songs.size(); i++)
								{
									SNSong lSong = jmm.Reply_List_Songs.get(i);
									if(lSong.mSongPromotionType == E_SongPromotionType.NONE)
										lRank++;
									mListView.addItem(new CMListItem_ExpandableSong.SNSong_Expandable(lSong, lRank));
								}
								// Saved so the next load-more keeps counting from the last rank
								// shown.
								mRank = lRank;
							}
							log("isNoMoreList " + jmm.isNoMoreList());
							if (jmm.isNoMoreList() == true)
								mListView.setNoMoreData();
							
							mListView.gettingEnd();
						}
					}).start();
				}
			}
		}
	}
}
