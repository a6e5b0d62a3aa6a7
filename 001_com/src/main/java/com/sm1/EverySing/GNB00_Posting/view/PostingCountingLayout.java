/*
 * Builds the posting's counter strip from one inflated layout: a donation section with up to three
 * donor avatars and a donation total, plus like and view counters. The constructor inflates the
 * layout and caches every child view, so all setters rely on the ids in posting_counting_layout
 * being present. Click wrappers on the donor photos, the donation counter and the like counter are
 * installed once and forward to mDonatorListener or mLikeListener, which callers may set or
 * replace at any time afterward. setDonationInfo, setDonationLayout and goneDonatorsLayout all
 * change the same donation panels, so the last of them called decides what shows.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class PostingCountingLayout extends RelativeLayout{

    private TextView     mDonationCountTextView = null;
    private TextView     mLikeCountTextView = null;
    private TextView     mViewsCountTextView = null;

    private CommonUserCircleImageView mUserImageView1 = null;
    private CommonUserCircleImageView mUserImageView2 = null;
    private CommonUserCircleImageView mUserImageView3 = null;

    private FrameLayout  mDonationImageLayout = null;
    private TextView     mNoDonationTxt = null;

    private LinearLayout mDonationCount = null;
    private LinearLayout mLikeCount = null;
    private LinearLayout mViewsCount = null;

    private RelativeLayout mHasDonationLayout = null;
    private RelativeLayout mNoDonationLayout = null;
    private RelativeLayout mDonationLayout = null;

    /**
     * Held in fields rather than attached directly, so the wrappers built in initView can be
     * installed once; while a field is null, the matching clicks do nothing.
     */
    private View.OnClickListener mDonatorListener = null;
    private View.OnClickListener mLikeListener = null;

    public PostingCountingLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added, so the XML root gets layout params
        // generated for this RelativeLayout before addView uses them.
        View view = inflater.inflate(R.layout.posting_counting_layout, this, false);

        addView(view);

        mDonationLayout = (RelativeLayout)view.findViewById(R.id.posting_counting_donation_layout);
        mHasDonationLayout = (RelativeLayout)view.findViewById(R.id.posting_counting_has_donation_layout);
        mDonationImageLayout = (FrameLayout) view.findViewById(R.id.fl_supporter_photo);

        mUserImageView1 = (CommonUserCircleImageView) view.findViewById(R.id.fl_supporter_photo_1);
        mUserImageView2 = (CommonUserCircleImageView) view.findViewById(R.id.fl_supporter_photo_2);
        mUserImageView3 = (CommonUserCircleImageView) view.findViewById(R.id.fl_supporter_photo_3);

        mDonationCount = (LinearLayout)view.findViewById(R.id.fl_supporter_counting);

        mNoDonationLayout = (RelativeLayout)view.findViewById(R.id.posting_counting_no_donation_layout);
        mNoDonationTxt = (TextView)view.findViewById(R.id.posting_counting_no_donation_txt);

        mLikeCount = (LinearLayout)view.findViewById(R.id.fl_like_counting);
        mViewsCount = (LinearLayout)view.findViewById(R.id.fl_views_counting);

        mDonationCountTextView = (TextView) view.findViewById(R.id.donate_counting_textview);
        mLikeCountTextView = (TextView) view.findViewById(R.id.like_counting_textview);
        mViewsCountTextView = (TextView) view.findViewById(R.id.views_counting_textview);

        // The photo cluster and the donation count share one forwarding target, so both run
        // whatever mDonatorListener is current at click time.
        mDonationImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mDonatorListener != null ) {
                    mDonatorListener.onClick(v);
                }
            }
        });

        mDonationCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mDonatorListener != null ) {
                    mDonatorListener.onClick(v);
                }
            }
        });

        mLikeCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mLikeListener != null ) {
                    mLikeListener.onClick(v);
                }
            }
        });

        ((TextView)view.findViewById(R.id.text_like)).setText(LSA2.Contest.Posting3.get());
        ((TextView)view.findViewById(R.id.text_viewing)).setText(LSA2.Contest.Posting7.get());
    }

    public void setDonationLayout(boolean has_donations) {
        // When Manager_Pref.CZZ_Is_Tambourine_Country is false, the whole donation section is
        // hidden and the inner has-donation panel keeps its earlier visibility.
        if( Manager_Pref.CZZ_Is_Tambourine_Country.get() == true ) {
            mDonationLayout.setVisibility(VISIBLE);
            if( has_donations ) {
                mHasDonationLayout.setVisibility(GONE);
            }
            else {
                mHasDonationLayout.setVisibility(VISIBLE);
            }
        }
        else {
            mDonationLayout.setVisibility(GONE);
        }
    }

    public void setViewCount(int viewCount) {
        mViewsCountTextView.setText(Tool_App.countConvertToString(viewCount));
    }

    public void setLikeCount(int likeCount) {
        mLikeCountTextView.setText(Tool_App.countConvertToString(likeCount));
    }

    public void setDonationInfo(int donationCount, JMVector<SNUserDonation> donations) {
        // A zero count, a null list or an empty list each show the no-donation panel with its
        // localized text and skip the count and avatar work. A negative count is not caught here
        // and falls through.
        if( donationCount == 0 || donations == null || donations.isEmpty() ) {
            mHasDonationLayout.setVisibility(GONE);
            mNoDonationLayout.setVisibility(VISIBLE);
            mNoDonationTxt.setText(LSA2.Contest.Posting6.get());
            return;
        }

        mHasDonationLayout.setVisibility(VISIBLE);
        mNoDonationLayout.setVisibility(GONE);

        // The localized template is written with %d, but the count arrives as a String from
        // Tool_App.countConvertToString. Every %d is therefore rewritten to %s before
        // String.format, since formatting a String with %d would throw
        // IllegalFormatConversionException.
        mDonationCountTextView.setText(String.format(LSA2.Contest.Posting5.get().replaceAll("%d", "%s"), Tool_App.countConvertToString(donationCount)));

        // Avatars are filled from the front of the list, one view per entry, and unused slots are
        // set GONE so a reused layout keeps no stale face. For two donations, slots one and two
        // show entries 0 and 1 and slot three is hidden.
        if( donations.size() == 3 ) {
            mUserImageView1.setVisibility(View.VISIBLE);
            mUserImageView2.setVisibility(View.VISIBLE);
            mUserImageView3.setVisibility(View.VISIBLE);

            mUserImageView1.setUserProfileImage(donations.get(0).mUser);
            mUserImageView2.setUserProfileImage(donations.get(1).mUser);
            mUserImageView3.setUserProfileImage(donations.get(2).mUser);
        }
        else if( donations.size() == 2 ) {
            mUserImageView1.setVisibility(View.VISIBLE);
            mUserImageView2.setVisibility(View.VISIBLE);
            mUserImageView3.setVisibility(View.GONE);

            mUserImageView1.setUserProfileImage(donations.get(0).mUser);
            mUserImageView2.setUserProfileImage(donations.get(1).mUser);
        }
        else if( donations.size() == 1 ) {
            mUserImageView1.setVisibility(View.VISIBLE);
            mUserImageView2.setVisibility(View.GONE);
            mUserImageView3.setVisibility(View.GONE);

            mUserImageView1.setUserProfileImage(donations.get(0).mUser);
        }
        else {
            mUserImageView1.setVisibility(View.GONE);
            mUserImageView2.setVisibility(View.GONE);
            mUserImageView3.setVisibility(View.GONE);
        }
    }

    public void setOnClickDonator(View.OnClickListener listener) {
        mDonatorListener = listener;
    }

    public void setOnClickLike(View.OnClickListener listener) {
        mLikeListener = listener;
    }

    /**
     * Hides both inner donation panels without touching mDonationLayout, so the outer section can
     * remain visible but empty.
     */
    public void goneDonatorsLayout() {
        mHasDonationLayout.setVisibility(GONE);
        mNoDonationLayout.setVisibility(GONE);
    }
}
