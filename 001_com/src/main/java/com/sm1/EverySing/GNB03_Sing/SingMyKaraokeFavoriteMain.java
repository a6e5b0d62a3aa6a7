/*
 * Lists the user's favorite song folders and lets a new folder be created from the title bar. The
 * screen serves two modes, plain browsing and adding a song, chosen by the constructor arguments,
 * which pick the folder item type and whether a screen view is logged. Loading goes through
 * FavoriteFolderRepository.requestFolders with a FavoriteFolderLoadCallback built on this screen.
 * Pull-down, reloadPage and the refresh codes all clear the list and reload with the overlay,
 * while pull-up asks for more without it.
 */
package com.sm1.EverySing.GNB03_Sing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.Common.LSA2.Sing;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongFolder;
import com.sm1.EverySing.Common.view.listview_item.ListViewItemSongFolderWithoutSwipe;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;
import app.sing.listener.FavoriteDialogCancelListener;
import app.sing.listener.FavoriteDialogConfirmListener;
import app.sing.listener.FavoriteFolderLoadCallback;
import app.sing.listener3.FavoriteFolderRepository;
import app.util.text.StringUtils;

public class SingMyKaraokeFavoriteMain extends MLContent_Loading {
    public MLPullListView folderListView = null;
    public FavoriteFolderRepository presenter = null;
    public DialogBasic dialog = null;

    /**
     * Set only through the two-argument constructor; it selects the folder item without swipe and,
     * together with aAddSongUUID, decides the screen-view log.
     */
    public boolean aIsAddFavoriteSong = false;
    public long aAddSongUUID = 0;

    public SingMyKaraokeFavoriteMain() {

    }

    public SingMyKaraokeFavoriteMain(boolean isAddFavoriteSong, long songUUID) {
        aIsAddFavoriteSong = isAddFavoriteSong;
        aAddSongUUID = songUUID;
    }

    public void on0Create() {
        super.on0Create();
        // Logged only in plain browsing, when the add flag is false and the song UUID is 0.
        if(!aIsAddFavoriteSong && aAddSongUUID == 0)
        {
            AnalyticsEvents.logScreenView("sing_mysong_favorite");
        }

        TitleBarLayout2 tTitleBarLayout2 = new TitleBarLayout2(getMLActivity());
        tTitleBarLayout2.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
        tTitleBarLayout2.setTitleText(LSA2.Sing.My19.get());
        tTitleBarLayout2.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.ADD_FOLDER);
        tTitleBarLayout2.setAddFolderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("my_favorite_new");
                showNewFolderDialog(SingMyKaraokeFavoriteMain.this);
            }
        });
        setTitleBar(tTitleBarLayout2);

        // Created before the list view because both folder item types receive it in their
        // constructors; assigning it later would hand them null.
        presenter = new FavoriteFolderRepository(this);

        folderListView = new MLPullListView(getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
            StringUtils.addViewWithFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, getRoot(), folderListView.getView());

            // Add mode uses the item without swipe; browsing uses ListViewItemSongFolder.
            if(aIsAddFavoriteSong){
                folderListView.addCMListItem(new ListViewItemSongFolderWithoutSwipe(presenter));
            }
            else{
                folderListView.addCMListItem(new ListViewItemSongFolder(presenter));
            }
            folderListView.setFastScrollEnabled(false);
            folderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    reloadFolders(SingMyKaraokeFavoriteMain.this);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-up keeps the rows and asks for more with no overlay.
                    loadFolders(SingMyKaraokeFavoriteMain.this ,false);
                }
            });
    }

    @Override
    public void on9Destroy(){
        super.on9Destroy();
    }

    /**
     * Builds a new DialogBasic on each call, replaces aFragment.dialog with it, and wires confirm
     * and cancel listeners built on the fragment before showing it.
     */
    public static void showNewFolderDialog(final SingMyKaraokeFavoriteMain aFragment){
        //Sing -> My -> 즐겨찾기 송 폴더 생성 ->즐겨찾기 송 폴더 만들기
        aFragment.dialog = new DialogBasic(aFragment.getMLContent());
        aFragment.dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        aFragment.dialog.setContentType(DialogBasic.ContentType.NEW_FOLDER);

        aFragment.dialog.titleView.setText(Sing.My_Bookmark7.get());
        aFragment.dialog.submitButton.setText(Common.Dialog5.get());

        FavoriteDialogConfirmListener folderNameConfirmListner = new FavoriteDialogConfirmListener(aFragment);
        // Each button is wired only if the dialog exposes it.
        if (aFragment.dialog.submitButton != null) {
            aFragment.dialog.submitButton.setOnClickListener(folderNameConfirmListner);
        }

        FavoriteDialogCancelListener updateCategoryByCancel = new FavoriteDialogCancelListener(aFragment);
        if (aFragment.dialog.cancelButton != null) {
            aFragment.dialog.cancelButton.setOnClickListener(updateCategoryByCancel);
        }

        aFragment.dialog.show();
    }

    public static void reloadFolders(final SingMyKaraokeFavoriteMain aFragment){
        aFragment.refreshFolders();
    }

    /**
     * Clears the list and starts the overlay before the request, so the result fills an empty
     * list; the callback gets true to go with that overlay.
     */
    public final void refreshFolders()
    {
        folderListView.clear();
        startLoading();

        presenter.requestFolders(new FavoriteFolderLoadCallback(this, true));
    }

    /**
     * Unlike refreshFolders, this does not clear the list, and it shows the overlay only when
     * showLoading is true.
     */
    public static void loadFolders(final SingMyKaraokeFavoriteMain aFragment, final boolean showLoading) {
        if (showLoading) {
            aFragment.startLoading();
        }

        aFragment.presenter.requestFolders(new FavoriteFolderLoadCallback(aFragment, showLoading));
    }

    public void onRefreshContents(int aCode, Object... aArgs){
        super.onRefreshContents(aCode, aArgs);
        // -100 and both favorite change codes all end in the same full refresh.
        switch (aCode) {
            case -100:{
                refreshFolders();
            }break;
            case Tool_App.RefreshContents_FavoriteFileChanged:{
                refreshFolders();
            }break;
            case Tool_App.RefreshContents_FavoriteFolderChanged:{
                refreshFolders();
            }break;
        }
    }

    public void reloadPage(){
        super.reloadPage();
        refreshFolders();
    }

}
