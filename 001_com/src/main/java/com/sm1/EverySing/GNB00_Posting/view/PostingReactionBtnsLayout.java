/*
 * Builds a centered pair of reaction buttons inside a padded frame. The left button is set to
 * Like, and the right one is set to Gift for a finished posting or to ViewDuet otherwise. The
 * caller chooses this in the constructor and then wires clicks through the setter methods. Each
 * setter acts only when its button reports the expected type, so a call for the type that is not
 * in use does nothing.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.R;

public class PostingReactionBtnsLayout extends FrameLayout
{
    private LinearLayout mInnerLayout = null;

    private PostingReactionBtnLayout mLeftBtn = null;
    private PostingReactionBtnLayout mRightBtn = null;

    /**
     * Chooses the right button's type. The constructor assigns it before initView reads it, so
     * this default is always replaced.
     */
    private boolean mIsFinishedPosting = true;

    public PostingReactionBtnsLayout(Context context, boolean isFinishedPosting)
    {
        super(context);

        mIsFinishedPosting = isFinishedPosting;

        initView();
    }

    private void initView()
    {
        setPadding(0, (int) (getResources().getDimension(R.dimen.posting_like_dual_btn_layout_top_padding)), 0, (int) (getResources().getDimension(R.dimen.posting_like_dual_btn_layout_bottom_padding)));

        mInnerLayout = new LinearLayout(getContext());
        mInnerLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams paramsInnerLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The inner row wraps its content and is centered, so the two equal-width buttons sit in
        // the middle of the frame.
        paramsInnerLayout.gravity = Gravity.CENTER;
        addView(mInnerLayout, paramsInnerLayout);

        mLeftBtn = new PostingReactionBtnLayout(getContext());
        mLeftBtn.setBtnType(PostingReactionBtnLayout.E_ReactionBtnType.Like);
        mRightBtn = new PostingReactionBtnLayout(getContext());
        if (mIsFinishedPosting)
            mRightBtn.setBtnType(PostingReactionBtnLayout.E_ReactionBtnType.Gift);
        else
            mRightBtn.setBtnType(PostingReactionBtnLayout.E_ReactionBtnType.ViewDuet);

        // both buttons share the width of the wider one
        int maxWidth = (int) (Math.max(mLeftBtn.getLayoutWidth(), mRightBtn.getLayoutWidth()));
        LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(maxWidth, LayoutParams.WRAP_CONTENT);
        // Only the left button gets a right margin, and that margin forms the gap between the two
        // buttons.
        paramsLeft.rightMargin = (int) (getResources().getDimension(R.dimen.posting_reaction_btn_layout_icon_imageview_right_margin));
        mInnerLayout.addView(mLeftBtn, paramsLeft);
        mInnerLayout.addView(mRightBtn, new LinearLayout.LayoutParams(maxWidth, LayoutParams.WRAP_CONTENT));
    }

    public void setOnLikeClickListener(View.OnClickListener onClickListener)
    {
        // The type guard checks what the left button reports. initView sets it to Like, so a Like
        // listener or selection normally reaches it.
        if (mLeftBtn.getBtnType() == PostingReactionBtnLayout.E_ReactionBtnType.Like)
            mLeftBtn.setOnClickListener(onClickListener);
    }

    public void setOnGiftClickListener(View.OnClickListener onClickListener)
    {
        // When the posting is not finished, the right button is ViewDuet and this call is ignored;
        // setOnViewDuetClickListener covers that case.
        if (mRightBtn.getBtnType() == PostingReactionBtnLayout.E_ReactionBtnType.Gift)
            mRightBtn.setOnClickListener(onClickListener);
    }

    public void setOnViewDuetClickListener(View.OnClickListener onClickListener)
    {
        if (mRightBtn.getBtnType() == PostingReactionBtnLayout.E_ReactionBtnType.ViewDuet)
            mRightBtn.setOnClickListener(onClickListener);
    }

    public void setOnLikeSelected(boolean selected)
    {
        if (mLeftBtn.getBtnType() == PostingReactionBtnLayout.E_ReactionBtnType.Like)
            mLeftBtn.setSelected(selected);
    }
}
