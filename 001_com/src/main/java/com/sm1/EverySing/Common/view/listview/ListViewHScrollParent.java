/*
 * Builds a fixed row of six overlapping singer cards. The constructor inflates the shared
 * horizontal scroll layout into this frame, then places six CommonPopularSingerView children in
 * its RelativeLayout, each shifted right by one more margin step, and reorders them so the first
 * card is drawn on top. The container interface is met with stubs that do nothing or return fixed
 * values, except getMLContent, which returns Tool_App's current content object.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.CommonPopularSingerView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class ListViewHScrollParent extends FrameLayout implements ICMListItemContainer {
    // UI
    RelativeLayout mRelative_Layout;

    // Data
    private Context mContext = null;

    //==============================================================================================
    // 생성자
    //==============================================================================================
    public ListViewHScrollParent(final Context context) {
        this(context, null);
    }

    public ListViewHScrollParent(final Context context, final AttributeSet viewset) {
        this(context, viewset, -1);
    }

    public ListViewHScrollParent(final Context context, final AttributeSet viewset, final int defstyle) {
        this(context, viewset, defstyle, -1);
    }

    public ListViewHScrollParent(final Context context, final AttributeSet viewset, final int defstyle, final int defstyle2) {
        super(context, viewset, defstyle, defstyle2);

        mContext = context;

        // initView must run first, because addScrollItem adds its cards to mRelative_Layout and
        // that field is only looked up there.
        initView();

        addScrollItem();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching, so its root gets layout params generated for
        // this frame; the next line then adds it.
        View v = inflater.inflate(R.layout.listview_horizontal_scroll_layout, this, false);
        this.addView(v);

        mRelative_Layout = (RelativeLayout) this.findViewById(R.id.listview_horizontal_scroll_layout_relaytivelayout);
    }

    /**
     * Each call appends six more cards and removes none, so calling it again stacks a new set over
     * the six added by the constructor.
     */
    public void addScrollItem(){
        for(int i = 0 ; i < 6 ; i++){
            CommonPopularSingerView view = new CommonPopularSingerView(mContext);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // With COMPLEX_UNIT_PX the value passes through unchanged, so margin is the
            // dimension's pixel size truncated to int.
            int margin = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.popular_singer_layout_left_margin),
                    metrics
            );
            // Offsets grow linearly. With a 30 px margin the cards start at 0, 30, 60, 90, 120 and
            // 150 px, and they overlap wherever a card is wider than the step.
            param.leftMargin = margin*i;
            view.setLayoutParams(param);
            mRelative_Layout.addView(view);
        }

        // Walking down from the last index, each bringToFront moves the child at that index to the
        // end of the drawing order. Children already moved sit past the indexes still to be
        // visited, so each child moves exactly once, and 0..5 ends as 5,4,3,2,1,0 with card 0 on
        // top.
        int size = mRelative_Layout.getChildCount()-1;
        for( ; size >=0 ; size--){
            View view = mRelative_Layout.getChildAt(size);
            view.bringToFront();
        }
    }


    //==============================================================================================
    // ICMListItemContainer
    //==============================================================================================

    @Override
    public MLContent getMLContent() {
        return Tool_App.getCurrentMLContent();
    }

    /**
     * The container methods below keep no state: they ignore their arguments and report zero
     * items, a null item, position 0 and no load in progress.
     */
    @Override
    public void destroyListView() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public int getDropDownedPosition() {
        return 0;
    }

    @Override
    public void setDropDownedPosition(int dropdowned_position) {

    }

    @Override
    public boolean isGetting() {
        return false;
    }

    @Override
    public void onClick_Item(int position) {

    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener2) {

    }

    @Override
    public void requestFocus(final CMListItemViewParent<?, ? extends View> view) {

    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public void removeItem(Object item) {
    }
}
