/*
 * Renders the row offering to load earlier comments above a posting's comment list. createView
 * builds a white, pressable text strip once. A tap asks the hosting content, which must implement
 * IDoOnMore, to load more with pIsAll false. setData shows the strip at full height while mCanMore
 * is true; otherwise it hides the text and collapses the row to 0 or 40 design units, depending on
 * how many items the container holds.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.LSA;

public class CMListItem_UserPostingComment_More extends CMListItemViewParent<CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More, LinearLayout> {
    private MLTextView mTV_Text;
    private MLScalableLayout mSL_Contents;
    static final int StartIndex_Comment = 2;


    /**
     * Implemented by the hosting content. This row always passes false.
     */
    public static interface IDoOnMore {
        void doOnMore(boolean pIsAll);
    }

    @Override
    public Class<CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More> getDataClass() {
        return CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More.class;
    }

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setOrientation(LinearLayout.VERTICAL);
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // Design size 1080 by 145. setData later changes only the scaled height.
        mSL_Contents = new MLScalableLayout(getMLContent(), 1080, 145);
        getView().setBackgroundColor(Color.rgb(237, 237, 237));
        getView().addView(mSL_Contents.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View v = new View(getMLActivity());
        v.setBackgroundColor(Color.WHITE);
        // A white panel inset 31 units on each side, so its width is 1080 − 62 = 1018.
        mSL_Contents.addView(v, 31, 0, 1080 - 62, 145);

        mTV_Text = mSL_Contents.addNewTextView(LSA.Posting.LoadPreviousComments.get(), 40, 51, 20, 978, 105);
        mTV_Text.setPadding(5, 0, 5, 0);
        mTV_Text.setTextColor(Color.parseColor("#2f2d2d"));
        // White when idle and gray while pressed, matching the row's gray background.
        mTV_Text.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(237, 237, 237))));

        mTV_Text.getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                ((IDoOnMore) getMLContent()).doOnMore(false);
            }
        });
    }

    @Override
    public void setData(CMListItem_UserPostingComment_More.CMListItemData_UserPosting_More pData) {

        if (pData.mCanMore) {
            // The full 145-unit height and the text are restored only when the text was hidden.
            // This undoes an earlier collapse when the row is bound again.
            if (mTV_Text.getView().getVisibility() == View.GONE) {
                mSL_Contents.setScaleHeight(145);
                mTV_Text.getView().setVisibility(View.VISIBLE);
            }
            mSL_Contents.getView().requestLayout();
            mSL_Contents.getView().forceLayout();
            // The parent is also asked to lay out again, so the list picks up the row's new
            // height.
            mSL_Contents.getView().getParent().requestLayout();
        } else {
            // With three or fewer items the row collapses to nothing. With more, for example five,
            // it stays as a 40-unit spacer without text.
            if (getContainer().getItemCount() <= 3) {
                if (mTV_Text.getView().getVisibility() == View.VISIBLE) {
                    mTV_Text.getView().setVisibility(View.GONE);
                }
                mSL_Contents.setScaleHeight(0);
                mSL_Contents.getView().requestLayout();
                mSL_Contents.getView().forceLayout();
                mSL_Contents.getView().getParent().requestLayout();
            } else {
                if (mTV_Text.getView().getVisibility() == View.VISIBLE) {
                    mTV_Text.getView().setVisibility(View.GONE);
                }
                mSL_Contents.setScaleHeight(40);
                mSL_Contents.getView().requestLayout();
                mSL_Contents.getView().forceLayout();
                mSL_Contents.getView().getParent().requestLayout();
            }
        }
    }

    public static class CMListItemData_UserPosting_More extends JMStructure {
        /**
         * Defaults to true, so a new data object shows the load-earlier text until it is cleared.
         */
        public boolean mCanMore = true;
    }
}
