/*
 * Input field with the app's common look. Each constructor runs CommonEditTextParent's setup
 * (cursor tint and a transparent background) and then setTextAppearance. setTextAppearance
 * replaces that background with a drawable resource and sets the padding, text size, text colour
 * and hint colour from resources.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonEditText extends CommonEditTextParent {
    public CommonEditText(Context context) {
        super(context);
        setTextAppearance();
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextAppearance();
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextAppearance();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTextAppearance();
    }

    /**
     * Runs after the parent constructor, so its background replaces the transparent one the parent
     * set, while the cursor tint from the parent is kept.
     */
    public void setTextAppearance() {
        // background
        setBackground(Tool_App.getCompatDrawable(getContext(), R.drawable.common_edittext));

        // padding
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // applyDimension with PX units returns the value unchanged, so this is the dimension in
        // pixels, truncated by the int cast: for example 14.7 becomes 14.
        int sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_edittext_left_padding), metrics);
        int topBottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.common_edittext_top_bottom_padding), metrics);
        // Truncated to whole pixels before use, so a 15.6 px dimension gives text size 15.
        int textSize = (int) getResources().getDimension(R.dimen.font_common_fc26_light);
        setPadding(sidePadding, topBottomPadding, sidePadding, topBottomPadding);


        // text size /color
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc26_default));
        setHintTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fc26_hint));
    }
}
