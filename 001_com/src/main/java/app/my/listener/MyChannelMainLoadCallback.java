/*
 * Finishes loading the MyChannelMain screen. When loadHeader is set, it builds a header item from
 * the presenter's user channel, then appends content items and stops loading. Otherwise it only
 * appends content items. A failed load removes the screen from the content stack.
 */
package app.my.listener;

import com.sm1.EverySing.GNB05_My.MyChannelMain;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemMyChannelMainHeader;
import com.sm1.EverySing.lib.MLContent_Loading;
import app.core.ContentStack;
import app.network.callback.LoadingCallback;

public class MyChannelMainLoadCallback extends LoadingCallback {

    public final MyChannelMain main;
    public final boolean loadHeader;

    public MyChannelMainLoadCallback(MyChannelMain main, boolean loadHeader) {
        this.main = main;
        this.loadHeader = loadHeader;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading loadingContent) {
        // The header is skipped when the presenter is null, yet content items are still added and
        // loading is still stopped.
        if (loadHeader && main.presenter != null) {
            main.headerData = new ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data(main.presenter.userChannel);
            // The header is added between gettingStart and gettingEnd on the list view.
            main.listView.gettingStart();
            main.listView.addItem(main.headerData);
            main.listView.gettingEnd();
        }
        main.addContentItem();
        if (loadHeader) {
            main.stopLoading();
        }
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loadingContent) {
        // The base handler gets null rather than the loading content. The current content is then
        // popped so the user leaves the screen that failed to load.
        super.onFailed(errorType, null);
        ContentStack.popContent();
    }

}
