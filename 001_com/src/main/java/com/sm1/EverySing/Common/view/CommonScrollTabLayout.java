/*
 * Horizontal tab strip built on CommonTabParentLayout. It gives the parent its layout, its tab
 * text and image layouts, its text colors and its view-id prefix, and it hands over mInnerLayout
 * as the container for tab views. Each constructor runs the parent constructor and then initView,
 * which finds mInnerLayout inside the inherited mRootLayout. Both setTabItems methods turn the
 * item count into a per-tab pixel width based on the display width, then pass the items and that
 * width to the parent's setItems.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class CommonScrollTabLayout extends CommonTabParentLayout
{
    public final int ID_PREFIX = 84518;

    public int mTabCountInWidth = 0;
    /**
     * Most tabs that split the display width; with more items each tab stays at a quarter of the
     * width, so the row grows wider than the display.
     */
    public final int MAX_TAB_COUNT_IN_WIDTH = 4;
    /**
     * Item count at which the two-argument setTabItems gives channel tabs display/4 plus
     * display/7.
     */
    public final int MAX_TAB_COUNT_IN_WIDTH_CHANNEL = 3;

    public ImageView mImageView = null;
    /**
     * Tab container handed to the parent by getItemContainerLayout; it stays null until initView
     * finds it.
     */
    public LinearLayout mInnerLayout = null;

    public int tabHeight;

    public CommonScrollTabLayout(Context context)
    {
        super(context);

        initView();
    }

    public CommonScrollTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView();
    }

    public CommonScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public CommonScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    @Override
    public int getInflateLayoutId()
    {
        return R.layout.common_horizontal_scroll_tab_layout;
    }

    @Override
    public ViewGroup getItemContainerLayout()
    {
        return mInnerLayout;
    }

    @Override
    public int getInflateTabTextLayoutId()
    {
        return R.layout.common_horizontal_scroll_tab_textview;
    }

    @Override
    public int getInflateTabImageLayoutId()
    {
        return R.layout.common_horizontal_scroll_tab_imageview;
    }

    @Override
    public int getDisableTextColor()
    {
        return Tool_App.getCompatColor(getContext(), R.color.font_common_fc15_default);
    }

    @Override
    public ColorStateList getEnableTextColor()
    {
        return Tool_App.getCompatColorStateList(getContext(), R.drawable.font_common_fc15);
    }

    @Override
    public int getViewIdPrefix()
    {
        return ID_PREFIX;
    }

    @Override
    public void initView()
    {
        super.initView();

        // The lookup reads the inherited mRootLayout, so it must come after super.initView has
        // run.
        mInnerLayout = mRootLayout.findViewById(R.id.common_horizontal_scroll_tab_layout_inner_layout);
    }

    public void setInnerLayoutParams(FrameLayout.LayoutParams params)
    {
        mInnerLayout.setLayoutParams(params);
    }

    public void setTabItems(String[] items)
    {
        // nTabCount only feeds the test below: at 1080 px with 6 items it is 4, so 6 > 4 picks
        // 1080/4 = 270 per tab; with 3 items it is 3 and each tab gets 1080/3 = 360.
        int nTabCount = (items.length > MAX_TAB_COUNT_IN_WIDTH)
                ? MAX_TAB_COUNT_IN_WIDTH
                : items.length;

        // An empty array reaches the division by items.length and throws ArithmeticException.
        int nTabWidth = (items.length > nTabCount)
                ? (Tool_App.getDisplayWidth() / MAX_TAB_COUNT_IN_WIDTH)
                : (Tool_App.getDisplayWidth() / items.length);

        super.setItems(items, nTabWidth);
    }

    public void setTabItems(String[] items, Boolean isChannel)
    {
        // Channel tabs get extra width when exactly three or four are shown
        int nTabWidth = (items.length > MAX_TAB_COUNT_IN_WIDTH && !isChannel)
                ? (Tool_App.getDisplayWidth() / MAX_TAB_COUNT_IN_WIDTH)
                : ((items.length == MAX_TAB_COUNT_IN_WIDTH && isChannel)
                ? (Tool_App.getDisplayWidth() / MAX_TAB_COUNT_IN_WIDTH) + (Tool_App.getDisplayWidth() / 32)
                : ((items.length == MAX_TAB_COUNT_IN_WIDTH && !isChannel)
                    ? (Tool_App.getDisplayWidth() / MAX_TAB_COUNT_IN_WIDTH)
                    : ((items.length == MAX_TAB_COUNT_IN_WIDTH_CHANNEL && isChannel)
                        ? (Tool_App.getDisplayWidth() / MAX_TAB_COUNT_IN_WIDTH) + (Tool_App.getDisplayWidth() / 7)
                        : ((items.length == MAX_TAB_COUNT_IN_WIDTH_CHANNEL && !isChannel)
                            ? (Tool_App.getDisplayWidth() / items.length)
                            : ((Tool_App.getDisplayWidth() / items.length)))) )   );

        super.setItems(items, nTabWidth);
    }

}
