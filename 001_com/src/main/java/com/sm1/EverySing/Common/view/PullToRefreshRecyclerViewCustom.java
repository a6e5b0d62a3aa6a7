/*
 * Configures a pull-to-refresh RecyclerView that uses ListViewLoadingLayout for its loading
 * headers, in Mode.BOTH unless told otherwise. Code constructors pass a mode straight to the
 * library base. The XML constructor reads android:id and ptrMode from the attribute set itself and
 * maps the ptrMode integer to a Mode.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.sm1.EverySing.Common.view.listview.ListViewLoadingLayout;
import com.sm1.EverySing.R;

public class PullToRefreshRecyclerViewCustom extends PullToRefreshRecyclerView {

    public PullToRefreshRecyclerViewCustom(Context context) {
        this(context, Mode.BOTH, ListViewLoadingLayout.class);
    }

    public PullToRefreshRecyclerViewCustom(Context context, Mode mode) {
        this(context, mode, ListViewLoadingLayout.class);
    }

    public PullToRefreshRecyclerViewCustom(Context context, AttributeSet attrs) {
        // The attribute set is not handed to the superclass, so the id and ptrMode are read here,
        // by their index in the array below.
        this(context, Mode.BOTH, ListViewLoadingLayout.class);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.id, R.attr.ptrMode});

        // A missing android:id falls back to R.id.scrollview.
        int sId = a.getResourceId(0, R.id.scrollview);
        setId(sId);

        Mode mode = Mode.BOTH;
        // A missing ptrMode defaults to 3, which is BOTH, and values outside 0 to 9 also leave
        // BOTH; for example ptrMode 7 selects PULL_FROM_START_HIDDEN.
        switch (a.getInt(1, 3)) {
            case 0:
                mode = Mode.DISABLED;
                break;
            case 1:
                mode = Mode.PULL_FROM_START;
                break;
            case 2:
                mode = Mode.PULL_FROM_END;
                break;
            case 3:
                mode = Mode.BOTH;
                break;
            case 4:
                mode = Mode.MANUAL_REFRESH_ONLY;
                break;
            case 5:
                mode = Mode.GOOGLE_STYLE;
                break;
            case 6:
                mode = Mode.PULL_FROM_START_ELASTIC;
                break;
            case 7:
                mode = Mode.PULL_FROM_START_HIDDEN;
                break;
            case 8:
                mode = Mode.BOTH_START_HIDDEN;
                break;
            case 9:
                mode = Mode.BOTH_START_ELASTIC;
                break;
            default:
                break;
        }
        // The TypedArray is recycled once both values are read, before the mode is applied.
        a.recycle();
        setMode(mode);
    }

    public PullToRefreshRecyclerViewCustom(Context context, Mode mode,
                                        Class<? extends LoadingLayout> loadingLayoutClass) {
        super(context, mode, loadingLayoutClass);
    }
}
