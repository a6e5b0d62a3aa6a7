/*
 * Lays out a horizontal strip of contest postings, with one or two per column depending on the
 * isDouble flag given at construction. setItems stores the list and refreshes the strip.
 * getItemCount turns the list size into a capped column count, and each holder's setData maps its
 * column position back to list indices. Thumbnails are sized once per holder from the display
 * width so two columns fill the screen. A tap logs an analytics event with the 1-based index
 * before opening the posting.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.util.List;

public class ContestDetailFourthListAdapter extends RecyclerView.Adapter<ContestDetailFourthListAdapter.SecondListViewHolder> {
    private List<SNUserPosting> mItems;
    /**
     * Column cap in single mode; in double mode the cap is this value times mMaxItemCount.
     */
    public int mMaxItemCountOnLine = 6;
    /**
     * Slots per column; the holder arrays are sized from it and mItemResourceID has only two ids,
     * so it must stay at 2 or below.
     */
    public int mMaxItemCount = 2;
    private int[] mItemResourceID = {R.id.item_first, R.id.item_second};
    /**
     * Thumbnail height divided by width, used by calculateThumbnailSize.
     */
    private float mItemSizeRatio = 0.74233127F; // (height / width)
    private boolean mIsDouble = false;
    private long mContestUUID;

    public ContestDetailFourthListAdapter(boolean isDouble, long contestUUID) {
        mIsDouble = isDouble;
        mContestUUID = contestUUID;
    }

    @Override
    public SecondListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_detail_voice_type, parent, false);
        return new SecondListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondListViewHolder holder, int position) {
        holder.setData(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (mItems != null) {
            if (mIsDouble) {
                // Columns needed for two postings each, rounding halves up: 5 postings give
                // round(2.5) = 3 columns, the last with one slot, and at most 6 × 2 = 12 columns.
                // Single mode shows at most 6.
                return Math.min(Math.round(mItems.size() / 2.f), mMaxItemCountOnLine * mMaxItemCount);
            } else {
                return Math.min(mItems.size(), mMaxItemCountOnLine);
            }
        }

        // Before setItems, or after it is given null, the strip is empty, so setData never runs
        // against a null list.
        return 0;
    }

    public void setItems(List<SNUserPosting> fourthItems) {
        mItems = fourthItems;
        notifyDataSetChanged();
    }


    // View Holder
    public class SecondListViewHolder extends RecyclerView.ViewHolder {
        public TextView[] mSongNames = new TextView[mMaxItemCount];
        public TextView[] mUserNickNames = new TextView[mMaxItemCount];
        public ImageView[] mThumbnails = new ImageView[mMaxItemCount];
        public TextView[] mDurations = new TextView[mMaxItemCount];

        public SecondListViewHolder(View itemView) {
            super(itemView);

            // Computed once per holder; both slots in the column share the same size.
            Point thumbnailSize = calculateThumbnailSize();
            for(int i = 0; i < mMaxItemCount; i++) {
                View itemView_ = itemView.findViewById(mItemResourceID[i]);
                mThumbnails[i] = (ImageView) itemView_.findViewById(R.id.image_posting_thumbnail);

                mThumbnails[i].getLayoutParams().width = thumbnailSize.x;
                mThumbnails[i].getLayoutParams().height = thumbnailSize.y;

                mSongNames[i] = (TextView) itemView_.findViewById(R.id.text_song_name);
                mUserNickNames[i] = (TextView) itemView_.findViewById(R.id.text_user_name);
                mDurations[i] = (TextView) itemView_.findViewById(R.id.text_song_duration);
            }

            if (itemView instanceof ViewGroup) {
                // Applies the font to the entire item view tree.
                Tool_App.setTypeFace((ViewGroup) itemView, Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf"));
            }
        }

        public void setData(final int position) {
            // All Item Layout Hide
            for(int i = 0; i < mMaxItemCount; i++) {
                itemView.findViewById(mItemResourceID[i]).setVisibility(View.GONE);
            }

            // Set ItemLayout Position
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
            // Only the first column gets the 14dp leading margin, and every column gets a 7dp
            // trailing gap, matching the widths subtracted in calculateThumbnailSize.
            if (position == 0) {
                params.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Tool_App.getDisplayMetrics());
                params.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, Tool_App.getDisplayMetrics());
            } else {
                params.leftMargin = 0;
                params.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, Tool_App.getDisplayMetrics());
            }

            itemView.setLayoutParams(params);

            for (int i = 0; i < (mIsDouble ? mMaxItemCount : 1); i++) {
                // Double mode maps column 2, slot 1 to index 2 × 2 + 1 = 5; single mode has only
                // slot 0, so the index equals the column position.
                final int nowPos = mIsDouble ? (mMaxItemCount * position + i) : (position + i);
                // A short last column stops here and keeps its second slot hidden: with 5
                // postings, column 2 shows index 4 only.
                if (nowPos >= mItems.size()) break;

                itemView.findViewById(mItemResourceID[i]).setVisibility(View.VISIBLE);
                final SNUserPosting data = mIsDouble ? mItems.get(mMaxItemCount * position + i) : mItems.get(position + i);
                // Set Data
                Manager_Glide.getInstance().setCenterCropImageWithDefaultImage(mThumbnails[i], data.mS3Key_VideoThumbnail.mCloudFrontUrl, Tool_App.getContestPostingDefaultImageID());

                mSongNames[i].setText(data.mSong.mSongName);
                mUserNickNames[i].setText(data.mUser.mNickName);
                mDurations[i].setText(Tool_App.second2Time(data.mDurationInSec));

                // Click Listener
                itemView.findViewById(mItemResourceID[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isAvailable()) {
                            // Reports nowPos + 1, the posting's 1-based place in the list,
                            // together with the contest and posting UUIDs.
                            Manager_FAnalytics.sendEvent("contest_detail_recommended_item", Long.toString(mContestUUID), (nowPos + 1), Long.toString(data.mUserPostingUUID.mUUID));
                            PostingParent.startContent(data.mUserPostingUUID, data.mSong.mSongUUID, data.mUser.mUserUUID, true);
                        }
                    }
                });
            }
        }

        private Point calculateThumbnailSize() {
            // Width of one column: screen width minus two 14dp edges and one 7dp gap, halved and
            // truncated. At 1080px wide and 3x density this is 1080 - 84 - 21 = 975, half 487, and
            // height round(487 × 0.74233127) = 362.
            float displayWidth = Tool_App.getDisplayWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Tool_App.getDisplayMetrics()) * 2;

            displayWidth -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, Tool_App.getDisplayMetrics());

            float itemWidth = (int)(displayWidth / 2.f);
            float itemHeight = itemWidth * mItemSizeRatio;

            return new Point(Math.round(itemWidth), Math.round(itemHeight));
        }
    }
}
