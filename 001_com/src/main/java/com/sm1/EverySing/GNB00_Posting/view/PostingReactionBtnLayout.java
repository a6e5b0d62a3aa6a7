/*
 * A reaction button whose look comes from one of three E_ReactionBtnType values: Like, Gift or
 * ViewDuet. setBtnType copies the type's background, icon, text, text size and color onto the
 * inflated children. getLayoutWidth measures that text to size the button, so setBtnType should
 * run before the width is requested. Clicks on the whole frame go to a listener set later, and
 * selection is pushed down to the three children so their selectors change together.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PostingReactionBtnLayout extends FrameLayout{

    public static enum E_ReactionBtnType {
        /**
         * Each label is read through LSA2 once, when the enum class is initialized, so these
         * constants do not pick up a later change to the LSA2 value.
         */
        Like(R.drawable.btn_like_bg_selector, R.drawable.ic_like_selector, LSA2.Detail.Posting6.get(), R.dimen.font_common_fd1, R.drawable.font_common_fd01_fp05_selector),
        Gift(R.drawable.btn_gift_bg, R.drawable.ic_gift, LSA2.Detail.Posting8.get(), R.dimen.font_common_fd2, R.color.font_common_fd2),
        ViewDuet(R.drawable.btn_duet_bg, R.drawable.ic_duet_01, LSA2.Detail.Song2.get(), R.dimen.font_common_fi21, R.color.font_common_fi21);

        E_ReactionBtnType(int bgImageID, int iconImageID, String txt, int txtSizeId, int txtColorId) {
            mBgImageID = bgImageID;
            mIconImageID = iconImageID;
            mText = txt;
            mTextSizeID = txtSizeId;
            mTextColorID = txtColorId;
        }

        int mBgImageID;
        int mIconImageID;
        String mText;
        int mTextSizeID;
        /**
         * Like stores a drawable selector id here and the other types store plain color ids;
         * setBtnType passes either kind to Tool_App.getColorStateListe.
         */
        int mTextColorID;
    }

    /**
     * Defaults to Like, but the children keep their inflated look until setBtnType is called.
     * getLayoutWidth reads this type's text size.
     */
    private E_ReactionBtnType mCurrentType = E_ReactionBtnType.Like;

    private OpacityImageView    mBackgroundImageView = null;
    private OpacityImageView    mIconImageView = null;
    private TextView            mTextView = null;
    private View.OnClickListener mListener = null;

    public PostingReactionBtnLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.posting_reaction_btn_layout, this, false);

        addView(view);

        mBackgroundImageView = (OpacityImageView) view.findViewById(R.id.posting_reaction_btn_layout_bg_imageview);
        mIconImageView = (OpacityImageView) view.findViewById(R.id.posting_reaction_btn_layout_icon_imageview);
        mTextView = (TextView)view.findViewById(R.id.posting_reaction_btn_layout_textview);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mListener != null ) {
                    mListener.onClick(v);
                }
            }
        });
    }

    public void setBtnType(E_ReactionBtnType type) {
        mCurrentType = type;
         mBackgroundImageView.setImageDrawable(Tool_App.getDrawable(getContext(), mCurrentType.mBgImageID));
         mIconImageView.setImageDrawable(Tool_App.getDrawable(getContext(), mCurrentType.mIconImageID));
         mTextView.setText(mCurrentType.mText);
         // Raw pixels match the getDimension result, which is already in pixels; the one-argument
         // setTextSize would treat the value as sp and scale it again.
         mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mCurrentType.mTextSizeID));
         mTextView.setTextColor(Tool_App.getColorStateListe(getContext(), mCurrentType.mTextColorID));
    }

    public E_ReactionBtnType getBtnType() {
        return mCurrentType;
    }

    public float getLayoutWidth() {
        float leftRightPadding = getResources().getDimension(R.dimen.posting_reaction_btn_left_right_padding);
        float iconSize = getResources().getDimension(R.dimen.posting_reaction_btn_layout_icon_imageview_width_height);
        float iconRightMargin = getResources().getDimension(R.dimen.posting_reaction_btn_layout_icon_imageview_right_margin);

        // The width is measured with a fresh Paint set to this size and a fixed typeface file, not
        // with the TextView's own paint.
        float textSize = getResources().getDimension(mCurrentType.mTextSizeID);

        Paint p = new Paint();
        Rect bounds = new Rect();
        p.setTypeface(Tool_App.getTypeface(getContext(), "NotoSansKR-Regular.otf"));
        p.setTextSize(textSize);

        String text = mTextView.getText().toString();
        p.getTextBounds(text, 0, text.length(), bounds);


        // Worked example: padding 12, icon 20, margin 4 and text 50 wide give 12*2 + 20 + 4 + 50 =
        // 98 pixels.
        return (leftRightPadding * 2) + iconSize + iconRightMargin + bounds.width();
    }

    public int getLayoutHeight() {
        return (int)(getResources().getDimension(R.dimen.posting_like_dual_btn_height));
    }

    @Override
    public void setSelected(boolean selected) {
        mBackgroundImageView.setSelected(selected);
        mIconImageView.setSelected(selected);
        mTextView.setSelected(selected);
    }

    public void setOnBtnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
