/*
 * Binds a list of items of any type into rows inflated from one layout resource, and fills the
 * rank widgets only for items that are ContestRankEntry. Callers set dataList and invisibleList
 * directly, since the constructor only records the tab and the layout. onCreateViewHolder wraps
 * each row in a GenericViewHolder, and onBindViewHolder stores the item on that holder so
 * RankItemClickListener can read it on click; the tab's ordinal then decides which score and
 * change frames show. revealItems moves items from the head of invisibleList into dataList and
 * tells the RecyclerView about the inserted range.
 */
package app.contest.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contest.model.ContestRankEntry;
import app.contest.model.ContestTab;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

public class ContestRankAdapter<E> extends RecyclerView.Adapter {
    /**
     * Stays -1 only until the constructor runs; onCreateViewHolder inflates this resource for
     * every row.
     */
    public int layoutResId = -1;
    /**
     * Rows currently shown; null counts as zero rows in getItemCount.
     */
    public List<E> dataList = null;
    /**
     * Items waiting to be shown; revealItems takes them from index 0, in order.
     */
    public List<E> invisibleList = null;
    /**
     * Chooses the rank text format and whether rank change is shown, and through its ordinal,
     * which frames stay visible.
     */
    public ContestTab rankType = null;

    public ContestRankAdapter(ContestTab rankType, @LayoutRes final int layoutResId) {
        this.rankType = rankType;
        this.layoutResId = layoutResId;
    }

    /**
     * Returns 0 instead of failing while dataList has not been assigned.
     */
    @Override
    public int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only GenericViewHolder instances arrive here, because onCreateViewHolder creates nothing
        // else.
        GenericViewHolder<E> itemHolder = (GenericViewHolder<E>) holder;
        E data = dataList.get(position);
        ContestTab rankingType = this.rankType;
        // Kept on the holder so the click listener set below reads whatever item the holder
        // carries when tapped.
        itemHolder.item = data;

        // Within this block, the rank text shows the raw integer rank in the FINISH tab and
        // getRankText() in every other tab.
        if (data instanceof ContestRankEntry) {
            // Profile photo
            DrawableTypeRequest<String> request = Glide.with(itemHolder.itemView.getContext()).load(((ContestRankEntry) itemHolder.item).imageUrl);
            // The placeholder shows until Glide finishes loading, and the circle crop is applied
            // before the result goes into the profile image view.
            request.placeholder(R.drawable.thumb_default_proflie_01);
            request.bitmapTransform(new CropCircleTransformation(itemHolder.itemView.getContext()));
            request.into((ImageView) itemHolder.itemView.findViewById(R.id.image_contest_detail_ranking_item_profile));
            // Premium badge
            SNUser user = ((ContestRankEntry) itemHolder.item).user;
            // A null user counts as not VIP; INVISIBLE rather than GONE keeps the badge's space so
            // the row does not shift.
            if (user != null && Manager_User.isVipUser(user)) {
                itemHolder.itemView.findViewById(R.id.image_contest_detail_ranking_item_profile_premium_badge).setVisibility(View.VISIBLE);
            } else {
                itemHolder.itemView.findViewById(R.id.image_contest_detail_ranking_item_profile_premium_badge).setVisibility(View.INVISIBLE);
            }

            // Rank number
            if (rankingType == ContestTab.FINISH) {
                ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_number)).setText(Integer.toString(((ContestRankEntry)itemHolder.item).rank));
            } else {
                ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_number)).setText(((ContestRankEntry)itemHolder.item).getRankText());
            }

            // Rank Variation text + image
            if (rankingType != ContestTab.FINISH) {
                // isNewRank wins over any variation value; otherwise zero, positive or negative
                // variation picks the icon, and the text carries the absolute change, so -3 shows
                // as 3 with the down icon. Each branch sets the text's visibility itself because
                // recycled rows keep the previous row's state.
                if (((ContestRankEntry)itemHolder.item).isNewRank) {
                    ((ImageView)itemHolder.itemView.findViewById(R.id.image_contest_detail_rank_change)).setImageResource(R.drawable.ic_rank_new);
                    itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change).setVisibility(View.GONE);
                } else if (((ContestRankEntry)itemHolder.item).rankVariation == 0) {
                    ((ImageView) itemHolder.itemView.findViewById(R.id.image_contest_detail_rank_change)).setImageResource(R.drawable.list_contest_rank_02_ranking_nor);
                    itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change).setVisibility(View.GONE);
                } else if (((ContestRankEntry)itemHolder.item).rankVariation > 0) {
                    ((ImageView) itemHolder.itemView.findViewById(R.id.image_contest_detail_rank_change)).setImageResource(R.drawable.up);
                    ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change)).setTextColor(Color.parseColor("#ff7373"));
                    ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change)).setText(String.valueOf(((ContestRankEntry) itemHolder.item).rankVariation));
                    itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change).setVisibility(View.VISIBLE);
                } else if (((ContestRankEntry)itemHolder.item).rankVariation < 0) {
                    ((ImageView)itemHolder.itemView.findViewById(R.id.image_contest_detail_rank_change)).setImageResource(R.drawable.down);
                    ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change)).setTextColor(Color.parseColor("#bebebe"));
                    ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change)).setText(String.valueOf(((ContestRankEntry) itemHolder.item).rankVariation * -1));
                    itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change).setVisibility(View.VISIBLE);
                }
            }

            // Nick name
            ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_ranking_item_name)).setText(((ContestRankEntry)itemHolder.item).nickName);

            // Listener
            itemHolder.itemView.setOnClickListener(new RankItemClickListener(itemHolder));
        }

        // Cases follow the declaration order of ContestTab constants, so reordering the enum
        // changes which branch runs; an ordinal other than 0, 1 or 2 leaves the frames as they
        // are.
        switch (rankingType.ordinal()) {
            case 0:
                // Ordinal 0 shows the total frame and fills it with rankScore formatted by
                // Tool_App.formatScore; the cast below assumes the item is a ContestRankEntry.
                itemHolder.itemView.findViewById(R.id.frame_contest_detail_rank_total).setVisibility(View.VISIBLE);
                // Rank score text
                ((TextView) itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_total)).setText(Tool_App.formatScore(((ContestRankEntry)itemHolder.item).rankScore));
                break;
            case 1:
                // Ordinal 1 hides only the total frame.
                itemHolder.itemView.findViewById(R.id.frame_contest_detail_rank_total).setVisibility(View.GONE);
                break;
            case 2:
                // Ordinal 2 hides the change frame, its text and icon, and the total frame.
                itemHolder.itemView.findViewById(R.id.frame_contest_detail_rank_change).setVisibility(View.GONE);
                itemHolder.itemView.findViewById(R.id.text_contest_detail_rank_change).setVisibility(View.GONE);
                itemHolder.itemView.findViewById(R.id.image_contest_detail_rank_change).setVisibility(View.GONE);
                itemHolder.itemView.findViewById(R.id.frame_contest_detail_rank_total).setVisibility(View.GONE);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
        return new GenericViewHolder<E>(v);
    }

    public int getInvisibleCount() {
        // Number of pending items left in invisibleList.
        return this.invisibleList.size();
    }

    /**
     * Returns false and logs when nothing is pending or when fewer than number items are pending;
     * otherwise it inserts the first number pending items at start, start+1 and onward. For start
     * 10, number 3 and pending [a, b, c, d], a lands at 10, b at 11 and c at 12, and [d] remains.
     * start must lie within 0 to dataList.size(), as List.add requires.
     */
    public boolean revealItems(int start, int number) {
        if (this.invisibleList == null || this.invisibleList.size() <= 0) {
            Log.e("xxxx", "invisible data is null");
            return false;
        } else if (this.invisibleList.size() < number) {
            Log.e("xxxx", "invisible data array out of bounds!, itemCount: " + number + ", mInvisibleData.size(): " + this.invisibleList.size());
            return false;
        } else {
            for (int i = start; i < start + number; ++i) {
                this.dataList.add(i, this.invisibleList.remove(0));
            }
            // Sent after the list changes, so the adapter already reports the new count when the
            // RecyclerView reacts.
            this.notifyItemRangeInserted(start, number);
            return true;
        }
    }
}
