/*
 * Base row view for song and artist lists. Constructors only store the context; a subclass must
 * call initView with its layout, which inflates it, attaches it and looks up a fixed set of view
 * ids. Those ids must exist in every layout passed, or the matching fields stay null. setData
 * fills the title, artist, image, time and translate highlights, and the badge methods switch
 * visibility on the record, instrument, favorite, event and UGC views or rebuild the badge icons.
 * The CZZ_Test_Mr preference decides whether the instrument view is looked up and whether the UGC
 * badge can show.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNUserPostingBadge;

public class CommonSongAndArtistParentView extends FrameLayout
{
    public enum Ranking_Type
    {
        WEEKLY_1,
        MONTHLY_1,
        KING
    }

    public enum Badges_Type
    {
        RECORD,
        FAVORITE
    }

    /**
     * Set by every constructor and used by initView to get the LayoutInflater, so initView must
     * not run before a constructor has finished.
     */
    public Context mContext;
    public View mRootLayout = null;

    public ImageView mIvAlbum = null;
    public ImageView mIvRecord = null;
    public ImageView mIvFavoriteBadge = null;
    /**
     * Stays null unless CZZ_Test_Mr was enabled when initView ran; setInstBadge returns early in
     * that case.
     */
    public ImageView mIvInst = null;
    public TextView mEventBadge = null;
    public TextView mUGCBadge = null;
    public TextView mTvTime = null;
    public FrameLayout mRLBadgesLayout = null;
    public ColorTranslateTextView mTitleText = null;
    public ColorTranslateTextView mSubTitleText = null;

    public CommonSongAndArtistParentView(Context context)
    {
        super(context);

        mContext = context;
    }

    public CommonSongAndArtistParentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mContext = context;
    }

    public CommonSongAndArtistParentView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }

    public CommonSongAndArtistParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        mContext = context;
    }

    public void initView(int layoutId)
    {
        // Wraps content both ways; a parent that adds this view with its own params replaces
        // these.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so FrameLayout params come from the XML root, then attached
        // by addView.
        mRootLayout = inflater.inflate(layoutId, this, false);
        addView(mRootLayout);

        mIvAlbum = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_userimg_imageview);
        mTitleText = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_title_textview);
        mSubTitleText = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_subtitle_textview);

        mEventBadge = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_event_textview);
        mUGCBadge = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_ugc_textview);
        mRLBadgesLayout = mRootLayout.findViewById(R.id.listview_item_everysing_choice_relativelayout_badges);
        mIvRecord = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_mic_imageview);
        mIvFavoriteBadge = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_favorite_imageview);

        mTvTime = mRootLayout.findViewById(R.id.listview_item_posting_layout_time_textview);

        // The preference is read only here, so turning it on later does not fill mIvInst for a
        // view that already exists.
        if (Manager_Pref.CZZ_Test_Mr.isEnabled())
            mIvInst = mRootLayout.findViewById(R.id.listview_item_everysing_choice_layout_lnst_imageview);
    }

    public void setBadgesVisible(boolean isVisible)
    {
        if(!isVisible)
        {
            mRLBadgesLayout.setVisibility(GONE);
        }
        else
        {
            mRLBadgesLayout.setVisibility(VISIBLE);
        }
    }

    public void setData(String strOriginalCode, String strTitle, String artist, String strImageUrl, String strTime) {
        // Same as the six-argument form with no score.
        setData(strOriginalCode, strTitle, artist, null, strImageUrl, strTime);
    }

    /**
     * Each null argument keeps what the view showed before, which matters for recycled rows. The
     * exception is strTime, where null hides the time view.
     */
    public void setData(String strOriginalCode, String strTitle, String artist, Double nScore, String strImageUrl, String strTime) {
        if(strTitle != null) {
            mTitleText.setText(strTitle);
        }

        if(artist != null)
        {
            mSubTitleText.setText(artist);
        }

        if(strImageUrl != null)
        {
            Manager_Glide.getInstance().loadUrl(mIvAlbum, strImageUrl);
        }

        if (strOriginalCode != null)
        {
            setTranslateTextColor(strOriginalCode);
        }

        if(strTime != null)
        {
            mTvTime.setVisibility(VISIBLE);
            mTvTime.setText(strTime);
        }
        else
        {
            // INVISIBLE keeps the time view's space in the layout, unlike GONE.
            mTvTime.setVisibility(INVISIBLE);
        }
    }

    public void setTranslateTextColor(String strOriginalCode)
    {
        if(strOriginalCode != null)
        {
            Tool_App.setTranslateHighlights(mTitleText, strOriginalCode);
            Tool_App.setTranslateHighlights(mSubTitleText, strOriginalCode);
        }
    }

    public void setRecordBadge(boolean isShow, int RecordId)
    {
        if (mIvRecord == null)
            return;

        if (isShow)
        {
            // An id of 0 keeps the current image and only shows the view.
            if (RecordId != 0)
                mIvRecord.setImageResource(RecordId);

            mIvRecord.setVisibility(VISIBLE);
        }
        else
        {
            mIvRecord.setVisibility(GONE);
        }
    }

    public void setInstBadge(boolean isShow, int InstId)
    {
        if (mIvInst == null)
            return;
        if (isShow)
        {
            if (InstId != 0)
            {
                mIvInst.setImageResource(InstId);
            }

            mIvInst.setVisibility(VISIBLE);
        }
        else
        {
            mIvInst.setVisibility(GONE);
        }
    }

    public void setFavoriteBadge(boolean isShow)
    {
        if(isShow)
        {
            mIvFavoriteBadge.setVisibility(VISIBLE);
        }
        else
        {
            mIvFavoriteBadge.setVisibility(GONE);
        }
    }

    public void setUGCBadge(boolean isShow)
    {
        // The UGC badge can show only while CZZ_Test_Mr is enabled; otherwise it is hidden
        // whatever isShow says.
        if(Manager_Pref.CZZ_Test_Mr.isEnabled()) {
            if (isShow) {
                mUGCBadge.setVisibility(View.VISIBLE);
            } else {
                mUGCBadge.setVisibility(View.GONE);
            }
        }
        else {
            mUGCBadge.setVisibility(View.GONE);
        }
    }

    public void setEventBadge(long nTicketCount, boolean NotPlayedEvent)
    {
        // Both conditions are needed: (3, true) shows the badge, while (3, false) and (0, true)
        // hide it.
        if(nTicketCount > 0 && NotPlayedEvent)
        {
            mEventBadge.setVisibility(VISIBLE);
            // Asks the row to measure again now that the badge takes space.
            mRootLayout.requestLayout();
        }
        else
        {
            mEventBadge.setVisibility(GONE);
        }
    }

    public void setUGCBadge(long nTicketCount, boolean NotPlayedEvent, boolean isUGCContent)
    {
        // With the preference off, only the UGC badge is hidden; the event badge keeps its current
        // state.
        if(Manager_Pref.CZZ_Test_Mr.isEnabled() == false)
        {
            mUGCBadge.setVisibility(View.GONE);
            return;
        }

        // Tickets win over UGC: for example (2, true, true) hides UGC and shows the event badge
        // through setEventBadge.
        if(nTicketCount > 0) {
            mUGCBadge.setVisibility(View.GONE);
            setEventBadge(nTicketCount, NotPlayedEvent);
        }
        else {

            if(isUGCContent == false)
            {
                mUGCBadge.setVisibility(View.GONE);
                setEventBadge(0, false);
            }
            else {
                // With no tickets and UGC content, only the UGC badge is shown; the event badge is
                // not touched here.
                mUGCBadge.setVisibility(View.VISIBLE);
            }

        }

    }

    public void setIvInstVisible(boolean isVisible)
    {
        if(isVisible == false)
        {
            mIvInst.setVisibility(View.GONE);
        }
        else
        {
            mIvInst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first three badges get views, replacing those in mRLBadgesLayout. An empty vector leaves
     * the container's visibility unchanged. A badge with no drawable hides the container until the
     * next iteration makes it visible again.
     */
    public void setBadges(JMVector<SNUserPostingBadge> arrBadges)
    {
        requestLayout();

        // Clearing first keeps repeated calls from stacking badge icons.
        mRLBadgesLayout.removeAllViews();
        ImageView imgView = null;
        for (int i = 0; i < arrBadges.size(); i++) {
            mRLBadgesLayout.setVisibility(VISIBLE);


            if (i < 3) {
                int nDrawable = Tool_App.getBadgeDrawable(arrBadges.get(i).mUserPosting_Badge);
                if (nDrawable != 0) {
                    imgView = new ImageView(getContext());
                    imgView.setImageResource(nDrawable);
                } else {
                    imgView = null;
                    mRLBadgesLayout.setVisibility(GONE);
                }

                if (imgView != null) {

                    // The cast applies before the multiplication: a 10.5 px margin gives 10 px, so
                    // the badges sit at 0, 10 and 20 px from the left.
                    int nMargin = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_badges_left_margin) * i;
                    // The same size is used for width and height, so each badge is a square
                    // aligned to the container's bottom.
                    int nWidth = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_badges_width_height);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    params.gravity = Gravity.BOTTOM;
                    params.leftMargin = nMargin;
                    params.height = nWidth;
                    params.width = nWidth;
                    imgView.setLayoutParams(params);

                    mRLBadgesLayout.addView(imgView);
                }
            }

        }
    }

}
