/*
 * Gift popup listener that sizes and shows the popup once it reports ready, and detaches it from
 * the header's content frame once it is hidden.
 */
package app.userchannel.listener;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;

import app.posting.view2.GiftPopupLayout;

public class DonationCallback implements GiftPopupLayout.GiftPopupListener {
    private final ListViewItemUserChannelMainHeader header;
    /**
     * Height handed to setPopupHeight; DonateClickListener passes its topOffset here.
     */
    private final int position;

    public DonationCallback(ListViewItemUserChannelMainHeader header, final int position){
        this.header = header;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onReady() {
        JMProject_AndroidApp.postDelayed(new Runnable() {
            public void run() {
                header.headerHolder.setPopupHeight(position);
                header.headerHolder.startShowAnimation();
            }
        } , 300);
    }

    @Override
    public void onHidden() {
        header.contentFrame.postDelayed(new Runnable() {
            public void run() {
                // Removal is posted on contentFrame and runs 100 ms after onHidden, taking the
                // popup out of the view tree shortly after it hides.
                header.contentFrame.removeView(header.headerHolder);
            }
        }, 100);
    }

}
