package com.sm1.EverySing.ui.view.listview.listitem;

import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.LSA;

/**
 * Footer row at the end of a list: shows a spinner and "refreshing" text while more data loads, or
 * an empty spacer once no more data remains.
 */
public class CMListItem_ZZ_MoreData extends CMListItemViewParent<CMListItem_ZZ_MoreData.ZZ_MoreData, LinearLayout> {
    private ProgressBar mPB_MoreData;
    private TextView mTV_MoreData;

    public static class ZZ_MoreData {
        public boolean mIsNoMoreData = false;
        /**
         * Used as raw pixels for the top padding, with no dp conversion.
         */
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
        getView().setOrientation(0);
        // Full width, wrapped height.
        getView().setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        getView().setGravity(17);
        getView().setPadding(Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f));
        this.mPB_MoreData = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleInverse);
        this.mPB_MoreData.setIndeterminate(true);
        getView().addView(this.mPB_MoreData, -2, -2);
        this.mTV_MoreData = new TextView(getMLActivity());
        this.mTV_MoreData.setText(LSA.Progressing.Refreshing.get());
        // Unit 0 is pixels, so the size is converted from dp first.
        this.mTV_MoreData.setTextSize(0, Tool_App.dp(15.0f));
        this.mTV_MoreData.setPadding(Tool_App.dp(3.0f), 0, 0, 0);
        getView().addView(this.mTV_MoreData);
    }

    /**
     * A null item leaves the row as it is.
     */
    public void setData(ZZ_MoreData pData) {
        if (pData == null) {
            return;
        }
        if (pData.mIsNoMoreData) {
            // The no-more-data row is only top padding: both children are hidden below.
            getView().setPadding(Tool_App.dp(0.0f), pData.mHeightOnNoMoreData, Tool_App.dp(0.0f), Tool_App.dp(0.0f));
            if (this.mPB_MoreData != null && this.mPB_MoreData.getVisibility() == 0) {
                this.mPB_MoreData.setVisibility(8);
            }
            if (this.mTV_MoreData != null && this.mTV_MoreData.getVisibility() == 0) {
                this.mTV_MoreData.setVisibility(8);
                return;
            }
            return;
        }
        if (this.mPB_MoreData != null && this.mPB_MoreData.getVisibility() == 8) {
            this.mPB_MoreData.setVisibility(0);
        }
        if (this.mTV_MoreData != null && this.mTV_MoreData.getVisibility() == 8) {
            this.mTV_MoreData.setVisibility(0);
        }
        // Restores the 5dp loading padding after an earlier no-more-data state.
        getView().setPadding(Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f), Tool_App.dp(5.0f));
    }
}
