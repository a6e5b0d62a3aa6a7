/*
 * Runs when the MR tab finishes loading. It copies six result collections from the layout's
 * dataPresenter into the layout's own fields, then rebuilds the list view with a single data item,
 * with the loading indicator running around the rebuild. Neither the success flag nor the loading
 * argument is read, so the copy and the rebuild run on every completion.
 */
package app.sing.mykaraoke;

import app.network.callback.LoadingCallback;
import com.sm1.EverySing.GNB03_Sing.view.SingMRLayout;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Pref;

/**
 * Sing > MR 탭 로딩 완료 시, 불러온 데이터를 View에 세팅하는 Callback.
 */
public class SingMRLoadCallback extends LoadingCallback {
    public final SingMRLayout layout;

    public SingMRLoadCallback(SingMRLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // These fields are copied first because the list item built below reads them from the
        // layout rather than from the presenter. Section items and options are the exception and
        // are read straight from dataPresenter.
        this.layout.songList = this.layout.dataPresenter.songList;
        this.layout.pendingSongs = this.layout.dataPresenter.pendingSongs;
        this.layout.theme = this.layout.dataPresenter.theme;
        this.layout.popularSongs = this.layout.dataPresenter.popularSongs;
        this.layout.mainContents = this.layout.dataPresenter.mainContents;
        this.layout.bannerList = this.layout.dataPresenter.bannerList;

        // The loading indicator is started before the list is cleared and stopped once the new
        // item is in place.
        this.layout.loadingContent.startLoading();

        // Clearing comes first so the rebuild starts from an empty list. The gettingStart and
        // gettingEnd calls bracket the single addItem.
        this.layout.listView.clear();
        this.layout.listView.gettingStart();
        // The test preference picks the constructor. When it is on, popularSongs is passed as an
        // extra argument; when it is off, the item is built without popular songs, and the other
        // arguments are the same.
        if (Manager_Pref.CZZ_Test_Mr.get()) {
            this.layout.listView.addItem(new ListViewItemSingMR.ListViewItem_SingMR_Data(this.layout.songList, this.layout.pendingSongs, this.layout.popularSongs, this.layout.mainContents, this.layout.theme, this.layout.dataPresenter.sectionItems, this.layout.dataPresenter.sectionOptions, this.layout.bannerList));
        } else {
            this.layout.listView.addItem(new ListViewItemSingMR.ListViewItem_SingMR_Data(this.layout.songList, this.layout.pendingSongs, this.layout.mainContents, this.layout.theme, this.layout.dataPresenter.sectionItems, this.layout.dataPresenter.sectionOptions, this.layout.bannerList));
        }
        this.layout.listView.gettingEnd();
        this.layout.loadingContent.stopLoading();

        this.layout.loadingContent.stopLoading();
    }
}
