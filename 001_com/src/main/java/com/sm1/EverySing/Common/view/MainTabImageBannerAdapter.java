/*
 * Supplies ViewPager pages for banners: each page inflates an item layout, loads the banner's
 * image from its CloudFront URL and runs the banner's deep link on tap. The page count is the list
 * size, and the inflated item view itself is the key object that the pager hands back to
 * isViewFromObject and destroyItem. An optional corner radius in dp is converted to pixels per
 * page.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNBanner;

import com.sm1.EverySing.lib.RunDeepLinkAndPush;

public class MainTabImageBannerAdapter extends PagerAdapter {
    /**
     * Holds the caller's list reference, so the pager count and click lookups follow that same
     * list object.
     */
    public JMVector<SNBanner> mItemList  = null;
    public Context mContext;
    public LayoutInflater inflater;
    /**
     * Corner radius in dp; 0, the default from the two-argument constructor, leaves corners
     * unrounded.
     */
    public float mRounded;

    public MainTabImageBannerAdapter(Context context, JMVector<SNBanner> itemList) {
        mContext = context;
        mItemList = itemList;
    }

    public MainTabImageBannerAdapter(Context context, JMVector<SNBanner> itemList, float rounded) {
        mContext = context;
        mItemList = itemList;
        mRounded = rounded;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough; the
        // cast assumes the item layout's root is a ConstraintLayout.
        return view == ((ConstraintLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the key view, which is the page itself, from the pager when it leaves the cached
        // range.
        container.removeView((View) object);
        container.invalidate();
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.viewpager_item_main_image_banner, container, false);
        RoundedImageView imageView = itemView.findViewById(R.id.iv_main_image_banner);

        if (mRounded > 0f) {
            DisplayMetrics metrics =  itemView.getResources().getDisplayMetrics();
            // Converts dp to pixels with the screen density: a radius of 8 on a density-3.0 screen
            // gives 24 px.
            float px = mRounded * metrics.density;
            imageView.setCornerRadius(px);
        }


        // The page must be attached to the container here, since the pager only keeps the returned
        // key and does not add the view itself.
        container.addView(itemView);
        Manager_Glide.getInstance().loadImage(imageView,mItemList.get(position).mS3Key_Banner.mCloudFrontUrl, null);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner is looked up again at tap time by the captured position, so it reads
                // whatever the shared list holds at that index then.
                RunDeepLinkAndPush.runDeepLink(mItemList.get(position).mDeepLinkURL);
            }
        });

        return itemView;
    }

}
