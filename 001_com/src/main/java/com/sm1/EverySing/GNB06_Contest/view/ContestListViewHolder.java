/*
 * Holds the child views of one contest list row, looked up once by id so the adapter can fill them
 * on each bind. Before any binding, the constructor adds top padding to the title, applies the
 * regular font to the whole row, and then gives the title and reward their own typeface.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.image.TopCropImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class ContestListViewHolder extends RecyclerView.ViewHolder {

    public TopCropImageView mBg = null;
    public TextView mTitle = null;
    public TextView mStartDate = null;
    public TextView mDash = null;
    public TextView mEndDate = null;
    public TextView mReward = null;
    public TextView mCurrencyUnit = null;
    public ImageView mDimView = null;

    public ContestListViewHolder(View itemView) {
        super(itemView);
        mBg = (TopCropImageView) itemView.findViewById(R.id.image_contest_main_list_item_background);
        mTitle = (TextView) itemView.findViewById(R.id.text_contest_main_list_item_title);
        mStartDate = (TextView) itemView.findViewById(R.id.text_contest_main_list_item_start_date);
        mEndDate = (TextView) itemView.findViewById(R.id.text_contest_main_list_item_end_date);
        mReward = (TextView) itemView.findViewById(R.id.text_contest_main_list_item_reward);
        mCurrencyUnit = (TextView) itemView.findViewById(R.id.text_contest_main_list_item_currency_unit);
        mDash = (TextView) itemView.findViewById(R.id.text_contest_main_list_item_dash);
        mDimView = (ImageView) itemView.findViewById(R.id.image_contest_main_list_item_dim);

        // Five density-independent pixels are converted to real pixels by Tool_App, so the gap
        // above the title looks the same on screens of any density.
        mTitle.setPadding(0, Tool_App.getPixelFromDP(5.0f), 0, 0);

        // setTypeFace walks a ViewGroup, so the row-wide font is applied only when the row root is
        // a container; a single-view root keeps its default font.
        if(itemView instanceof ViewGroup) {
            Tool_App.setTypeFace((ViewGroup) itemView, Tool_App.getTypeface(Tool_App.getContext(), "NotoSansKR-Regular.otf"));
        }

        // These calls must come after the row-wide setTypeFace, or the regular font would
        // overwrite the typeface on the title and reward.
        Tool_App.setTypeFaceCYRERIO(mTitle, true);
        Tool_App.setTypeFaceCYRERIO(mReward, true);
    }
}
