/*
 * Binds each contest to a ContestListViewHolder card showing its banner image, title, start and
 * end dates and prize amount, with text colours taken from the contest's colour strings. Contests
 * whose mIsIng is false are drawn dimmed, with a "Coming Soon" label in place of the amount. Rows
 * come from setItems, which replaces the whole list, or from addItem, which appends one contest;
 * both rebind every row.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNContest;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ContestListAdapter extends RecyclerView.Adapter<ContestListViewHolder> {
    private ArrayList<ListItem> mItems = new ArrayList<>();

    public ContestListAdapter() {
    }

    @Override
    public ContestListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contest_main_list, parent, false);
        return new ContestListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContestListViewHolder holder, int position) {
        final ListItem item = mItems.get(position);
        // Uses the list image when its URL is non-empty, and otherwise falls back to the
        // background image's URL.
        String imageUrl = (item.snContest.mS3Key_Contest_List_Image.mCloudFrontUrl.equals("") ? item.snContest.mS3Key_Contest_Background_Image : item.snContest.mS3Key_Contest_List_Image).mCloudFrontUrl;
        Manager_Glide.getInstance().setImage(holder.mBg, imageUrl);
        // Turns each literal backslash-n pair in the name into a real line break.
        holder.mTitle.setText(item.snContest.mContestName.replace("\\n", "\n"));
        try {
            // In each colour block, a null or empty string leaves the current colour as it is, and
            // a string Color.parseColor rejects throws IllegalArgumentException, so the catch
            // paints white instead.
            if (item.snContest.mNameColor != null && !item.snContest.mNameColor.isEmpty()) {
                holder.mTitle.setTextColor(Color.parseColor(item.snContest.mNameColor));
            }
        } catch (IllegalArgumentException e) {
            holder.mTitle.setTextColor(Color.WHITE);
        }
        // Dates are formatted with the default locale's date format.
        holder.mStartDate.setText(DateFormat.getDateInstance().format(item.snContest.mDateTime_Start.getDate()));
        holder.mEndDate.setText(DateFormat.getDateInstance().format(item.snContest.mDateTime_End.getDate()));

        try {
            // When the colour does not parse, the first call throws before either date is set, so
            // both dates fall to white in the catch.
            if (item.snContest.mPeriodColor != null && !item.snContest.mPeriodColor.isEmpty()) {
                holder.mStartDate.setTextColor(Color.parseColor(item.snContest.mPeriodColor));
                holder.mEndDate.setTextColor(Color.parseColor(item.snContest.mPeriodColor));
            }
        } catch (IllegalArgumentException e) {
            holder.mStartDate.setTextColor(Color.WHITE);
            holder.mEndDate.setTextColor(Color.WHITE);
        }
        try {
            if (item.snContest.mPrizeColor != null && !item.snContest.mPrizeColor.isEmpty()) {
                holder.mReward.setTextColor(Color.parseColor(item.snContest.mPrizeColor));
                holder.mCurrencyUnit.setTextColor(Color.parseColor(item.snContest.mPrizeColor));
            }
        } catch (IllegalArgumentException e) {
            holder.mReward.setTextColor(Color.WHITE);
            holder.mCurrencyUnit.setTextColor(Color.WHITE);
        }
        holder.mStartDate.setAlpha(0.6f);
        holder.mDash.setAlpha(0.6f);
        holder.mEndDate.setAlpha(0.6f);

        // Each field changed in one branch is reset in the other, so a recycled holder never keeps
        // the previous contest's state.
        if(!item.snContest.mIsIng){
            holder.mTitle.setAlpha(0.7f);
            holder.mReward.setText("Coming Soon");
            holder.mReward.setAlpha(0.7f);
            holder.mCurrencyUnit.setVisibility(View.INVISIBLE);
            holder.mDimView.setVisibility(View.VISIBLE);
        }
        else{
            holder.mTitle.setAlpha(1.0f);
            // The amount is shown with the default locale's grouping separators, e.g. 1234567
            // becomes "1,234,567".
            holder.mReward.setText(new DecimalFormat("###,###").format(Long.parseLong(String.valueOf(item.snContest.mCurrent_Amount))));
            holder.mReward.setAlpha(1.0f);
            holder.mCurrencyUnit.setVisibility(View.VISIBLE);
            holder.mDimView.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);

        if (item.snContest.mCanApply) {

        } else {

        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(ArrayList<ListItem> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    public void addItem(ListItem item) {
        // Recreates the list if setItems left it null.
        if (mItems == null)
            mItems = new ArrayList<>();
        mItems.add(item);
        // Each single add rebinds all rows.
        notifyDataSetChanged();
    }

    /***********************************************************************************************
     * <public>
     *
     * ListItem
     *
     **********************************************************************************************/
    public static class ListItem {

        SNContest snContest;

        /**
         * Wraps one SNContest, whose fields onBindViewHolder reads directly.
         */
        public ListItem(SNContest contest) {
            snContest = contest;
        }

    }


}
