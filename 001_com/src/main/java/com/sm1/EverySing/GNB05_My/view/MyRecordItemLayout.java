/*
 * Fills one list row for a saved recording. setData clears both thumbnails and takes the image
 * from one of two sources: album art for audio takes, or a locally saved video thumbnail for other
 * takes. It then sets the dim layer from the contest flag and duet mode, and fills the title,
 * artist, duet part, date, duration and memo. For an audio take whose song has no album image yet,
 * it asks the server for the song's info and copies the image URLs onto the recording. It loads
 * the image only if the row still shows that recording, because setData may have been called again
 * before the reply arrives. After the thumbnail gets a size, a blurred copy of the same image is
 * loaded into a second view.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.SNContestRecorded;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyRecordItemLayout extends FrameLayout
{
    private View mRootLayout = null;

    private ImageView mThumbnailImageView = null;
    private ImageView mThumbnailImageViewBlur = null;
    private ImageView mRecordTypeImageView = null;
    private TextView mTitleTextView = null;
    private TextView mArtistTextView = null;
    private LinearLayout mDuetLayout = null;
    private TextView mDuetTypeTextView = null;
    private TextView mDuetStyleTextView = null;
    private TextView mDateTextView = null;
    private TextView mDurationTextView = null;
    private LinearLayout mMemoLayout = null;
    private TextView mMemoTextView = null;

    // The recording most recently passed to setData, compared by late song-info replies.
    private SNUserRecorded mCurrentRecorded = null;

    /**
     * Set only by the two-argument constructor. When true, audio takes show the dim layer, and
     * video takes show it for duets and for solos hidden from the contest.
     */
    boolean mFromContest = false;

    public MyRecordItemLayout(Context pContext)
    {
        super(pContext);
        initView();
    }

    public MyRecordItemLayout(Context pContext, boolean pFromContest)
    {
        super(pContext);
        mFromContest = pFromContest;
        initView();
    }

    /**
     * Inflates with attachToRoot false and then adds the root as this frame's child, so the root
     * keeps its own layout params. The view lookups below depend on this inflate having run first.
     */
    private void initView()
    {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = mLayoutInflater.inflate(R.layout.listview_item_my_record_layout, this, false);

        mRootLayout.setBackgroundColor(0xFFFFFFFF);

        addView(mRootLayout);

        mThumbnailImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_thumbnail_imageview);
        mThumbnailImageViewBlur = (ImageView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_thumbnail_imageview_blur);
        mRecordTypeImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_record_type_imageview);
        mTitleTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_title_textview);
        mArtistTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_artist_textview);
        mDuetTypeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_duet_type_textview);
        mDuetStyleTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_duet_style_textview);
        mDateTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_date_textview);
        mDurationTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_duration_textview);
        mMemoLayout = (LinearLayout) mRootLayout.findViewById(R.id.listview_item_my_record_layout_memo_layout);
        mMemoTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_my_record_layout_memo_textview);
    }

    /**
     * A null recording returns at once and leaves the row unchanged. contestRecorded is read only
     * for a solo video take on a row built for a contest.
     */
    public void setData(final SNUserRecorded pRecorded, SNContestRecorded contestRecorded)
    {
        if (pRecorded == null)
        {
            return;
        }

        // Stored before any async work, so the song-info reply can tell whether the row has moved
        // on to another recording.
        mCurrentRecorded = pRecorded;

        // Both images are cleared first, so a reused row does not show the previous recording's
        // art while the new image loads.
        mThumbnailImageView.setImageDrawable(null);
        mThumbnailImageViewBlur.setImageDrawable(null);

        // Audio mode picks album art; every other record mode takes the video branch.
        if (pRecorded.mRecordMode == E_RecordMode.Audio)
        {
            mRecordTypeImageView.setImageResource(R.drawable.overrides_list_contents_post_voice);
            if (Tool_App.getAlbumImage(pRecorded.mSong).isEmpty() == true)
            {
                // No album image cached locally: fetch the song info to get its image URL
                JMM_Song_Get_List sender = new JMM_Song_Get_List();
                // The request list holds a single song built only from the recording's song UUID.
                JMVector<SNSong> senderVector = new JMVector<SNSong>(SNSong.class);
                senderVector.add(new SNSong(pRecorded.mSong.mSongUUID.mUUID));
                sender.Call_SongUUIDs = senderVector;
                Tool_App.createSender(sender).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
                {
                    @Override
                    public void onResult(final JMM_Song_Get_List pResult)
                    {
                        // A non-zero result code or an empty song list leaves both thumbnails
                        // blank.
                        if (pResult.Reply_ZZ_ResultCode == 0)
                        {
                            if (pResult.Reply_List_Songs.size() > 0)
                            {
                                // The URLs are written onto the recording's own song object even
                                // when the row has moved on, so a later bind of the same recording
                                // can use them.
                                pRecorded.mSong.mS3Key_SongImage.mCloudFrontUrl = pResult.Reply_List_Songs.get(0).mS3Key_SongImage.mCloudFrontUrl;
                                pRecorded.mSong.mAffiliate_ImageURL = pResult.Reply_List_Songs.get(0).mAffiliate_ImageURL;

                                // Identity check: if setData ran with another recording while the
                                // request was pending, loading this image would overwrite that
                                // recording's thumbnail.
                                if (mCurrentRecorded != pRecorded)
                                {
                                    return;
                                }

                                // 80dp in pixels, computed before the load so the callback can use
                                // it: density 2.0 gives 160 px, and 3.0 gives 240 px.
                                final int lSize = (int) (80.0f * getContext().getResources().getDisplayMetrics().density);

                                Manager_Glide.getInstance().loadUrlWithCallback(mThumbnailImageView, Tool_App.getAlbumImage(pResult.Reply_List_Songs.get(0)), new Manager_Glide.SizeReadyCallback()
                                {
                                    @Override
                                    public void onSizeReady(boolean pIsNear, int pWidth, int pHeight)
                                    {
                                        // Only a positive width counts as a loaded size. In that
                                        // case the thumbnail is fixed to an 80dp square and the
                                        // blur view gets the same URL, center-cropped and blurred.
                                        if (pWidth > 0)
                                        {
                                            mThumbnailImageView.getLayoutParams().width = lSize;
                                            mThumbnailImageView.getLayoutParams().height = lSize;

                                            Manager_Glide.getInstance().setCenterCropImage(mThumbnailImageViewBlur, Tool_App.getAlbumImage(pResult.Reply_List_Songs.get(0)), new BlurTransformation(getContext()));
                                        }
                                    }
                                });
                            }

                        }
                    }
                }).start();
            }
            else
            {
                // The album URL is already known, so the image loads directly and goes through the
                // same resize and blur steps as the fetched case.
                Manager_Glide.getInstance().loadUrlWithCallback(mThumbnailImageView, Tool_App.getAlbumImage(pRecorded.mSong), new Manager_Glide.SizeReadyCallback()
                {
                    @Override
                    public void onSizeReady(boolean pIsNear, int pWidth, int pHeight)
                    {
                        if (pWidth > 0)
                        {
                            // Same 80dp-to-pixel conversion as the fetched case, done here inside
                            // the callback.
                            int lSize = (int) (80.0f * getContext().getResources().getDisplayMetrics().density);

                            mThumbnailImageView.getLayoutParams().width = lSize;
                            mThumbnailImageView.getLayoutParams().height = lSize;

                            Manager_Glide.getInstance().setCenterCropImage(mThumbnailImageViewBlur, Tool_App.getAlbumImage(pRecorded.mSong), new BlurTransformation(getContext()));
                        }
                    }
                });
            }

            // Only contest rows show the dim layer for audio takes.
            if (mFromContest == true)
            {
                mRootLayout.findViewById(R.id.listview_item_my_record_layout_dim_layer).setVisibility(View.VISIBLE);
            }
        }
        else
        {
            mRecordTypeImageView.setImageResource(R.drawable.overrides_list_contents_post_video);

            // The video thumbnail is a PNG file found from the recording's file name.
            Manager_Glide.getInstance().setCenterCropImage(mThumbnailImageView, Manager_MyRecord.getFile_Recorded_Video_Thumnail_png(pRecorded.mRecordFileName));
            if (mFromContest == false)
            {
                mRootLayout.findViewById(R.id.listview_item_my_record_layout_dim_layer).setVisibility(View.INVISIBLE);
            }
            else
            {
                // In a contest, a solo take is dimmed only when its contest entry is marked
                // hidden, and a duet take is always dimmed.
                if (pRecorded.mDuetMode == E_DuetMode.Solo)
                {
                    if (contestRecorded.mIsContestHide == true)
                    {
                        mRootLayout.findViewById(R.id.listview_item_my_record_layout_dim_layer).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mRootLayout.findViewById(R.id.listview_item_my_record_layout_dim_layer).setVisibility(View.INVISIBLE);
                    }
                }
                else
                {
                    mRootLayout.findViewById(R.id.listview_item_my_record_layout_dim_layer).setVisibility(View.VISIBLE);
                }
            }
        }

        mTitleTextView.setText(pRecorded.mSong.mSongName);
        mArtistTextView.setText(pRecorded.mSong.mArtist.mArtistName);
        // For duets the part name is written first and then read back from the duet style view to
        // build the duet type text, so these two lines must stay in this order.
        if (pRecorded.mDuetMode != E_DuetMode.Solo)
        {
            Tool_App.setPartName(mDuetStyleTextView, pRecorded.mSong, pRecorded.mPart);
            mDuetTypeTextView.setText(LSA2.My.Record3.get(mDuetStyleTextView.getText()));
        }
        else
        {
            // Solo takes clear both labels, so a reused row keeps no duet text from an earlier
            // recording.
            mDuetStyleTextView.setText("");
            mDuetTypeTextView.setText("");
        }

        mDateTextView.setText(Tool_App.getFormattedDateTime(pRecorded.mDateTime_Recorded, true));
        mDurationTextView.setText(Tool_App.second2Time(pRecorded.mDurationInSec));
        // A null, empty or whitespace-only memo hides the memo block with GONE, so it takes no
        // space. Any other memo is shown as given, untrimmed.
        if (pRecorded.mDescription == null || pRecorded.mDescription.trim().length() == 0)
        {
            mMemoLayout.setVisibility(View.GONE);
        }
        else
        {
            mMemoLayout.setVisibility(View.VISIBLE);
            mMemoTextView.setText(pRecorded.mDescription);
        }
    }
}
