/*
 * Displays a two-column grid of best postings, either duet or solo depending on aIsDuetList, taken
 * from SingingPresenter's lists. on0Create builds the title bar, background and grid;
 * onRefreshContents with code -100 fills the grid and, when a posting was passed in, opens a
 * preview dialog for it. The lifecycle hooks resume and pause that dialog's player so playback
 * follows the screen's visibility.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLGridListView;
import com.sm1.EverySing.GNB00_Posting.dialog.DialogPostingPreview;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.GNB00_Singing.view.listview_item.ListViewItemBestDuetSmallPosting;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;

public class BestUsersMain extends MLContent_Loading{
    /**
     * Defaults to the duet list under the no-argument constructor; it selects both the posting
     * source and the title.
     */
    public boolean aIsDuetList = true;
    public boolean aIsGuest = false;
    /**
     * When set, every refresh with code -100 opens a preview dialog for this posting after the
     * grid is filled.
     */
    public SNUserPosting aSelectedPosting = null;

    public MLGridListView gridListView = null;
    /**
     * Holds the most recent preview dialog; on2Start, on7Pause and on8Stop act on its player.
     */
    public DialogPostingPreview mDialogPostingPreview = null;

    public BestUsersMain(){
    }
    public BestUsersMain(boolean isDuetList, boolean isGuest){
        this.aIsDuetList = isDuetList;
        this.aIsGuest = isGuest;
    }
    public BestUsersMain(boolean isDuetList, SNUserPosting selectedPosting, boolean isGuest){
        this.aIsDuetList = isDuetList;
        this.aSelectedPosting = selectedPosting;
        this.aIsGuest = isGuest;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        TitleBarLayout titleBarLayout = new TitleBarLayout(this.getMLActivity());
        setTitleBar(titleBarLayout);
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole activity hosting this content.
                BestUsersMain.this.getMLActivity().finish();
            }
        });

        String title = null;
        // Title rules: duet list for a guest uses Setting21, duet list otherwise Setting19, and
        // the solo list Setting17 whatever aIsGuest is; the screen-view event name depends only on
        // aIsDuetList.
        if(this.aIsDuetList){
            AnalyticsEvents.logScreenView("sing_option_bestduet");

            if(this.aIsGuest){
                title = LSA2.Song.Setting21.get();
            }
            else{
                title = LSA2.Song.Setting19.get();
            }
        }
        else{
            AnalyticsEvents.logScreenView("sing_option_top20");
            title = LSA2.Song.Setting17.get();
        }

        titleBarLayout.setTitleText(title).setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE).removeButtons();
        this.getRoot().setBackgroundColor(Tool_App.getCompatColor(this.getMLActivity(), R.color.best_user_layout_bg_color));

        int horizontalPadding = (int) this.getMLActivity().getResources().getDimension(R.dimen.common_left_right_padding);
        int verticalPadding = (int) this.getMLActivity().getResources().getDimension(R.dimen.best_user_layout_top_bottom_padding);
        // RectF takes left, top, right, bottom, so the horizontal padding goes on both sides and
        // the vertical padding on top and bottom.
        RectF rectF = new RectF(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        gridListView = new MLGridListView(
                this.getMLContent(),
                E_ListviewType.NORMAL,
                E_ListviewRefreshStyle.DEFAULT,
                2,
                this.getMLActivity().getResources().getDimension(R.dimen.best_user_layout_small_posting_layout_horizontal_padding),
                rectF
        );

        this.getRoot().addView(gridListView.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Registers the item type whose ListViewItem_Posting_Data payloads addPostingItems adds.
        this.gridListView.addCMListItem(new ListViewItemBestDuetSmallPosting());
    }

    @Override
    public void on2Start() {
        super.on2Start();

        // Acts only when a dialog exists and has a player; with no selected posting nothing
        // happens.
        if (this.mDialogPostingPreview != null) {
            if (this.mDialogPostingPreview.mManagerPlayer != null) {
                this.mDialogPostingPreview.mManagerPlayer.resume();
            }
        }
    }

    @Override
    public void on7Pause() {
        super.on7Pause();
        if (this.mDialogPostingPreview != null) {
            if (this.mDialogPostingPreview.mManagerPlayer != null) {
                // Paused on both pause and stop; on2Start is where playback resumes.
                this.mDialogPostingPreview.mManagerPlayer.pause();
            }
        }
    }

    @Override
    public void on8Stop() {
        super.on8Stop();
        if (this.mDialogPostingPreview != null) {
            if (this.mDialogPostingPreview.mManagerPlayer != null) {
                this.mDialogPostingPreview.mManagerPlayer.pause();
            }
        }
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();

    }

    @Override
    public void onRefreshContents(int refreshCode, Object... objects) {
        super.onRefreshContents(refreshCode, objects);
        switch (refreshCode) {
            // The grid is cleared first so repeated refreshes do not stack items, then filled
            // between startLoading and stopLoading.
            case -100:{
                this.gridListView.clear();
                this.startLoading();
                if (this.aIsDuetList) {
                    this.addPostingItems(SingingPresenter.getInstance(this).duetPostings);
                } else {
                    this.addPostingItems(SingingPresenter.getInstance(this).soloPostings);
                }
                this.stopLoading();

                // Each such refresh creates a new dialog and replaces any earlier one held in
                // mDialogPostingPreview.
                if (this.aSelectedPosting != null) {
                    this.mDialogPostingPreview = new DialogPostingPreview(
                            this.getMLContent(),
                            this.aSelectedPosting
                    );
                    this.mDialogPostingPreview.show();
                }
            }
        }
    }

    public final void addPostingItems(JMVector<SNUserPosting> postingList){
        // A null list leaves the grid as it is; an empty list still runs gettingStart and
        // gettingEnd with no items between them.
        if(postingList != null){
            this.gridListView.gettingStart();
            for(int i=0; i<postingList.size(); i++){
                // Each item carries the screen's duet flag along with its posting, added in list
                // order.
                this.gridListView.addItem(new ListViewItemBestDuetSmallPosting.ListViewItem_Posting_Data(this.aIsDuetList, postingList.get(i)));
            }
            this.gridListView.gettingEnd();
        }
    }
}
