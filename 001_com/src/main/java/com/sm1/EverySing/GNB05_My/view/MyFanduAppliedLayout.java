/*
 * Shows the details of one submitted application together with the recording it was made with.
 * initView inflates my_fandu_applied_detail_layout, caches the value views and writes every fixed
 * title label once; setData then fills the values from an SNFantasticDuoApplyMyInfo. The posting
 * block has two states, chosen by mUserPosting.mIsExist: a thumbnail with a link that opens the
 * posting, or an empty-state panel with both hidden. Song, artist and posted date are read from
 * the posting in both states, and the personal fields come from mApplyInfo.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyMyInfo;

public class MyFanduAppliedLayout extends FrameLayout {

    private ImageView mThumbnailImageView = null;

    /**
     * Panel shown in place of the thumbnail and link when mIsExist is false.
     */
    private LinearLayout mEmptyLayout = null;
    private TextView mSongTitleTextView = null;
    private TextView mArtistTextView = null;
    private TextView mViewPostingTextView = null;

    private TextView mDateTextView = null;
    private TextView mNameTextView = null;
    private TextView mEmailTextView = null;
    private TextView mBirthdayTextView = null;
    private TextView mGenderTextView = null;
    private TextView mPhoneNumberTextView = null;
    private TextView mAdressTextView = null;
    private TextView mMarryTextView = null;
    private TextView mJobTextView = null;
    private TextView mMotiveTextView = null;
    private TextView mFavoriteTextView = null;
    private TextView mSpecialtyTextView = null;
    private TextView mSBSCommentTextView = null;

    public MyFanduAppliedLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Runs from the constructor, so it finishes before setData can be called. Calling it again
     * would add a second inflated copy and repoint the fields to it.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // Inflating against this with attachToRoot false gives the root FrameLayout params from
        // its XML; addView then attaches it with those params.
        View rootView = inflater.inflate(R.layout.my_fandu_applied_detail_layout, this, false);
        addView(rootView);

        mThumbnailImageView = (ImageView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_thumbnail_imageview);
        mEmptyLayout = (LinearLayout) rootView.findViewById(R.id.my_fandu_applied_detail_layout_deleted_layout);
        mSongTitleTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_song_title_textview);
        mArtistTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_artist_textview);
        mViewPostingTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_view_posting_textview);
        // The link text is set once here; setData only attaches its click handler or hides it.
        mViewPostingTextView.setText(LSA2.Detail.PartnerChannel48.get());

        mDateTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_applied_date_textview);
        mNameTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_name_textview);
        mEmailTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_email_textview);
        mBirthdayTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_birthday_textview);
        mGenderTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_gender_textview);
        mPhoneNumberTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_phonenumber_textview);
        mAdressTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_adress_textview);
        mMarryTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_marry_textview);
        mJobTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_job_textview);
        mMotiveTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_motive_textview);
        mFavoriteTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_favorite_textview);
        mSpecialtyTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_specialty_textview);
        // The title labels set below never change afterwards; setData only writes the value views
        // cached above.
        mSBSCommentTextView = (TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_sbs_comment_textview);

        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_empty_textview)).setText(LSA2.Detail.PartnerChannel51.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_applied_title_textview)).setText(LSA2.Detail.PartnerChannel49.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_name_title_textview)).setText(LSA2.Detail.PartnerChannel19.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_email_title_textview)).setText(LSA2.Detail.PartnerChannel20.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_birthday_title_textview)).setText(LSA2.My.Audition50.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_gender_title_textview)).setText(LSA2.My.Audition47.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_phonenumber_title_textview)).setText(LSA2.Detail.PartnerChannel21.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_adress_title_textview)).setText(LSA2.Detail.PartnerChannel31.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_marry_title_textview)).setText(LSA2.Detail.PartnerChannel33.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_job_title_textview)).setText(LSA2.Detail.PartnerChannel35.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_motive_title_textview)).setText(LSA2.Detail.PartnerChannel37.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_favorite_title_textview)).setText(LSA2.Detail.PartnerChannel39.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_specialty_title_textview)).setText(LSA2.Detail.PartnerChannel41.get());
        ((TextView) rootView.findViewById(R.id.my_fandu_applied_detail_layout_sbs_comment_title_textview)).setText(LSA2.Detail.PartnerChannel43.get());


    }

    /**
     * Expects a fully populated object: mUserPosting with its mSong, mArtist and mDateTime_Posted,
     * and mApplyInfo with its mBirthDay and mGender, are all dereferenced without checks.
     */
    public void setData(final SNFantasticDuoApplyMyInfo aSNFantasticDuoApplyMyInfo) {
        if(aSNFantasticDuoApplyMyInfo.mUserPosting.mIsExist)
        {
            mEmptyLayout.setVisibility(View.GONE);
            // The thumbnail uses the wide video thumbnail URL and is loaded through Manager_Glide.
            Manager_Glide.getInstance().setImage(mThumbnailImageView, aSNFantasticDuoApplyMyInfo.mUserPosting.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl);
            // The anonymous listener captures the argument (hence final) and opens the posting by
            // its UUID when the link is tapped.
            mViewPostingTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostingParent.startContent(aSNFantasticDuoApplyMyInfo.mUserPosting.mUserPostingUUID.mUUID, true);
                }
            });
        }else{
            // A missing posting shows the empty panel and removes the thumbnail and link with
            // GONE; the song and artist lines below are still filled.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mThumbnailImageView.setVisibility(View.GONE);
            mViewPostingTextView.setVisibility(View.GONE);
        }

        mSongTitleTextView.setText(aSNFantasticDuoApplyMyInfo.mUserPosting.mSong.mSongName);
        mArtistTextView.setText(aSNFantasticDuoApplyMyInfo.mUserPosting.mSong.mArtist.mArtistName);

        // The date line is a title string, " : ", and the posting's mDateTime_Posted formatted by
        // Tool_App.getJMDateSlashFormat, so it shows the posting time from mUserPosting, not a
        // value from mApplyInfo.
        mDateTextView.setText(LSA2.Detail.PartnerChannel47.get() + " : " + Tool_App.getJMDateSlashFormat(aSNFantasticDuoApplyMyInfo.mUserPosting.mDateTime_Posted));

        mNameTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mName);
        mEmailTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mEmail);
        JMDate aJMDate = aSNFantasticDuoApplyMyInfo.mApplyInfo.mBirthDay;
        // Year, month and day are joined with dots in that order, with no padding added here;
        // values 1990, 5 and 3 would read "1990.5.3".
        mBirthdayTextView.setText( aJMDate.getYear() + "." + aJMDate.getMonth() + "." + aJMDate.getDayOfMonth());
        // Only the exact string "M" selects the first gender text; any other value, such as "m" or
        // "F", shows the second.
        if(aSNFantasticDuoApplyMyInfo.mApplyInfo.mGender.equals("M")) {
            mGenderTextView.setText(LSA2.My.Audition48.get());
        }else{
            mGenderTextView.setText(LSA2.My.Audition49.get());
        }
        // The remaining fields are copied straight from mApplyInfo with no formatting.
        mPhoneNumberTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mPhoneNumber);
        mAdressTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mLocation);
        mMarryTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mMarriage);
        mJobTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mJob);
        mMotiveTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mApplyReason);
        mFavoriteTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mFavoriteSong);
        mSpecialtyTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mSpeciality);
        mSBSCommentTextView.setText(aSNFantasticDuoApplyMyInfo.mApplyInfo.mToSBS);
    }
}
