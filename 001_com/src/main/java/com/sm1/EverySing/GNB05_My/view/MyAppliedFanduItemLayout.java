/*
 * Builds one white list row showing a user's posting from an applied-entry record. It reuses the
 * my-record row layout with the record-type icon and the memo area hidden. The constructor
 * inflates the row and caches its child views once. setData or setFujiData then fills them. Both
 * setters read only the nested mUserPosting of their argument, so they put the same thumbnail,
 * song name, artist, labelled posting date and duration into the same views.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNFantasticDuoApplyMyInfo;
import com.cyrerio.everysing.server.structure.SNFujiApplyMyInfo;

public class MyAppliedFanduItemLayout extends FrameLayout
{
    private View mRootLayout = null;

    private ImageView mThumbnailImageView = null;
    private TextView mTitleTextView = null;
    private TextView mArtistTextView = null;
    private TextView mDateTextView = null;
    private TextView mDurationTextView = null;

    public MyAppliedFanduItemLayout(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        LayoutInflater ll = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as parent but attachToRoot false lets the layout's own size
        // attributes be resolved against a FrameLayout, and addView then attaches the row once.
        mRootLayout = ll.inflate(R.layout.listview_item_my_record_layout, this, false);
        mRootLayout.setBackgroundColor(Color.WHITE);
        addView(mRootLayout);

        mThumbnailImageView = mRootLayout.findViewById(R.id.listview_item_my_record_layout_thumbnail_imageview);
        // INVISIBLE rather than GONE keeps the icon's space in the row, so the other views keep
        // their positions in the shared layout.
        mRootLayout.findViewById(R.id.listview_item_my_record_layout_record_type_imageview).setVisibility(View.INVISIBLE);
        mTitleTextView = mRootLayout.findViewById(R.id.listview_item_my_record_layout_title_textview);
        mArtistTextView = mRootLayout.findViewById(R.id.listview_item_my_record_layout_artist_textview);
        mDateTextView = mRootLayout.findViewById(R.id.listview_item_my_record_layout_date_textview);
        mDurationTextView = mRootLayout.findViewById(R.id.listview_item_my_record_layout_duration_textview);
        // GONE removes the memo area from layout entirely, so it takes no height in this row.
        mRootLayout.findViewById(R.id.listview_item_my_record_layout_memo_layout).setVisibility(View.GONE);
    }

    public void setData(SNFantasticDuoApplyMyInfo pData)
    {
        // A null record returns early and leaves the views showing whatever they held before,
        // which in a reused row is the previous item.
        if (pData == null)
            return;

        // getDimension returns pixels as a float and the cast drops the fraction. The same value
        // is passed for width and height, so the thumbnail is requested as a square.
        int tImageSize = (int) getContext().getResources().getDimension(R.dimen.listview_item_my_record_layout_thumbnail_imageview_width_height);
        Manager_Glide.getInstance().setImage(mThumbnailImageView, pData.mUserPosting.mS3Key_VideoThumbnail_Square.mCloudFrontUrl, tImageSize, tImageSize);

        mTitleTextView.setText(pData.mUserPosting.mSong.mSongName);
        mArtistTextView.setText(pData.mUserPosting.mSong.mArtist.mArtistName);
        // The date line is a localized label, then " : ", then the posting date formatted by
        // Tool_App.
        mDateTextView.setText(LSA2.Detail.PartnerChannel47.get() + " : " + Tool_App.getJMDateSlashFormat(pData.mUserPosting.mDateTime_Posted));
        mDurationTextView.setText(Tool_App.second2Time(pData.mUserPosting.mDurationInSec));
    }

    public void setFujiData(SNFujiApplyMyInfo pData)
    {
        if (pData == null)
            return;

        int tImageSize = (int) getContext().getResources().getDimension(R.dimen.listview_item_my_record_layout_thumbnail_imageview_width_height);
        Manager_Glide.getInstance().setImage(mThumbnailImageView, pData.mUserPosting.mS3Key_VideoThumbnail_Square.mCloudFrontUrl, tImageSize, tImageSize);

        mTitleTextView.setText(pData.mUserPosting.mSong.mSongName);
        mArtistTextView.setText(pData.mUserPosting.mSong.mArtist.mArtistName);
        mDateTextView.setText(LSA2.Detail.PartnerChannel47.get() + " : " + Tool_App.getJMDateSlashFormat(pData.mUserPosting.mDateTime_Posted));
        mDurationTextView.setText(Tool_App.second2Time(pData.mUserPosting.mDurationInSec));
    }
}
