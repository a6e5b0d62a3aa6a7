/*
 * Builds a horizontal row of tabs inside a container that a subclass supplies, along with the
 * layout ids, the colors and a base number for view ids; each tab is a text label stacked over an
 * indicator image. Call initView first so the root layout and the shared click listener exist,
 * then setItems to build the tabs, then initTab to mark the starting tab before any click or
 * setTab call. A click turns the view id back into an index and moves the selection through
 * setTab. ClearTab then resyncs every tab, and the strip scrolls fully to one end when the first
 * or last tab was hit. mSelectedIndex is the selection state all these methods share, with -1
 * meaning nothing is selected.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

import app.network.callback.PositionListener;

public abstract class CommonTabParentLayout extends FrameLayout {
    /**
     * Kept so initView and setItems can get the layout inflater.
     */
    public Context mContext = null;

    public LinearLayout mRootLayout = null;
    /**
     * Parallel arrays indexed by tab position, all sized together by setItems; a non-null
     * mItemTextViews also marks the tabs as already built.
     */
    public TextView[] mItemTextViews = null;
    public ImageView[] mImageViews = null;

    /**
     * 활성화 상태를 유지
     */
    public boolean[] mItemEnables = null;
    public LinearLayout[] mTabLinearLayouts = null;

    /**
     * setTab reports each selection attempt to this listener; while it is null, setTab only
     * updates the views.
     */
    public PositionListener mTabSelectedListener = null;

    public OnClickListener mClickListener = null;
    /**
     * Index of the highlighted tab, -1 until initTab or setTab picks one.
     */
    public int mSelectedIndex = -1;
    public int mPreIndex = -1;

    /**
     * Looked up again on each click on the first or last tab, and read later by the posted scroll.
     */
    public HorizontalScrollView scrollView = null;

    public CommonTabParentLayout (Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.mContext = context;
    }
    public CommonTabParentLayout (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        this.mContext = context;
    }

    public CommonTabParentLayout (Context context, AttributeSet attrs) {
        // Passes defStyle 0, so no default style attribute is applied.
        super(context, attrs, 0);
        this.mContext = context;
    }

    public CommonTabParentLayout (Context context) {
        super(context, null);
        this.mContext = context;
    }

    /**
     * Subclass hooks: layouts for the root, for each tab label and for each indicator, the number
     * added to tab indexes to form view ids, the enabled and disabled text colors, and the
     * container the tab columns go into.
     */
    public abstract int getInflateLayoutId();
    public abstract int getInflateTabTextLayoutId();
    public abstract int getInflateTabImageLayoutId();
    public abstract int getViewIdPrefix();
    public abstract ColorStateList getEnableTextColor();
    public abstract int getDisableTextColor();
    public abstract ViewGroup getItemContainerLayout();

    private void removeItems () {
        if (mItemTextViews == null)
            return;

        for (int i = 0; i < mItemTextViews.length; i++) {
            mItemTextViews[i] = null;
        }

        mItemTextViews = null;
    }

    public void initView () {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this as parent only to get matching layout params, then added explicitly
        // on the next line.
        mRootLayout = (LinearLayout)li.inflate(getInflateLayoutId(), this, false);
        this.addView(mRootLayout);

        // Created once here and shared by every tab label; setItems attaches it to each label, so
        // initView must run before setItems.
        mClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are the prefix plus the position, so subtracting recovers the tab; with
                // prefix 1000, id 1003 gives index 3.
                int index = v.getId() - getViewIdPrefix();
                setTab(index);
                // Resyncs every label and indicator to mSelectedIndex after setTab, which only
                // touches the old and the new tab.
                ClearTab();

                // 0번째 index 일때
                if (index == 0) {
                    scrollView = mRootLayout.findViewById(R.id.common_horizontal_scroll_tab_layout_inner_layout_scroll);
                    if (scrollView != null) {
                        // Posted to the view's message queue, so the scroll runs after the current
                        // click handling instead of inside it.
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                            }
                        });
                    }
                } else if (mItemTextViews.length == ++index) {
                    // 마지막 Index 실행했을때
                    scrollView = mRootLayout.findViewById(R.id.common_horizontal_scroll_tab_layout_inner_layout_scroll);
                    // Reached when index plus one equals the tab count, that is, on the last tab;
                    // with 5 tabs, a click on index 4 lands here.
                    if (scrollView != null) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Does nothing while no tab is selected; otherwise only mSelectedIndex ends up selected with a
     * visible indicator, and all other tabs are cleared.
     */
    public void ClearTab(){
        // 선택된 위치가 있을 때만 탭 상태를 갱신
        if (this.mSelectedIndex >= 0){
            for (int i = 0; i < this.mImageViews.length; i++){
                if (i != mSelectedIndex){
                    this.mItemTextViews[i].setSelected(false);
                    this.mImageViews[i].setVisibility(View.INVISIBLE);
                }
                else{
                    this.mItemTextViews[i].setSelected(true);
                    this.mImageViews[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reads the flag that setTab checks; index must be within the built tabs.
     */
    public boolean isEnableTab (int index) {
        return mItemEnables[index];
    }

    /**
     * Re-enabling lets setTab select the tab again and restores the enabled color list.
     */
    public void setEnableTab (int index) {
        mItemEnables[index] = true;
        mItemTextViews[index].setTextColor(getEnableTextColor());
    }

    /**
     * A disabled tab is still clickable, but setTab then only reports it to the listener and keeps
     * the current selection.
     */
    public void setDisableTab (int index) {
        mItemEnables[index] = false;
        mItemTextViews[index].setTextColor(getDisableTextColor());
    }

    /**
     * setMinWidth is applied to each label after it has been measured, so it does not change the
     * indicator width.
     */
    public void setItems (String[] titleStrings, int setMinWidth) {
        if (titleStrings == null || titleStrings.length < 0) {
            return;
        }

        // Only the first call builds tabs; later calls return without touching the existing ones,
        // so the titles cannot be replaced this way.
        if (mItemTextViews != null)
            return;
        mItemTextViews = new TextView[titleStrings.length];
        mImageViews = new ImageView[titleStrings.length];
        mItemEnables =  new boolean[titleStrings.length];
        mTabLinearLayouts = new LinearLayout[titleStrings.length];
        LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mItemTextViews.length; i++) {

            // Every tab starts enabled, with its indicator hidden until a selection is made.
            mItemEnables[i] = true;
            mItemTextViews[i] = (TextView)li.inflate(getInflateTabTextLayoutId(), getItemContainerLayout(), false);
            mImageViews[i] = (ImageView) li.inflate(getInflateTabImageLayoutId(), getItemContainerLayout(), false);

            // Each tab is a vertical column centered on its label, with the indicator under it.
            mTabLinearLayouts[i] = new LinearLayout(getContext());
            mTabLinearLayouts[i].setOrientation(LinearLayout.VERTICAL);
            mTabLinearLayouts[i].setGravity(Gravity.CENTER);


            // Tab Text View 설정
            mImageViews[i].setVisibility(View.INVISIBLE);
            mItemTextViews[i].setText(titleStrings[i]);
            mItemTextViews[i].setId(getViewIdPrefix() + i);
            mItemTextViews[i].setOnClickListener(mClickListener);
            // measure(0, 0) passes unspecified specs and so gives the label's natural size before
            // any layout pass; for example, a 200px label with a 16px padding dimension gets a
            // 168px indicator.
            mItemTextViews[i].measure(0, 0); //해당 뷰에대한 사이즈 미리 측정
            // TextView 미리 크기가 측정된 이후 밑에 ImageView의 넓이 설정

            // 측정된 TextView 너비에서 좌우 padding 값을 뺀 값을 ImageView 너비로 사용
            mImageViews[i].getLayoutParams().width = (mItemTextViews[i].getMeasuredWidth() - (int)getResources().getDimension(R.dimen.common_horizontal_scroll_tab_textview_left_right_padding) * 2);

            // 다시 한번 리사이징 처리
            mImageViews[i].requestLayout();

            mItemTextViews[i].setMinWidth(setMinWidth);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            // The label is added before the indicator, which puts the indicator beneath it in the
            // vertical column.
            mTabLinearLayouts[i].addView(mItemTextViews[i]);
            mTabLinearLayouts[i].addView(mImageViews[i]);

            // 탭 LinearLayout 은 WRAP_CONTENT 너비로 추가
            getItemContainerLayout().addView(mTabLinearLayouts[i], LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Sets the selection directly, without checking the enabled flag or telling the listener; any
     * earlier selection is cleared first, so calling it again moves the starting tab.
     */
    public void initTab (int index) {
        if (mSelectedIndex != -1) {
            mItemTextViews[mSelectedIndex].setSelected(false);
            mImageViews[mSelectedIndex].setVisibility(View.INVISIBLE);
        }

        mItemTextViews[index].setSelected(true);
        mImageViews[index].setVisibility(View.VISIBLE);
        mSelectedIndex = index;
    }

    /**
     * Three outcomes: an enabled new tab moves the highlight and reports setItemChecked(index,
     * true); the tab that is already selected reports selectPage(index) and changes no views; a
     * disabled tab reports setItemChecked(index, false) and leaves the selection alone.
     */
    public void setTab (int index) {
        if (mItemEnables[index] == true) {
            if (index != mSelectedIndex) {
                // Indexes with the old selection, so a selection must already exist, from initTab,
                // before this branch runs.
                mItemTextViews[mSelectedIndex].setSelected(false);
                mItemTextViews[index].setSelected(true);

                mImageViews[mSelectedIndex].setVisibility(View.INVISIBLE);
                mImageViews[index].setVisibility(View.VISIBLE);

                mSelectedIndex = index;
                if (mTabSelectedListener != null)
                    mTabSelectedListener.setItemChecked(index, mItemEnables[index]);
            } else {
                if (mTabSelectedListener != null)
                    mTabSelectedListener.selectPage(index);
            }
        } else {
            if (mTabSelectedListener != null)
                mTabSelectedListener.setItemChecked(index, mItemEnables[index]);
        }
    }

    public void setTabSelectedListener (PositionListener listener) {
        mTabSelectedListener = listener;
    }

    /**
     * Returns -1 while no tab has been selected.
     */
    public int getTabIndex () {
        return mSelectedIndex;
    }
}
