/*
 * Click listener on the settings button of the my-channel header.
 */
package app.my.listener2;

import android.view.View;

import com.sm1.EverySing.GNB05_My.MyChannelInfoModify;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;

import app.core.ContentStack;

/**
 * Opens the channel-info editor (nickname, introduction, birthday, gender) from the my-channel header.
 */
public class MyChannelSettingClickListener implements View.OnClickListener {
    public final ListViewItemMyChannelMainHeader header;

    public MyChannelSettingClickListener(ListViewItemMyChannelMainHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // The editor receives the header's presenter object itself, not a copy, so it works on the
        // same channel data that the header shows.
        ContentStack.openContent(new MyChannelInfoModify(header.aMyInfoPresenter));
    }
}
