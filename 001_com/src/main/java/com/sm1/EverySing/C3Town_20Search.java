/*
 * Builds the town search screen: a title bar holding a search box and a cancel label, above a
 * frame that stacks a top-searches list, a related-words list and an ad view at the bottom. Typing
 * schedules a related-words lookup 800 ms after the last edit, while the keyboard search action or
 * a tap on any word row calls performSearch, which hides those views and adds a fresh SearchResult
 * below the frame. SearchResult pairs a tab strip with a ViewPager whose pages are List views
 * built lazily per tab, each paging user postings from the server and mixing in banner rows.
 * Refresh codes given to onRefreshContents are passed on to TopSearches and SearchResult, and the
 * last chosen tab is kept in preferences across searches.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.MLContent_Default;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_JMMCache;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.drawable.RoundRectDrawable2;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLFrameLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLListView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_AdView_CaulyLineBanner;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_UserPosting_Double;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.sm1.EverySing.ui.view.specific.VS_Tab;
import com.cyrerio.everysing.server.message.JMM_Town_Search_Get_Relateds;
import com.cyrerio.everysing.server.message.JMM_Town_Search_Get_TopSearches;
import com.cyrerio.everysing.server.message.JMM_Town_Search_List;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.Tool_Common;

/**
 * Search screen content; the views it builds in on0Create must exist before the refresh, resume
 * and search methods touch them, since those dereference the fields without null checks except for
 * mLV_SearchResult.
 */
public class C3Town_20Search extends MLContent_Default {
	static void log(String pLog) {
		JMLog.e("C3Town_20Search] " + pLog);
	}

	/**
	 * Search box; its text drives both the debounced related-words lookup and the search itself.
	 */
	private MLEditText mET_Search = null;
	/**
	 * Frame that overlays the top-searches list, the related-words list and the ad view, so only
	 * visibility decides which one the user sees.
	 */
	private MLFrameLayout mFL_List = null;
	private TopSearches mLV_TopSearches = null;
	/**
	 * Stays null until the first search; each new search replaces it, and it is added to the root
	 * below the frame rather than inside mFL_List.
	 */
	private SearchResult mLV_SearchResult = null;
	private Relateds mLV_Relateds = null;
	private VS_AdView mAdView;

	@Override
	public boolean isShowGMB() {
		return false;
	}

	@Override
	public void on0Create() {
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lTitleBar.clearButtons();

		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_green));

		MLFrameLayout lFL_Wrapper = new MLFrameLayout(getMLContent());
		// Padding plus the 5f top and bottom margins below keep the rounded white search box inset
		// from the title bar edges.
		lFL_Wrapper.setPadding(3f, 6f, 3f, 6f);
		{
			MLLinearLayout lLL_Search = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Horizontal);
			lLL_Search.setBackgroundDrawable(new RoundRectDrawable2(0xFFFFFFFF, 4f, 4f, Paint.Style.FILL));
			lLL_Search.getView().setGravity(Gravity.CENTER_VERTICAL);
			lLL_Search.getView().setPadding(Tool_App.dp(8), Tool_App.dp(2), Tool_App.dp(8), Tool_App.dp(0));
			lFL_Wrapper.addView(lLL_Search.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch, 0f, 5f, 0f, 5f);
			{
				ImageView lIV_SearchIcon = new ImageView(getMLActivity());
				lIV_SearchIcon.setImageDrawable(new RD_Resource(R.drawable.search_s_icon));
				lLL_Search.addView(lIV_SearchIcon, 15f, 15f, 0f, 0f, 0f, 0f);
			}
			{
				mET_Search = new MLEditText(getMLContent());
				lLL_Search.addView(mET_Search.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContentExpand);
				{
					mET_Search.setBackgroundDrawable(null);

					mET_Search.getView().setSingleLine();
					mET_Search.setMaxTextLength(20);
					mET_Search.setTextSize(15f);
					mET_Search.getView().setGravity(Gravity.CENTER_VERTICAL);

					mET_Search.getView().setHint(LSA.Town.SearchInTown.get());
					mET_Search.getView().setHintTextColor(Color.rgb(126, 126, 126));
				}
				// The keyboard shows a search key; pressing it returns true so the action is
				// consumed, while any other action returns false and keeps the default handling.
				mET_Search.getView().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				mET_Search.getView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						boolean lResult = false;
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							lResult = true;
							performSearch();
						}
						return lResult;
					}
				});
				// Each edit cancels the pending lookup and posts it again, so the server is asked
				// only once the text has stayed unchanged for 800 ms; typing "abc" quickly sends
				// one lookup for "abc", not three.
				mET_Search.getView().addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount) {
					}

					@Override
					public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter) {
					}

					@Override
					public void afterTextChanged(Editable pS) {
						// Debounce related-search lookups while the user is typing
						Tool_App.postCancel(mRunnable);
						Tool_App.postDelayed(mRunnable, 800);
					}

					// A single Runnable instance owned by the watcher, which is what lets
					// postCancel find and drop the earlier posting.
					private Runnable mRunnable = new Runnable() {
						@Override
						public void run() {
							// Non-empty text swaps the top searches, ad and any old result for the
							// related-words list; empty text only hides the related words and
							// leaves the other views as they were.
							if (mET_Search.getText().length() > 0) {
								log("======텍스트 변화가 있음");
								((LinearLayout) (mLV_TopSearches.getView())).setVisibility(View.GONE);
								((FrameLayout)(mAdView.getView())).setVisibility(View.GONE);
								((LinearLayout) (mLV_Relateds.getView())).setVisibility(View.VISIBLE);
								// Relateds.refresh ignores the call while an earlier lookup is
								// still running, so a word typed during that time is not looked up
								// until the next edit.
								mLV_Relateds.refresh(mET_Search.getText());
								if (mLV_SearchResult != null)
									((LinearLayout) (mLV_SearchResult.getView())).setVisibility(View.GONE);
							} else {
								((LinearLayout) (mLV_Relateds.getView())).setVisibility(View.GONE);
							}
						}
					};
				});
			}
		}
		// Inserted at index 0 with weight 1 so the search box takes the width left over after the
		// cancel label added on the right.
		lTitleBar.getView().addView(lFL_Wrapper.getView(), 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CMTitleBar.getTitleBarHeight(), 1f));
		{
			MLTextView lTV_Cancel = new MLTextView(getMLContent());
			lTV_Cancel.setPadding(5f, 0f, 5f, 0f);
			lTV_Cancel.setText(LSA.Basic.Cancel.get());
			lTV_Cancel.setTextSize(16f);
			// Color state list: white normally, grey while pressed.
			lTV_Cancel.getView().setTextColor(Tool_App.createColorDrawable(0xFFFFFFFF, 0xFFCCCCCC));
			lTV_Cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					// The keyboard is hidden first and the view changes and back() run 100 ms
					// later on a posted Runnable.
					Tool_App.keyboard_Hide(getMLContent());
					Tool_App.postDelayed(new Runnable() {
						@Override
						public void run() {

							((LinearLayout) (mLV_TopSearches.getView())).setVisibility(View.VISIBLE);
							if (mLV_SearchResult != null)
								((LinearLayout) (mLV_SearchResult.getView())).setVisibility(View.GONE);
							back();
						}
					}, 100);

				}
			});
			lTitleBar.addRHSView(lTV_Cancel.getView());
		}

		mFL_List = new MLFrameLayout(getMLContent());
		getRoot().addView(mFL_List.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		{
			// Both lists start visible; the related-words list holds no rows until the first
			// lookup returns.
			mLV_TopSearches = new TopSearches(getMLContent());
			mLV_TopSearches.getView().setVisibility(View.VISIBLE);
			mFL_List.addView(mLV_TopSearches.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch);

			mLV_Relateds = new Relateds(getMLContent());
			mLV_Relateds.getView().setVisibility(View.VISIBLE);
			mFL_List.addView(mLV_Relateds.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch);
		}
		mAdView = new VS_AdView(getMLContent());

		// Added last so it draws above the two lists and sits at the bottom of the frame.
		mFL_List.addView(mAdView.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, Gravity.BOTTOM);
	}

	@Override
	public void onRefreshContents(final int pRefreshContent, Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);

		// Codes -100 and -200 share one branch that clears and focuses the search box, opens the
		// keyboard and reloads the top searches; -101 only reloads the result lists of the current
		// search, if any.
		switch (pRefreshContent) {
			case -200:
			case -100: {
				C00Root.get00RootInstance().onKeyboardChanged(true);
				mET_Search.clearAndRequestFocus();
				mET_Search.showKeyboard();
				if (mLV_TopSearches != null) {
					mLV_TopSearches.onRefreshContents(pRefreshContent, pVargs);
				}
			}
			break;
			case -101: {
				if (mLV_SearchResult != null)
					mLV_SearchResult.onRefreshContents(pRefreshContent, pVargs);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();

		if (mLV_SearchResult != null)
			mLV_SearchResult.on3Resume();
		// The session start here and the end in on7Pause are both gated by the same preference, so
		// they stay paired.
		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.startSession(Tool_App.getContext());
		}
	}

	@Override
	public void on7Pause() {
		super.on7Pause();


		if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
			IgawCommon.endSession();
		}
	}

	/**
	 * Keyboard entry point; an empty box does nothing.
	 */
	private void performSearch() {
		C3Town_00Main.log("===검색 버튼이 눌림");
		if (mET_Search.getText().length() > 0) {
			performSearch( mET_Search.getText() );
		}
	}

	/**
	 * Also called from word rows with the tapped word, so it does not read the search box itself.
	 */
	public void performSearch( String pWord ) {
		C3Town_00Main.log("===검색 버튼이 눌림2");
		mLV_TopSearches.getView().setVisibility(View.GONE);
		mAdView.getView().setVisibility(View.GONE);
		mLV_Relateds.getView().setVisibility(View.GONE);
		mET_Search.getView().clearFocus();
		mET_Search.hideKeyboard();

		if( mLV_SearchResult != null ) {
			// The previous result is emptied and detached from the root before a new one is
			// created, so only one SearchResult is ever attached.
			mLV_SearchResult.removeAllViews();
			getRoot().removeView(mLV_SearchResult.getView());
		}
		// Building SearchResult fires the first server request for the saved tab right away.
		mLV_SearchResult = new SearchResult(getMLContent(), pWord);
		mLV_SearchResult.getView().setVisibility(View.VISIBLE);
		getRoot().addView(mLV_SearchResult.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// Clearing the box triggers afterTextChanged, and 800 ms later the empty-text branch hides
		// the related-words list again.
		mET_Search.setText("");
	}

	/**
	 * Top-searches panel: a header and pointer strip that stay hidden until a non-empty reply
	 * arrives, followed by a list of word rows.
	 */
	private static class TopSearches extends MLLinearLayout {
		private MLListView mLV_TopSearch;
		private TextView mTV_Header = new TextView(getMLActivity());
		private MLScalableLayout mSL_Pointer;

		public TopSearches(MLContent pMLContent) {
			super(pMLContent, MLLinearLayout_Style.Vertical);

			mTV_Header.setBackgroundColor(Clrs.Background_Header.getARGB());
			mTV_Header.setText(LSA.Town.TopSearches.get());
			mTV_Header.setTextColor(Color.rgb(66, 66, 66));
			mTV_Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
			mTV_Header.setPadding(Tool_App.dp(11), Tool_App.dp(12), Tool_App.dp(12), Tool_App.dp(12));
			mTV_Header.setVisibility(View.GONE);
			getView().addView(mTV_Header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			{
				// Scalable strip whose pointer image is placed in 1080 by 16 layout units.
				mSL_Pointer = new MLScalableLayout(getMLContent(), 1080f, 16f);
				mSL_Pointer.getView().setBackgroundColor(0xFFFFFFFF);
				mSL_Pointer.addNewImageView_Old( new RD_Resource(R.drawable.zl_list_bg_dropdown_pointer_grey) , 80f, 0f, 34f, 16f);
				mSL_Pointer.setVisibility(View.GONE);
				getView().addView(mSL_Pointer.getView());
			}

			mLV_TopSearch = new MLListView(getMLContent());
			mLV_TopSearch.addCMListItem(new CMListItem_TopSearch());
			mLV_TopSearch.getView().setVisibility(View.VISIBLE);
			getView().addView(mLV_TopSearch.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

			if (mLV_TopSearch.isGetting()) {

			}
		}

		/**
		 * Only codes -100 and -200 start a reload; any other code is ignored.
		 */
		public void onRefreshContents(int pRefreshContent, Object... pVargs) {
			switch (pRefreshContent) {
				case -200:
				case -100: {
					mLV_TopSearch.gettingStart();
					Manager_JMMCache.createSender(JMM_Town_Search_Get_TopSearches.class).setResultListener(new OnJMMResultListener<JMM_Town_Search_Get_TopSearches>() {
						@Override
						public void onResult(final JMM_Town_Search_Get_TopSearches jmm) {
								// The list is cleared on every reply, so a failed request leaves
								// it empty, and the list is then marked as holding no more data
								// and the fetch ended whatever the result code.
								mLV_TopSearch.clear();
								if (jmm.Reply_ZZ_ResultCode == 0) {
									// An empty reply hides the header and pointer; any rows show
									// them.
									if (jmm.Reply_TopSearches.size() == 0) {
										mTV_Header.setVisibility(View.GONE);
										mSL_Pointer.setVisibility(View.GONE);
									} else {
										mTV_Header.setVisibility(View.VISIBLE);
										mSL_Pointer.setVisibility(View.VISIBLE);

									}
									mLV_TopSearch.addItems(jmm.Reply_TopSearches);
								}
								mLV_TopSearch.setNoMoreData();
								mLV_TopSearch.gettingEnd();
						}
					}).start();
					break;
				}
			}
		}
	}

	/**
	 * Related-words panel, reusing the same word row type as the top searches so a tap on a
	 * related word also runs a search.
	 */
	private static class Relateds extends MLLinearLayout {
		private MLListView mLV_Relateds;

		public Relateds(MLContent pMLContent) {
			super(pMLContent, MLLinearLayout_Style.Vertical);

			mLV_Relateds = new MLListView(getMLContent());
			mLV_Relateds.addCMListItem(new CMListItem_TopSearch());
			mLV_Relateds.getView().setVisibility(View.VISIBLE);
			getView().addView(mLV_Relateds.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		}

		/**
		 * Sends the typed word to the server; the request flag on the list keeps a second lookup
		 * from starting while one is running.
		 */
		public void refresh( String pSearchWord ) {
			if (mLV_Relateds.isGetting() == false) {
				mLV_Relateds.gettingStart();

				JMM_Town_Search_Get_Relateds jmm = new JMM_Town_Search_Get_Relateds();
				jmm.Call_SearchWord = pSearchWord;
				Tool_App.createSender( jmm ).setResultListener(new OnJMMResultListener<JMM_Town_Search_Get_Relateds>() {
					@Override
					public void onResult(JMM_Town_Search_Get_Relateds jmm) {
						if (jmm.Reply_ZZ_ResultCode == 0) {
							// Old rows are replaced only when the reply holds at least one word;
							// an empty or failed reply keeps the previous rows on screen.
							if( jmm.Reply_Relateds.size() > 0 ) {
								log( "=====연관 검색어 서버에서 받아옴");
								mLV_Relateds.clear();
								mLV_Relateds.addItems( jmm.Reply_Relateds );
								mLV_Relateds.setNoMoreData();
							}
						}
						// Always reached so the list can accept the next refresh.
						mLV_Relateds.gettingEnd();
					}
				}).start();
			}
		}
	}

	/**
	 * One word per row; a tap hands that word to performSearch on the owning content when it is a
	 * C3Town_20Search, and does nothing otherwise.
	 */
	public static class CMListItem_TopSearch extends CMListItemViewParent<String, LinearLayout> {
		@Override
		public Class<String> getDataClass() {
			return String.class;
		}

		@Override
		public void createView() {
			setView(new LinearLayout(getMLActivity()));
			getView().setOrientation(LinearLayout.VERTICAL);

			LinearLayout lLL_Hor = new LinearLayout(getMLActivity());
			getView().addView(lLL_Hor, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			{
				lLL_Hor.setOrientation(LinearLayout.HORIZONTAL);
				lLL_Hor.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				lLL_Hor.setPadding(Tool_App.dp(11), Tool_App.dp(12.5f), Tool_App.dp(20), Tool_App.dp(12.5f));

				// White background that turns to the pressed color while touched.
				lLL_Hor.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(0xFFFFFFFF), new ColorDrawable(Clrs.Background_Pressed.getARGB())));
				lLL_Hor.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (getMLContent() instanceof C3Town_20Search) {
							((C3Town_20Search) getMLContent()).performSearch(getData());
						}
					}
				});

				mTV_SongName = new MLTextView(getMLContent());
				mTV_SongName.setSingleLine();
				mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				mTV_SongName.setEllipsize(TextUtils.TruncateAt.END);
				mTV_SongName.setTextColor(Color.rgb(47, 45, 45));
				mTV_SongName.setTextSize(14.0f);
				lLL_Hor.addView(mTV_SongName.getView(), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			}

			// One dp divider drawn under each row.
			View div =new View(getMLActivity());
			div.setBackgroundColor(Color.rgb(221, 221, 221));
			getView().addView(div, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(1)));
		}

		private MLTextView mTV_SongName;

		@Override
		public void setData(String pData) {
			mTV_SongName.setText(pData);
		}
	}

	/**
	 * Result panel for one search word: a header quoting the word, a two-label tab strip and a
	 * ViewPager whose pages are built only when first selected.
	 */
	private static class SearchResult extends MLLinearLayout {
		private VS_Tab mVS_Tab;
		private ViewPager mVP;

		/**
		 * One slot per tab label; a slot stays null until that tab is first shown, and
		 * createWhenNull fills it.
		 */
		private List<?>[] mLists = null;

		public SearchResult( MLContent pMLContent, String pWord ) {
			super( pMLContent, MLLinearLayout_Style.Vertical );

			getView().setBackgroundColor( 0xFFFFFFFF );

			TextView lTV_Header = new TextView(getMLActivity());
			lTV_Header.setBackgroundColor(Clrs.Background_Header.getARGB());
			lTV_Header.setText("\""+ pWord +"\"" + " " + LSA.Town.SearchResult.get());
			lTV_Header.setTextColor(Color.rgb(66, 66, 66));
			lTV_Header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
			lTV_Header.setGravity(Gravity.CENTER);
			lTV_Header.setPadding((int) getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default), Tool_App.dp(13), Tool_App.dp(13), Tool_App.dp(13));

			getView().addView( lTV_Header, new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
			{
				MLScalableLayout lSL_Pointer = new MLScalableLayout(getMLContent(), 1080f, 16f);
				lSL_Pointer.getView().setBackgroundColor(0xFFFFFFFF);
				lSL_Pointer.addNewImageView( new RD_Resource(R.drawable.zl_list_bg_dropdown_pointer_grey) , 523f, 0f, 34f, 16f);
				getView().addView(lSL_Pointer.getView());
			}

			String[] lTabButtons = new String[] {
					LSA.SongBook.SortByHits.get(),
					LSA.SongBook.SortByDate.get()
			};
			// Tapping a tab moves the pager; the pager callback then selects the tab, saves the
			// index and builds the page.
			mVS_Tab = new VS_Tab(getMLContent(), lTabButtons, 1080f, 154f,  68f) {
				@Override
				public void onSelected(final int position) {
					super.onSelected(position);
					mVP.setCurrentItem(position);
				}
			};
			mVS_Tab.setTextColor(Color.rgb(169, 200, 0), 0xFFFFFFFF, 0xFFFFFFFF);
			mVS_Tab.setDrawableColor(Color.rgb(169, 200, 0), 0x00000000, Color.rgb(169, 200, 0), Color.rgb(169, 200, 0), Color.rgb(169, 200, 0), Color.rgb(135, 160, 0));
			addView( mVS_Tab.getView(), MLLinearLayout_LayoutType.HorMatch );

			mLists = new List[lTabButtons.length];

			mVP = new ViewPager( getMLActivity() );
			// Keeps every page alive, one per list type, so swiping does not destroy a list and
			// lose its loaded rows.
			mVP.setOffscreenPageLimit( E_Town_Search_List_Type.values().length );
			mVP.setBackgroundColor( Color.rgb( 237, 237, 237 ));

			// On every page change the tab is synced, the index stored for the next search and an
			// analytics path sent; for a type constant named X the path is "/town/x".
			mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					mVS_Tab.setSelected( position );
					Manager_Pref.C3Town_00Main_Search_LastSelectedTabIndex.set( position );

					Manager_Analytics.sendView("/town/" + E_Town_Search_List_Type.values()[ position ].name().toLowerCase());
					C3Town_00Main.log("onPageSelected: " + position + " mLists[]: " + mLists[position]);
					createWhenNull(position, pWord);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged( int state ) {
				}
			});
			// Pages are the List views themselves, so isViewFromObject compares identity and
			// destroyItem removes the view passed back.
			mVP.setAdapter(new PagerAdapter() {
				@Override
				public int getCount() {
					return E_Town_Search_List_Type.values().length;
				}

				@Override
				public boolean isViewFromObject(View view, Object obj) {
					return view == obj;
				}

				@Override
				public int getItemPosition(Object object) {
					// Returning POSITION_NONE makes each notifyDataSetChanged re-instantiate every
					// page, which is how a list built after the adapter was set gets attached to
					// the pager.
					return POSITION_NONE;
				}

				@Override
				public Object instantiateItem(ViewGroup pager, int position) {
					C3Town_00Main.log("instantiateItem: " + position + " mLists[]: " + mLists[position]);
					View view = null;

					// A page whose list is not built yet yields null; its view is added only when
					// it has no parent, so a re-instantiated page is not attached twice.
					List v = mLists[ position ];
					if( v != null && v.getView() != null ) {
						if( v.getView().getParent() == null ) {
							C3Town_00Main.log("instantiateItem addView " + position);
							pager.addView(v.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
						}
						view = v.getView();
					}

					return view;
				}

				@Override
				public void destroyItem(ViewGroup pager, int position, Object view) {
					pager.removeView((View) view);
				}
			});
			addView(mVP, MLLinearLayout_LayoutType.HorMatchExpand);

			// Restores the last selected tab, builds its list, then refreshes the adapter so the
			// new page gets attached before moving to it.
			int position = Manager_Pref.C3Town_00Main_Search_LastSelectedTabIndex.get();
			createWhenNull(position, pWord);
			mVP.getAdapter().notifyDataSetChanged();
			// Read before setCurrentItem: when the pager is already at the saved index,
			// setCurrentItem fires no onPageSelected, so the analytics view has to be sent below
			// instead; for a saved index of 0 on a new pager nothing fires.
			boolean lPageSelectedFires = mVP.getCurrentItem() != position;
			mVP.setCurrentItem(position);
			mVS_Tab.setSelected(position);


			if (!lPageSelectedFires)
				Manager_Analytics.sendView("/town/" + E_Town_Search_List_Type.values()[ Manager_Pref.C3Town_00Main_Search_LastSelectedTabIndex.get() ].name().toLowerCase());
		}

		/**
		 * Builds and starts loading the list for a page only once; later calls for the same
		 * position, or for an index past the tab count, do nothing.
		 */
		private void createWhenNull(int position, String pWord) {
			if (mLists == null) {
				return;
			}
			if (position < mLists.length && mLists[position] == null) {
				List v = new List<JMM_Town_Search_List>(getMLContent(), E_Town_Search_List_Type.values()[position], pWord, new JMM_Town_Search_List()) {
					@Override
					public void onResult(JMM_Town_Search_List jmm) {
						if (jmm.Reply_ZZ_ResultCode == 0) {
							// Postings are paired into double rows; for 5 postings the loop makes
							// rows from indices 0 and 1 and from 2 and 3, and the check after the
							// loop adds a left-only row for index 4.
							for(int i = 0; i< jmm.Reply_List_UserPostings.size() /2; i++) {
								CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
								s.mPosting_Left = jmm.Reply_List_UserPostings.get(i * 2);
								s.mPosting_Right = jmm.Reply_List_UserPostings.get(i * 2 + 1);
								mListView.addItem(s);
								// Insert a banner after the first two rows and then every fifth row
								if( mListView.getItemCount() == 2
										|| ( mListView.getItemCount() > 2 && (mListView.getItemCount() - 2) % 5 == 0 ) ) {
									mListView.addItem(new CMListItem_AdView_CaulyLineBanner.AdViewData());
								}
							}
							if(jmm.Reply_List_UserPostings.size() % 2 == 1){
								CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double s = new CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double();
								s.mPosting_Left = jmm.Reply_List_UserPostings.get(jmm.Reply_List_UserPostings.size() - 1);
								C3Town_00Main.log("list left: " + s.mPosting_Left.mUserPostingUUID );
								mListView.addItem(s);
							}
						}

						// Checked whatever the result code, so a failed page can still end paging
						// when the message reports no more items.
						if (jmm.isNoMoreList()) {
							mListView.setNoMoreData();
						}
						mListView.gettingEnd();
					}
				};
				v.refresh();
				// Stored after refresh() has started, then the adapter is told so the pager
				// attaches the new view.
				mLists[position] = v;
				mVP.getAdapter().notifyDataSetChanged();
			}
		}

		/**
		 * Codes -100, -200 and -101 all reload every list built so far; tabs never opened stay
		 * unbuilt.
		 */
		public void onRefreshContents(final int pRefreshContent, Object... pVargs) {
			switch (pRefreshContent) {
				case -200:
				case -100: {
					for(List<?> nl : mLists) {
						if (nl != null)
							nl.refresh();
					}
					break;
				}
				case -101: {
					for(List<?> nl : mLists) {
						if( nl != null )
							nl.refresh();
					}
					break;
				}
				default:
					break;
			}
		}

		/**
		 * Redraws the rows of each built list on resume without asking the server again.
		 */
		public void on3Resume() {
			for(List<?> nl : mLists) {
				if( nl != null )
					nl.mListView.notifyDataSetChanged();
			}
		}
	}

	/**
	 * One paged list of user postings for a list type and search word; the subclass supplies
	 * onResult, and this view registers itself as the result listener for every request it sends.
	 */
	private static abstract class List<T extends JMM____Common> extends MLLinearLayout implements OnJMMResultListener<T> {
		protected MLPullListView mListView;
		private T mJMMList;

		/**
		 * pJMM is cast to JMM_Town_Search_List, so any other message type fails here with a
		 * ClassCastException.
		 */
		public List( MLContent pMLContent, E_Town_Search_List_Type pType, String pWord, T pJMM ) {
			super(pMLContent, MLLinearLayout_Style.Vertical);

			mJMMList = pJMM;
			((JMM_Town_Search_List) mJMMList).Call_Town_Search_List_Type = pType;
			((JMM_Town_Search_List) mJMMList).Call_Search = pWord;

			mListView = new MLPullListView(getMLContent());
			// Two item types are registered: double posting rows and banner rows, matching the
			// data classes added in onResult.
			mListView.addCMListItem(new CMListItem_UserPosting_Double(true, pType.name().toLowerCase()));
			mListView.setFastScrollEnabled(true);
			mListView.setNoMoreDataHeight( Tool_App.dp(10) );
			mListView.addCMListItem(new CMListItem_AdView_CaulyLineBanner());

			// Reaching the end of the list asks for the next page, but only when no request is
			// running and the list is not marked as exhausted.
			mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
				@Override
				public void onLastItemVisible() {
					if (mListView.isGetting() == false) {
						if (mListView.getNoMoreData() == false) {
							doOnMore(false);
						}
					}
				}
			});

			addView(mListView.getView(), MLLinearLayout_LayoutType.AllMatch);
		}

		/**
		 * Resets the paging state and the rows, then loads the first page; it does nothing while a
		 * request is running.
		 */
		public void refresh() {
			if (mListView.isGetting() == false) {
				mJMMList.initValueForList();
				mListView.clear();
				doOnMore(true);
			}
		}

		/**
		 * With pIsRefresh true the first page is loaded from scratch; with false the next page is
		 * loaded only while the message reports more items, and otherwise the pull indicator is
		 * just stopped.
		 */
		public void doOnMore(boolean pIsRefresh) {
			if (mListView.isGetting() == false) {
				if (pIsRefresh == true || mJMMList.isNoMoreList() == false) {
					if (pIsRefresh)
						mJMMList.initValueForList();
					mListView.gettingStart();
					if (pIsRefresh)
						mListView.clear();

					// Searches matching a banned keyword for the current country return no results
					String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
					// Each banned entry is used as a regular expression that must match the whole
					// search word, so a partial match in a longer word does not block the request.
					for(int i = 0; i< lBanned.length; i++) {
						C3Town_20Search.log( "Banned " + lBanned[i] + " " + ((JMM_Town_Search_List) mJMMList).Call_Search );
						if( ((JMM_Town_Search_List) mJMMList).Call_Search.matches( lBanned[i] ) ) {
							// A banned word marks the list empty and ends the request state
							// without contacting the server, so no more pages are requested.
							mListView.setNoMoreData();
							mListView.gettingEnd();
							return;
						}
					}

					// The reply reaches the subclass onResult, which must call gettingEnd so later
					// refreshes and pages are not ignored.
					Tool_App.createSender(mJMMList).setResultListener(this).start();
				} else {
					mListView.onRefreshComplete();
				}
			}
		}
	}
}
