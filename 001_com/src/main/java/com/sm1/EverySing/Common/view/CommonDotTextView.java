/*
 * Shows a line of text with a small dot image beside it, built from an inflated layout. Text,
 * colour and size come from the CommonDotTextView styleable attributes when an AttributeSet is
 * given. Otherwise fixed resource defaults are used. setStyle applies them and then moves the dot
 * down so that it sits centred on the text height. setText replaces the text afterwards and reads
 * it as HTML.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;


public class CommonDotTextView extends FrameLayout {

    public CommonDotTextView(Context context) {
        super(context);
        initView(null);
    }

    public CommonDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CommonDotTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonDotTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    public View mRootLayout = null;
    public TextView mTextView = null;
    public ImageView mDotImageView = null;

    /**
     * The caller owns the returned TypedArray and must recycle it, which setTypeArray does after
     * reading.
     */
    public TypedArray getAttrs(AttributeSet attributeSet) {
        return getContext().obtainStyledAttributes(attributeSet, R.styleable.CommonDotTextView);
    }

    public void initView(AttributeSet attributeSet) {
        // These params are set here, but a parent that adds this view with its own params replaces
        // them.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        this.addView(mRootLayout = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_dot_textview, this, false));
        mTextView = (TextView) mRootLayout.findViewById(R.id.common_dot_textview_textview);
        mDotImageView = (ImageView) mRootLayout.findViewById(R.id.common_dot_textview_dot_imageview);

        // The single-argument constructor passes null, so views created in code get the default
        // size and colour and no text.
        if (attributeSet != null) {
            TypedArray typedArray = getAttrs(attributeSet);
            setTypeArray(typedArray);
        } else {
            float textSize = getResources().getDimension(R.dimen.font_common_fc4_light);
            int textColor = Tool_App.getCompatColor(getContext(), R.color.font_common_fc4);
            setStyle(textSize, textColor, null);
        }
    }

    // attribute indices: 0 text, 1 text color, 2 text size
    private void setTypeArray(TypedArray typeArray) {
        String text = typeArray.getString(0);
        // Colour and size fall back to the same resource defaults as the code path when the
        // attributes are missing; missing text gives null, which setStyle skips.
        int textColor = typeArray.getColor(1, Tool_App.getCompatColor(getContext(), R.color.font_common_fc4));
        float textSize = typeArray.getDimension(2, getResources().getDimension(R.dimen.font_common_fc4_light));
        setStyle(textSize, textColor, text);

        // Recycled only after setStyle has read every value, since the array must not be used once
        // recycled.
        typeArray.recycle();
    }

    private void setStyle(float textSize, int textColor, String text) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTextView.setTextColor(textColor);

        if (text != null)
            mTextView.setText(text);

        // Removing the font padding and the view padding makes the text box close to textSize
        // tall, which the dot offset below assumes.
        mTextView.setIncludeFontPadding(false);
        mTextView.setPadding(0, 0, 0, 0);

        // adjust dot position
        float dotSize = getResources().getDimension(R.dimen.common_dot_textview_dot_width_height);
        // Half the spare height above the dot. With 42 px text and a 12 px dot, the top margin is
        // (42 - 12) / 2 = 15 px; text smaller than the dot gives a negative margin.
        float marginTop = (textSize * 1f - dotSize) / 2f;

        // The cast assumes the dot's parent in the inflated layout is a RelativeLayout; new params
        // are created only when the image has none.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDotImageView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams((int) dotSize, (int) dotSize);
            mDotImageView.setLayoutParams(layoutParams);
        }

        layoutParams.topMargin = (int) marginTop;
        // Needed because changing topMargin on existing params does not relayout the view by
        // itself.
        mDotImageView.requestLayout();
    }

    public void setText(String text) {
        // Unlike the XML text path, this interprets markup, so tags in the string are rendered and
        // not shown literally; null leaves the current text.
        if (text != null) mTextView.setText(Html.fromHtml(text));
    }
}
