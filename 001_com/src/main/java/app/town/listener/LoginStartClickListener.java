/*
 * Starts the login screen from the header's activity when tapped, passing a new LoginMain to the
 * activity's startActivity.
 */
package app.town.listener;

import android.view.View;

import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubMainHeader;

public class LoginStartClickListener implements View.OnClickListener {
    public final ListViewItemClubMainHeader header;

    public LoginStartClickListener(ListViewItemClubMainHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        header.getMLActivity().startActivity(new LoginMain());
    }
}
