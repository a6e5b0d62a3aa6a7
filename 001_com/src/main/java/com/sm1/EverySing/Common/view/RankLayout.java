/*
 * Draws the rank cell of a song list row: either a HIT/HOT badge image, or a zero-padded rank
 * number with an up, down or no-change icon and a step count. initView inflates the view tree once
 * and caches the five children in public fields. setData, setData1, setHitHotData and
 * setHitHotData1 later show or hide and fill those children. Each setter first chooses between the
 * badge and the contents row, then colors the rank and picks the step icon from the sign of the
 * step. Until one setter is called, the children keep the state given by the layout XML.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPromotionType;

public class RankLayout extends FrameLayout {

    /**
     * All five are filled by initView, which every constructor calls, so they are non-null once
     * construction returns.
     */
    public LinearLayout mContentsLayout   = null;
    public ImageView    mHitHotImageView  = null;
    public TextView     mRankTextView     = null;
    public ImageView    mUpDownImageView  = null;
    public TextView     mStepTextView     = null;

    public RankLayout(Context context) {
        super(context);
        initView();
    }

    public RankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        //*----------------------------------------------------------------------------------------
        //* Root layout
        LayoutInflater layoutInflater               = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated against this view so its root layout params resolve for a
        // FrameLayout; attachToRoot is false because the next line adds it explicitly.
        View root                                   = layoutInflater.inflate(R.layout.listview_item_song_rank_view, this, false);
        addView(root);

        //*----------------------------------------------------------------------------------------
        //* Contents layout
        mContentsLayout                             = root.findViewById(R.id.listview_item_rank_view_contents_layout);
        mHitHotImageView                            = root.findViewById(R.id.listview_item_rank_view_hithot_imageview);
        mRankTextView                               = root.findViewById(R.id.listview_item_rank_view_rank_textview);
        mUpDownImageView                            = root.findViewById(R.id.listview_item_rank_view_updown_imageview);
        mStepTextView                               = root.findViewById(R.id.listview_item_rank_view_updown_textview);
    }

    public void setData(int iStep, int iRank, E_SongPromotionType playType) {
        // A rank of 0 means no numeric rank, so the badge replaces the contents row. If playType
        // is neither HIT nor HOT, the badge stays visible with whatever image it last had.
        if(iRank == 0) {
            mContentsLayout.setVisibility(View.GONE);
            mHitHotImageView.setVisibility(View.VISIBLE);
            if(playType == E_SongPromotionType.HIT) {
                mHitHotImageView.setImageResource(R.drawable.badge_hit);
            } else if(playType == E_SongPromotionType.HOT) {
                mHitHotImageView.setImageResource(R.drawable.badge_hot);
            }
        }
        else{
            mContentsLayout.setVisibility(View.VISIBLE);
            mHitHotImageView.setVisibility(View.GONE);
            // Single-digit ranks get a leading zero: 7 becomes "07", while 12 stays "12".
            StringBuilder rankZero = new StringBuilder((iRank < 10) ? "0" : "");
            rankZero.append(String.valueOf(iRank));
            mRankTextView.setText(rankZero.toString());

            // Ranks below 4 use the highlight color; every other rank shares the color used for
            // downward steps.
            if(iRank < 4)
                mRankTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc30_lank));
            else
                mRankTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));

            String stepTxt = String.valueOf(iStep);

            // This is reset to visible on every call because the zero-step branch hides it, and a
            // later call on the same view would otherwise leave it hidden.
            mStepTextView.setVisibility(VISIBLE);
            // A negative step draws the up icon and shows the step without its sign: for -5,
            // indexOf finds the minus at 0 and substring(1) gives "5". Steps of -99 or lower
            // collapse to "99+".
            if(iStep < 0){
                mUpDownImageView.setImageResource(R.drawable.ic_rank_up);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_up));
                int i = stepTxt.indexOf("-");
                if(iStep > -99)
                    mStepTextView.setText(stepTxt.substring(i+1));
                else
                    mStepTextView.setText("99+");
            } else if(iStep == 0){
                // With no change, only the neutral icon is shown and the step text is hidden.
                mUpDownImageView.setImageResource(R.drawable.ic_rank_etc);
                mStepTextView.setVisibility(GONE);
            } else if(iStep > 0){
                // Positive steps use the down icon and print as-is with no cap, so 150 shows
                // "150".
                mUpDownImageView.setImageResource(R.drawable.ic_rank_down);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));
                mStepTextView.setText(stepTxt);
            }
        }
    }


    /**
     * Repeats the non-zero branch of setData for every rank, so it never shows the badge; a rank
     * of 0 prints "00" (under 10, so "0" plus "0").
     */
    public void setData1(int iStep, int iRank, E_SongPromotionType playType) {

            mContentsLayout.setVisibility(View.VISIBLE);
            mHitHotImageView.setVisibility(View.GONE);
            StringBuilder rankZero = new StringBuilder((iRank < 10) ? "0" : "");
            rankZero.append(String.valueOf(iRank));
            mRankTextView.setText(rankZero.toString());

            if(iRank < 4)
                mRankTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc30_lank));
            else
                mRankTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));

            String stepTxt = String.valueOf(iStep);

            mStepTextView.setVisibility(VISIBLE);
            if(iStep < 0){
                mUpDownImageView.setImageResource(R.drawable.ic_rank_up);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_up));
                int i = stepTxt.indexOf("-");
                if(iStep > -99)
                    mStepTextView.setText(stepTxt.substring(i+1));
                else
                    mStepTextView.setText("99+");
            } else if(iStep == 0){
                mUpDownImageView.setImageResource(R.drawable.ic_rank_etc);
                mStepTextView.setVisibility(GONE);
            } else if(iStep > 0){
                mUpDownImageView.setImageResource(R.drawable.ic_rank_down);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));
                mStepTextView.setText(stepTxt);
            }

    }



    /**
     *
     * @param iStep 차트 순위 변동 개수
     * @param iRank 차트 순위
     */
    public void setHitHotData(int iStep, int iRank) {
        // Shifts the index by one, so a 0-based rank 0 displays as "01". The inputs -2 and -1
        // become -1 and 0 and pick the HIT and HOT badges below.
        iRank += 1;
        // Any input below 0 shows the badge row. An input of -3 or lower becomes -2 or lower,
        // matches neither badge, and keeps the previous image.
        if(iRank < 1) {
            mContentsLayout.setVisibility(View.GONE);
            mHitHotImageView.setVisibility(View.VISIBLE);
            if(iRank == -1) {
                mHitHotImageView.setImageResource(R.drawable.badge_hit);
            } else if(iRank == 0) {
                mHitHotImageView.setImageResource(R.drawable.badge_hot);
            }
        }
        else{
            mContentsLayout.setVisibility(View.VISIBLE);
            mHitHotImageView.setVisibility(View.GONE);
            mRankTextView.setText(String.valueOf(iRank));

            String stepTxt = String.valueOf(iStep);
            // Worked example: an input of 4 becomes 5 after the shift and is shown as "05".
            StringBuilder rankZero = new StringBuilder((iRank < 10) ? "0" : "");
            rankZero.append(String.valueOf(iRank));
            mRankTextView.setText(rankZero.toString());

            if(iRank < 4)
                mRankTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc30_lank));
            else
                mRankTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));

            // Unlike setData, this method does not change the step view's visibility, so it keeps
            // whatever visibility an earlier call left.
            if(iStep < 0){
                mUpDownImageView.setImageResource(R.drawable.ic_rank_up);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_up));
                int i = stepTxt.indexOf("-");
                if(iStep > -99)
                    mStepTextView.setText(stepTxt.substring(i+1));
                else
                    mStepTextView.setText("99+");
            } else if(iStep == 0){
                // A zero step clears the step text instead of hiding the view.
                mUpDownImageView.setImageResource(R.drawable.ic_rank_etc);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));
                mStepTextView.setText("");
            } else if(iStep > 0){
                mUpDownImageView.setImageResource(R.drawable.ic_rank_down);
                mStepTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc27_down));
                mStepTextView.setText(stepTxt);
            }
        }
    }


    /**
     * HitHot 조건
     */
    public void setHitHotData1(int iStep, int iRank) {
        // Always shows the badge row, whatever the rank. After the shift, only the inputs -2 (HIT)
        // and -1 (HOT) change the image; other values keep the current one.
        iRank += 1;

        mContentsLayout.setVisibility(View.GONE);
        mHitHotImageView.setVisibility(View.VISIBLE);
        if(iRank == -1) {
            mHitHotImageView.setImageResource(R.drawable.badge_hit);
        } else if(iRank == 0) {
            mHitHotImageView.setImageResource(R.drawable.badge_hot);
        }

    }




    /**
     * Applies to this layout itself. The children keep the visibility chosen by setData, so
     * passing VISIBLE shows only the badge or the rank contents.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
