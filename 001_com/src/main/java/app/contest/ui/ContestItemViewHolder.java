/*
 * Caches the child views of one contest list row so an adapter can bind contest data without
 * repeated lookups. The constructor resolves every field once from the row view by id, casting
 * each to its widget type. It then gives the title a 5 dp top padding.
 */
package app.contest.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.view.image.TopCropImageView;
import com.sm1.EverySing.R;

/**
 * 콘테스트 리스트 아이템 표시를 위한 레이아웃 홀더
 */
public class ContestItemViewHolder extends RecyclerView.ViewHolder
{
    // Layout
    public TopCropImageView mBg; // Fill to Top
    public ImageView mBackgroundColor;
    public TextView mTitle;
    public TextView mStartDate;
    public TextView mEndDate;
    public TextView mReward;
    public TextView mCurrencyUnit;
    public TextView mDash;
    public RelativeLayout mDimView;
    public View mScrollDimView;

    public ConstraintLayout mCLDate;
    public ConstraintLayout mCLReward;
    public RecyclerView mHighlight;

    /**
     * View Holder 생성
     *
     * @param item 리스트 아이템
     */
    public ContestItemViewHolder(View item)
    {
        super(item);

        // Each lookup casts to a concrete widget class, so the row layout must use these ids with
        // matching view types or construction throws ClassCastException. An id missing from the
        // layout gives a null field, and for mTitle that fails at the padding call below.
        mBg = (TopCropImageView) item.findViewById(R.id.image_contest_main_list_item_background);
        mBackgroundColor = (ImageView) item.findViewById(R.id.view_contest_main_list_item_background_color);
        mTitle = (TextView) item.findViewById(R.id.text_contest_main_list_item_title);
        mStartDate = (TextView) item.findViewById(R.id.text_contest_main_list_item_start_date);
        mEndDate = (TextView) item.findViewById(R.id.text_contest_main_list_item_end_date);
        mReward = (TextView) item.findViewById(R.id.text_contest_main_list_item_reward);
        mCurrencyUnit = (TextView) item.findViewById(R.id.text_contest_main_list_item_currency_unit);
        mDash = (TextView) item.findViewById(R.id.text_contest_main_list_item_dash);
        mDimView = (RelativeLayout) item.findViewById(R.id.image_contest_main_list_item_dim);
        mScrollDimView = (View) item.findViewById(R.id.view_contest_main_list_item_scroll_dim);
        mCLDate = (ConstraintLayout) item.findViewById(R.id.frame_contest_main_list_item_date);
        mCLReward = (ConstraintLayout) item.findViewById(R.id.frame_contest_main_list_item_reward);
        mHighlight = (RecyclerView) item.findViewById(R.id.list_contest_main_list_item_highlight);

        // 5 dp is converted to pixels through JMProject_AndroidApp.getPixelFromDP. Left, right and
        // bottom padding are set to 0, replacing whatever padding the layout gave the title.
        mTitle.setPadding(0, JMProject_AndroidApp.getPixelFromDP(5.0F), 0, 0);
    }
}
