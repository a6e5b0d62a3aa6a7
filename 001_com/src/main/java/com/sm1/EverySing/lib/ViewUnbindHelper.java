/*
 * Cuts a view tree's links to listeners, drawables, animations, tags and content descriptions,
 * then empties each ViewGroup, working depth-first from the given view. The two public entry
 * points take either a view or an activity plus a view id, and swallow any exception, so a failure
 * ends the pass silently.
 */
package com.sm1.EverySing.lib;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sm1.EverySing.Common.listener.GlideImageView;

public class ViewUnbindHelper {

    // Releases listeners, drawables, animations and tags of the view and all its descendants
    public static void unbindReferences(View view) {
        // A null view is skipped; the root is cleared before its children.
        if (view != null) {
            try {
                unbindViewReferences(view);
                if (view instanceof ViewGroup) {
                    unbindViewGroupReferences((ViewGroup) view);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks the view up by id; a missing view does nothing, and a null activity only raises an
     * exception that is swallowed.
     */
    public static void unbindReferences(Activity activity, int viewID) {

        try {
            View view = activity.findViewById(viewID);
            if (view != null) {
                unbindViewReferences(view);
                if (view instanceof ViewGroup) {
                    unbindViewGroupReferences((ViewGroup) view);
                }
            }
        } catch (Exception e) {
        }
    }

    private static void unbindViewGroupReferences(ViewGroup viewGroup) {
        // Children are visited before any removal, so the count read once and every index stay
        // valid; removeAllViews runs after the loop.
        int nChildCount = viewGroup.getChildCount();
        for (int i = 0; i < nChildCount; ++i) {
            View child = viewGroup.getChildAt(i);

            unbindViewReferences(child);
            if (child instanceof ViewGroup) {
                unbindViewGroupReferences((ViewGroup)child);
            }
        }
        try {
            viewGroup.removeAllViews();
        } catch (Exception e) {
        }
    }

    /**
     * Each call has its own try, so one failing setter does not skip the rest; the background
     * callback is cleared here, but the background itself is removed near the end.
     */
    private static void unbindViewReferences(View view) {
        try {
            view.setOnClickListener(null);
        } catch (Exception e) {
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Exception e) {
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Exception e) {
        }
        try {
            view.setOnKeyListener(null);
        } catch (Exception e) {
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Exception e) {
        }
        try {
            view.setOnClickListener(null);
        } catch (Exception e) {
        }
        try {
            view.setTouchDelegate(null);
        } catch (Exception e) {
        }

        Drawable bg = view.getBackground();
        if (bg != null) {
            try {
                bg.setCallback(null);
            } catch (Exception e) {

            }
        }

        if (view instanceof ImageView) {
            // A GlideImageView is reset first, then its drawable loses its callback and is removed
            // like that of any ImageView.
            if (view instanceof GlideImageView) {
                ((GlideImageView) view).resetImageView();
            }

            ImageView image = ((ImageView) view);
            Drawable draw = image.getDrawable();
            if (draw != null) draw.setCallback(null);
            if (draw instanceof BitmapDrawable) {
                ((BitmapDrawable) draw).getBitmap().isRecycled();
            }
            image.setImageDrawable(null);
        } else if (view instanceof WebView) {
            WebView w = (WebView) view;
            w.destroyDrawingCache();
            w.destroy();
        }

        try {
            view.setBackgroundDrawable(null);
        } catch (Exception e) {
        }
        try {
            // Stops any running animation and drops the assigned one.
            view.clearAnimation();
            view.setAnimation(null);
        } catch (Exception e) {
        }
        try {
            view.setContentDescription(null);
        } catch (Exception e) {
        }
        try {
            view.setTag(null);
        } catch (Exception e) {
        }

    }

}
