/*
 * Builds the single row at the top of the "Now" home list: a vertical stack of a top banner, a
 * paging "sing with star" banner, horizontal lists of recommended songs, choice postings, popular
 * singers and popular clubs, plus optional ad bars and an item-shop banner. createView constructs
 * every child view once and keeps the views it must refill in fields; setData then fills those
 * views from a ListViewItem_NowMain_Data and wires click handlers that log an analytics event and
 * then open a deep link, a content page or an external intent. createView must run before setData,
 * onStop or onResume, because those use the fields it creates.
 */
package com.sm1.EverySing.GNB01_Now.view.listview_item;

import android.content.Intent;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.MLHorizontalListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemPopuarClub;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemPopuarSinger;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtist;
import com.sm1.EverySing.Common.view.slide.ESwipeMotionEvent;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFanduMain;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFujiTVDetail;
import app.root.tab.TabConfig;
import com.sm1.EverySing.GNB01_Now.EversingChoiceMain;
import com.sm1.EverySing.GNB01_Now.HighLightSongMain;
import com.sm1.EverySing.GNB01_Now.MagazineMain;
import com.sm1.EverySing.GNB01_Now.PopularSingerMain;
import com.sm1.EverySing.GNB01_Now.RecommandSongMain;
import com.sm1.EverySing.GNB01_Now.SingWithStarMain;
import com.sm1.EverySing.GNB01_Now.view.NowMainMagazineBannerLayout;
import com.sm1.EverySing.GNB01_Now.view.NowMainSingWithStarBannerLayout;
import com.sm1.EverySing.GNB03_Sing.SingUGCMain;
import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.GNB05_My.VIPUseMain;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Ad;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.SNClub;
import com.cyrerio.everysing.server.structure.SNMagazine;
import com.cyrerio.everysing.server.structure.SNMainBanner;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class ListViewItemNowMain extends CMListItemViewParent<ListViewItemNowMain.ListViewItem_NowMain_Data, LinearLayout> {
	/**
	 * Plain holder for everything the row shows. The no-argument constructor leaves the top banner
	 * null, every vector empty and both titles empty. The full constructor stores the given
	 * references as they are, so any of them may be null. setData skips a null vector, but it
	 * calls isEmpty on aRecommendedSongTitle, so that title must never be null.
	 */
	public static class ListViewItem_NowMain_Data {
		public SNMainBanner aTopBanner = null;
		public JMVector<SNMainContent> aSingWithStars = new JMVector<SNMainContent>();
		public JMVector<SNSong> aSongRecommendeds = new JMVector<SNSong>();
		public String aChoicePostingsTitle = "";
		public String aRecommendedSongTitle = "";
		public JMVector<SNUserPosting> aChoicePostings = new JMVector<SNUserPosting>();
		public JMVector<SNUser> aPopularSingers = new JMVector<SNUser>();
		public JMVector<SNClub> aPopularClubs = new JMVector<SNClub>();
		public JMVector<SNMagazine> aMagazines = new JMVector<SNMagazine>();

		public ListViewItem_NowMain_Data() {
			// Do Nothing
		}

		public ListViewItem_NowMain_Data(
				final SNMainBanner pTopBanner,
				final JMVector<SNMainContent> pSingWithStars,
				final JMVector<SNSong> pSongRecommendeds,
				final String pChoicePostingsTitle,
				final JMVector<SNUserPosting> pChoicePostings,
				final JMVector<SNUser> pPopularSingers,
				final JMVector<SNClub> pPopularClubs,
				final JMVector<SNMagazine> pMagazines,
				final String pRecommendedSongTitle) {
			aTopBanner = pTopBanner;
			aSingWithStars = pSingWithStars;
			aSongRecommendeds = pSongRecommendeds;
			aChoicePostingsTitle = pChoicePostingsTitle;
			aChoicePostings = pChoicePostings;
			aPopularSingers = pPopularSingers;
			aPopularClubs = pPopularClubs;
			aMagazines = pMagazines;
			aRecommendedSongTitle = pRecommendedSongTitle;
		}
	}

	/**
	 * Caps on how many entries setData puts in each horizontal list. For example, 14 recommended
	 * songs show as min(14, 10) = 10, and 3 songs show as 3.
	 */
	private static final int RECOMMEND_SONG_MAX = 10;
	private static final int CHOICE_POSTING_MAX = 10;
	private static final int POPULAR_SINGER_MAX = 15;
	private static final int POPULAR_CLUB_MAX = 10;
	/**
	 * While this is false, createView never calls addMagazineLayout, so mMagazineView stays null
	 * and no magazine section exists.
	 */
	private static final boolean ENABLE_MAGAZINE = false;

	private ImageView mTopBanner = null;
	private ContentTitleView mSingWithStarTitle = null;
	private NowMainSingWithStarBannerLayout mSingWithStarView = null;
	private MLHorizontalListView mRecommendSongListView = null;
	private ContentTitleView mPostingContentTitleView = null;
	private ContentTitleView mRecommendedSongTitleView = null;
	private MLHorizontalListView mChoicePostingListView = null;
	private MLHorizontalListView mPopularSingerListView = null;
	private MLHorizontalListView mPopularClubListView = null;
	private NowMainMagazineBannerLayout mMagazineView = null;

	/**
	 * The ad views and layouts are created only when Manager_Ad.isShowAD() is true during
	 * createView; otherwise they stay null, and setData loads no ads.
	 */
	private AdView mMiddleAdView = null;
	private AdView mBottomAdView = null;
	private Manager_Ad.AdLayout mMiddleAdLayout = null;
	private Manager_Ad.AdLayout mBottomAdLayout = null;

	private ImageView mItemShopBannerimageView = null;
	private boolean mIsFujiOn = false;

	/**
	 * The last data object bound by setData. It is compared by identity, not by content, so
	 * passing the same instance again does nothing.
	 */
	private ListViewItem_NowMain_Data mSetedData = null;

	// ========================================================================
	// Override
	// ========================================================================
	@Override
	public Class<ListViewItem_NowMain_Data> getDataClass() {
		return ListViewItem_NowMain_Data.class;
	}

	// ========================================================================
	// Override
	// ========================================================================
	@Override
	public void createView() {
		// The root is a vertical LinearLayout. The order of the addView calls below sets the
		// on-screen order: top banner, sing-with-star, recommended songs, middle ad, choice
		// postings, popular singers, item-shop banner, popular clubs, magazine, bottom ad.
		setView(new LinearLayout(getMLActivity()));
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		getView().setOrientation(LinearLayout.VERTICAL);

		// 배너 레이아웃 생성
		mTopBanner = new ImageView(getMLActivity());
		mTopBanner.setScaleType(ImageView.ScaleType.FIT_XY);
		// The top banner uses the full width and a fixed height from the
		// now_main_top_banner_height dimen. FIT_XY stretches the image to that box, and setData
		// requests the image at the same size.
		getView().addView(mTopBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.now_main_top_banner_height)));

		addSingWithStarLayout();

		addRecommendSongLayout();

		if (Manager_Ad.isShowAD() == true) {
			// The ad unit key depends only on whether the device country is Japan.
			String lBannerKey = Tool_App.getCountry() != JMCountry.Japan ? "N_AOS_HOME01_M_320x50_AdX" : "ca-app-pub-0000000000000000/0000000001";
			// The ad bar keeps a 320x50 aspect ratio across the screen width. Multiplying before
			// dividing keeps integer precision; for example, a 1080 px width gives 1080 * 50 / 320
			// = 168 (168.75 truncated).
			mMiddleAdLayout = Manager_Ad.getBarBannerAdView(getMLActivity(), lBannerKey, Tool_App.getDisplayWidth(), Tool_App.getDisplayWidth() * 50 / 320);
			getView().addView(mMiddleAdLayout, new LinearLayout.LayoutParams(mMiddleAdLayout.getLayoutWidth(), mMiddleAdLayout.getLayoutHeight()));
			mMiddleAdView = mMiddleAdLayout.getAdView();
		}

		addChoicePostingLayout();

		addPopularSingerLayout();

		// The preference is read only here, so changing it later has no effect until the view is
		// created again.
		if (Manager_Pref.CZZ_ItemShop_V1.get() == true) {
			addItemShopBanner();
		}

		addPopularClubLayout();

		if (ENABLE_MAGAZINE) {
			// 매거진 레이아웃
			addMagazineLayout();
		}

		if (Manager_Ad.isShowAD() == true) {
			// Same key choice and sizing as the middle ad, but for the bar at the very bottom of
			// the row.
			String lBannerKey = Tool_App.getCountry() != JMCountry.Japan ? "N_AOS_HOME01_B_320x50_AdX" : "ca-app-pub-0000000000000000/0000000002";
			mBottomAdLayout = Manager_Ad.getBarBannerAdView(getMLActivity(), lBannerKey, Tool_App.getDisplayWidth(), Tool_App.getDisplayWidth() * 50 / 320);
			getView().addView(mBottomAdLayout, new LinearLayout.LayoutParams(mBottomAdLayout.getLayoutWidth(), mBottomAdLayout.getLayoutHeight()));
			mBottomAdView = mBottomAdLayout.getAdView();
		}
	}

	/**
	 * Adds a tappable image that sends logged-in users to the item shop and sends everyone else to
	 * the login screen first.
	 */
	private void addItemShopBanner() {
		RelativeLayout lLayout;

		lLayout = new RelativeLayout(getMLActivity());
		lLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		getView().addView(lLayout);

		mItemShopBannerimageView = new ImageView(getMLActivity());
		mItemShopBannerimageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// With adjustViewBounds and wrap-content height, the image height follows the drawable's
		// aspect ratio at full width.
		mItemShopBannerimageView.setAdjustViewBounds(true);

		// The banner drawable follows the app language: Japanese and Korean have their own images,
		// and every other language uses the English one.
		if (Tool_App.getLanguage() == JMLanguage.Japanese) {
			mItemShopBannerimageView.setImageResource(R.drawable.now_contents_banner_jp);
		} else if (Tool_App.getLanguage() == JMLanguage.Korean) {
			mItemShopBannerimageView.setImageResource(R.drawable.now_contents_banner_kr);
		} else {
			mItemShopBannerimageView.setImageResource(R.drawable.now_contents_banner_en);
		}

		mItemShopBannerimageView.setPadding(-1, 0, -1, 0);

		mItemShopBannerimageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Login state is checked at tap time, so a user who logs in afterwards goes
				// straight to the shop on the next tap.
				if (Manager_Login.isLogined() == false) {
					getMLActivity().startActivity(new LoginMain());
				} else {
					ContentStack.openContent(new ItemShop(false, 2));
				}
			}
		});

		lLayout.addView(mItemShopBannerimageView);
	}

	/**
	 * Stacks the title strip on top of the paging banner inside a FrameLayout. The title is added
	 * second so it draws above the pages. Its text is replaced in setData as pages change.
	 */
	private void addSingWithStarLayout() {
		FrameLayout lLayout = null;

		lLayout = new FrameLayout(getMLActivity());
		lLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		getView().addView(lLayout);

		mSingWithStarView = new NowMainSingWithStarBannerLayout(getMLActivity());
		lLayout.addView(mSingWithStarView);

		mSingWithStarTitle = new ContentTitleView(getMLActivity());
		mSingWithStarTitle.setTitleType(true);
		mSingWithStarTitle.setTitleText(LSA2.Home.Main2.get());
		mSingWithStarTitle.setMoreBtnGone();
		mSingWithStarTitle.setBackgroundResource(R.drawable.bg_star_title);
		// The title width comes from the common_page_width dimen instead of matching the banner,
		// and its height wraps its content.
		lLayout.addView(mSingWithStarTitle, (int) getMLActivity().getResources().getDimension(R.dimen.common_page_width), FrameLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Builds the recommended-song section: a title with a "more" action, above a horizontal list
	 * that setData later fills with up to RECOMMEND_SONG_MAX songs.
	 */
	private void addRecommendSongLayout() {
		LinearLayout lLayout = new LinearLayout(getMLActivity());
		lLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.setPadding(0, (int) getMLActivity().getResources().getDimension(R.dimen.now_main_content_top_padding), 0, 0);
		getView().addView(lLayout);

		// 추천곡 메뉴 타이틀 생성
		mRecommendedSongTitleView = new ContentTitleView(getMLActivity());
		mRecommendedSongTitleView.setTitleText(LSA2.Home.Main4.get());
		mRecommendedSongTitleView.setMoreClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The preference is read at tap time. When it is on, the current title text is
				// passed along, which may be the server title that setData set.
				if (Manager_Pref.CZZ_HighLight.get() == true) {
					ContentStack.openContent(new RecommandSongMain(mRecommendedSongTitleView.getTitleText()));
				} else {
					ContentStack.openContent(new RecommandSongMain());
				}
			}
		});
		lLayout.addView(mRecommendedSongTitleView);

		// 추천곡 리스트 초기화
		mRecommendSongListView = new MLHorizontalListView(getMLContent());
		// Registers the item type this list renders; setData adds ListViewItem_SongAndArtist_Data
		// entries of that type.
		mRecommendSongListView.addCMListItem(new ListViewItemSongAndArtist());

		int lDividerWidth = (int) getMLActivity().getResources().getDimension(R.dimen.common_horizontal_listview_divider_width);
		mRecommendSongListView.getView().setDividerWidth(lDividerWidth);

		int lLeft = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		int lRight = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		// The list's left and right padding both come from the same common_left_right_padding
		// dimen.
		mRecommendSongListView.getView().leftPadding = lLeft; mRecommendSongListView.getView().rightPadding = lRight;

		lLayout.addView(mRecommendSongListView.getView());
	}

	/**
	 * Builds the choice-posting section. Its title starts empty and gets its text from
	 * aChoicePostingsTitle in setData.
	 */
	private void addChoicePostingLayout() {
		LinearLayout lLayout;
		lLayout = new LinearLayout(getMLActivity());
		lLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.setPadding(0, (int) getMLActivity().getResources().getDimension(R.dimen.now_main_content_top_padding), 0, 0);
		getView().addView(lLayout);

		// 포스팅 초이스 메뉴 타이틀 생성
		mPostingContentTitleView = new ContentTitleView(getMLActivity());
		mPostingContentTitleView.setTitleText("");
		// This preference is read once at creation and decides which page the "more" action opens
		// for the life of this view.
		if (Manager_Pref.CZZ_FujiTV_Display.get() == true) {
			mPostingContentTitleView.setMoreClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ContentStack.openContent(new PartnerChannelFujiTVDetail());
				}
			});
		} else {
			mPostingContentTitleView.setMoreClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The title is read at tap time, so the page receives whatever title setData
					// last applied.
					ContentStack.openContent(new EversingChoiceMain(mPostingContentTitleView.getTitleText()));
				}
			});
		}

		lLayout.addView(mPostingContentTitleView);

		// 포스팅 초이스 리스트 초기화
		mChoicePostingListView = new MLHorizontalListView(getMLContent());
		// The postings are shown with the same song-and-artist item type as recommended songs;
		// setData wraps each SNUserPosting in ListViewItem_SongAndArtist_Data.
		mChoicePostingListView.addCMListItem(new ListViewItemSongAndArtist());

		int lDividerWidth = (int) getMLActivity().getResources().getDimension(R.dimen.common_horizontal_listview_divider_width);
		mChoicePostingListView.getView().setDividerWidth(lDividerWidth);

		int lLeft = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		int lRight = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		mChoicePostingListView.getView().leftPadding = lLeft; mChoicePostingListView.getView().rightPadding = lRight;

		lLayout.addView(mChoicePostingListView.getView());
	}

	/**
	 * Builds the popular-singer section on the home content background colour, with a title that
	 * opens the full popular-singer page.
	 */
	private void addPopularSingerLayout() {
		LinearLayout lLayout;
		lLayout = new LinearLayout(getMLActivity());
		lLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.setPadding(0, (int) getMLActivity().getResources().getDimension(R.dimen.now_main_content_top_padding), 0, 0);
		lLayout.setBackgroundColor(getMLActivity().getResources().getColor(R.color.home_centent_layout_bg));
		getView().addView(lLayout);

		ContentTitleView lContentTitleView;
		lContentTitleView = new ContentTitleView(getMLActivity());
		lContentTitleView.setTitleText(LSA2.Home.Main7.get());
		lContentTitleView.setMoreClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentStack.openContent(new PopularSingerMain());
			}
		});
		lLayout.addView(lContentTitleView);

		// 인기 가수 리스트 초기화
		mPopularSingerListView = new MLHorizontalListView(getMLContent());
		mPopularSingerListView.addCMListItem(new ListViewItemPopuarSinger());

		int lDividerWidth = (int) getMLActivity().getResources().getDimension(R.dimen.now_main_popular_singer_wrap_width);
		// Unlike the other lists, which use common_horizontal_listview_divider_width, this list's
		// divider width is the negated now_main_popular_singer_wrap_width dimen.
		mPopularSingerListView.getView().setDividerWidth(-lDividerWidth);

		int lLeft = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		int lRight = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		mPopularSingerListView.getView().leftPadding = lLeft; mPopularSingerListView.getView().rightPadding = lRight;
		lLayout.addView(mPopularSingerListView.getView());
	}

	/**
	 * Builds the popular-club section. It is the last content block, so it also adds the common
	 * bottom padding under its list.
	 */
	private void addPopularClubLayout() {
		LinearLayout lLayout;
		lLayout = new LinearLayout(getMLActivity());
		lLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.setPadding(0, (int) getMLActivity().getResources().getDimension(R.dimen.now_main_content_top_padding), 0, (int) getMLActivity().getResources().getDimension(R.dimen.common_bottom_padding));
		lLayout.setBackgroundColor(getMLActivity().getResources().getColor(R.color.home_centent_layout_bg));
		getView().addView(lLayout);

		ContentTitleView lContentTitleView;
		lContentTitleView = new ContentTitleView(getMLActivity());
		lContentTitleView.setTitleText(LSA2.Home.Main9.get());
		lContentTitleView.setMoreClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentStack.openContent(new PopularClubMain());
			}
		});
		lLayout.addView(lContentTitleView);

		// 인기 클럽 리스트 초기화
		mPopularClubListView = new MLHorizontalListView(getMLContent());
		mPopularClubListView.addCMListItem(new ListViewItemPopuarClub());

		int lDividerWidth = (int) getMLActivity().getResources().getDimension(R.dimen.common_horizontal_listview_divider_width);
		mPopularClubListView.getView().setDividerWidth(lDividerWidth);

		int lLeft = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		int lRight = (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
		mPopularClubListView.getView().leftPadding = lLeft; mPopularClubListView.getView().rightPadding = lRight;
		lLayout.addView(mPopularClubListView.getView());
	}

	/**
	 * Builds the magazine section with the same title-over-banner FrameLayout stacking as the
	 * sing-with-star section. It is reached only when ENABLE_MAGAZINE is true.
	 */
	private void addMagazineLayout() {
		FrameLayout lLayout;
		lLayout = new FrameLayout(getMLActivity());
		lLayout.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		lLayout.setBackgroundColor(getMLActivity().getResources().getColor(R.color.home_centent_layout_bg));
		lLayout.setPadding(0, (int) getMLActivity().getResources().getDimension(R.dimen.now_main_content_top_padding), 0, 0);
		getView().addView(lLayout);

		mMagazineView = new NowMainMagazineBannerLayout(getMLActivity());
		lLayout.addView(mMagazineView);

		ContentTitleView lContentTitleView;
		lContentTitleView = new ContentTitleView(getMLActivity());
		lContentTitleView.setTitleType(true);
		lContentTitleView.setTitleText(LSA2.Home.Main11.get());
		lContentTitleView.setMoreClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentStack.openContent(new MagazineMain());
			}
		});
		lLayout.addView(lContentTitleView);
	}

	// ========================================================================
	// Override
	// ========================================================================
	@Override
	public void setData(final ListViewItem_NowMain_Data pData) {
		// Rebinding the same instance would reload both ads and clear and refill every list, so an
		// identical reference returns at once.
		if (mSetedData == pData) {
			return;
		}

		// A fresh ad request is made for each newly bound data object, and only for ad views that
		// createView actually made.
		if (mMiddleAdView != null) {
			mMiddleAdView.loadAd(new AdRequest.Builder().build());
		}
		if (mBottomAdView != null) {
			mBottomAdView.loadAd(new AdRequest.Builder().build());
		}

		// A null banner hides the image. A banner whose mMainBannerUUID is 0 is also hidden,
		// though its click listener is still attached.
		if (pData.aTopBanner != null) {
			int lWidth = Tool_App.getDisplayWidth();
			int lHeight = (int) getMLActivity().getResources().getDimension(R.dimen.now_main_top_banner_height);
			if (pData.aTopBanner.mMainBannerUUID == 0) {
				mTopBanner.setVisibility(View.GONE);
			} else {
				mTopBanner.setVisibility(View.VISIBLE);
				Manager_Glide.getInstance().setImageWithoutCache(mTopBanner, pData.aTopBanner.mS3Key_BannerImage.mCloudFrontUrl, lWidth, lHeight);
			}

			// The listener holds pData and reads the banner fields at tap time. Each case logs
			// "home_banner_top" with a type prefix and the banner UUID; for example, an Event
			// banner with UUID 42 logs "event_42". Types without a case do nothing.
			mTopBanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (pData.aTopBanner.mMainBannerType) {
						case Event:
							Manager_FAnalytics.sendEvent("home_banner_top", "event_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							RunDeepLinkAndPush.runDeepLink(E_PageType.Event, pData.aTopBanner.mContentUUID, null);
							break;
						case Promotion:
							Manager_FAnalytics.sendEvent("home_banner_top", "promotion_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							RunDeepLinkAndPush.runDeepLink(E_PageType.Promotion, pData.aTopBanner.mContentUUID, null);
							break;
						case External:
							Manager_FAnalytics.sendEvent("home_banner_top", "external_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							// External banners open mRedirectURL through a system ACTION_VIEW
							// intent instead of an in-app page.
							Intent lIntent = new Intent(Intent.ACTION_VIEW);
							lIntent.setData(Uri.parse(pData.aTopBanner.mRedirectURL));
							getMLActivity().startActivity(lIntent);
							break;
						case Sing:
							Manager_FAnalytics.sendEvent("home_banner_top", "sing_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							RunDeepLinkAndPush.runDeepLink(E_PageType.Song, pData.aTopBanner.mContentUUID, null);
							break;
						case VIP:
							Manager_FAnalytics.sendEvent("home_banner_top", "vip_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							ContentStack.openContent(new VIPUseMain());
							break;
						case FantasticDuo:
							// This case alone also sends a screen view to Manager_Analytics before
							// the event and opening the channel.
							Manager_Analytics.sendScreen("/fantasticduo_event_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							Manager_FAnalytics.sendEvent("home_banner_top", "fantasticduo_" + String.valueOf(pData.aTopBanner.mMainBannerUUID));
							PartnerChannelFanduMain.openInChannel();
							break;
						default:
							break;
					}
				}
			});
		} else {
			mTopBanner.setVisibility(View.GONE);
		}

		if (pData.aSingWithStars != null) {
			// Image URLs are collected in list order, so a pager position indexes both this array
			// and pData.aSingWithStars. Every entry must have a non-null mS3Key_ContentImage.
			String[] lImageURLs = new String[pData.aSingWithStars.size()];
			for (int i = 0; i < pData.aSingWithStars.size(); i++) {
				lImageURLs[i] = pData.aSingWithStars.get(i).mS3Key_ContentImage.mCloudFrontUrl;
			}

			mSingWithStarView.setData(lImageURLs, new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// A null title on the selected item keeps the title from the page before it.
					if (pData.aSingWithStars.get(position).mMainContentTitle != null) {
						mSingWithStarTitle.setTitleText(pData.aSingWithStars.get(position).mMainContentTitle);
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {// Do Nothing

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {// Do Nothing

				}
			}, new IIndicatorListener() {
				@Override
				public void onClick(int pPosition) {
					// Each tap logs "sing_accompaniment_banner_rolling" with a type prefix plus
					// mContentUUID, and the 1-based position as the third value; for example,
					// pPosition 0 sends "1". Most types then deep-link through
					// getDeepLinkPageType, while the others open a fixed page. Types without a
					// case do nothing.
					switch (pData.aSingWithStars.get(pPosition).mMainContentType) {
						case Club:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "club_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case Event:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "event_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case Magazine:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "magazine_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case Promotion:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "promotion_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case Song:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "song_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case Theme:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "theme_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case UserChannel:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "userchannel_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case AuditionDetail:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "audition_detail_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(pData.aSingWithStars.get(pPosition).mMainContentType), pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case SingWithStar:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "singwithstar_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							ContentStack.openContent(new SingWithStarMain());
							break;
						case FantasticDuo:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "fantasticduo_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							PartnerChannelFanduMain.openInChannel();
							break;
						case External:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "external_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							Intent lIntent = new Intent(Intent.ACTION_VIEW);
							lIntent.setData(Uri.parse(pData.aSingWithStars.get(pPosition).mRedirectURL));
							getMLActivity().startActivity(lIntent);
							break;
						case Fuji:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "fuji_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							ContentStack.openContent(new PartnerChannelFujiTVDetail());
							break;
						case My:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "my_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							// Switches to the MORE tab and passes no content.
							ContentStack.selectTabWithContent(TabConfig.TabType.MORE.ordinal(), null);
							break;
						case ItemShop:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "itemshop_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							ContentStack.openContent(new ItemShop(false));
							break;
						case UserPosting:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "userposting_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							// Unlike the other deep-link cases, this one passes E_PageType.Posting
							// directly instead of mapping the content type.
							RunDeepLinkAndPush.runDeepLink(E_PageType.Posting, pData.aSingWithStars.get(pPosition).mContentUUID, null);
							break;
						case Ugclist:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "ugc_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							ContentStack.openContent(new SingUGCMain());
							break;
						case Highlightlist:
							Manager_FAnalytics.sendEvent("sing_accompaniment_banner_rolling", "highlight_" + pData.aSingWithStars.get(pPosition).mContentUUID, String.valueOf(pPosition + 1));
							ContentStack.openContent(new HighLightSongMain());
							break;
						default:
							break;
					}
				}

				@Override
				public void onMove(ESwipeMotionEvent pType) {
				}

				@Override
				public void onChanged(int pOriginalPosition) {

				}
			});
		}

		// The title is taken from aChoicePostingsTitle only when the postings vector is non-null.
		if (pData.aChoicePostings != null) {
			mPostingContentTitleView.setTitleText(pData.aChoicePostingsTitle);

			// Clearing first stops a rebind from appending to the previous items. The height is
			// recomputed only after all items are added.
			mChoicePostingListView.clear();

			JMVector<SNUserPosting> lChoicePostings = pData.aChoicePostings;

			// Caps at CHOICE_POSTING_MAX; a list of 25 postings shows only the first 10.
			int lMax = Math.min(lChoicePostings.size(), CHOICE_POSTING_MAX);
			for (int i = 0; i < lMax; i++) {
				mChoicePostingListView.addItem(new ListViewItemSongAndArtist.ListViewItem_SongAndArtist_Data(lChoicePostings.get(i)));

			}
			mChoicePostingListView.setListViewHeightBasedOnItems();
		}

		// A server title replaces the default title only when it is non-empty and the highlight
		// preference is on. It is also stored in the shared static
		// Tool_App.Reply_Title_RecommendedSong, where other code can read it. An empty string
		// keeps the LSA2 default.
		if (pData.aRecommendedSongTitle.isEmpty() == false) {
			if (Manager_Pref.CZZ_HighLight.get() == true) {
				Tool_App.Reply_Title_RecommendedSong = pData.aRecommendedSongTitle;
				mRecommendedSongTitleView.setTitleText(pData.aRecommendedSongTitle);
			}
		}
		
		if (pData.aSongRecommendeds != null) {
			mRecommendSongListView.clear();
			JMVector<SNSong> lRecommendSongs = pData.aSongRecommendeds;

			// Shows at most RECOMMEND_SONG_MAX songs, in the order the server sent them.
			int lMax2 = Math.min(lRecommendSongs.size(), RECOMMEND_SONG_MAX);
			for (int i = 0; i < lMax2; i++) {
				mRecommendSongListView.addItem(new ListViewItemSongAndArtist.ListViewItem_SongAndArtist_Data(lRecommendSongs.get(i)));
			}
			mRecommendSongListView.setListViewHeightBasedOnItems();
		}

		if (pData.aPopularSingers != null) {
			mPopularSingerListView.clear();
			JMVector<SNUser> lPopularSingers = pData.aPopularSingers;

			// Caps at POPULAR_SINGER_MAX; for example, 20 singers show as 15.
			int lMax = Math.min(lPopularSingers.size(), POPULAR_SINGER_MAX);
			for (int i = 0; i < lMax; i++) {
				mPopularSingerListView.addItem(new ListViewItemPopuarSinger.ListViewItem_PopularSinger_Data(lPopularSingers.get(i)));
			}
			mPopularSingerListView.setListViewHeightBasedOnItems();
		}

		if (pData.aPopularClubs != null) {
			mPopularClubListView.clear();
			JMVector<SNClub> lPopularClubs = pData.aPopularClubs;

			// This loop adds every club in the vector, with no cap.
			for (int i = 0; i < lPopularClubs.size(); i++) {
				mPopularClubListView.addItem(new ListViewItemPopuarClub.ListViewItem_PopuarClub_Data(lPopularClubs.get(i)));
			}
			mPopularClubListView.setListViewHeightBasedOnItems();
		}
		
		// This is recorded only after every section is bound, so if any step above throws, the
		// next call with the same object runs again.
		mSetedData = pData;
	}

	/**
	 * Forwards the host's lifecycle to the paging banner. This works only after createView has
	 * created mSingWithStarView.
	 */
	public void onStop() {
		mSingWithStarView.onStop();
	}

	/**
	 * Resumes the paging banner after onStop; it also depends on createView having run.
	 */
	public void onResume() {
		mSingWithStarView.onResume();
	}
}
