/*
 * Supplies a list row that shows club banners in a PopularClubMainBannerLayout. createView builds
 * a wrap-content FrameLayout holding one banner layout. setData turns the row's club banner vector
 * into an array of image URLs and hands it to that layout, together with page and click listeners
 * that do nothing.
 */
package com.sm1.EverySing.GNB01_Now.view.listview_item;

import androidx.viewpager.widget.ViewPager;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.slide.ESwipeMotionEvent;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.GNB04_Town.view.PopularClubMainBannerLayout;
import com.cyrerio.everysing.server.structure.SNClubBanner;

public class ListViewItemClubListBannerIndicator
        extends CMListItemViewParent<ListViewItemClubListBannerIndicator.ListViewItem_IndicatorImage_Data, FrameLayout> {
    private String[] mResUrls = null;
    private PopularClubMainBannerLayout mRootLayout = null;

    @Override
    public Class<ListViewItem_IndicatorImage_Data> getDataClass() {
        return ListViewItem_IndicatorImage_Data.class;
    }

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.mRootLayout = new PopularClubMainBannerLayout(this.getMLActivity());
        this.getView().addView(this.mRootLayout);
    }

    @Override
    public void setData(ListViewItem_IndicatorImage_Data data) {
        // When aClubBanners is null nothing is changed and the banner keeps what it showed before;
        // an empty vector yields a zero-length URL array. Each URL is the banner's mCloudFrontUrl,
        // index for index, so banner 2 in the vector becomes element 2 of the array.
        if (data.aClubBanners != null) {
            this.mResUrls = new String[data.aClubBanners.size()];
            for (int i = 0; i < data.aClubBanners.size(); i++) {
                this.mResUrls[i] = data.aClubBanners.get(i).mS3Key_Image.mCloudFrontUrl;
            }
            // All six callbacks below have empty bodies, so page changes, swipes and taps on a
            // banner trigger no action from this row.
            mRootLayout.setData(mResUrls, new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            }, new IIndicatorListener() {
                @Override
                public void onClick(int i) {

                }

                @Override
                public void onMove(ESwipeMotionEvent eSwipeMotionEvent) {

                }

                @Override
                public void onChanged(int i) {

                }
            });
        }

    }

    /**
     * Row data: the club banners to show, an empty vector by default or the vector given to the
     * second constructor.
     */
    public static class ListViewItem_IndicatorImage_Data extends JMStructure {
        JMVector<SNClubBanner> aClubBanners = new JMVector<>();

        public ListViewItem_IndicatorImage_Data() {

        }

        public ListViewItem_IndicatorImage_Data(JMVector<SNClubBanner> aClubBanners) {
            this.aClubBanners = aClubBanners;
        }
    }
}
