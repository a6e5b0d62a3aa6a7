/*
 * RecyclerView adapter that shows each contest as a card. onCreateViewHolder inflates the card and
 * fixes its image width, and onBindViewHolder fills it from the ContestItem at that index. Binding
 * picks the image and colors, then splits on contest status: ended contests show the final amount
 * and end date under a dim view, while ongoing ones show either a coming soon label or the current
 * amount with a horizontal highlight list of ranked postings. A card click goes through
 * ContestItemClickListener to the public listener field, which the owner sets along with the items
 * list.
 */
package app.contest.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_ContestStatus;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.util.text.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ContestListAdapter extends RecyclerView.Adapter {

    /**
     * Set by the owner; while it is null, card clicks do nothing.
     */
    public OnItemClickListener listener = null;
    /**
     * Each bind reads this list by index, so the owner must notify the adapter after changing it;
     * a null list counts as zero items.
     */
    public ArrayList<ContestItem> items = new ArrayList<>();
    /**
     * Formats card dates as a four-digit year, two-digit month and two-digit day joined by dots.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private SimpleDateFormat weirdFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
    /**
     * Card image width in pixels; -1 means not computed yet, and onCreateViewHolder fills it once
     * for all later holders.
     */
    public int cardWidth = -1;

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only creates ContestItemViewHolder instances.
        ContestItemViewHolder holder = (ContestItemViewHolder) viewHolder;
        ContestItem item = items.get(index);

        // Uses the list image unless its CloudFront URL is empty, then falls back to the
        // background image's URL; the list image key and its URL must not be null, since equals is
        // called on them.
        String imgUrl = (item.contest.mS3Key_Contest_List_Image.mCloudFrontUrl.equals("")
                ? item.contest.mS3Key_Contest_Background_Image
                : item.contest.mS3Key_Contest_List_Image).mCloudFrontUrl;
        // The main background color wins unless it is empty; an unparsable string makes
        // Color.parseColor throw IllegalArgumentException out of the bind.
        String contestColorStr = item.contest.mMainBackgroundColor.equals("") ? item.contest.mBackgroundColor : item.contest.mMainBackgroundColor;
        int contestColor = Color.parseColor(contestColorStr);

        holder.mBackgroundColor.setBackgroundColor(contestColor);

        // Same RGB with alpha 0, e.g. #FF3366 becomes a fully clear copy of itself, so the
        // gradient below runs from clear on the left to the solid card color on the right.
        int contestColorTransparent = Color.argb(0,
                Color.red(contestColor),
                Color.green(contestColor),
                Color.blue(contestColor)
        );

        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] { contestColorTransparent, contestColor }
        );
        // Corner radius of 5 dp, converted to pixels for the current display.
        background.setCornerRadius(JMProject_AndroidApp.getPixelFromDP(5.0f));
        holder.mScrollDimView.setBackground(background);

        Manager_Glide.getInstance().loadImage(holder.mBg, imgUrl);

        // Turns literal backslash-n pairs in the name into real line breaks, so a stored name like
        // Summer\nCup shows on two lines.
        holder.mTitle.setText(item.contest.mContestName.replace("\\n","\n"));

        try {
            // A null or empty name color keeps whatever color the recycled view had; an unparsable
            // one falls back to white.
            if (item.contest.mNameColor != null)
                if (!item.contest.mNameColor.isEmpty())
                    holder.mTitle.setTextColor(Color.parseColor(item.contest.mNameColor));
        } catch (IllegalArgumentException ex) {
            holder.mTitle.setTextColor(Color.WHITE);
        }

        // A null or empty prize color leaves the recycled view's colors as they were. An
        // unparsable one falls back to white.
        try {
            if(item.contest.mPrizeColor != null && !item.contest.mPrizeColor.isEmpty()) {
                holder.mReward.setTextColor(Color.parseColor(item.contest.mPrizeColor));
                holder.mCurrencyUnit.setTextColor(Color.parseColor(item.contest.mPrizeColor));
            }
        } catch (IllegalArgumentException ex) {
            holder.mReward.setTextColor(Color.WHITE);
            holder.mCurrencyUnit.setTextColor(Color.WHITE);
        }

        // Alphas are reset on every bind because holders are reused and HighlightScrollListener
        // changes the alpha of mBg, mCLReward and mCLDate while the list scrolls.
        holder.mStartDate.setAlpha(0.6f);
        holder.mDash.setAlpha(0.6f);
        holder.mEndDate.setAlpha(0.6f);
        holder.mBg.setAlpha(1.0f);
        holder.mCLReward.setAlpha(1.0f);
        holder.mCLDate.setAlpha(1.0f);
        // Drops the scroll listener from the holder's previous bind so listeners do not pile up on
        // a reused card.
        holder.mHighlight.clearOnScrollListeners();

        // Any status other than Ing is shown as ended.
        if (item.contest.mContestStatus != E_ContestStatus.Ing) {
            //code for ended
            holder.mTitle.setAlpha(0.7f);
            // Groups digits by thousands in the default locale, e.g. 1234567 becomes 1,234,567
            // where the separator is a comma; the amount's string form must parse as a long.
            holder.mReward.setText(new DecimalFormat("###,###").format(Long.parseLong(String.valueOf(item.contest.mFinal_Amount))));
            holder.mReward.setAlpha(0.7f);
            holder.mCurrencyUnit.setAlpha(0.7f);
            holder.mCurrencyUnit.setVisibility(View.VISIBLE);
            holder.mDimView.setVisibility(View.VISIBLE);
            // Ended cards hide the start date and reuse the dash view for a bracketed label
            // instead of the tilde.
            holder.mStartDate.setVisibility(View.GONE);
            holder.mEndDate.setText(dateFormat.format((item.contest.mDateTime_End.getDate())));
            // Wraps the localized Store18_2 text in square brackets.
            String seeEndedContestText = StringUtils.newBuilderWithString("[").append(LSA2.Contest.Store18_2.get()).append("]").toString();
            holder.mDash.setText(seeEndedContestText);
            try {
                if(item.contest.mPeriodColor != null && !item.contest.mPeriodColor.isEmpty()) {
                    holder.mEndDate.setTextColor(Color.parseColor(item.contest.mPeriodColor));
                    holder.mDash.setTextColor(Color.parseColor(item.contest.mPeriodColor));
                }
            } catch (IllegalArgumentException ex) {
                holder.mEndDate.setTextColor(Color.WHITE);
                holder.mDash.setTextColor(Color.WHITE);
            }
            holder.mHighlight.setVisibility(View.GONE);
        } else {
            //code for ongoing
            holder.mTitle.setAlpha(1.0f);
            // Status Ing with mIsIng false is shown as not started: the amount becomes a Coming
            // Soon text, the currency unit keeps its space but is hidden, and no highlights
            // appear.
            if (!item.contest.mIsIng) {
                holder.mCurrencyUnit.setVisibility(View.INVISIBLE);
                holder.mReward.setText("Coming Soon");
                holder.mHighlight.setVisibility(View.GONE);
            } else {
                holder.mCurrencyUnit.setVisibility(View.VISIBLE);
                holder.mReward.setText(new DecimalFormat("###,###").format(Long.parseLong(String.valueOf(item.contest.mCurrent_Amount))));
                // Highlights appear only when the contest has ranked postings; the ranking list
                // must not be null.
                if(item.contest.mTotalRankingUserPosting_List.size() > 0) {
                    JMVector<SNUserPosting> rankingHighlightList = new JMVector<>();
                    rankingHighlightList.add(new SNUserPosting()); // Placeholder first element
                    // Rankings follow the empty placeholder, so the first ranking sits at position
                    // 1 and position 0 is the header slot the scroll listener fades against.
                    rankingHighlightList.addAll(item.contest.mTotalRankingUserPosting_List);

                    HighlightAdapter adapter = new HighlightAdapter(rankingHighlightList, item.contest.mContestUUID.mUUID, item.contest.mIsIng);

                    holder.mHighlight.setAdapter(adapter);
                    adapter.selectListener = new HighlightClickListener(this, index);
                    // Header width in pixels from resources; the scroll listener uses it as the
                    // distance over which the card fades.
                    float headerWidI = holder.mHighlight.getContext().getResources().getDimension(R.dimen.highlight_contest_list_header_width);
                    // Added fresh on each bind; the clearOnScrollListeners call above keeps this
                    // the only one attached.
                    holder.mHighlight.addOnScrollListener(new HighlightScrollListener(this, holder, headerWidI));
                    holder.mHighlight.setVisibility(View.VISIBLE);
                } else {
                    holder.mHighlight.setVisibility(View.GONE);

                }
            }

            // These undo the ended branch's 0.7 alphas and dim view in case the holder last showed
            // an ended contest.
            holder.mReward.setAlpha(1.0f);
            holder.mCurrencyUnit.setAlpha(1.0f);
            holder.mDimView.setVisibility(View.GONE);
            holder.mStartDate.setVisibility(View.VISIBLE);
            holder.mStartDate.setText(dateFormat.format(item.contest.mDateTime_Start.getDate()));
            holder.mEndDate.setText(dateFormat.format(item.contest.mDateTime_End.getDate()));
            holder.mDash.setText("~");
            try {
                if(item.contest.mPeriodColor != null && !item.contest.mPeriodColor.isEmpty()) {
                    holder.mStartDate.setTextColor(Color.parseColor(item.contest.mPeriodColor));
                    holder.mEndDate.setTextColor(Color.parseColor(item.contest.mPeriodColor));
                    holder.mDash.setTextColor(Color.parseColor(item.contest.mPeriodColor));
                }
            } catch (IllegalArgumentException ex) {
                holder.mStartDate.setTextColor(Color.WHITE);
                holder.mEndDate.setTextColor(Color.WHITE);
                holder.mDash.setTextColor(Color.WHITE);
            }
        }

        // Captures the bind-time index; if items shift without a rebind, clicks still report this
        // old index.
        holder.itemView.setTag(index);
        holder.itemView.setOnClickListener(new ContestItemClickListener(this, index));

        final boolean isAvailable = item.contest.mCanApply;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = StringUtils.inflateView(viewGroup, R.layout.recyclerview_item_contest_main_list, viewGroup, false);
        final ContestItemViewHolder holder = new ContestItemViewHolder(view);

        // Computed only while cardWidth is negative: the parent's measured width minus 28 dp,
        // capped at the max width dimension. E.g. a 1080 px parent at density 3 gives 1080 - 84 =
        // 996, then at most the cap. A parent measured at 0 gives a negative result, so the next
        // holder tries again.
        if (cardWidth < 0) {
            cardWidth = viewGroup.getMeasuredWidth() - JMProject_AndroidApp.getPixelFromDP(28.0f);
            int cardWidthMax = (int) viewGroup.getContext().getResources().getDimension(R.dimen.contest_list_item_image_max_width);
            if (cardWidth > cardWidthMax) cardWidth = cardWidthMax;
        }

        // Every holder gets the same shared image width.
        holder.mBg.getLayoutParams().width = cardWidth;

        return holder;
    }

    /**
     * Receives the bind-time index of the clicked card.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public static class ContestItem {
        public SNContest contest;

        public ContestItem(SNContest inContest) {
            contest = inContest;
        }
    }
}
