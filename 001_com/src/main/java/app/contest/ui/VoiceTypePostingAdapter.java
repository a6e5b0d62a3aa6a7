/*
 * Lays out contest postings in RecyclerView rows that hold one posting each, or two when
 * twoPerLine is set. getItemCount caps the number of rows. onBindViewHolder maps each row and slot
 * to a flat posting index, fills the thumbnail, song name, nickname and duration, and attaches a
 * ContestRecommendedItemClickListener with that index. VoiceTypePostingHolder looks up both slots'
 * views once and sizes each thumbnail from the display width.
 */
package app.contest.ui;

import android.graphics.Point;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.UriImageLoader;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import java.util.List;

public class VoiceTypePostingAdapter extends RecyclerView.Adapter {
        /**
         * Flat list of postings; null counts as zero rows.
         */
        public List<SNUserPosting> postings;
        /**
         * Row cap in one-per-line mode; in two-per-line mode the cap is this value times
         * mMaxItemCount.
         */
        public int mMaxItemCountOnLine = 6;
        /**
         * Slots per row; the holder arrays and itemIds are sized to match.
         */
        public int mMaxItemCount = 2;
        public int[] itemIds = {R.id.item_first, R.id.item_second};
        /**
         * Height-to-width factor for each thumbnail.
         */
        public float thumbnailRatio = 0.74233127f;
        /**
         * Decides both the row count and how row positions map to posting indexes.
         */
        public boolean twoPerLine = false;
        public long contestUUID;

        public VoiceTypePostingAdapter(boolean twoPerLine, long contestUUID) {
            this.twoPerLine = twoPerLine;
            this.contestUUID = contestUUID;
        }

        @Override
        public int getItemCount() {
            if (this.postings == null) {
                return 0;
            } else if (twoPerLine) {
                // Two per line: 5 postings give Math.round(2.5f) = 3 rows, capped at 6 * 2 = 12.
                return Math.min(Math.round(this.postings.size() / 2f), mMaxItemCountOnLine * mMaxItemCount);
            } else {
                // One per line: one row per posting, up to 6.
                return Math.min(this.postings.size(), mMaxItemCountOnLine);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VoiceTypePostingHolder voiceTypeHolder = (VoiceTypePostingHolder) holder;

            // 1. Clean up 2 items and Reset Layout Params
            for (int i = 0; i < mMaxItemCount; ++i) {
                // Both slots start hidden so a recycled row shows only the slots refilled below.
                voiceTypeHolder.itemView.findViewById(itemIds[i]).setVisibility(View.GONE);
            }
            // 1.1 Reset Layout Params
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) voiceTypeHolder.itemView.getLayoutParams();
            if (position == 0) { // the first gets a 14dp left margin, every item a 7dp right margin
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, JMProject_AndroidApp.getDisplayMetrics());
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, JMProject_AndroidApp.getDisplayMetrics());
            } else {
                params.leftMargin = 0;
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, JMProject_AndroidApp.getDisplayMetrics());
            }
            voiceTypeHolder.itemView.setLayoutParams(params);

            // 2. Update data
            int indexMax = this.twoPerLine ? mMaxItemCount : 1;
            // Two per line reads postings 2 * position and 2 * position + 1, while one per line
            // reads only position. Row 2 of 5 postings shows posting 4; index 5 is past the end,
            // so its second slot stays hidden.
            for (int i = 0; i < indexMax; ++i) {
                int itemIndex;
                if (this.twoPerLine) {
                    itemIndex = mMaxItemCount * position + i; // because 2 items per line.
                } else {
                    itemIndex = position + i;
                }
                // Stops at the end of the list, which covers the last row when the count is odd.
                if (itemIndex >= this.postings.size()) {
                    break;
                }
                // access view by indices
                voiceTypeHolder.itemView.findViewById(itemIds[i]).setVisibility(View.VISIBLE);
                // Picks the same posting that itemIndex points to, using the same formula.
                SNUserPosting posting;
                if (this.twoPerLine) {
                    posting = postings.get(mMaxItemCount * position + i);
                } else {
                    posting = postings.get(position + i);
                }
                // 2.2.1 Display Image
                Manager_Glide glide = Manager_Glide.getInstance();
                ImageView thumbnail = voiceTypeHolder.mThumbnails[i];
                String thumbnailUrl = posting.mS3Key_VideoThumbnail.mCloudFrontUrl;
                // A new default URI is drawn on each bind and handed to the loader along with the
                // thumbnail URL.
                Uri defaultUri = Tool_App.getRandomDefaultImageUri();
                // Clearing first keeps a recycled slot from showing the previous image until the
                // posted loader runs.
                thumbnail.setImageDrawable(null);
                JMProject_AndroidApp.post(new UriImageLoader(glide, thumbnailUrl, thumbnail, defaultUri));
                // 2.2.2 Display name
                voiceTypeHolder.mSongNames[i].setText(posting.mSong.mSongName); // song title
                voiceTypeHolder.mUserNickNames[i].setText(posting.mUser.mNickName); // user nickname
                // Duration text comes from Tool_App.formatDuration.
                voiceTypeHolder.mDurations[i].setText(Tool_App.formatDuration(posting.mDurationInSec)); // duration

                // The listener receives the flat posting index, not the row position.
                voiceTypeHolder.itemView.findViewById(itemIds[i]).setOnClickListener(new ContestRecommendedItemClickListener(voiceTypeHolder, posting, itemIndex));
            }

            // Tags the row with its adapter position.
            voiceTypeHolder.itemView.setTag(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return this.createHolder(parent);
        }

        /**
         * Inflates the row without attaching it; the parent only supplies the layout params.
         */
        public VoiceTypePostingHolder createHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_detail_voice_type, parent, false);
            return this.new VoiceTypePostingHolder(v);
        }

        public class VoiceTypePostingHolder extends RecyclerView.ViewHolder {
            /**
             * Lets code that holds only the holder reach the owning adapter.
             */
            public final VoiceTypePostingAdapter adapter = VoiceTypePostingAdapter.this;
            public TextView[] mSongNames;
            public TextView[] mUserNickNames;
            public ImageView[] mThumbnails;
            public TextView[] mDurations;

            public VoiceTypePostingHolder(View v) {
                super(v);
                // Arrays are sized from mMaxItemCount as it stands when the holder is built.
                mSongNames = new TextView[mMaxItemCount];
                mUserNickNames = new TextView[mMaxItemCount];
                mThumbnails = new ImageView[mMaxItemCount];
                mDurations = new TextView[mMaxItemCount];

                // Before fill up these 2 properties, we need to change the layout params.
                //  - width, height for any item
                //  - margin left, right for each item
                float width = (int) ((Tool_App.getDisplayWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, JMProject_AndroidApp.getDisplayMetrics()) * 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, JMProject_AndroidApp.getDisplayMetrics())) / 2.f);
                // Width is the display width minus two 14dp margins and one 7dp gap, halved and
                // truncated. At 1080 px and density 3 that gives (1080 - 84 - 21) / 2 = 487, and
                // the height 487 * 0.74233127 rounds to 362. The size is computed once and shared
                // by both slots.
                float height = width * thumbnailRatio;
                Point thumbnailSize = new Point(Math.round(width), Math.round(height));

                for (int i = 0; i < mMaxItemCount; ++i) {
                    View itemView = v.findViewById(itemIds[i]);
                    // Only the thumbnail is resized here, not the slot container.
                    this.mThumbnails[i] = itemView.findViewById(R.id.image_posting_thumbnail);

                    // 1. Fill up Thumbnail size
                    this.mThumbnails[i].getLayoutParams().width = thumbnailSize.x;
                    this.mThumbnails[i].getLayoutParams().height = thumbnailSize.y;

                    // 2. Song Name
                    this.mSongNames[i] = itemView.findViewById(R.id.text_song_name);
                    // 3. User nickname
                    this.mUserNickNames[i] = itemView.findViewById(R.id.text_user_name);
                    // 4. Duration
                    this.mDurations[i] = itemView.findViewById(R.id.text_song_duration);
                }
            }
        }
}
