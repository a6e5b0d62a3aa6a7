/*
 * Shows a swipeable image-banner list item: a ViewPager of banners with a tab indicator below it,
 * sized to a fixed aspect ratio of the screen width. createView inflates the layout and, when a
 * width and height ratio was given, sizes the pager to full display width at that ratio; otherwise
 * it hides the pager. setData builds the pager adapter from the banner list only on its first
 * non-empty call. It shows the indicator only when there is more than one banner, and hides the
 * pager for an empty list.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNBanner;

public class MainTabImageBanner extends CMListItemViewParent<MainTabImageBanner.ListViewItem_Banner_Data, FrameLayout> {

    /**
     * List-item payload carrying the banners to page through; setData reads its size, so the list
     * must be set before the item is bound.
     */
    public static class ListViewItem_Banner_Data extends JMStructure {
        public JMVector<SNBanner> aBannerList;

        public ListViewItem_Banner_Data() {
        }

        public ListViewItem_Banner_Data(JMVector<SNBanner> aBannerList) {
            this.aBannerList = aBannerList;
        }

    }

    public View mRootLayout = null;
    public ViewPager mViewPager = null;
    public TabLayout mIndicator = null;
    public MainTabImageBannerAdapter mAdapter = null;

    /**
     * Aspect-ratio parts, not pixel sizes; only their ratio is used, and the no-argument
     * constructor leaves both at 0, which hides the pager at creation.
     */
    public int aWidth;
    public int aHeight;

    public MainTabImageBanner() {

    }

    public MainTabImageBanner(int width, int height) {
        this.aWidth = width;
        this.aHeight = height;
    }


    @Override
    public void createView() {
        setView(new FrameLayout(getMLActivity()));

        mRootLayout = ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_tab_image_banner, getView(), false);
        mViewPager = mRootLayout.findViewById(R.id.vp_main_tab_image_banner);
        mIndicator = mRootLayout.findViewById(R.id.tl_main_tab_image_banner);

        // Height follows the display width at the given ratio, multiplied before dividing to keep
        // integer precision: display width 1080 with aWidth 360 and aHeight 120 gives 1080 * 120 /
        // 360 = 360 px.
        if (aWidth  > 0 && aHeight > 0) {
            int width = Tool_App.getActivityDisplayWidth(getMLActivity());
            int height = width * aHeight / aWidth;

            // The cast relies on the pager's parent in the inflated layout being a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
            params.width = width;
            params.height = height;

            mViewPager.setLayoutParams(params);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.GONE);
        }


        getView().addView(mRootLayout);
    }

    @Override
    public Class<ListViewItem_Banner_Data> getDataClass() {
        return ListViewItem_Banner_Data.class;
    }

    @Override
    public void setData(ListViewItem_Banner_Data data) {
        // The adapter is created only once, so a later call with a different non-empty list keeps
        // the first list's adapter and only sets the pager visible again. A non-empty list makes
        // the pager visible even when createView hid it for lacking a ratio.
        if (data.aBannerList.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new MainTabImageBannerAdapter(getMLActivity(), data.aBannerList);
                mViewPager.setAdapter(mAdapter);
                if (data.aBannerList.size() > 1) {
                    mIndicator.setVisibility(View.VISIBLE);
                    // Passing true keeps the indicator's tabs in step with later adapter changes;
                    // with a single banner the dots are hidden since there is nothing to swipe to.
                    mIndicator.setupWithViewPager(mViewPager, true);
                } else {
                    mIndicator.setVisibility(View.GONE);
                }
            }
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setVisibility(View.GONE);
        }

    }

}
