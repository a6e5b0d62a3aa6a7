/*
 * CommonEditText for search fields: every constructor removes the background drawable and sets the
 * cursor color from a color resource.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class SearchEditText extends CommonEditText {

    public SearchEditText(Context context) {
        super(context);
        initView();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {

        setBackground(null);
        // setCursorColor is inherited from CommonEditText; the color is resolved for this view's
        // context.
        setCursorColor(Tool_App.getCompatColor(getContext(), R.color.edittext_cursor_color));
    }


}
