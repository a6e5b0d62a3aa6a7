/*
 * Builds a search screen with a title bar, an optional VIP banner, a search field and three
 * stacked keyword lists, of which setMode shows exactly one, plus an ad view at the bottom. Focus
 * on the field switches between the recommended list and the stored history. Typing is debounced
 * by 800 ms before related keywords are fetched from the server. startSearch saves the word to
 * device history, opens CZSearch_Result and clears the field. Every view field is assigned in
 * on0Create, which must run before setMode, on3Resume or any list row touches them.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import com.sm1.EverySing.lib.manager.Manager_JMMCache;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.AsyncTask_IndeterminateDialog;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_VIPGuide_NonVIP;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_RoundRect_AD_Image;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLListView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Recommends;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Relateds;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

import java.io.IOException;

public class CZSearch_0Main extends MLContent
{
	/**
	 * The three panels share one weighted slot in the root layout; setMode decides which of them
	 * is visible.
	 */
	private Histories mLV_History;
	private Recommends mLV_Recommend;
	private Relateds mLV_Relateds;
	/**
	 * Package-visible so the list rows can reach it through a cast of getMLContent() to this
	 * class.
	 */
	private MLEditText mET_Search;
	private ImageView mBTN_ClearSearchWords;
	private MLButton mBTN_Search;
	/**
	 * Replaced by refreshAd, which removes and destroys the old instance before creating a new
	 * one.
	 */
	private VS_AdView mAdView;

	static void log(String pLog)
	{
		JMLog.e("CZSearch_0Main] " + pLog);
	}

	/**
	 * With the field focused, the first Back only clears focus, and the focus listener then
	 * switches to Recommend mode; only a second Back reaches the default handling.
	 */
	@Override
	public boolean onPressed_Back()
	{
		if (mET_Search.getView().hasFocus())
		{
			mET_Search.getView().clearFocus();
			return true;
		}
		else
		{
			return super.onPressed_Back();
		}
	}

	/**
	 * The old ad view is detached and destroyed before a new one is created. The new one is added
	 * at the end of the root, so the ad stays the last child. It is shown only when isIAdView() is
	 * true and is otherwise GONE.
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
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		if (mAdView.isIAdView())
		{
			log("dev30633x mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			log("dev30633x mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}
	}

	/**
	 * Each case sets the search button, the clear button and all three panels, so exactly one
	 * panel ends up visible. History mode leaves the ad view's visibility as it was.
	 */
	private void setMode(Mode pMode)
	{
		switch (pMode)
		{
			case History:
			{
				mBTN_Search.getView().setVisibility(View.VISIBLE);
				mBTN_ClearSearchWords.setVisibility(View.VISIBLE);
				mLV_Recommend.getView().setVisibility(View.GONE);
				mLV_History.getView().setVisibility(View.VISIBLE);
				mLV_Relateds.getView().setVisibility(View.GONE);
				break;
			}
			case Recommend:
			{
				mBTN_Search.getView().setVisibility(View.GONE);
				mBTN_ClearSearchWords.setVisibility(View.GONE);
				mLV_Recommend.getView().setVisibility(View.VISIBLE);
				mLV_History.getView().setVisibility(View.GONE);
				mLV_Relateds.getView().setVisibility(View.GONE);
				if(mAdView != null)
				{
					mAdView.getView().setVisibility(View.VISIBLE);
				}
				break;
			}
			case Relateds:
			{
				mBTN_Search.getView().setVisibility(View.VISIBLE);
				mBTN_ClearSearchWords.setVisibility(View.VISIBLE);
				mLV_Recommend.getView().setVisibility(View.GONE);
				mLV_History.getView().setVisibility(View.GONE);
				mLV_Relateds.getView().setVisibility(View.VISIBLE);

				// This runs on every entry into Relateds mode, and the debounce runnable enters it
				// after each typing pause with non-empty text, so the ad view is rebuilt each
				// time.
				if (Manager_Pref.CZZ_EverSing_Ad_Enable.get())
				{
					refreshAd();
				}
				else
				{
					if(mAdView != null)
					{
						mAdView.getView().setVisibility(View.GONE);
					}
				}

				break;
			}
		}
	}

	private enum Mode
	{
		Recommend, History, Relateds
	}

	/**
	 * Children are appended to the root in the order they appear on screen: title bar, VIP banner
	 * (non-VIP only), search bar, the three panels, then the ad view.
	 */
	@Override
	public void on0Create()
	{
		super.on0Create();
		// With ADJUST_RESIZE the window shrinks when the keyboard opens, so the weighted list
		// panel stays above the keyboard instead of being covered.
		getMLActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		{
			CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Black);
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_setting_n, R.drawable.zt_top_btn_title_setting_n));
			lTitleBar.setTitle(LSA.Search.Search.get());
			MLScalableLayout mSL_Close = new MLScalableLayout(getMLContent(), 103, 125);
			lTitleBar.addRHSView(mSL_Close.getView());
			mSL_Close.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_close_black_n, R.drawable.zt_top_btn_close_black_p), 9.956139f, 19.956f, 85.08772f, 85.08772f);
			mSL_Close.getView().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The finish animation is set before finish() so that closing slides the
					// screen out to the left.
					getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_left_out);
					getMLActivity().finish();
				}
			});

			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			getRoot().setBackgroundColor(Clrs.Background.getARGB());
		}
		
		// Adding the banner here places it between the title bar and the search bar.
		addVIPBanner();

		MLLinearLayout lLL_SearchBar = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
		{
			lLL_SearchBar.getView().setBackgroundColor(Clrs.Background_Pressed.getARGB());
			lLL_SearchBar.getView().setGravity(Gravity.CENTER);
			lLL_SearchBar.getView().setPadding((int) ( getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default) ),
					(int) ( getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default) ),
					(int) ( getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default) ),
					(int) ( getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default) ));
			// A focusable container gives focus somewhere to go outside the edit text when
			// clearFocus() is called, so the field really loses focus and its focus listener
			// fires.
			lLL_SearchBar.getView().setFocusableInTouchMode(true);
			getRoot().addView(lLL_SearchBar.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}

		{
			MLLinearLayout lLL_Search = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			lLL_Search.getView().setBackgroundResource(R.drawable.search_bg_edittext_background);
			lLL_Search.getView().setGravity(Gravity.CENTER);
			lLL_Search.getView().setPadding(Tool_App.dp(8), Tool_App.dp(2), Tool_App.dp(8), Tool_App.dp(0));
			lLL_SearchBar.addView(lLL_Search.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContentExpand, 0, 5, 0, 5);

			{
				ImageView lIV_SearchIcon = new ImageView(getMLActivity());
				lIV_SearchIcon.setImageDrawable(new RD_Resource(R.drawable.search_icon_search));
				lLL_Search.addView(lIV_SearchIcon, 22, 22, 0, 0, 0, 2);
			}

			{
				mET_Search = new MLEditText(getMLContent());
				mET_Search.setBackgroundDrawable(null);
				// The search key itself is handled by the key listener below, which starts the
				// search on Enter key-up.
				mET_Search.getView().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				mET_Search.getView().setHint(LSA.Search.EnterSearchWords.get());
				mET_Search.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				mET_Search.getView().setSingleLine();

				// Gaining focus shows the history list and losing it shows the recommendations;
				// the text watcher can later switch the mode to Relateds.
				mET_Search.getView().setOnFocusChangeListener(new View.OnFocusChangeListener()
				{
					@Override
					public void onFocusChange(View v, boolean focused)
					{
						if (focused)
						{
							setMode(Mode.History);
						}
						else
						{
							setMode(Mode.Recommend);
						}
					}
				});

				// Only the key-up of Enter is consumed and returns true; key-downs and other keys
				// return false and pass through.
				mET_Search.getView().setOnKeyListener(new View.OnKeyListener()
				{
					@Override
					public boolean onKey( View v , int keycode , KeyEvent ke )
					{
						boolean lReturn = false;
						log("onKey " + ke + ", Search:" + mET_Search.getText());
						
						if ( ke.getAction() == KeyEvent.ACTION_UP )
						{
							switch ( keycode )
							{
								case KeyEvent.KEYCODE_ENTER :
								{
									startSearch();
									lReturn = true;
								}
								break;
							}
						}
						return lReturn;
					}

				});

				mET_Search.getView().addTextChangedListener(new TextWatcher()
				{
					// Holds the last word sent for related keywords, so that text unchanged since
					// that request is not fetched again. It starts empty.
					private String mLastSearch = "";
					// Runs 800 ms after the last edit. Example: the user types "ab" and pauses, so
					// the text is non-empty and the mode becomes Relateds; "ab" differs from "",
					// so the word is recorded and fetched. If the user erases the text, the mode
					// becomes History. If the user then retypes "ab", no new request is sent and
					// the earlier suggestions are shown again.
					private Runnable mRunnable = new Runnable()
					{
						@Override
						public void run()
						{
							log("afterTextChanged Search:" + mET_Search.getText() + " LastSearch:"+mLastSearch);
							if (mET_Search.getText().length() > 0)
							{
								setMode(Mode.Relateds);
								if (mLastSearch.compareTo(mET_Search.getText()) != 0)
								{
									if (mLV_Relateds.mLV_Relateds.isGetting())
									{
										// Relateds.refresh ignores calls while a request is
										// pending, so the latest text is retried later instead of
										// being lost. Here this is mRunnable itself, so the next
										// keystroke's postCancel also removes this retry.
										Tool_App.postDelayed(this, 800);
									}
									else
									{
										mLastSearch = mET_Search.getText();
										mLV_Relateds.refresh(mET_Search.getText());
									}
								}
							}
							else
							{
								setMode(Mode.History);
							}
						}
					};

					@Override
					public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter)
					{
					}

					@Override
					public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount)
					{

					}

					@Override
					public void afterTextChanged(Editable pS)
					{
						// Debounce: only react once typing pauses
						Tool_App.postCancel(mRunnable);
						Tool_App.postDelayed(mRunnable, 800);
					}
				});
				lLL_Search.addView(mET_Search.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContentExpand);
			}

			{
				// Clearing the text goes through the text watcher, which switches to History mode
				// after the 800 ms delay.
				mBTN_ClearSearchWords = new ImageView(getMLActivity());
				mBTN_ClearSearchWords.setImageDrawable(new RD_Resource(R.drawable.zz_common_btn_smallcancel_n));
				mBTN_ClearSearchWords.setVisibility(View.GONE);
				mBTN_ClearSearchWords.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						((EditText) mET_Search.getView()).setText("");
					}
				});
				lLL_Search.addView(mBTN_ClearSearchWords, 20, 20, 0, 0, 0, 2);
			}
		}

		{
			{
				// Starts hidden; setMode shows it in History and Relateds modes and hides it in
				// Recommend mode.
				mBTN_Search = new MLButton(getMLContent(), MLButton.MLButton_Style.Gray);
				mBTN_Search.getView().setVisibility(View.GONE);
				mBTN_Search.setText(LSA.Search.Search.get());
				mBTN_Search.getTextView().setTextSize(13.0f);
				mBTN_Search.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						startSearch();
					}
				});

				lLL_SearchBar.addView(mBTN_Search.getView(), 60, 40, 10, 0, 0, 0);
			}
		}

		{
			// All three panels have weight 1.0, but GONE views take no space, so the one visible
			// panel fills the remaining height. Recommend starts visible because the field has no
			// focus yet.
			mLV_Recommend = new Recommends(getMLContent());
			mLV_Recommend.getView().setVisibility(View.VISIBLE);
			getRoot().addView(mLV_Recommend.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		}
		{
			mLV_History = new Histories(getMLContent());
			mLV_History.getView().setVisibility(View.GONE);
			getRoot().addView(mLV_History.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		}
		{
			mLV_Relateds = new Relateds(getMLContent());
			mLV_Relateds.getView().setVisibility(View.GONE);
			getRoot().addView(mLV_Relateds.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		}
		
		// Unlike refreshAd, this first ad view is added without setting its visibility.
		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Empty text does nothing. The word is read for history and for the result screen before
	 * setText("") clears it. Clearing fires the text watcher, which returns the screen to History
	 * mode after 800 ms.
	 */
	private void startSearch()
	{
		if (mET_Search.getText().length() > 0)
		{
			mET_Search.hideKeyboard();
			Manager_DeviceData.insertSearch(mET_Search.getText());
			startContent(new CZSearch_Result(mET_Search.getText()));
			mET_Search.setText("");
		}
	}

	/**
	 * History is reloaded on every resume, so words saved by startSearch appear when the user
	 * returns from the result screen. The loop only logs the child contents.
	 */
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// The session started here is ended in on7Pause under the same preference check, so starts
		// and ends stay paired.
		if(Manager_Pref.CZZ_IGAWork_Enable.get() == true)
		{
			IgawCommon.startSession(Tool_App.getContext());
		}
		mLV_History.refresh();
		Manager_Analytics.sendView("/search");
		getMLActivity().setFinishActivityAnimation(R.anim.stay, R.anim.slide_left_out);
		JMLog.d("CZSearch_0Main " + getMLContent().getChildContents().size());
		for(int i = 0; i < getMLContent().getChildContents().size(); i++)
		{
			JMLog.d("CZSearch_0Main " + i + "] " + getMLContent().getChildContents().get(i));
		}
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
	public void on9Destroy()
	{
		super.on9Destroy();
	}

	/**
	 * Row used by all three lists for a String keyword. Tapping a row copies the keyword into the
	 * search field and runs startSearch, which stores it in history and opens the results. The
	 * cast in the click handler means the row only works inside CZSearch_0Main.
	 */
	public static class CMListItem_Recommend extends CMListItemViewParent<String, LinearLayout>
	{
		/**
		 * Read in createView to decide whether to add the history icon, so it must be set before
		 * the view is built, as the constructors do.
		 */
		public boolean aHistory = false;
		private MLTextView mTV_SongName;
		
		@Override
		public Class<String> getDataClass()
		{
			return String.class;
		}

		public CMListItem_Recommend()
		{
			this(false);
		}

		public CMListItem_Recommend(boolean pHistory)
		{
			super();
			aHistory = pHistory;
		}

		@Override
		public void createView()
		{
			setView(new LinearLayout(getMLActivity()));
			getView().setOrientation(LinearLayout.VERTICAL);

			LinearLayout lLL_Hor = new LinearLayout(getMLActivity());
			{
				getView().addView(lLL_Hor, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				lLL_Hor.setOrientation(LinearLayout.HORIZONTAL);
				lLL_Hor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				lLL_Hor.setPadding((int) getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default),
						Tool_App.dp(12.5f), Tool_App.dp(20f), Tool_App.dp(12.5f));
				Tool_App.setBackGroundDrawable(lLL_Hor, Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
				lLL_Hor.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// startSearch clears the field right after this setText, so the pending
						// debounce run sees empty text and selects History mode.
						EditText et = (EditText) ((CZSearch_0Main) getMLContent()).mET_Search.getView();
						et.setText(getData());
						((CZSearch_0Main) getMLContent()).startSearch();
					}
				});

				mTV_SongName = new MLTextView(getMLContent());
				{
					mTV_SongName.setSingleLine();
					mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
					mTV_SongName.setTextColor(Clrs.Text_Black.getARGB());
					mTV_SongName.setTextSize(13.5f);

					if (aHistory)
					{
						// This padding is in raw pixels, not dp like the other sizes in this row.
						mTV_SongName.setPadding(5, 0, 0, 0);
						ImageView lIV_History = new ImageView(getMLActivity());
						lIV_History.setImageResource(android.R.drawable.ic_menu_recent_history);
						lLL_Hor.addView(lIV_History, new LinearLayout.LayoutParams(Tool_App.dp(26), Tool_App.dp(26)));
					}

					lLL_Hor.addView(mTV_SongName.getView(), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
				}

				{
					// The border is appended below the horizontal row and acts as the row divider.
					getView().addView(MLImageView.createBorder(getMLContent()));
				}
			}
		}

		@Override
		public void setData(String pData)
		{
			mTV_SongName.getView().setText(pData);
		}
	}

	/**
	 * Header, divider and a recommendation list, loaded once when the panel is constructed. The
	 * result listener clears the list and adds items only when the result code is 0. It always
	 * marks no more data and ends getting, so a failed request leaves an empty list.
	 */
	private static class Recommends extends MLLinearLayout
	{
		private MLListView mLV_Recommend;

		public Recommends(MLContent pMLContent)
		{
			super(pMLContent, MLLinearLayout_Style.Vertical);
			{
				TextView lTV_Header = new TextView(getMLActivity());
				lTV_Header.setBackgroundColor(Clrs.Background_Light.getARGB());
				lTV_Header.setText(LSA.Search.RecommendedKeyword.get());
				lTV_Header.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
				lTV_Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				lTV_Header.setPadding((int) getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default),
						Tool_App.dp(10), Tool_App.dp(10), Tool_App.dp(10));

				getView().addView(lTV_Header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}

			getView().addView(MLImageView.createHeader(getMLContent()));

			{
				mLV_Recommend = new MLListView(getMLContent());
				{
					mLV_Recommend.addCMListItem(new CMListItem_Recommend());
					mLV_Recommend.getView().setVisibility(View.VISIBLE);
					getView().addView(mLV_Recommend.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
				}
			}

			if (!mLV_Recommend.isGetting())
			{
				mLV_Recommend.gettingStart();

				Manager_JMMCache.createSender(JMM_ZSearch_Get_Recommends.class).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_Recommends>()
				{
					@Override
					public void onResult(JMM_ZSearch_Get_Recommends jmm)
					{
						mLV_Recommend.clear();
						if(jmm.Reply_ZZ_ResultCode == 0)
						{
							mLV_Recommend.addItems(jmm.Reply_Recommends);
						}
						mLV_Recommend.setNoMoreData();
						mLV_Recommend.gettingEnd();
					}
				}).start();
			}
		}
	}

	/**
	 * The list holds the stored search words followed by one Clear marker. The two registered row
	 * views declare String and Clear as their data classes, matching those two kinds of items.
	 */
	private static class Histories extends MLLinearLayout
	{
		private MLListView mLV_Histories;

		public Histories(MLContent pMLContent)
		{
			super(pMLContent, MLLinearLayout_Style.Vertical);

			mLV_Histories = new MLListView(getMLContent());
			{
				mLV_Histories.addCMListItem(new CMListItem_Recommend(true));
				mLV_Histories.addCMListItem(new CMListItem_Clear());
				getView().addView(mLV_Histories.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
			}
		}

		/**
		 * Rebuilds the list synchronously between gettingStart and gettingEnd. Clear is appended
		 * after the history, so the Delete row is always last.
		 */
		public void refresh()
		{
			mLV_Histories.gettingStart();
			mLV_Histories.clear();
			mLV_Histories.addItems(Manager_DeviceData.getSearch_History());
			mLV_Histories.addItem(new Clear());
			mLV_Histories.setNoMoreData();
			mLV_Histories.gettingEnd();
		}
	}

	/**
	 * Related-keyword panel filled on demand by refresh with the current search word.
	 */
	private static class Relateds extends MLLinearLayout
	{
		private MLListView mLV_Relateds;

		public Relateds(MLContent pMLContent)
		{
			super(pMLContent, MLLinearLayout_Style.Vertical);

			mLV_Relateds = new MLListView(getMLContent());
			{
				mLV_Relateds.addCMListItem(new CMListItem_Recommend());
				mLV_Relateds.getView().setVisibility(View.VISIBLE);
				getView().addView(mLV_Relateds.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
			}
		}

		/**
		 * Calls made while a request is pending are dropped, and the text watcher retries them.
		 * gettingEnd runs on every result, so the next call can send a new request.
		 */
		public void refresh(String pSearchWord)
		{
			if (!mLV_Relateds.isGetting())
			{
				mLV_Relateds.gettingStart();
				JMM_ZSearch_Get_Relateds lJMM = new JMM_ZSearch_Get_Relateds();
				lJMM.Call_SearchWord = pSearchWord;
				Tool_App.createSender(lJMM).setResultListener(new OnJMMResultListener<JMM_ZSearch_Get_Relateds>()
				{
					@Override
					public void onResult(JMM_ZSearch_Get_Relateds jmm)
					{
						// The list is replaced only on success with at least one item. For
						// example, if "abc" returned five words and "abcx" returns none, the five
						// "abc" suggestions stay visible.
						if (jmm.Reply_ZZ_ResultCode == 0 && jmm.Reply_Relateds.size() > 0)
						{
							mLV_Relateds.clear();
							mLV_Relateds.addItems(jmm.Reply_Relateds);
							mLV_Relateds.setNoMoreData();
						}
						mLV_Relateds.gettingEnd();
					}
				}).start();
			}
		}
	}

	/**
	 * Marker item with no data. Adding one to the history list produces the CMListItem_Clear row
	 * holding the Delete button.
	 */
	private static class Clear
	{
		public Clear()
		{
		}
	}

	public static class CMListItem_Clear extends CMListItemViewParent<Clear, LinearLayout>
	{
		@Override
		public Class<Clear> getDataClass()
		{
			return Clear.class;
		}

		@Override
		public void createView()
		{
			setView(new LinearLayout(getMLActivity()));
			getView().setGravity(Gravity.CENTER);
			getView().setOrientation(LinearLayout.VERTICAL);
			getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			getView().setPadding((int) getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default),
					Tool_App.dp(10), Tool_App.dp(20), Tool_App.dp(10));

			MLButton lBTN_Clear = new MLButton(getMLContent(), MLButton.MLButton_Style.Gray);
			lBTN_Clear.getView().setPadding(Tool_App.dp(25), Tool_App.dp(3), Tool_App.dp(25), Tool_App.dp(3));
			lBTN_Clear.setText(LSA.Basic.Delete.get());
			lBTN_Clear.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Clears the stored history, then rebuilds the list, which leaves only the
					// Clear marker, so the button row hides itself.
					Manager_DeviceData.clearSearch_History();
					((CZSearch_0Main) getMLContent()).mLV_History.refresh();
				}
			});

			getView().addView(lBTN_Clear.getView(), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}

		@Override
		public void setData(Clear pData)
		{
			// The count includes the Clear marker itself. Empty history gives 1, so the row is
			// hidden; one stored word gives 2, so it is shown.
			if (getContainer().getItemCount() <= 1)
			{
				getView().setVisibility(View.GONE);
			}
			else
			{
				getView().setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Added only for non-VIP users. The 1080x210 scalable layout takes a language-specific banner
	 * image: Korean, Japanese, or English for any other language. Tapping it fetches ad data in
	 * the background when logged in, or starts the login flow otherwise.
	 */
	private void addVIPBanner()
	{
		if(Manager_Login.isVIP() == false)
		{
			MLScalableLayout lSL_VIPBanner = new MLScalableLayout(getMLContent(), 1080.0f, 210.0f);
			{
				MLImageView mIV_BG = lSL_VIPBanner.addNewImageView((Drawable) null, 0.0f, 0.0f, 1080.0f, 210.0f);
				{
					if(Tool_App.getLanguage() == JMLanguage.Korean)
					{
						mIV_BG.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_vip_banner_kr_n, R.drawable.zz_vip_banner_kr_p));
					}
					else if(Tool_App.getLanguage() == JMLanguage.Japanese)
					{
						mIV_BG.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_vip_banner_jp_n, R.drawable.zz_vip_banner_jp_p));
					}
					else
					{
						mIV_BG.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_vip_banner_en_n, R.drawable.zz_vip_banner_en_p));
					}
					lSL_VIPBanner.getView().setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							if(Manager_Login.isLogined()== true)
							{
								new AsyncTask_IndeterminateDialog(CZSearch_0Main.this.getMLContent())
								{
									JMM_Ad_Get lJMMAdGet = null;
									Drawable lAdImage = null;

									@Override
									public void task2_InBackground() throws Throwable
									{
										// A failed send or an unsuccessful reply throws, and the
										// exception reaches task9_InPostExecute as pE.
										lJMMAdGet = new JMM_Ad_Get();
										if(!Tool_App.sendJMM(lJMMAdGet) || lJMMAdGet.isSuccess() == false)
										{
											throw new IOException("JMM_Ad_Get failure");
										}
										// The ad image is built only when Reply_Ad.mAdUUID is not
										// 0; otherwise lAdImage stays null and is passed to the
										// dialog as null.
										if(lJMMAdGet.Reply_Ad.mAdUUID != 0L)
										{
											lAdImage = new RD_S3_Direct(lJMMAdGet.Reply_Ad).setDefaultBitmapResource(R.drawable.aa_transparent).addOption(new RDOption_RoundRect_AD_Image());
										}
									}

									@Override
									public void task9_InPostExecute(Throwable pE, boolean pIsCancelled)
									{
										super.task9_InPostExecute(pE, pIsCancelled);

										// Cancellation is checked before the error, so a cancelled
										// task only shows the cancel toast.
										if(pIsCancelled == true)
										{
											Tool_App.toast(LSA.Basic.Cancel.get());
										}
										else if(pE != null)
										{
											Tool_App.toast(LSA.Error.FailedByUnknownReason.get());
											JMLog.uex(pE);
										}
										else if(lJMMAdGet != null)
										{
											// The VIP guide dialog gets the reply and the optional
											// image. Its cancel listener does nothing, and touches
											// outside the dialog do not close it.
											new DialogS_VIPGuide_NonVIP(lJMMAdGet, lAdImage).setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {@Override public void onDialogResult(Dialog_Basic dialog) {}}).show().getDialog().setCanceledOnTouchOutside(false);
										}
										else
										{
											Tool_App.toastL(LSA.Error.FailedByUnknownReason.get());
										}
									}
								}.setCancelable(true).setCanceledOnTouchOutside(false).executeAsyncTask();
							}
							else
							{
								// The listener only logs, so the VIP dialog is not opened as part
								// of this login; the user has to tap the banner again.
								Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
								{
									@Override
									public void onLoginUpdated()
									{
										log("로그인 됨.");
									}
								});
							}
						}
					});
					getRoot().addView(lSL_VIPBanner.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)); 
				}
			}
		}
	}
}
