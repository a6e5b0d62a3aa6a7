/*
 * Builds a pull-to-refresh list inside a full-size FrameLayout, with a hidden loading overlay
 * stacked above it. The constructor records the list type and refresh style and then calls
 * createListView. That method maps the type and style to an initial pull mode, wires the library's
 * refresh, last-item and scroll callbacks to listener fields that may be set later, and styles the
 * list to be transparent and plain. setNoMoreData and setHasMoreData switch the pull mode as
 * paging ends or resumes. startLoading and stopLoading swap the list for the overlay. clear puts
 * in a blank image as the empty view if the list has none.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.PullEventListener;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMAdapter;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.view.drawable.PageLoadingDrawable;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.Clrs;

import com.sm1.EverySing.lib.ViewUnbindHelper;

public class MLPullListView extends MLVerticalListViewParent<FrameLayout>
{
    /**
     * Static and replaced by every createListView call. It is built from the application context
     * with placeholder text.
     */
    public static Toast mToast;
    public static final boolean USE_LOADING_DIALOG = false;
    public PullToRefreshListView mPullListView;
    public OnRefreshListener2<ListView> mOnRefreshListener;
    public OnLastItemVisibleListener mOnLastItemVisibleListener;
    public E_ListviewRefreshStyle mRefreshStyle;
    public E_ListviewType mListViewType;
    public DialogPageLoading mLoadingDialog;
    /**
     * Recomputed in onScroll, and only while a last-item listener is set, so it can be stale after
     * that listener is removed.
     */
    public boolean mLastItemVisible;
    public Mode mMode;

    public ImageView mIV;
    public View mLoadingLayout;
    public AnimationDrawable mPageLoadingDrawable;
    public static final boolean USE_FULL_LOADING = false;
    public ImageView mLoadingImageView;
    public TextView mLoadingTextView;

    /**
     * The type and style fields must be assigned before createListView, since it reads them to
     * choose the initial pull mode.
     */
    public MLPullListView(final MLContent pMLContent, final E_ListviewType pListViewType, final E_ListviewRefreshStyle pRefreshStyle)
    {
        super(pMLContent);
        mListViewType = null;
        mMode = null;
        mRefreshStyle = null;
        mOnRefreshListener = null;
        mOnLastItemVisibleListener = null;
        mLoadingDialog = null;
        mLastItemVisible = false;
        mPullListView = null;
        mListViewType = pListViewType;
        mRefreshStyle = pRefreshStyle;
        mLoadingLayout = null;
        mPageLoadingDrawable = null;
        mLoadingImageView = null;
        mLoadingTextView = null;

        createListView(pMLContent, ListViewLoadingLayout.class);
    }

    /**
     * Maps list type and refresh style to a library mode. Only REFRESH_BOTH and REFRESH_TOP depend
     * on the style, with DEFAULT giving the hidden variant and any other style the elastic one.
     * Example: REFRESH_TOP with ELASTIC gives PULL_FROM_START_ELASTIC.
     */
    private Mode getPullToRefreshMode(E_ListviewType pListViewType, E_ListviewRefreshStyle pRefreshStyle)
    {
        switch (pListViewType)
        {
        case REFRESH_BOTH:
            if (pRefreshStyle == E_ListviewRefreshStyle.DEFAULT)
            {
                return Mode.BOTH_START_HIDDEN;
            }
            else
            {
                return Mode.BOTH_START_ELASTIC;
            }
        case REFRESH_BOTTOM:
            return Mode.PULL_FROM_END;
        case NORMAL:
            return Mode.DISABLED;
        case REFRESH_TOP:
            if (pRefreshStyle == E_ListviewRefreshStyle.DEFAULT)
            {
                return Mode.PULL_FROM_START_HIDDEN;
            }
            else
            {
                return Mode.PULL_FROM_START_ELASTIC;
            }
        }
        // Reached only for a type constant not named in the switch. It then behaves like
        // REFRESH_BOTH.
        if (pRefreshStyle == E_ListviewRefreshStyle.DEFAULT)
        {
            return Mode.BOTH_START_HIDDEN;
        }
        else
        {
            return Mode.BOTH_START_ELASTIC;
        }
    }

    /**
     * Same mapping as getPullToRefreshMode except REFRESH_TOP. Here that type gives
     * BOTH_START_ELASTIC whatever the style, so both ends can be pulled once more data is known to
     * exist.
     */
    private Mode getPullToRefreshModeInList(E_ListviewType pListViewType, E_ListviewRefreshStyle pRefreshStyle)
    {
        switch (pListViewType)
        {
        case REFRESH_BOTH:
            if (pRefreshStyle == E_ListviewRefreshStyle.DEFAULT)
            {
                return Mode.BOTH_START_HIDDEN;
            }
            else
            {
                return Mode.BOTH_START_ELASTIC;
            }
        case REFRESH_BOTTOM:
            return Mode.PULL_FROM_END;
        case REFRESH_TOP:
            return Mode.BOTH_START_ELASTIC;
        case NORMAL:
            return Mode.DISABLED;
        }
        if (pRefreshStyle == E_ListviewRefreshStyle.DEFAULT)
        {
            return Mode.BOTH_START_HIDDEN;
        }
        else
        {
            return Mode.BOTH_START_ELASTIC;
        }
    }

    @Override
    public void clear()
    {
        super.clear();
        // The fallback empty view is installed only when none is set, so a view from setEmptyText
        // or setEmptyView survives clear. mIV is created at the end of createListView, so it
        // exists here.
        if (mPullListView.getRefreshableView().getEmptyView() == null)
        {
            mIV.setScaleType(ImageView.ScaleType.CENTER);
            setEmptyView(mIV);
        }
    }

    public void createListView(final MLContent pMLContent, Class<? extends LoadingLayout> pLoadingLayout)
    {
        // -1 is MATCH_PARENT, so the root frame fills its parent.
        setView(new FrameLayout(getMLActivity()));
        getView().setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        mToast = Toast.makeText(pMLContent.getMLActivity().getApplicationContext(), "null", Toast.LENGTH_SHORT);

        mPullListView = new PullToRefreshListView(getMLActivity(), getPullToRefreshMode(mListViewType, mRefreshStyle), pLoadingLayout);

        // These listeners read the fields when each event fires, so setOnRefreshListener and
        // setOnLastItemVisibleListener can be called any time after construction.
        mPullListView.setOnRefreshListener(new OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pRefreshView)
            {
                if (mOnRefreshListener != null)
                {
                    mOnRefreshListener.onPullDownToRefresh(pRefreshView);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pRefreshView)
            {
                if (mOnRefreshListener != null)
                {
                    mOnRefreshListener.onPullUpToRefresh(pRefreshView);
                }
            }

        });

        mPullListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener()
        {
            @Override
            public void onLastItemVisible()
            {
                if (mOnLastItemVisibleListener != null)
                {
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
            }
        });

        // Both pull-event listeners are registered with empty bodies, so pull state changes have
        // no effect here.
        mPullListView.setPullEventListener(new PullEventListener()
        {

            @Override
            public void onPull()
            {
            }

            @Override
            public void onRefreshable()
            {
            }

            @Override
            public void onRefreshing()
            {
            }

            @Override
            public void onReset()
            {
            }

        });

        mPullListView.setOnPullEventListener(new OnPullEventListener<ListView>()
        {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction)
            {
            }

        });

        getView().addView(mPullListView, new FrameLayout.LayoutParams(-1, -1));

        // Inflated without attaching so the FrameLayout params below apply. It is added after the
        // list, so it draws on top when visible.
        mLoadingLayout = ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_page_loading_layout, getView(), false);

        mPageLoadingDrawable = PageLoadingDrawable.getInstance();

        // The overlay image shows the page-loading drawable, which startLoading and stopLoading
        // animate.
        mLoadingImageView = (ImageView)mLoadingLayout.findViewById(R.id.common_page_loading_layout_imageview);
        mLoadingImageView.setImageDrawable(mPageLoadingDrawable);
        mLoadingTextView = (TextView)mLoadingLayout.findViewById(R.id.common_page_loading_layout_textview);
        mLoadingLayout.setVisibility(View.GONE);
        getView().addView(mLoadingLayout, new FrameLayout.LayoutParams(-1, -1));

        mPullListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // mOnScrollListener is inherited and is forwarded first, so outside scroll
                // listeners still get every event.
                if (mOnScrollListener != null)
                {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (mOnLastItemVisibleListener != null)
                {
                    // The check counts the row before the last as well. Example: total 20, first
                    // visible 15, 4 visible gives 19 >= 19, so true. An empty list is never
                    // treated as at the end.
                    mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= (totalItemCount - 1));
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (mOnScrollListener != null)
                {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }

                // The last-item callback is not fired here: the pull list already fires it once
                // through the listener set above when scrolling comes to rest.
            }
        });

        // Registered with an empty body, so adapter notifications trigger nothing extra here.
        mAdapter.setOnNotified(new JMAdapter.OnNotifiedListener()
        {

            @Override
            public void onNotified()
            {
            }

        });

        // Transparent backgrounds, cache hint and selector let the parent's background show
        // through. Overscroll is disabled, dividers are zero height and the pull indicator is
        // hidden.
        getView().setBackgroundColor(0);

        mPullListView.setBackgroundColor(0);
        mPullListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPullListView.getRefreshableView().setCacheColorHint(0);
        mPullListView.getRefreshableView().setPersistentDrawingCache(ViewGroup.PERSISTENT_SCROLLING_CACHE);
        // Scrolling cache is off, so the persistent scrolling cache set on the line above may not
        // take effect.
        mPullListView.getRefreshableView().setScrollingCacheEnabled(false);

        mPullListView.getRefreshableView().setSelector(new ColorDrawable(0));
        mPullListView.getRefreshableView().setFastScrollEnabled(false);
        mPullListView.getRefreshableView().setDividerHeight(0);
        mPullListView.setShowIndicator(false);

        //empty view
        mIV = new ImageView(getMLActivity());
    }

    public PullToRefreshListView getPullListView()
    {
        return mPullListView;
    }
    @Override
    public ListView getListView()
    {
        return mPullListView.getRefreshableView();
    }

    @Override
    public void onListViewRefreshComplete()
    {
        mPullListView.onRefreshComplete();
    }


    public void setNoMoreData()
    {
        // The type always ends as REFRESH_TOP whatever mListViewType is, so pulling from the
        // bottom is switched off. DEFAULT style gives PULL_FROM_START_HIDDEN and ELASTIC gives
        // PULL_FROM_START_ELASTIC.
        E_ListviewType aListViewType = E_ListviewType.REFRESH_TOP;
        E_ListviewRefreshStyle aRefreshStype = E_ListviewRefreshStyle.DEFAULT;

        if(mListViewType == E_ListviewType.REFRESH_BOTTOM || mListViewType == E_ListviewType.REFRESH_TOP)
        {
            aListViewType = E_ListviewType.REFRESH_TOP;
        }
        if(mRefreshStyle == E_ListviewRefreshStyle.ELASTIC)
        {
            aRefreshStype = E_ListviewRefreshStyle.ELASTIC;
        }

        mPullListView.setMode(getPullToRefreshMode(aListViewType, aRefreshStype));
    }

    public void setHasMoreData()
    {
        // Undoes setNoMoreData by restoring the in-list mode for the original type and style.
        mPullListView.setMode(getPullToRefreshModeInList(mListViewType, mRefreshStyle));
    }
    public void setOnLastItemVisibleListener(OnLastItemVisibleListener pListener)
    {
        mOnLastItemVisibleListener = pListener;
    }


    public void setEmptyText(final String pDescription)
    {
        // Each call makes a new wrapper frame and replaces any earlier empty view.
        FrameLayout aView = new FrameLayout(getMLActivity());
        mPullListView.setEmptyView(aView);

        TextView aDescription = new TextView(getMLActivity());
        aDescription.setText(pDescription);
        aDescription.setTextColor(Clrs.Text_Gray.getARGB());
        // 14dp gray text centred across the full width, pushed 50dp down from the top. The empty
        // view is made scrollable so it can still be pulled.
        aDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, JMProject_AndroidApp.getPixelFromDP(14f));
        aDescription.setGravity(Gravity.CENTER);
        aDescription.setPadding(0, JMProject_AndroidApp.getPixelFromDP(50f), 0, 0);
        aView.addView(aDescription, new FrameLayout.LayoutParams(-1, -2));
        mPullListView.setScrollEmptyView(true);
    }

    public void setEmptyView(final View pView)
    {
        // pView is wrapped at wrap_content in a new frame. Under Android's addView rules it must
        // not already have a parent.
        FrameLayout aViewNoItem = new FrameLayout(getMLActivity());
        mPullListView.setEmptyView(aViewNoItem);

        aViewNoItem.addView(pView, new FrameLayout.LayoutParams(-2, -2));
        mPullListView.setScrollEmptyView(true);
    }

    public void setOnRefreshListener(OnRefreshListener2<ListView> pListener)
    {
        mOnRefreshListener = pListener;
    }

    public void startLoading()
    {
        // Hides the list and shows the overlay in its place, then starts the drawable's animation.
        // stopLoading reverses all three steps.
        mPullListView.setVisibility(View.GONE);
        getView().requestLayout();
        mLoadingLayout.setVisibility(View.VISIBLE);
        mPageLoadingDrawable.start();
    }

    public void stopLoading()
    {
        mPullListView.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        mPageLoadingDrawable.stop();
    }

    @Override
    public void destroyListView()
    {
        // The overlay is unbound and the shared drawable detached from its image before the base
        // teardown unbinds the root view.
        ViewUnbindHelper.unbindReferences(mLoadingLayout);
        mLoadingImageView.setImageDrawable(null);
        super.destroyListView();
    }
}
