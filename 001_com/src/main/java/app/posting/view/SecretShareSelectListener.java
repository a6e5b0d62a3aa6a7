/*
 * Toggles a user in the secret share selection when the user's row is tapped, with a cap of 10
 * selected users.
 */
package app.posting.view;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Posting.SecretShareMain;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;

public class SecretShareSelectListener implements View.OnClickListener {

    private final SecretShareMain main;
    private final SNUser user;

    public SecretShareSelectListener(SecretShareMain main, SNUser user){
        this.main = main;
        this.user = user;
    }

    @Override
    public void onClick(View v){
        if (this.main.selectedUsers.contains(this.user)) {
            this.main.removeUser(this.user);
        } else if (this.main.selectedUsers.size() < 10) {
            this.main.findUserItem(this.user).aIsSelected = true;

            this.main.selectedUsers.add(this.user);
            this.main.refreshSelectedUsers(this.main.selectedUsers);
            // The list is refreshed after the row item is marked selected.
            this.main.userListView.notifyDataSetChanged();
        } else {
            JMProject_AndroidApp.toast(LSA2.Detail.Posting41.get(10));
        }
    }
}
