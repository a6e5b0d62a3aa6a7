/*
 * Confirm button for the new-folder dialog on the favorite screen. A blank name does nothing, and
 * a name the presenter already has shows a duplicate warning. Any other name is sent as a
 * folder-set request through the presenter's result listener. If a song is waiting to be filed,
 * the folders are then reloaded, the song is added to the folder whose name matches, and the
 * dialog is closed.
 */
package app.sing.listener;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB03_Sing.SingMyKaraokeFavoriteMain;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Set;

import app.network.callback.LoadingCallback;
import app.sing.listener3.FavoriteFolderRepository;

public class FavoriteDialogConfirmListener implements View.OnClickListener {
    public final SingMyKaraokeFavoriteMain main;
    public FavoriteDialogConfirmListener(SingMyKaraokeFavoriteMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // An empty name falls through every branch, so the dialog stays open with no feedback.
        if (0 < main.dialog.getFolderName().length()) {
            if (main.presenter.hasFolderName(main.dialog.getFolderName())) {
                main.dialog.folderView.duplicateTextView.setVisibility(View.VISIBLE);
                // Relayout is requested because the warning text was hidden before and needs room
                // now.
                main.dialog.folderView.requestLayout();
            } else {
                FavoriteFolderRepository repository = main.presenter;
                String folderName = main.dialog.getFolderName();
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean success, MLContent_Loading loading) {
                        // A nonzero aAddSongUUID means a song is waiting; with 0 the dialog just
                        // closes.
                        if (main.aAddSongUUID != 0) {
                            // Reload the folders to find the new one and add the pending song to it
                            main.presenter.requestFolders(new LoadingCallback() {
                                @Override
                                public void onComplete(boolean success, MLContent_Loading loading) {
                                    // The name is read from the dialog again here, so the dialog
                                    // must stay open and unchanged until this runs. Every folder
                                    // whose name matches gets the song.
                                    for (int i = 0; i < main.presenter.folders.size(); i++){
                                        if (main.presenter.folders.get(i).mName.equals(main.dialog.getFolderName())) {
                                            Manager_User.setSongFavorite(main.aAddSongUUID, main.presenter.folders.get(i).mFavoriteFolderUUID, true);
                                        }
                                    }
                                    main.dialog.dismiss();
                                }

                                // The dialog closes on a failed reload too, so it never stays open
                                // waiting.
                                @Override
                                public void onFailed(ErrorType pType, MLContent_Loading loading) {
                                    super.onFailed(pType, loading);
                                    main.dialog.dismiss();
                                }
                            });
                        } else {
                            main.dialog.dismiss();
                        }
                    }
                };
                // With no network, onFailed is called directly with the repository's loading view
                // and no request is made. The outer callback does not override onFailed, so the
                // dialog stays open.
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, repository.loading);
                } else {
                    JMM_User_Song_FavoriteFolder_Set message = new JMM_User_Song_FavoriteFolder_Set();
                    message.Call_Name = folderName;
                    // FolderSetResultListener gets both the repository and the callback, and it is
                    // what calls onComplete or onFailed when the request ends.
                    Tool_App.createRequest(message).setResultListener(new SingMyKaraokePresenter.FolderSetResultListener(repository, callback)).start();
                }
            }
        }
    }
}
