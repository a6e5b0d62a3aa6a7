/*
 * Shows one submitted application with its recording, in a shorter form that holds only name,
 * email and phone number. initView inflates my_fuji_applied_detail_layout, caches the value views
 * and writes the fixed title labels once; setData fills the values from an SNFujiApplyMyInfo. When
 * mUserPosting.mIsExist is true, the thumbnail is loaded and the link opens the posting. Otherwise
 * an empty-state panel is shown and the thumbnail and link are removed.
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

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNFujiApplyMyInfo;

public class MyFujiAppliedLayout extends FrameLayout {

    private ImageView mThumbnailImageView = null;

    private LinearLayout mEmptyLayout = null;
    private TextView mSongTitleTextView = null;
    private TextView mArtistTextView = null;
    private TextView mViewPostingTextView = null;

    private TextView mDateTextView = null;
    private TextView mNameTextView = null;
    private TextView mEmailTextView = null;
    private TextView mPhoneNumberTextView = null;

    public MyFujiAppliedLayout(Context context) {
        super(context);
        initView();
    }

    /**
     * Called from the constructor, so all cached fields are set before setData runs. The inflated
     * root is attached with params generated from its XML, because this was passed as root with
     * attachToRoot false.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.my_fuji_applied_detail_layout, this, false);
        addView(rootView);

        mThumbnailImageView = (ImageView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_thumbnail_imageview);
        mEmptyLayout = (LinearLayout) rootView.findViewById(R.id.my_fuji_applied_detail_layout_deleted_layout);
        mSongTitleTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_song_title_textview);
        mArtistTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_artist_textview);
        mViewPostingTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_view_posting_textview);
        // The link label is fixed here once; setData only decides whether it is clickable or
        // hidden.
        mViewPostingTextView.setText(LSA2.Detail.PartnerChannel48.get());

        mDateTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_applied_date_textview);
        mNameTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_name_textview);
        mEmailTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_email_textview);
        mPhoneNumberTextView = (TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_phonenumber_textview);

        ((TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_empty_textview)).setText(LSA2.Detail.PartnerChannel51.get());
        ((TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_applied_title_textview)).setText(LSA2.Detail.PartnerChannel62.get());
        ((TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_name_title_textview)).setText(LSA2.Detail.PartnerChannel19.get());
        ((TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_email_title_textview)).setText(LSA2.Detail.PartnerChannel20.get());
        ((TextView) rootView.findViewById(R.id.my_fuji_applied_detail_layout_phonenumber_title_textview)).setText(LSA2.Detail.PartnerChannel21.get());

    }

    /**
     * The object must be fully populated: mUserPosting with mSong, mArtist and mDateTime_Posted,
     * and mApplyInfo, are read without null checks.
     */
    public void setData(final SNFujiApplyMyInfo aSNFujiApplyMyInfo) {
        if(aSNFujiApplyMyInfo.mUserPosting.mIsExist)
        {
            mEmptyLayout.setVisibility(View.GONE);
            // Loads the wide video thumbnail URL through Manager_Glide.
            Manager_Glide.getInstance().setImage(mThumbnailImageView, aSNFujiApplyMyInfo.mUserPosting.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl);
            mViewPostingTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured argument supplies the posting UUID passed to
                    // PostingParent.startContent when the link is tapped.
                    PostingParent.startContent(aSNFujiApplyMyInfo.mUserPosting.mUserPostingUUID.mUUID, true);
                }
            });
        }else{
            // GONE removes the thumbnail and link from layout, so they take no space while the
            // empty panel shows.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mThumbnailImageView.setVisibility(View.GONE);
            mViewPostingTextView.setVisibility(View.GONE);
        }

        // Song and artist are filled in both branches, so they still show when the posting no
        // longer exists.
        mSongTitleTextView.setText(aSNFujiApplyMyInfo.mUserPosting.mSong.mSongName);
        mArtistTextView.setText(aSNFujiApplyMyInfo.mUserPosting.mSong.mArtist.mArtistName);

        // Same date line as the other application view: a title string, " : ", then the posting's
        // mDateTime_Posted in the slash format from Tool_App.
        mDateTextView.setText(LSA2.Detail.PartnerChannel47.get() + " : " + Tool_App.getJMDateSlashFormat(aSNFujiApplyMyInfo.mUserPosting.mDateTime_Posted));

        mNameTextView.setText(aSNFujiApplyMyInfo.mApplyInfo.mName);
        mEmailTextView.setText(aSNFujiApplyMyInfo.mApplyInfo.mEmail);

        mPhoneNumberTextView.setText(aSNFujiApplyMyInfo.mApplyInfo.mPhoneNumber);
    }
}
