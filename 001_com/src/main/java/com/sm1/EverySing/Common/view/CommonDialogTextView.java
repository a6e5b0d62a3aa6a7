/*
 * A TextView that, in every constructor, sets its text size and colour from fixed dialog dimension
 * and colour resources. Because this runs after the superclass has applied XML attributes, any
 * textSize or textColor given in a layout is overwritten.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonDialogTextView extends TextView {

    public CommonDialogTextView(Context context) {
        super(context);
        initView();
    }

    public CommonDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonDialogTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonDialogTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // getDimension already returns pixels for the current screen, so the size is passed in PX
        // units to avoid scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_common_fp2));
        setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fp2));
    }
}
