/*
 * Builds one row of the sing screen's list and fills it from a ListViewItem_SingMR_Data. The row
 * stacks several sections: a popular-song pager, a banner, a new-song grid, an optional UGC
 * section, a theme card and an artist/genre menu. createView builds the view tree once and keeps
 * the pieces in fields. setData must run after it: it reads those fields and fills each section
 * whose data part is non-null. Each click, page and image listener from app.sing.listener2 is
 * built with this row as its argument. The UGC views, and the extra grid item type, exist only
 * when Manager_Pref.CZZ_Test_Mr is true at creation time.
 */
package com.sm1.EverySing.GNB03_Sing.view.listview_item;

import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.Common.view.CommonSongInstMainLayout;
import com.sm1.EverySing.Common.view.CommonSongRankInstLayout;
import com.sm1.EverySing.Common.view.CommonSongRankWithoutSwipeLayout;
import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.Common.view.listview.MLListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongAndArtistSmall;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongRankInst;
import com.sm1.EverySing.Common.view.slide.IndicatorPointsLayout;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_Singing;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNBanner;
import com.cyrerio.everysing.server.structure.SNBannerList;
import com.cyrerio.everysing.server.structure.SNMainContent;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTheme;

import app.analytics.AnalyticsEvents;
import app.now.banner.NowSingWithStarBannerView;
import app.sing.listener2.ArtistMainClickListener;
import app.sing.listener2.ArtistThumbnailLoader;
import app.sing.listener2.BannerIndicatorListener;
import app.sing.listener2.BannerPageListener;
import app.sing.listener2.BannerPageScrollListener;
import app.sing.listener2.ChartClickListener;
import app.sing.listener2.NewSongClickListener;
import app.sing.listener2.SingMRBackgroundTarget;
import app.sing.listener2.SingMRGenreMainClickListener;
import app.sing.listener2.SingMRItemClickListener;
import app.sing.listener2.SongThumbnailLoader;
import app.sing.listener2.ThemeItemClickListener;
import app.sing.listener2.ThemeMainClickListener;
import app.sing.listener2.ToggleVisibilityListener;
import app.sing.listener2.UgcMainClickListener;
import app.sing.listener2.UgcSongClickListener;

public class ListViewItemSingMR extends CMListItemViewParent {
    /**
     * Holds the data for one bind; setData skips any field left null, so a caller can fill only
     * the sections it has.
     */
    public static class ListViewItem_SingMR_Data extends JMStructure {
        public JMVector<SNSong> aNewSongs = null;
        public JMVector<SNSong> aPopularSongs = null;
        public JMVector<SNSong> aUGCSongs = null;
        public JMVector<SNMainContent> aHouseBanners = null;
        public SNTheme aRecommendedSongs = null;
        public SNArtist aSNArtistThumnail = null;
        public SNSong aSNSongThumnail = null;
        public SNBannerList aBannerList = null;

        public ListViewItem_SingMR_Data() {
        }

        /**
         * This constructor leaves aUGCSongs null, so a bind made with it never touches the UGC
         * list.
         */
        public ListViewItem_SingMR_Data(JMVector<SNSong> aNewSongs, JMVector<SNSong> aPopularSongs, JMVector<SNMainContent> aHouseBanners, SNTheme aRecommendedSongs, SNArtist aSNArtistThumnail, SNSong aSNSongThumnail, SNBannerList aBannerList) {
            this.aNewSongs = aNewSongs;
            this.aPopularSongs = aPopularSongs;
            this.aRecommendedSongs = aRecommendedSongs;
            this.aSNArtistThumnail = aSNArtistThumnail;
            this.aSNSongThumnail = aSNSongThumnail;
            this.aHouseBanners = aHouseBanners;
            this.aBannerList = aBannerList;
        }

        public ListViewItem_SingMR_Data(JMVector<SNSong> aNewSongs, JMVector<SNSong> aPopularSongs, JMVector<SNSong> aUGCSongs, JMVector<SNMainContent> aHouseBanners, SNTheme aRecommendedSongs, SNArtist aSNArtistThumnail, SNSong aSNSongThumnail, SNBannerList aBannerList) {
            this.aNewSongs = aNewSongs;
            this.aPopularSongs = aPopularSongs;
            this.aRecommendedSongs = aRecommendedSongs;
            this.aSNArtistThumnail = aSNArtistThumnail;
            this.aSNSongThumnail = aSNSongThumnail;
            this.aHouseBanners = aHouseBanners;
            this.aUGCSongs = aUGCSongs;
            this.aBannerList = aBannerList;
        }
    }

    /**
     * The view fields below are set by createView and read by setData; ugcView, ugcTooltip,
     * ugcPopupView, ugcContainer and ugcListLayout stay null when the CZZ_Test_Mr flag was false
     * during createView.
     */
    public MLGridListView newSongGrid = null;
    public ViewPager popularPager = null;
    public IndicatorPointsLayout indicatorPoints = null;
    public TextView songCountText = null;
    public LinearLayout themeLinear = null;
    public CommonCircleImageView artistImage = null;
    public TextView artistText = null;
    public CommonCircleImageView genreImage = null;
    public TextView genreText = null;

    public View themeView = null;
    public View ugcView = null;
    public LinearLayout ugcTooltip = null;
    public View ugcPopupView = null;
    public RelativeLayout ugcContainer = null;
    public LinearLayout ugcListLayout = null;

    public FrameLayout bannerFrame = null;
    public NowSingWithStarBannerView bannerView = null;

    @Override
    public void createView() {
        // The root is a vertical LinearLayout with AbsListView layout params because it is the row
        // placed inside a list; every section is appended to it in the order below.
        setView(new LinearLayout(getMLActivity()));
        getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout layoutBg = ((LinearLayout) getView());
        layoutBg.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout layout1 = new LinearLayout(getMLActivity());
        layout1.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout1.setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) getView()).addView(layout1);
        {
            // Popular songs
            final ContentTitleView ctv_titleBar_topten = new ContentTitleView(getMLActivity());
            ctv_titleBar_topten.setTitleIndicatorVisible(false);
            ctv_titleBar_topten.setTitleText(LSA2.Sing.MR4.get());
            ctv_titleBar_topten.setMoreClickListener(new ChartClickListener(this));
            layout1.addView(ctv_titleBar_topten);
            DisplayMetrics metrics = getMLActivity().getResources().getDisplayMetrics();
            // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the pager width
            // and height are just the dimension resources truncated to int.
            int width_pager = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getMLActivity().getResources().getDimension(R.dimen.listview_item_sing_viewpager_width), metrics);
            int height_pager = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getMLActivity().getResources().getDimension(R.dimen.listview_item_sing_viewpager_height), metrics);
            this.popularPager = new ViewPager(getMLActivity(), null);
            layout1.addView(this.popularPager, new LinearLayout.LayoutParams(width_pager, height_pager));
            // The page indicator lives inside the title bar, so it is fetched from there and
            // started at the pager's current page, which is 0 on a new pager.
            this.indicatorPoints = ctv_titleBar_topten.getIndicatorPointsLayout();
            this.indicatorPoints.setIndex(this.popularPager.getCurrentItem());
            // The right padding, together with setClipToPadding(false), lets the next page show at
            // the right edge instead of being clipped.
            this.popularPager.setPadding(0, 0, (int) getMLActivity().getResources().getDimension(R.dimen.w360_28dp), 0);
            this.popularPager.setClipToPadding(false);
            this.popularPager.addOnPageChangeListener(new BannerPageScrollListener(this));
            {
                // The banner frame is added to the root, not to layout1, so it becomes the root's
                // second child, between the popular-song section and the new-release section;
                // setData resizes it later.
                this.bannerFrame = new FrameLayout(getMLActivity());
                LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.bannerFrame.setLayoutParams(pm);

                ((LinearLayout) this.getView()).addView(this.bannerFrame);

                this.bannerView = new NowSingWithStarBannerView(getMLActivity());
                bannerFrame.addView(this.bannerView);
            }
        }

        final LinearLayout layout2 = new LinearLayout(getMLActivity());
        layout2.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout2.setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) getView()).addView(layout2);
        {
            // New Release
            final ContentTitleView ctv_titleBar_newRelease = new ContentTitleView(getMLActivity());
            ctv_titleBar_newRelease.setTitleText(LSA2.Sing.MR3.get());
            ctv_titleBar_newRelease.setMoreClickListener(new NewSongClickListener(this));
            layout2.addView(ctv_titleBar_newRelease);

            // Left and right use the common side padding, top is 0 and bottom uses the artist-main
            // top/bottom padding; the rectangle is handed to the grid's constructor.
            RectF rf = new RectF((int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), 0, (int) getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding), (int) getMLActivity().getResources().getDimension(R.dimen.sing_artist_main_top_bottom_padding));
            int grid_infoInterval = (int) getMLActivity().getResources().getDimension(R.dimen.listview_item_everysing_choice_small_layout_right_padding);
            this.newSongGrid = new MLGridListView(getMLContent(), E_ListviewType.NORMAL, E_ListviewRefreshStyle.DEFAULT, 3, grid_infoInterval, rf);
            this.newSongGrid.setScrollBarVisibility(false);
            layout2.addView(this.newSongGrid.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Registers the item type used by setData for new songs; the song-rank-inst type is
            // added only under the test flag.
            this.newSongGrid.addCMListItem(new ListViewItemSongAndArtistSmall());

            if (Manager_Pref.CZZ_Test_Mr.getValue()) {
                this.newSongGrid.addCMListItem(new ListViewItemSongRankInst());
            }
        }

        // The whole UGC block depends on the flag as read at creation; changing the preference
        // later does not add or remove these views for an existing row.
        if (Manager_Pref.CZZ_Test_Mr.getValue()) {
            this.ugcContainer = new RelativeLayout(getMLActivity());
            this.ugcContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout) this.getView()).addView(this.ugcContainer);

            // UGC Category Title Bar
            this.ugcView = ((LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_category_ugc_layout, (ViewGroup) this.getView(), false);

            // Ugc Popup Tool Tip
            ugcPopupView = ((LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_ugc_layout, (ViewGroup) this.getView(), false);
            TextView textView = (TextView) this.ugcPopupView.findViewById(R.id.popup_ugc_textView);
            textView.setText(LSA2.Sing.MR16.get());
            // The popup starts hidden; a click on the tooltip area goes to
            // ToggleVisibilityListener, which is given this row.
            ugcPopupView.setVisibility(View.GONE);

            ugcTooltip = (LinearLayout) ugcView.findViewById(R.id.sing_category_ugc_linearlayout_tooltip);
            ugcTooltip.setOnClickListener(new ToggleVisibilityListener(this));
            ugcContainer.addView(ugcView);

            final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, so the popup is pinned to the container's right edge and
            // placed below the view with id sing_category_ugc_layout.
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            p.addRule(RelativeLayout.BELOW, R.id.sing_category_ugc_layout);
            // The negated dimension makes a negative top margin, pulling the popup up so it
            // overlaps the bottom of the title area by that amount.
            p.topMargin = ((int) getMLActivity().getResources().getDimension(R.dimen.w360_5dp) * -1);
            p.rightMargin = (int) getMLActivity().getResources().getDimension(R.dimen.w360_13dp);
            // UGC category title bar
            final ContentTitleView ctv_titleBar_category_ugc = (ContentTitleView) ugcView.findViewById(R.id.sing_category_ugc_layout_titlebar);
            ctv_titleBar_category_ugc.setTitleIndicatorVisible(false);
            ctv_titleBar_category_ugc.setVipVisibility(false);
            ctv_titleBar_category_ugc.setTitleText(LSA2.Sing.MR14.get());
            ctv_titleBar_category_ugc.setMoreClickListener(new UgcMainClickListener(this));
            final MLListView ml_ugcList = new MLListView(getMLContent());
            RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pm.addRule(RelativeLayout.BELOW, R.id.sing_category_ugc_layout);
            pm.topMargin = ((int) getMLActivity().getResources().getDimension(R.dimen.w360_8dp) * -1);
            pm.bottomMargin = (int) getMLActivity().getResources().getDimension(R.dimen.w360_6dp);
            // The list uses the same rule as the popup: below the title layout, shifted up by the
            // 8dp dimension, with a 6dp-dimension bottom margin.
            RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pl.addRule(RelativeLayout.BELOW, R.id.sing_category_ugc_layout);
            pl.topMargin = ((int) getMLActivity().getResources().getDimension(R.dimen.w360_8dp) * -1);
            pl.bottomMargin = (int) getMLActivity().getResources().getDimension(R.dimen.w360_6dp);

            this.ugcListLayout = new LinearLayout(getMLActivity());
            this.ugcListLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.ugcListLayout.setOrientation(LinearLayout.VERTICAL);
            // The list is added before the popup, so the popup, added last, draws on top of the
            // list where they overlap.
            this.ugcContainer.addView(ugcListLayout, pl);
            this.ugcContainer.addView(ugcPopupView, p);
        }

        // The theme section is wrapped in its own LinearLayout and inflated without attaching, so
        // layout4 becomes its parent.
        final LinearLayout layout4 = new LinearLayout(getMLActivity());
        ((LinearLayout) getView()).addView(layout4);
        // Sub Category Theme
        this.themeView = ((LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sing_category_theme_layout, (ViewGroup) this.getView(), false);
        layout4.addView(themeView);

        {
            final ContentTitleView ctv_titleBar_category_theme = (ContentTitleView) themeView.findViewById(R.id.sing_category_theme_layout_titlebar);
            // songCountText and themeLinear are kept so that setData and the listeners can fill
            // the theme card.
            this.songCountText = (TextView) themeView.findViewById(R.id.sing_category_theme_layout_song_count_textview);
            this.themeLinear = (LinearLayout) themeView.findViewById(R.id.sing_category_theme_layout_linear);
            ctv_titleBar_category_theme.setTitleIndicatorVisible(false);
            ctv_titleBar_category_theme.setVipVisibility(false);
            ctv_titleBar_category_theme.setTitleText(LSA2.Sing.MR9.get());
            ctv_titleBar_category_theme.setMoreClickListener(new ThemeMainClickListener(this));
        }

        final LinearLayout layout5 = new LinearLayout(getMLActivity());
        ((LinearLayout) getView()).addView(layout5);
        // Artist, Genre
        View v_sub_category_menu = ((LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_item_sing_category_layout, (ViewGroup) this.getView(), false);
        layout5.addView(v_sub_category_menu);
        {
            // These four views are kept so setData and the thumbnail loaders can fill the artist
            // and genre images later; only the images get click listeners, the labels do not.
            this.artistImage = (CommonCircleImageView) v_sub_category_menu.findViewById(R.id.listview_item_sing_category_img_artist);
            this.artistText = (TextView) v_sub_category_menu.findViewById(R.id.listview_item_sing_category_text_artist);
            this.genreImage = (CommonCircleImageView) v_sub_category_menu.findViewById(R.id.listview_item_sing_category_img_genre);
            this.genreText = (TextView) v_sub_category_menu.findViewById(R.id.listview_item_sing_category_text_genre);
            this.artistText.setText(getMLActivity().getString(R.string.hot_artist));
            this.genreText.setText(LSA2.Sing.MR12.get());
            this.artistImage.setOnClickListener(new ArtistMainClickListener(this));
            this.genreImage.setOnClickListener(new SingMRGenreMainClickListener(this));
        }
    }

    @Override
    public Class<ListViewItem_SingMR_Data> getDataClass() {
        return ListViewItem_SingMR_Data.class;
    }

    /**
     * Fills each section independently; a null data object returns without changing anything, and
     * a null field leaves that section showing whatever it held before.
     */
    @Override
    public void setData(Object object) {
        final ListViewItem_SingMR_Data data = (ListViewItem_SingMR_Data) object;
        if (data == null) {
            return;
        }

        if (data.aNewSongs != null) {
            // The grid is cleared first so that a repeated bind replaces the items instead of
            // appending to them; additions are bracketed by gettingStart and gettingEnd.
            this.newSongGrid.clear();
            this.newSongGrid.gettingStart();
            // At most six new songs are shown; each click listener gets a 1-based position, so 10
            // songs give six items with positions 1 to 6, and 2 songs give positions 1 and 2.
            for (int i = 0; i < Math.min(data.aNewSongs.size(), 6); i++) {
                this.newSongGrid.addItem(new ListViewItemSongAndArtistSmall.ListViewItem_SongAndArtist_Data(data.aNewSongs.get(i), new SingMRItemClickListener(this, i + 1)));
            }
            this.newSongGrid.gettingEnd();
            // The grid's height is recomputed from its items after the batch ends, because the
            // grid sits inside a list row.
            this.newSongGrid.setListViewHeightBasedOnItems();
        }

        if (data.aPopularSongs != null) {
            // A fresh adapter is set on every bind and the indicator is synced to the pager's
            // current page; the adapter always reports five pages whatever the song count.
            this.popularPager.setAdapter(new SongPagerAdapter(data.aPopularSongs));
            this.indicatorPoints.setIndex(this.popularPager.getCurrentItem());
        }

        if (data.aUGCSongs != null) {
            int size = data.aUGCSongs.size();
            // Old rows are removed before inflating new ones, so rebinding does not stack
            // duplicates.
            this.ugcListLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                View mainInst = ((LayoutInflater) getMLActivity().getSystemService(getMLActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_item_main_inst, (ViewGroup) this.getView(), false);
                CommonSongInstMainLayout songInstMainLayout = new CommonSongInstMainLayout(getMLActivity(), mainInst);
                songInstMainLayout.FillView(data.aUGCSongs.get(i));

                this.ugcListLayout.addView(mainInst);
                // The listener receives the 1-based position and the song itself, so a click does
                // not need to look the song up again.
                mainInst.setOnClickListener(new UgcSongClickListener(this, i + 1, data.aUGCSongs.get(i)));
            }
        }

        // The banner is laid out only when the list has at least one banner; otherwise the frame
        // keeps the size it had before.
        if (data.aBannerList != null && data.aBannerList.mBannerList.size() > 0) {
            DisplayMetrics metrics = ((LinearLayout) this.getView()).getResources().getDisplayMetrics();

            LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) this.bannerFrame.getLayoutParams();
            {
                // The width is the display width minus 28dp, which matches the 14dp left and right
                // margins set below.
                pm.width = Tool_App.getActivityDisplayWidth(getMLActivity()) - (Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 28, metrics)));
                // The height keeps the banner's aspect ratio; the float cast avoids integer
                // division. For example, with a 1080px display at density 3, width is 1080 - 84 =
                // 996; a 720x240 banner then gives 240 / 720 * 996 = 332px.
                pm.height = (int) ((float) data.aBannerList.mBannerHeight / data.aBannerList.mBannerWidth * pm.width);
                pm.leftMargin = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 14, metrics));
                pm.rightMargin = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 14, metrics));
                pm.topMargin = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 30, metrics));
                pm.bottomMargin = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 30, metrics));
            }
            // The params object is changed in place and set again, so the frame requests a new
            // layout with the new size and margins.
            this.bannerFrame.setLayoutParams(pm);

            JMVector<SNBanner> aBanner = data.aBannerList.mBannerList;
            // Collects one CloudFront URL per banner, in list order, for the indicator layout.
            String[] bannerImgArray = new String[aBanner.size()];
            for (int i = 0; i < aBanner.size(); i++) {
                bannerImgArray[i] = data.aBannerList.mBannerList.get(i).mS3Key_Banner.mCloudFrontUrl;
            }

            NowSingWithStarBannerView bannerView = this.bannerView;
            BannerPageListener pageListener = new BannerPageListener(this);
            BannerIndicatorListener indicatorListener = new BannerIndicatorListener(this, aBanner);
            // The page, loading-background and indicator listeners are attached before setData
            // supplies the image URLs.
            bannerView.indicatorLayout.setOnPageChangeListener(pageListener);
            bannerView.indicatorLayout.setLoadingBackground(bannerView.loadingLayout);
            bannerView.indicatorLayout.setIndicatorListener(indicatorListener);
            bannerView.indicatorLayout.setData(bannerImgArray);
        }

        // Theme data drives the song count, the wide background image (loaded through a Glide
        // target bound to this row) and the theme click; the artist and song thumbnails are loaded
        // only inside this branch, so they are skipped when aRecommendedSongs is null.
        if (data.aRecommendedSongs != null) {
            this.songCountText.setText(String.valueOf(data.aRecommendedSongs.mCount_Songs));
            Manager_Glide.getInstance().loadTarget(new SingMRBackgroundTarget(this), data.aRecommendedSongs.mS3Key_Wide.mCloudFrontUrl);
            this.themeView.setOnClickListener(new ThemeItemClickListener(this, data.aRecommendedSongs));

            if (data.aSNArtistThumnail != null) {
                // The thumbnail loaders receive this row and the whole data object and are queued
                // through JMProject_AndroidApp.post rather than run inline.
                JMProject_AndroidApp.post(new ArtistThumbnailLoader(this, data));
            }
            if (data.aSNSongThumnail != null) {
                JMProject_AndroidApp.post(new SongThumbnailLoader(this, data));
            }
        }
    }

    /**
     * Pages the popular songs three at a time; each page is a vertical LinearLayout that also
     * serves as the page's key object.
     */
    public class SongPagerAdapter extends PagerAdapter {
        public JMVector<SNSong> songs = null;

        public SongPagerAdapter(JMVector<SNSong> songs) {
            this.songs = songs;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LinearLayout main = new LinearLayout(getMLActivity());
            main.setOrientation(LinearLayout.VERTICAL);
            for (int y = 0; y < 3; y++) {
                int index = (position * 3) + y;
                if (this.songs.size() <= index)
                    continue;

                // inner_position is the 1-based rank sent with the analytics event; setHitHotRank
                // receives the 0-based index instead.
                final int inner_position = (index + 1);
                final SNSong song = this.songs.get(index);
                // User-uploaded songs use the inst layout only when the test flag is on; with the
                // flag off, every song, including uploads, uses the layout without swipe.
                if (Manager_Pref.CZZ_Test_Mr.getValue() && this.songs.get(index).mIsUserUpload) {
                    CommonSongRankInstLayout cmnSongParentLayout = new CommonSongRankInstLayout(getMLActivity());

                    cmnSongParentLayout.setHitHotRank(song.mRankUpDown, index);
                    cmnSongParentLayout.setData(song.mSongUUID.mUUID, true, null, song.mSongName, song.mArtist.mArtistName, Tool_App.getSongImageUrl(song), song.mUser_Upload.mNickName, Tool_App.formatCountShort(song.mCount_Sing), String.valueOf(song.mRating), false,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Manager_Singing.openSingOption(ListViewItemSingMR.this.getMLContent(), song, null);
                                }
                            });
                    cmnSongParentLayout.showSwipeImg(false);
                    cmnSongParentLayout.setBadge(song.mDuetNumber);
                    cmnSongParentLayout.setUGCBadge(song.mIsUserUpload);
                    // The event badge is shown only when the promotion has a positive UUID and is
                    // currently running; both branches pass the song's free flag.
                    if (song.mPromotion.mPromotionUUID > 0 && song.mPromotion.mIsPromotionIng) {
                        cmnSongParentLayout.setEventadge(true, song.mIsFree);
                    } else {
                        cmnSongParentLayout.setEventadge(false, song.mIsFree);
                    }

                    main.addView(cmnSongParentLayout);
                } else {
                    CommonSongRankWithoutSwipeLayout cmnSongParentLayout = new CommonSongRankWithoutSwipeLayout(getMLActivity());
                    cmnSongParentLayout.setHitHotRank(song.mRankUpDown, index);
                    cmnSongParentLayout.setData(song.mSongUUID.mUUID, null, song.mSongName, song.mArtist.mArtistName, Tool_App.getSongImageUrl(song),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only this branch logs the chart click event; the inst-layout
                                    // branch opens the sing options without logging.
                                    AnalyticsEvents.logEventWithTwoParams("sing_accompaniment_section_item", "chart", String.valueOf(inner_position));
                                    Manager_Singing.openSingOption(ListViewItemSingMR.this.getMLContent(), song, null);
                                }
                            });
                    cmnSongParentLayout.setNoDel();
                    cmnSongParentLayout.setFavoriteBadge(Manager_User.isSongFavorite(song.mSongUUID.mUUID));
                    cmnSongParentLayout.setBadge(song.mPromotion.mPromotionUUID, song.mPromotion.mIsPromotionIng, song.mDuetNumber, song.mIsFree);
                    cmnSongParentLayout.setHighLightBadge(song.mHighlight.mHighlightUUID);
                    cmnSongParentLayout.setUGCBadge(song.mIsUserUpload);
                    main.addView(cmnSongParentLayout);
                }
            }

            // The page must be added to the container and returned itself, because
            // isViewFromObject matches pages by identity.
            container.addView(main);
            return (main);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // The count is fixed at 5, so at most 15 songs are reachable, and pages with no
            // matching songs appear empty.
            return 5;
        }
    }
}
