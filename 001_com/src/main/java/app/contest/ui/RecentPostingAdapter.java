/*
 * Shows groups of up to four recent postings per RecyclerView row, with at most maxPostings /
 * PostingGroup.mMaxCount rows. Each bind sets the row's margins and hides the spare slots. It then
 * fills one slot per posting with the song name, an mm:ss duration and a thumbnail loaded through
 * UrlImageLoader, and attaches a RecentPostingClickListener that carries the group.
 * RecentPostingHolder looks up each slot's views once and sizes every slot to half the screen
 * width less the margins.
 */
package app.contest.ui;

import android.graphics.Point;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.UrlImageLoader;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.util.List;

public class RecentPostingAdapter extends RecyclerView.Adapter {
        /**
         * One PostingGroup per row; null counts as zero rows.
         */
        public List<PostingGroup> items;
        public static class PostingGroup {
            /**
             * Static and shared by every group; the holder arrays and the hide loop are sized from
             * it, so a group's list must not hold more postings than this.
             */
            public static int mMaxCount = 4;
            public List<SNUserPosting> mDataList;
            /**
             * Passed on click so the opened preview knows which contest it shows and whether that
             * contest is running.
             */
            public long mContestUUID;
            public boolean mIsContestIng;

            public PostingGroup(List<SNUserPosting> dataList, long contestUUID, boolean isContestIng) {
                mDataList = dataList;
                mContestUUID = contestUUID;
                mIsContestIng = isContestIng;
            }
        }

        /**
         * With mMaxCount at 4, this allows at most 3 rows.
         */
        public int maxPostings = 12;
        /**
         * Slot views by index; its length must match mMaxCount.
         */
        public int[] itemIds = {R.id.item_first, R.id.item_second, R.id.item_third, R.id.item_fourth};
        /**
         * Height-to-width factor for each slot.
         */
        public float thumbnailRatio = 0.7323077f;
        /**
         * Passed unchanged to UrlImageLoader for every thumbnail.
         */
        public String thumbnailPrefix = "";

        @Override
        public int getItemCount() {
            // With 5 groups and the defaults, returns min(5, 12 / 4) = 3.
            return Math.min(items == null ? 0 : items.size(), maxPostings / PostingGroup.mMaxCount);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecentPostingHolder recentPostingHolder = (RecentPostingHolder) holder;

            PostingGroup group = items.get(position);

            // 1. Reset layout params
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recentPostingHolder.itemView.getLayoutParams();
            if (position == 0) { // the first gets a 14dp left margin, every item a 7dp right margin
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, JMProject_AndroidApp.getDisplayMetrics());
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, JMProject_AndroidApp.getDisplayMetrics());
            } else {
                params.leftMargin = 0;
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, JMProject_AndroidApp.getDisplayMetrics());
            }
            // Setting the params back makes the row take the margins set above.
            recentPostingHolder.itemView.setLayoutParams(params);

            // 2. Clean up previous items
            for (int i = 1; i < PostingGroup.mMaxCount; ++i) {
                // Hides the slots at index 1 to 3, so a recycled row shows only the slots that are
                // refilled below.
                recentPostingHolder.itemView.findViewById(itemIds[i]).setVisibility(View.GONE);
            }

            // 3. Display current group.
            for (int i = 0; i < group.mDataList.size(); ++i) {
                // Index i goes straight into the slot arrays, so the group's list size must not
                // exceed mMaxCount.
                recentPostingHolder.mNames[i].setText(group.mDataList.get(i).mSong.mSongName);
                // Integer division and remainder split the seconds: 125 gives 2 and 5, formatted
                // as 02:05.
                int minutes = group.mDataList.get(i).mDurationInSec / 60;
                int seconds = group.mDataList.get(i).mDurationInSec % 60;
                recentPostingHolder.mTime[i].setText(String.format("%02d:%02d", minutes, seconds));
                Manager_Glide glide = Manager_Glide.getInstance();
                ImageView thumbnail = recentPostingHolder.mThumbnails[i];
                String thumbnailUrl = group.mDataList.get(i).mS3Key_VideoThumbnail.mCloudFrontUrl;
                // Clearing first keeps a recycled slot from showing the previous posting's image
                // until the loader runs.
                thumbnail.setImageDrawable(null);
                JMProject_AndroidApp.post(new UrlImageLoader(glide, thumbnailUrl, thumbnail, this.thumbnailPrefix));

                View itemView = recentPostingHolder.itemView.findViewById(itemIds[i]);
                // A slot becomes visible only once it is filled, which the hide step above relies
                // on.
                itemView.setVisibility(View.VISIBLE);
                final SNUserPosting posting = group.mDataList.get(i);
                itemView.setOnClickListener(new RecentPostingClickListener(recentPostingHolder, posting, group));
            }

            // The row is tagged with its adapter position.
            recentPostingHolder.itemView.setTag(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_detail_recently_posting, parent, false);
            // RecentPostingHolder is an inner class, so it needs this adapter instance to reach
            // itemIds.
            return this.new RecentPostingHolder(v);
        }

        public class RecentPostingHolder extends RecyclerView.ViewHolder {
            public TextView[] mNames;
            public ImageView[] mThumbnails;
            public TextView[] mTime;

            public RecentPostingHolder(View v) {
                super(v);
                mNames = new TextView[PostingGroup.mMaxCount];
                mThumbnails = new ImageView[PostingGroup.mMaxCount];
                mTime = new TextView[PostingGroup.mMaxCount];

                for (int i = 0; i < mNames.length; ++i) {
                    View itemView = v.findViewById(itemIds[i]);

                    // Change width and height based on item count per line
                    float width = (int) ((Tool_App.getDisplayWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, JMProject_AndroidApp.getDisplayMetrics()) * 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, JMProject_AndroidApp.getDisplayMetrics())) / 2.f);
                    // Width is the display width minus two 14dp margins and one 7dp gap, halved
                    // and truncated. At 1080 px and density 3 that is (1080 - 84 - 21) / 2 = 487,
                    // and the height 487 * 0.7323077 rounds to 357.
                    float height = width * thumbnailRatio;
                    Point thumbnailSize = new Point(Math.round(width), Math.round(height));
                    // The size is applied to each slot's container, not only to its thumbnail.
                    itemView.getLayoutParams().width = thumbnailSize.x;
                    itemView.getLayoutParams().height = thumbnailSize.y;

                    // Views are looked up inside each slot, so every slot layout needs the
                    // thumbnail, song_name and song_time ids.
                    mThumbnails[i] = itemView.findViewById(R.id.thumbnail);
                    mNames[i] = itemView.findViewById(R.id.song_name);
                    mTime[i] = itemView.findViewById(R.id.song_time);
                }
            }
        }
    }
