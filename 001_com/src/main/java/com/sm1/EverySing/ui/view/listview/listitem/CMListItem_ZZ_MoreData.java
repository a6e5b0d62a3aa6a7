/*
 * A list row that shows an indeterminate spinner and a refreshing label while more items load, and
 * that collapses to blank space once there is nothing left to load. createView builds the centered
 * horizontal layout and its two children. setData then switches between the loading and the
 * finished look, so createView must run before it. A ZZ_MoreData object carries the finished flag
 * and the top padding used in that state.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.LSA;

public class CMListItem_ZZ_MoreData extends CMListItemViewParent<CMListItem_ZZ_MoreData.ZZ_MoreData, LinearLayout> {
    private ProgressBar mPB_MoreData;
    private TextView mTV_MoreData;

    /**
     * Data bound to the row: mHeightOnNoMoreData is raw pixels, applied as top padding only when
     * mIsNoMoreData is true.
     */
    public static class ZZ_MoreData {
        public boolean mIsNoMoreData = false;
        public int mHeightOnNoMoreData = 0;
    }

    public String toString() {
        return getClass().getSimpleName();
    }

    public Class<ZZ_MoreData> getDataClass() {
        return ZZ_MoreData.class;
    }

    public boolean useGPlusLikeAnimation() {
        return false;
    }

    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setOrientation(LinearLayout.HORIZONTAL);
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        getView().setGravity(Gravity.CENTER);
        getView().setPadding(Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f));
        this.mPB_MoreData = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleInverse);
        this.mPB_MoreData.setIndeterminate(true);
        getView().addView(this.mPB_MoreData, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mTV_MoreData = new TextView(getMLActivity());
        this.mTV_MoreData.setText(LSA.Progressing.Refreshing.get());
        // The unit is pixels, so the size is converted from dp first.
        this.mTV_MoreData.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(15.0f));
        this.mTV_MoreData.setPadding(Tool_App.dp(3.0f), 0, 0, 0);
        getView().addView(this.mTV_MoreData);
    }

    /**
     * Null data leaves the row as it was. When mIsNoMoreData is set, a height of 40 gives an empty
     * row with 40px top padding, zero padding elsewhere and both children gone.
     */
    public void setData(ZZ_MoreData pData) {
        if (pData == null) {
            return;
        }
        if (pData.mIsNoMoreData) {
            getView().setPadding(Tool_App.dp(0.0f), pData.mHeightOnNoMoreData, Tool_App.dp(0.0f), Tool_App.dp(0.0f));
            // The visibility tests mean a view is changed only when its state actually differs.
            if (this.mPB_MoreData != null && this.mPB_MoreData.getVisibility() == View.VISIBLE) {
                this.mPB_MoreData.setVisibility(View.GONE);
            }
            if (this.mTV_MoreData != null && this.mTV_MoreData.getVisibility() == View.VISIBLE) {
                this.mTV_MoreData.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // A reused row may have been finished earlier, so both children are shown again here.
        if (this.mPB_MoreData != null && this.mPB_MoreData.getVisibility() == View.GONE) {
            this.mPB_MoreData.setVisibility(View.VISIBLE);
        }
        if (this.mTV_MoreData != null && this.mTV_MoreData.getVisibility() == View.GONE) {
            this.mTV_MoreData.setVisibility(View.VISIBLE);
        }
        // This restores the 5dp padding from createView, which the finished state replaced.
        getView().setPadding(Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f));
    }
}
