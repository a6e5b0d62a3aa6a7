/*
 * Click listener of one row in the user-guide list. It pushes SettingUserGuide onto the
 * ContentStack.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.SettingUserGuide;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemUserGuide;

import app.core.ContentStack;

/**
 * Opens one user-guide page from the guide list.
 */
public class UserGuideClickListener implements View.OnClickListener {
    public final ListViewItemUserGuide row;
    public final ListViewItemUserGuide.ListViewItem_UserGuide_Data data;

    public UserGuideClickListener(ListViewItemUserGuide row, ListViewItemUserGuide.ListViewItem_UserGuide_Data data) {
        this.row = row;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The page is built from just the title and URL of the row data's guide entry. Nothing
        // else of the row is read.
        ContentStack.openContent(new SettingUserGuide(data.guide.mTitle, data.guide.mURL));
    }
}
