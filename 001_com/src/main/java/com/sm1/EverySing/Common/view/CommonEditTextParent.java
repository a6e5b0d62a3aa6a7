/*
 * Base EditText with a transparent background and a cursor tinted to a colour resource. initView
 * stores the context and tints the cursor through reflection on TextView's cursor resource and its
 * editor's cursor drawables. It then clears the background, so subclasses can add their own look
 * after calling super.
 */
package com.sm1.EverySing.Common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import java.lang.reflect.Field;

public class CommonEditTextParent extends EditText {
    public Context mContext = null;

    public CommonEditTextParent(Context context) {
        super(context);
        initView(context);
    }

    public CommonEditTextParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonEditTextParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonEditTextParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Picks the resource call by API level: Resources.getDrawable before Lollipop, and
     * Context.getDrawable from Lollipop on.
     */
    private Drawable getDrawable(Context context, int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(id);
        } else {
            return context.getDrawable(id);
        }
    }

    /**
     * Public and called from every constructor; calling it again re-applies the tint and resets
     * the background to transparent.
     */
    public void initView(Context context) {
        mContext = context;
        setCursorColor(Tool_App.getCompatColor(getContext(), R.color.edittext_cursor_color));

        setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    // tints the cursor through the hidden TextView/Editor fields
    public void setCursorColor(int color) {
        try {
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            // Loads a fresh copy of the cursor drawable from its resource id, so the colour filter
            // applied below does not tint the shared resource.
            Drawable drawable = getDrawable(getContext(), cursorDrawableRes.getInt(this));
            if (drawable == null) return;
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(this);
            Field cursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawable.setAccessible(true);
            // The same tinted drawable fills both array slots. Any exception on the way, such as a
            // missing field or an id that resolves to no drawable, is caught, and the platform's
            // default cursor is kept.
            cursorDrawable.set(editor, new Drawable[]{drawable, drawable});
        } catch (Exception ignored) {
        }
    }
}
