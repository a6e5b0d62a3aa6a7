/*
 * Completion callback for loading the users who liked a posting. It reads the presenter's
 * accumulated like-user vector and appends its latest page to the pull list, or shows the empty
 * layout when the vector is empty. It then uses the success flag to decide whether more pages may
 * be requested.
 */
package app.posting.view;

import android.view.View;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemUser;
import com.sm1.EverySing.GNB00_Posting.PostingLikeUserListMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.network.callback.LoadingCallback;

public class LikeUserLoadListener extends LoadingCallback{

    private final PostingLikeUserListMain main;
    private final boolean stopLoadingOnComplete;

    public LikeUserLoadListener(PostingLikeUserListMain main, boolean stopLoadingOnComplete){
        super();
        this.main = main;
        this.stopLoadingOnComplete = stopLoadingOnComplete;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loadingMLC){
        JMVector<SNUserFollow> users = this.main.presenter.likeUsers;
        // A null vector leaves the visibility of both views as it was.
        if(users != null) {
            if (users.size() > 0) {
                this.main.pullListView.setVisibility(View.VISIBLE);
                this.main.emptyDataLayout.setVisibility(View.GONE);


                this.main.pullListView.gettingStart();
                // Appends only the newest page. With 25 users and resultCount 10, this adds indexes
                // 15 to 24. The vector must hold at least resultCount users or the start index goes
                // negative.
                for (int i = users.size() - this.main.presenter.resultCount; i < users.size(); i++) {
                    this.main.pullListView.addItem(new ListViewItemUser.ListViewItem_User_Data(users.get(i).mUser, true));
                }
                this.main.pullListView.gettingEnd();

            } else {
                this.main.emptyDataLayout.setVisibility(View.VISIBLE);
                this.main.pullListView.setVisibility(View.GONE);

            }
        }

        // A failed load is treated the same as reaching the end, because setNoMoreData is called.
        if(success){
            this.main.pullListView.setHasMoreData();
        }else{
            this.main.pullListView.setNoMoreData();
        }

        // Only listeners built with stopLoadingOnComplete true call stopLoading on the screen;
        // others leave the loading state alone.
        if(this.stopLoadingOnComplete) {
            this.main.stopLoading();
        }
    }
}
