/*
 * Shows search results. On creation it builds a title bar with a close button, a scroll view whose
 * vertical layout keeps the search bar as its first child and result sections after it, and an ad
 * view after the scroll view. Enter or the search button, with non-empty text, runs startSearch.
 * That method either shows a no-contents message for a banned keyword, or stores the text in
 * aSearch and calls onRefreshContents(-200). The refresh clears old results, shows a spinner and
 * sends a JMM_ZSearch_Get_SongBook request whose reply fills the song, lyrics, artist and album
 * sections. Both paths share the mSearchSeq counter, so a reply is drawn only if no newer search
 * or ban message came after it.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLScrollView;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.slide.MLSlide_Artist;
import com.sm1.EverySing.ui.view.slide.MLSlide_Artist_NoJacket;
import com.sm1.EverySing.ui.view.slide.MLSlide_Collection;
import com.sm1.EverySing.ui.view.slide.MLSlide_Lyrics;
import com.sm1.EverySing.ui.view.slide.MLSlide_Song;
import com.sm1.EverySing.ui.view.slide.MLSlide_Title;
import com.sm1.EverySing.ui.view.slide.MLSlide__Parent;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SongBook;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class CZSearch_Result extends MLContent
{
	//	0. Members
	
	public String aSearch = "";
	
	/**
	 * Vertical layout inside the scroll view. Child 0 is always the search bar, and every clear
	 * loop in this class removes only the children from index 1 onward.
	 */
	private MLLinearLayout mLL_Root;
	private MLScrollView mSV_Root;
	private MLSlide__Parent mSS_1_Songs_Recent;
	private MLSlide__Parent mSS_2_Lyrics;
	private MLSlide__Parent mSS_3_Artists;
	private MLSlide__Parent mSS_4_Collections;
	private MLEditText mET_Search;
	
	private VS_AdView mAdView;
	
	/**
	 * Bumped by each new request and by each banned-keyword result. A request remembers the value
	 * it set and drops its reply once the counter has moved on.
	 */
	private int mSearchSeq = 0;
	
	private static void log(String pLog) {JMLog.e("CZSearch_Result] " + pLog);}
	
	public CZSearch_Result() 
	{
		super();
	}
	
	/**
	 * The given text prefills the search box, because on0Create reads aSearch when it builds the
	 * edit text.
	 */
	public CZSearch_Result(String pSearch) 
	{
		super();
		aSearch = pSearch;		
	}
	
	@Override
	public String toString() 
	{
		// Adds the current search text to the base description, so log lines show which search
		// this screen holds.
		return super.toString() + " aSearch:" + aSearch;
	}

	//	1. Create&Destroy
	
	@Override
	public void on0Create()
	{
		super.on0Create();
		
			CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Black);
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
			lTitleBar.setTitle(LSA.Search.SearchResults.get());	
			
			MLScalableLayout mSL_Close = new MLScalableLayout(getMLContent(), 103f, 125f);
			lTitleBar.addRHSView(mSL_Close.getView());
			mSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_close_black_n, R.drawable.zt_top_btn_close_black_p), 9.956139f, 19.956f, 85.08772f, 85.08772f);
			mSL_Close.getView().setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) 
				{
					// The exit animation is set before finish, so the screen slides out to the
					// left rather than using the default transition.
					getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_left_out);
					getMLActivity().finish();
				}
			});
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
				getRoot().setBackgroundColor(Clrs.Background.getARGB());
				
				 mSV_Root = new MLScrollView(getMLContent());
				// Weight 1 gives the scroll view whatever space the title bar and the ad view,
				// added after it, leave over.
				getRoot().addView(mSV_Root.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1));
				
					 mLL_Root = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
					mLL_Root.getView().setMinimumHeight(200);
					mLL_Root.getView().setBackgroundColor(Color.WHITE);
					mLL_Root.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
					mSV_Root.setChildView(mLL_Root.getView());	
					
					MLLinearLayout lLL_SearchBar = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
					lLL_SearchBar.getView().setBackgroundColor(Clrs.Background_Pressed.getARGB());
					lLL_SearchBar.getView().setGravity(Gravity.CENTER);
					lLL_SearchBar.getView().setPadding((int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default),
													   (int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default),
													   (int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default),
													   (int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default));
					lLL_SearchBar.getView().setFocusableInTouchMode(true);
					mLL_Root.addView(lLL_SearchBar.getView(), MLLinearLayout_LayoutType.HorMatch);
					
					MLLinearLayout lLL_Search = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
					lLL_Search.getView().setBackgroundResource(R.drawable.search_bg_edittext_background);
					lLL_Search.getView().setGravity(Gravity.CENTER);
					lLL_Search.getView().setPadding(Tool_App.dp(8f), Tool_App.dp(2f), Tool_App.dp(8f), Tool_App.dp(0f));
					lLL_SearchBar.addView(lLL_Search.getView(), MLLinearLayout_LayoutType.WrapContentExpand, 0f, 5f, 0f, 5f);
										
						ImageView lIV_SearchIcon = new ImageView(getMLActivity());
						lIV_SearchIcon.setImageDrawable(new RD_Resource(R.drawable.search_icon_search));
						lLL_Search.addView(lIV_SearchIcon, 22f, 22f, 0f, 0f, 0f, 0f);	
						
						mET_Search = new MLEditText(getMLContent());
						mET_Search.getView().setImeOptions(EditorInfo.IME_ACTION_SEARCH);			
						mET_Search.getView().setBackgroundDrawable(null);
						mET_Search.getView().setText(aSearch);	
						mET_Search.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);	
						mET_Search.getView().setSingleLine();
						mET_Search.getView().setOnKeyListener(new View.OnKeyListener() 
						{
							@Override
							public boolean onKey(View v, int keyCode, KeyEvent event) 
							{
								boolean lResult = false;
								// MotionEvent.ACTION_UP and KeyEvent.ACTION_UP are both 1, so this
								// fires once, on key release. The down event returns false and
								// passes through. Like the button, this path only starts a search
								// when there is text.
								if( event.getAction() == MotionEvent.ACTION_UP )
								{
									if( keyCode == KeyEvent.KEYCODE_ENTER ) 
									{
										// The Enter release is consumed even when the box is
										// empty; in that case it simply does nothing.
										if( mET_Search.getText().length() > 0 )	startSearch();					
										lResult = true;
									}
								}
								return lResult;
							}
						});		
						lLL_Search.addView(mET_Search.getView(), MLLinearLayout_LayoutType.WrapContentExpand);	
						
							ImageView lBTN_ClearSearchWords = new ImageView(getMLActivity());
							lBTN_ClearSearchWords.setImageDrawable(new RD_Resource(R.drawable.zz_common_btn_smallcancel_n));
							lBTN_ClearSearchWords.setOnClickListener(new View.OnClickListener() 
							{
								@Override
								public void onClick(View v) 
								{
									((EditText)mET_Search.getView()).setText("");		
									back();
								}
							});		
							lLL_Search.addView(lBTN_ClearSearchWords, 20f, 20f, 0f, 0f, 0f, 2f);
							
							MLButton mBTN_Search = new MLButton(getMLContent(), MLButton.MLButton_Style.Gray);
							mBTN_Search.getTextView().setTextSize(13);
							mBTN_Search.setText(LSA.Search.Search.get());
							mBTN_Search.setOnClickListener(new View.OnClickListener() 
							{
								@Override
								public void onClick(View v) 
								{
									// Same empty-text guard as the Enter key, so an empty query
									// never reaches startSearch.
									if( mET_Search.getText().length() > 0 )	startSearch();
								}
							});		
							lLL_SearchBar.addView(mBTN_Search.getView(), 60f, 40f, 10f, 0f, 0f, 0f);
		
		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));										
		
		JMLog.d("CZSearch_Result on0Create " + getMLContentRoot().getChildContents().size());
		for( int i = 0; i < getMLContent().getChildContents().size(); i++ )
		{
			JMLog.d("CZSearch_Result " + i + "] " + getMLContentRoot().getChildContents().get(i));			
		}
	}
	
	private void startSearch()
	{
		// The banned list depends on the device country reported by Tool_App, and each entry is
		// used as a regular expression.
		String[] lBanned_keywords =  Tool_Common.getBannedKeywords(Tool_App.getCountry());
		String lNewSearch = mET_Search.getText();
		
		for( int i = 0; i < lBanned_keywords.length; i++ )
		{
			log("Banned " + lBanned_keywords[i] + " " + aSearch);
			// String.matches needs the whole text to match the pattern. An entry "abc" blocks
			// "abc" but not "abcd", unless the pattern itself allows extra characters, as
			// ".*abc.*" would.
			if( lNewSearch.matches(lBanned_keywords[i]) )
			{
				// Remove every child view except the search bar
				mSearchSeq++;
				// The loop has no step. Removing index 1 shifts the next child down, and the count
				// is read again on each pass, so the loop ends when only the search bar is left.
				for( int j = 1; j < mLL_Root.getView().getChildCount(); )
				{
					mLL_Root.getView().removeViewAt(j);
				}
				
				// Error Message
								
				MLScalableLayout lSL_ResultFail = new MLScalableLayout(getMLContent(), 1080f, 700f);
				MLTextView lTV_ResultMessage = lSL_ResultFail.addNewTextView(
						LSA.Search.NoContents.get(), 35f, 100f, 100f, 880f, 500f);
				lTV_ResultMessage.setGravity(Gravity.CENTER);
				lTV_ResultMessage.setTextColor(Color.rgb(131, 131, 131));
				lSL_ResultFail.setScale_TextSize(lTV_ResultMessage.getView(), 50f);
				mLL_Root.addView(lSL_ResultFail.getView(), MLLinearLayout_LayoutType.HorMatchExpand);
				
				// On a banned match, aSearch, the stored search history and the server request are
				// all left untouched.
				return;
			}
		}
		
		// Only queries that passed the ban check are recorded.
		Manager_DeviceData.insertSearch(mET_Search.getText());
		
		// aSearch must be set first. The request built in onRefreshContents reads it when the
		// posted task runs, not when it is posted.
		aSearch = mET_Search.getText();
		// -200 takes the refresh path with no delay.
		onRefreshContents(-200);
		
		mET_Search.hideKeyboard();
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// The IGAWorks session is started here and ended in on7Pause, both under the same
		// preference.
		if( Manager_Pref.CZZ_IGAWork_Enable.get() )
		{
			IgawCommon.startSession(Tool_App.getContext());
		}				
		// A screen view is reported on each resume, so every return to this screen counts again.
		Manager_Analytics.sendView("/search_result");
	}
	
	@Override
	public void on7Pause() 
	{
		super.on7Pause();
		
		if( Manager_Pref.CZZ_IGAWork_Enable.get() )
		{
			IgawCommon.endSession();
		}
	}

	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		JMLog.d("CZSearch_Result on9Destroy");
	}

	// 2. onRefreshContent
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		// Only -200, -101 and -100 start a search. Any other code does nothing here beyond the
		// base class.
		switch( pRefreshContent )
		{
		case -200:
		case -101:	
		case -100:
			{
						// Example: search A takes sequence 1. If search B starts before A's reply
						// arrives, B takes 2, and A's reply is then ignored by the check in
						// onResult.
						final int lSeq = ++mSearchSeq;
						//	Remove every child view except the search bar
						for( int j = 1; j < mLL_Root.getView().getChildCount(); ) 
						{
							mLL_Root.getView().removeViewAt(j);
						}
						// The spinner stays as the only result child until the reply handler
						// clears it.
						ProgressBar mPB_ProgressBar  = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyle);
						mPB_ProgressBar.setIndeterminate(true);
						mLL_Root.addView(mPB_ProgressBar, MLLinearLayout_LayoutType.WrapContent, 0f, 10f, 0f, 0f);
				
				// -100 waits 300 ms before sending; -200 and -101 post with no delay.
				Tool_App.postDelayed(new Runnable() 
				{
					@Override
					public void run()
					{
						JMM_ZSearch_Get_SongBook jmm = new JMM_ZSearch_Get_SongBook();
						// aSearch is read at run time, so a change made during the 300 ms wait is
						// what gets sent.
						jmm.Call_Search = aSearch;					
						
						Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_SongBook>()
						{
							@Override
							public void onResult(JMM_ZSearch_Get_SongBook jmm) 
							{
								// A mismatch means a newer search or a banned-keyword message has
								// replaced this request.
								if( lSeq != mSearchSeq ) return;
								//	Remove every child view except the search bar
								{
									for( int j = 1; j < mLL_Root.getView().getChildCount(); ) 
									{
										mLL_Root.getView().removeViewAt(j);
									}
								}																	
								
								// Any non-zero result code is a failure. The server's message is
								// shown in the same layout the banned-keyword path uses: 1080 by
								// 700 units with the text centred.
								if( jmm.Reply_ZZ_ResultCode != 0 )
								{
									MLScalableLayout lSL_ResultFail = new MLScalableLayout(getMLContent(), 1080f, 700f);
									MLTextView lTV_ResultMessage = lSL_ResultFail.addNewTextView(jmm.Reply_ZZ_ResultMessage, 35f, 100f, 100f, 880f, 500f);
									lTV_ResultMessage.setGravity(Gravity.CENTER);
									lTV_ResultMessage.setTextColor(Color.rgb(131, 131, 131));
									lSL_ResultFail.setScale_TextSize(lTV_ResultMessage.getView(), 50f);
									mLL_Root.addView(lSL_ResultFail.getView(), MLLinearLayout_LayoutType.HorMatchExpand);
								} else {
									// Sections appear in a fixed order (songs, lyrics, artists,
									// albums), each only when its list is non-empty. Each title
									// opens a full list screen for the same aSearch. If all four
									// lists are empty, only the search bar remains.
									if( jmm.Reply_1_Songs.size() > 0 )
									{					
										mLL_Root.addView(new MLSlide_Title(getMLContent(), LSA.Search.Song.get(), new CZSearch_List_Song(aSearch)).getView());
										mSS_1_Songs_Recent = new MLSlide_Song(getMLContent(), jmm.Reply_1_Songs);
										mLL_Root.addView(mSS_1_Songs_Recent.getView());
									}
									if( jmm.Reply_4_Lyrics.size() > 0 )
									{					
										mLL_Root.addView(new MLSlide_Title(getMLContent(), LSA.Basic.Lyrics.get(), new CZSearch_List_Lyric(aSearch)).getView());
										mSS_2_Lyrics = new MLSlide_Lyrics(getMLContent(), jmm.Reply_4_Lyrics);
										mLL_Root.addView(mSS_2_Lyrics.getView());
									}
									if( jmm.Reply_2_Artists.size() > 0 )
									{
										mLL_Root.addView(new MLSlide_Title(getMLContent(), LSA.Search.Artist.get(), new CZSearch_List_Artist(aSearch)).getView());
										// Countries flagged as no-jacket get the artist slide
										// without jacket images.
										if(!Tool_App.isCountry_NoJacket()){
											mSS_3_Artists = new MLSlide_Artist(getMLContent(), jmm.Reply_2_Artists, true);
										}else{
											mSS_3_Artists = new MLSlide_Artist_NoJacket(getMLContent(), jmm.Reply_2_Artists, true);
										}
										mLL_Root.addView(mSS_3_Artists.getView());
									}
									// In no-jacket countries the album section is left out even
									// when albums were returned.
									if( jmm.Reply_3_Collections.size() > 0  && Tool_App.isCountry_NoJacket()==false )
									{
										mLL_Root.addView(new MLSlide_Title(getMLContent(), LSA.Search.Album.get(), new CZSearch_List_Collection(aSearch)).getView());
										mSS_4_Collections = new MLSlide_Collection(getMLContent(), jmm.Reply_3_Collections, true);		
										mLL_Root.addView(mSS_4_Collections.getView());								
									}
								}
							}
						}).start();							
					}
				}, pRefreshContent == -100 ? 300 : 0);			
			}
			break;
		}
	}
}
