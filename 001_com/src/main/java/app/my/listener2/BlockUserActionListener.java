/*
 * Click listener on the action button of a block-list row. It asks the row's presenter to lift the
 * block on the row's user, passing false as the block flag, and updates the button from a loading
 * callback.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemBlockUser;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;

/**
 * Unblocks the user of a block-list row; once the server agrees the row shows the block button.
 */
public class BlockUserActionListener implements View.OnClickListener {
    public final ListViewItemBlockUser row;
    public final SNUser user;

    public BlockUserActionListener(ListViewItemBlockUser row, SNUser user) {
        this.row = row;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        row.presenter.blockUser(false, user.mUserUUID, new LoadingCallback() {
            @Override
            public void onComplete(boolean bIsRefresh, MLContent_Loading l) {
                // Runs from onComplete only, so the button keeps its old look while the request is
                // in flight. It passes the same false flag that was sent to the presenter.
                row.contentView.setBlockButton(false);
            }
        });
    }
}
