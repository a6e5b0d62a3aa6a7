/*
 * Shows recent contest postings as horizontal columns, each bound to a ListItem that holds up to
 * four postings and its contest UUID. setItems supplies the grouped list, and getItemCount caps
 * the column count so at most MAX_COUNT postings appear. Each holder fills its slots from its
 * column's list and logs the posting's strip-wide position when a slot is tapped. Slot sizes are
 * fixed when the holder is built, and setDefaultImageURL sets the fallback image for later binds.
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

public class ContestDetailSecondListAdapter extends RecyclerView.Adapter<ContestDetailSecondListAdapter.SecondListViewHolder> {
    private List<ListItem> mItems;
    /**
     * Total posting cap; divided by ListItem.mMaxCount it gives the column limit, 12 / 4 = 3.
     */
    private int MAX_COUNT = 12;
    private int[] mItemResourceID = {R.id.item_first, R.id.item_second, R.id.item_third, R.id.item_fourth};
    private float mItemSizeRatio = 0.7323077F; // (height / width)
    /**
     * Fallback image passed to Glide for each thumbnail; it only affects rows bound after it is
     * set.
     */
    private String mDefaultImageURL = "";

    @Override
    public SecondListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_detail_recently_posting, parent, false);
        return new SecondListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondListViewHolder holder, int position) {
        holder.setData(mItems.get(position), position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Null items count as zero columns; otherwise at most 3 columns show, however many
        // ListItems are supplied.
        return Math.min(mItems == null ? 0 : mItems.size(), MAX_COUNT / ListItem.mMaxCount);
    }

    public void setItems(List<ListItem> secondItems) {
        mItems = secondItems;
        notifyDataSetChanged();
    }

    public void setDefaultImageURL(String url) {
        mDefaultImageURL = url;
    }

    public static class ListItem {
        public List<SNUserPosting> mDataList;
        public long mContestUUID;
        /**
         * Slots per column; being static, it also fixes the holder array sizes and must not exceed
         * the four ids in mItemResourceID.
         */
        public static int mMaxCount = 4;

        public ListItem(List<SNUserPosting> datas, long contestUUID) {
            mDataList = datas;
            mContestUUID = contestUUID;
        }

        public int size() {
            return mDataList.size();
        }
    }


    // View Holder
    public class SecondListViewHolder extends RecyclerView.ViewHolder {
        /**
         * One entry per slot, so a ListItem with more than mMaxCount postings would index past
         * these arrays in setData.
         */
        public TextView[] mNames = new TextView[ListItem.mMaxCount];
        public ImageView[] mThumbnails = new ImageView[ListItem.mMaxCount];

        public SecondListViewHolder(View itemView) {
            super(itemView);
            for(int i = 0; i < mNames.length; i++) {
                View view = itemView.findViewById(mItemResourceID[i]);

                // Set Size
                Point size = calculateItemSize();
                view.getLayoutParams().width = size.x;
                view.getLayoutParams().height = size.y;

                mThumbnails[i] = (ImageView) view.findViewById(R.id.thumbnail);
                mNames[i] = (TextView) view.findViewById(R.id.song_name);
            }

            if (itemView instanceof ViewGroup) {
                Tool_App.setTypeFace((ViewGroup) itemView, Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf"));
            }
        }

        public void setData(final ListItem item, int position) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)itemView.getLayoutParams();
            // The first column alone gets the 14dp leading margin, and every column gets a 7dp
            // trailing gap, matching the widths subtracted in calculateItemSize.
            if (position == 0) {
                params.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Tool_App.getDisplayMetrics());
                params.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, Tool_App.getDisplayMetrics());
            } else {
                params.leftMargin = 0;
                params.rightMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, Tool_App.getDisplayMetrics());
            }

            itemView.setLayoutParams(params);

            // Hide all but the first item
            for (int i = 1; i < ListItem.mMaxCount; i++) {
                itemView.findViewById(mItemResourceID[i]).setVisibility(View.GONE);
            }

            // Each posting shown makes its slot visible again, so a column of two postings shows
            // slots 0 and 1 and leaves 2 and 3 hidden.
            for (int i = 0; i < item.mDataList.size(); i++) {
                // 1-based position across the whole strip: column 1, slot 2 gives 4 × 1 + 2 + 1 =
                // 7.
                final int realPos = ListItem.mMaxCount * position + i + 1;
                mNames[i].setText(item.mDataList.get(i).mSong.mSongName);
                Manager_Glide.getInstance().setCenterCropImageWithDefaultImage(mThumbnails[i], item.mDataList.get(i).mS3Key_VideoThumbnail.mCloudFrontUrl, mDefaultImageURL);

                View view = itemView.findViewById(mItemResourceID[i]);
                view.setVisibility(View.VISIBLE);

                final SNUserPosting p = item.mDataList.get(i);
                // Set Click Listener
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (p.isAvailable()) {
                            // Logged only when the posting is available, just before it opens.
                            Manager_FAnalytics.sendEvent("contest_detail_recent_item", Long.toString(item.mContestUUID), realPos);
                            PostingParent.startContent(p.mUserPostingUUID, p.mSong.mSongUUID, p.mUser.mUserUUID, true);
                        }
                    }
                });
            }
        }

        private Point calculateItemSize() {
            // Half the screen width after removing two 14dp edges and one 7dp gap, truncated, with
            // the height taken from mItemSizeRatio. At 1080px and 3x density the width is 487 and
            // the height round(487 × 0.7323077) = 357.
            float displayWidth = Tool_App.getDisplayWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Tool_App.getDisplayMetrics()) * 2;

            displayWidth -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, Tool_App.getDisplayMetrics());

            float itemWidth = (int)(displayWidth / 2.f);
            float itemHeight = itemWidth * mItemSizeRatio;

            return new Point(Math.round(itemWidth), Math.round(itemHeight));
        }
    }
}
