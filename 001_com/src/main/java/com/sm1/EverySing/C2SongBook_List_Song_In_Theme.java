/*
 * Shows the songs of one theme as a pull-to-refresh list, with a red title bar above and an ad
 * view below. The screen is built from a theme object or from just its UUID. In the second case
 * on1Load fetches the theme and then sets the theme key on the reused song query, so it must run
 * before the first doOnMore. Refresh codes -200 and -100 set the title, clear the list and load
 * the first page. Pulling the list reloads, and reaching the last row loads the next page, with
 * isGetting guarding against overlapping requests.
 */
package com.sm1.EverySing;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDGetS3KeyFromData;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.SNTheme;

public class C2SongBook_List_Song_In_Theme extends MLContent {
	/**
	 * Theme key used when only a UUID is given. It stays -1 under the other two constructors, and
	 * on1Load sends it to fetch the theme while aTheme is null.
	 */
	public long aThemeUUID = -1;
	/**
	 * Theme shown in the title and in the header row. It is set by a constructor or filled by
	 * on1Load, and stays null if that lookup fails, in which case neither title nor header is
	 * shown.
	 */
	public SNTheme aTheme = null;

	private CMTitleBar mTitleBar;
	private MLPullListView mListView = null;
	/**
	 * One paged song query reused across requests. initValueForList resets its paging, and on1Load
	 * sets its theme key.
	 */
	private JMM_Song_Get_List mJMMList = null;
	private VS_AdView mAdView;

	public C2SongBook_List_Song_In_Theme() {

	}

	public C2SongBook_List_Song_In_Theme(final long pThemeUUID) {
		aThemeUUID = pThemeUUID;
	}

	public C2SongBook_List_Song_In_Theme(final SNTheme pTheme) {
		aTheme = pTheme;
	}

	static void log(final String pLog) {
		JMLog.e("C2SongBook_List_Song_In_Theme] " + pLog);
	}

	@Override
	public void on0Create() {
		super.on0Create();

		mTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		mTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		mTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_red));
		mTitleBar.addRHSView_Search();

		if (Tool_App.isAbleToChromecast()) {
			mTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}

		getRoot().addView(mTitleBar.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// TITLE ===> END

		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		mJMMList = new JMM_Song_Get_List();

		mListView = new MLPullListView(getMLContent());
		// Two row views are registered: the theme header for SNTheme items and the expandable song
		// row, which gets this class's simple name.
		mListView.addCMListItem(new CMListItem_Header_Theme());
		mListView.addCMListItem(new CMListItem_ExpandableSong(C2SongBook_List_Song_In_Theme.class.getSimpleName()));

		((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(final PullToRefreshBase<ListView> pRefreshView) {
				doOnMore(true);
			}
		});

		mListView.getView().setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Skips while a page is loading or once the last page is marked, so reaching the
				// bottom repeatedly does not stack requests.
				if (mListView.isGetting() == true || mListView.getNoMoreData() == true)
					return;

				doOnMore(false);
			}
		});

		getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));

		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true) {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.VISIBLE);
			}
		} else {
			if (mAdView != null) {
				mAdView.getView().setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void on1Load() {
		super.on1Load();

		// With only a UUID, the theme is fetched here and its reply read right after sendJMM
		// returns. If the fetch fails, aTheme stays null and the song query is keyed by the UUID.
		if (aTheme == null) {
			JMM_Theme_Get_List jmm = new JMM_Theme_Get_List();
			jmm.Call_ThemeUUID = aThemeUUID;
			Tool_App.sendJMM(jmm);

			if (jmm.Reply_ZZ_ResultCode == 0 && jmm.Reply_List_Themes != null && jmm.Reply_List_Themes.size() > 0)
				aTheme = jmm.Reply_List_Themes.get(0);
		}

		mJMMList.Call_ThemeUUID = aTheme != null ? aTheme.mThemeUUID : aThemeUUID;
	}

	/**
	 * Replaces the ad view with a fresh one at the bottom of the root, destroying the old one
	 * first. The new view is shown only when isIAdView reports true.
	 */
	public void refreshAd() {
		if (mAdView != null) {
			getRoot().removeView(mAdView.getView());
			mAdView.on9Destroy();
			mAdView = null;
		}

		mAdView = new VS_AdView(getMLContent());
		getRoot().addView(mAdView.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		if (mAdView.isIAdView() == true) {
			C2SongBook_List_Song_In_Theme.log("tag0001x mAdView.isIAdView() 1");
			mAdView.getView().setVisibility(View.VISIBLE);
		} else {
			C2SongBook_List_Song_In_Theme.log("tag0001x mAdView.isIAdView() 2");
			mAdView.getView().setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefreshContents(final int pRefreshContent, final Object... pVargs) {
		super.onRefreshContents(pRefreshContent, pVargs);

		// -200 and -100 reset paging, empty the list and load the first page, while -101 only
		// redraws the existing rows. Both paths then rebuild the ad when ads are enabled, or hide
		// it otherwise; other codes do nothing.
		switch (pRefreshContent) {
		case -200:
		case -100:
			if (aTheme != null)
				mTitleBar.setTitle(aTheme.mThemeName);
			mJMMList.initValueForList();

			mListView.clear();
			doOnMore(true);

			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true) {
				refreshAd();
			} else {
				if (mAdView != null) {
					mAdView.getView().setVisibility(View.GONE);
				}
			}
			break;
		case -101:
			mListView.notifyDataSetChanged();

			if (Manager_Pref.CZZ_EverSing_Ad_Enable.get() == true) {
				refreshAd();
			} else {
				if (mAdView != null) {
					mAdView.getView().setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void on3Resume() {
		super.on3Resume();

		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true) {
			IgawCommon.startSession(Tool_App.getContext()); // igawork
		}

		Manager_Analytics.sendView("/songbook/theme_list/theme_songs");
	}

	@Override
	public void on7Pause() {
		super.on7Pause();

		if (Manager_Pref.CZZ_IGAWork_Enable.get() == true) {
			IgawCommon.endSession(); // igawork
		}
	}

	/**
	 * Sends the song query either for a fresh first page (pIsRefresh true) or for the next page,
	 * and handles the reply in the listener below. gettingStart and gettingEnd bracket each
	 * request, so a call made while one is pending returns at once.
	 */
	public void doOnMore(final boolean pIsRefresh) {
		if (mListView.isGetting() == true)
			return;

		// A next-page call after the last page sends nothing and only calls onRefreshComplete on
		// the list.
		if (pIsRefresh == false && mJMMList.isNoMoreList() == true) {
			mListView.onRefreshComplete();
			return;
		}

		if (pIsRefresh == true)
			mJMMList.initValueForList();

		mListView.gettingStart();
		Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
			@Override
			public void onResult(final JMM_Song_Get_List pJMM) {
				// Rows are cleared on reply, not on request, so old rows stay visible while
				// loading. The theme header, when known, is re-added as the first row.
				if (pIsRefresh == true) {
					mListView.clear();
					if (aTheme != null)
						mListView.addItem(aTheme);
				}

				if (pJMM.Reply_ZZ_ResultCode == 0) {
					// A failed reply adds no rows, but the loading state still ends below.
					for (int i = 0; i < pJMM.Reply_List_Songs.size(); i++) {
						final CMListItem_ExpandableSong.SNSong_Expandable reply = new CMListItem_ExpandableSong.SNSong_Expandable(pJMM.Reply_List_Songs.get(i));
						mListView.addItem(reply);
					}
				}

				// Once no more data is marked, the last-item listener stops asking for pages.
				if (pJMM.isNoMoreList() == true)
					mListView.setNoMoreData();

				mListView.gettingEnd();
			}
		}).start();
	}

	/**
	 * Header row: a full-width theme image, with a thin strip pinned to its bottom edge.
	 */
	public static class CMListItem_Header_Theme extends CMListItemViewParent<SNTheme, FrameLayout> {
		private ImageView mIV_Theme;

		@Override
		public Class<SNTheme> getDataClass() {
			return SNTheme.class;
		}

		@Override
		public void createView() {
			setView(new FrameLayout(getMLActivity()));
			// Height follows the display width at a 640:340 ratio. For a 1080-pixel width that is
			// 1080*340/640 = 573 pixels after integer division.
			getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Tool_App.getDisplayWidth() * 340 / 640));

			mIV_Theme = new ImageView(getMLActivity());
			getView().addView(mIV_Theme, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));

			final ImageView lIV_Bot = new ImageView(getMLActivity());
			lIV_Bot.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom));
			lIV_Bot.setScaleType(ImageView.ScaleType.FIT_XY);
			// Strip height is width*15/720, so a display 1080 pixels wide gives 22 pixels.
			getView().addView(lIV_Bot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Tool_App.getDisplayWidth() * 15 / 720, Gravity.FILL_HORIZONTAL | Gravity.BOTTOM));
		}

		@Override
		public void setData(final SNTheme pData) {
			mIV_Theme.setImageDrawable(new RD_S3_CloudFront(new RDGetS3KeyFromData<SNTheme>(pData) {
				@Override
				public String getS3KeyFromData(final boolean pWithSize) {
					// With size, the key requests the image at the larger of the target width and
					// height, such as 1080 for a 1080x573 view; without size it passes -1. The
					// default theme bitmap is set for use until the image arrives.
					return pWithSize == true ? getRDData().getS3Key_Wide_Image(Math.max(getDstWidth(), getDstHeight())) : getRDData().getS3Key_Wide_Image(-1);
				}
			}).setDefaultBitmapResource(R.drawable.zz_common_default_theme));
		}
	}
}
