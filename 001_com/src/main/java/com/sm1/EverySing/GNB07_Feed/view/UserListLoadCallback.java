/*
 * Carries a star-user list and a reset flag into a presenter load. On completion it points the
 * list at the presenter's userBadges and appends them, stopping the loading indicator only when
 * reset is true, and marks the list exhausted when hasMore is false.
 */
package com.sm1.EverySing.GNB07_Feed.view;

import com.sm1.EverySing.lib.MLContent_Loading;

import app.network.callback.LoadingCallback;

public class UserListLoadCallback extends LoadingCallback
{
    public final EverySingStarUserList list;
    public final boolean reset;
    
    public UserListLoadCallback(final EverySingStarUserList list, final boolean reset) {
        super();
        this.list = list;
        this.reset = reset;
    }
    
    @Override
    public void onComplete(final boolean hasMore, final MLContent_Loading content) {
        this.list.userBadges = this.list.presenter.userBadges;
        this.list.appendUsers(this.reset);
        if (!hasMore) {
            this.list.listView.setNoMoreData();
        }
    }
}
