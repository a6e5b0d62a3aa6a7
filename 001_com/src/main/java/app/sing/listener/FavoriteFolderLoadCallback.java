/*
 * Rebuilds the favorite-folder list from the presenter's folders once a load completes. The row
 * type depends on the screen's mode: when a song is being added, each row carries that song's UUID
 * so it can be filed, and otherwise plain folder rows are used. The list is refreshed, and on
 * failure it is marked as having no more data.
 */
package app.sing.listener;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongFolder;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongFolderWithoutSwipe;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.network.callback.LoadingCallback;

public class FavoriteFolderLoadCallback extends LoadingCallback {
    public final SingMyKaraokeFavoriteMain main;
    public final boolean showLoading;
    public FavoriteFolderLoadCallback(SingMyKaraokeFavoriteMain main, boolean showLoading) {
        this.main = main;
        this.showLoading = showLoading;
    }

    @Override
    public void onComplete(boolean success, MLContent_Loading loading) {
        // Stopped before the list is rebuilt, and only if this load started the indicator.
        if(showLoading){
            main.stopLoading();
        }
        final JMVector<SNUser_Song_FavoriteFolder> aFavoriteFolders = main.presenter.folders;
        main.folderListView.gettingStart();
        for(int i=0; i<aFavoriteFolders.size(); i++){
            // The flag is checked on every pass, but the screen field is the same for the whole
            // loop, so all rows are of one type.
            if(main.aIsAddFavoriteSong){
                final ListViewItemSongFolderWithoutSwipe.ListViewItem_SongAlbum_Data aData = new ListViewItemSongFolderWithoutSwipe.ListViewItem_SongAlbum_Data(aFavoriteFolders.get(i), main.aAddSongUUID);
                main.folderListView.addItem(aData);
            }else{
                final ListViewItemSongFolder.ListViewItem_SongAlbum_Data aData = new ListViewItemSongFolder.ListViewItem_SongAlbum_Data(aFavoriteFolders.get(i));
                main.folderListView.addItem(aData);
            }
        }
        main.folderListView.gettingEnd();
        main.folderListView.onListViewRefreshComplete();
        // The rows above are still built from whatever the presenter holds, even when success is
        // false.
        if(!success) main.folderListView.setNoMoreData();
    }
}
