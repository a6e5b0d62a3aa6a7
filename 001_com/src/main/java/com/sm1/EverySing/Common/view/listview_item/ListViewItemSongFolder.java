/*
 * A list row for one favourite-song folder, or a row of searched text, drawn by a
 * CommonSongFolderLayout inside a FrameLayout. setData resets the swipe state, binds the text, and
 * for a folder also wires three taps: open the folder's song list, rename it and delete it. Rename
 * and delete each build a DialogBasic. On confirm they send a server message through
 * Tool_App.createMessageTask and pass its result to a SingMyKaraokePresenter result listener,
 * together with the FavoriteFolderRepository and a LoadingCallback. After a change completes,
 * Tool_App.postRefreshContents is sent with RefreshContents_FavoriteFolderChanged.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonSongFolderLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB03_Sing.SingFavoriteFolderSongList;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.GNB03_Sing.presenter.SingMyKaraokePresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Set;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.network.callback.LoadingCallback;
import app.sing.listener3.FavoriteFolderRepository;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;

public class ListViewItemSongFolder extends CMListItemViewParent<ListViewItemSongFolder.ListViewItem_SongAlbum_Data, FrameLayout> {
    /**
     * Carries either searched text for a text-only row or a folder for a full folder row; setData
     * binds the folder after the text, so the folder's content is what remains.
     */
    public static class ListViewItem_SongAlbum_Data extends JMStructure {
        public String aSearchedWord = null;
        public SNUser_Song_FavoriteFolder aFolder = null;

        public ListViewItem_SongAlbum_Data() {}
        public ListViewItem_SongAlbum_Data(SNUser_Song_FavoriteFolder pFolder) {
            this.aFolder = pFolder;
        }
        public ListViewItem_SongAlbum_Data(String pSearchedWord) {
            this.aSearchedWord = pSearchedWord;
        }
    }

    public DialogBasic mDialogBasicEdit = null;
    public DialogBasic mDialogBasicDel = null;
    /**
     * Used by both dialog submit handlers for the duplicate-name check and as the result
     * listener's presenter. The no-argument constructor leaves it null, so rows built that way
     * must not reach those submits.
     */
    public FavoriteFolderRepository aSingMyKaraokePresenter = null;

    public CommonSongFolderLayout mSongLayout = null;

    public ListViewItemSongFolder() {}

    public ListViewItemSongFolder(FavoriteFolderRepository pSingMyKaraokePresenter) {
        this.aSingMyKaraokePresenter = pSingMyKaraokePresenter;
    }

    @Override public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.mSongLayout = new CommonSongFolderLayout(this.getMLActivity());
        this.getView().addView(this.mSongLayout);
    }

    @Override public Class<ListViewItem_SongAlbum_Data> getDataClass() {
        return ListViewItem_SongAlbum_Data.class;
    }

    @Override public void setData(final ListViewItem_SongAlbum_Data pData) {
        // Runs on every bind, before any content is set, so the swipe state from an earlier bind
        // does not carry over.
        this.mSongLayout.showSwipe(false);
        this.mSongLayout.showSwipeImg();
        if(pData != null ) {
            // Any non-null data first gets a text-only bind with a click listener that does
            // nothing. When aFolder is also set, the next setData call replaces it.
            this.mSongLayout.setData(0, pData.aSearchedWord, null, null, null, new View.OnClickListener() {
                @Override public void onClick(View v) {

                }
            });
        }

        if(pData != null && pData.aFolder != null) {
            this.mSongLayout.requestLayout();

            final SNUser_Song_FavoriteFolder lFolder = pData.aFolder;

            // The folder whose UUID is 1 gets setNoDel; nothing here reverses that for other
            // UUIDs.
            if(lFolder.mFavoriteFolderUUID == 1){
                this.mSongLayout.setNoDel();
            }

            // The count goes into the localized MR10 text as a string, e.g. a folder with 12 songs
            // passes "12". The image is the URL of the folder's thumbnail song.
            this.mSongLayout.setData(0, null, pData.aFolder.mName, LSA2.Sing.MR10.get(String.valueOf(pData.aFolder.mFavoriteCount)), Tool_App.getSongImageUrl(pData.aFolder.mSong_Thumbnail), new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AnalyticsEvents.logEvent("my_favorite_detail");
                    ContentStack.openContent(new SingFavoriteFolderSongList(lFolder));
                }
            });

            // setFolder takes the rename handler first and the delete handler second.
            this.mSongLayout.setFolder(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Each tap builds a new dialog and stores it in the field. The listeners below
                    // read the field when clicked, so they act on the most recently opened rename
                    // dialog.
                    mDialogBasicEdit = new DialogBasic(getMLContent());
                    mDialogBasicEdit.setContentType(DialogBasic.ContentType.NEW_FOLDER);

                    String lTitle = LSA2.Sing.My_Bookmark9.get();
                    mDialogBasicEdit.titleView.setText(lTitle);

                    // The name box is prefilled only when the folder has a name.
                    if(lFolder.mName != null) {
                        mDialogBasicEdit.folderView.setFolderNameEditText(lFolder.mName);
                    }

                    mDialogBasicEdit.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                    String lSubmit = LSA2.Common.Dialog5.get();
                    mDialogBasicEdit.submitButton.setText(lSubmit);
                    View.OnClickListener lSubmitListener = new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // An empty name makes the tap do nothing, and the dialog stays open.
                            if(mDialogBasicEdit.getFolderName().length() > 0) {
                                // A name the repository already reports shows the duplicate
                                // warning and sends no request.
                                if(aSingMyKaraokePresenter.hasFolderName(mDialogBasicEdit.getFolderName())) {
                                    mDialogBasicEdit.folderView.duplicateTextView.setVisibility(View.VISIBLE);
                                    mDialogBasicEdit.folderView.requestLayout();
                                } else {
                                    FavoriteFolderRepository lPresenter = aSingMyKaraokePresenter;
                                    long lFolderUUID = lFolder.mFavoriteFolderUUID;
                                    String lName = mDialogBasicEdit.getFolderName();
                                    // On completion it logs the modify event, posts the
                                    // folder-changed refresh and closes the dialog.
                                    LoadingCallback lCallback = new LoadingCallback() {
                                        @Override public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                                            AnalyticsEvents.logEvent("my_favorite_option_modify");
                                            Tool_App.postRefreshContents(Tool_App.RefreshContents_FavoriteFolderChanged);
                                            mDialogBasicEdit.dismiss();
                                        }
                                    };
                                    // With no network, no message is sent. The callback's base
                                    // onFailed gets NETWORK_DISABLE and the repository's loading
                                    // content, and the dialog stays open.
                                    if(!JMProject_AndroidApp.isNetworkAvailable()) {
                                        lCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, lPresenter.loading);
                                    } else {
                                        JMM_User_Song_FavoriteFolder_Set lMessage = new JMM_User_Song_FavoriteFolder_Set();
                                        lMessage.Call_FavoriteFolderUUID = lFolderUUID;
                                        lMessage.Call_Name = lName;
                                        // The message carries the folder UUID and the new name.
                                        // FolderSetResultListener gets the repository and the
                                        // callback, so the completion steps above run from there.
                                        Tool_App.createMessageTask(lMessage).setResultListener(new SingMyKaraokePresenter.FolderSetResultListener(lPresenter, lCallback)).start();
                                    }
                                }
                            }
                        }
                    };
                    if(mDialogBasicEdit.submitButton != null) {
                        mDialogBasicEdit.submitButton.setOnClickListener(lSubmitListener);
                    }

                    String lCancel = LSA.Basic.Cancel.get();
                    mDialogBasicEdit.cancelButton.setText(lCancel);
                    View.OnClickListener lCancelListener = new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // Cancel only closes the dialog; no request is made.
                            mDialogBasicEdit.dismiss();
                        }
                    };
                    if(mDialogBasicEdit.cancelButton != null) {
                        mDialogBasicEdit.cancelButton.setOnClickListener(lCancelListener);
                    }

                    mDialogBasicEdit.show();
                }
            }, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // As with rename, a new dialog per tap is kept in the field that the listeners
                    // below read.
                    mDialogBasicDel = new DialogBasic(getMLContent());
                    mDialogBasicDel.setContentType(DialogBasic.ContentType.TEXT);

                    String lTitle = LSA2.Sing.My_Bookmark3.get();
                    mDialogBasicDel.titleView.setText(lTitle);

                    String lDescription = LSA2.Sing.My_Bookmark4.get();
                    mDialogBasicDel.setContentHtml(lDescription);

                    mDialogBasicDel.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

                    String lDelete = LSA.Basic.Delete_Short.get();
                    mDialogBasicDel.submitButton.setText(lDelete);
                    // On confirm the hosting content is cast to MLContent_Loading to show a
                    // loading indicator, so this row must live inside such content or the cast
                    // throws ClassCastException.
                    View.OnClickListener lSubmitListener = new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ((MLContent_Loading)getMLContent()).startLoading();
                            FavoriteFolderRepository lPresenter = aSingMyKaraokePresenter;
                            long lFolderUUID = lFolder.mFavoriteFolderUUID;
                            // The indicator starts before the network check, so both completion
                            // and failure must stop it.
                            LoadingCallback lCallback = new LoadingCallback() {
                                @Override public void onComplete(boolean pIsSuccess, MLContent_Loading pContent) {
                                    ((MLContent_Loading)getMLContent()).stopLoading();
                                    AnalyticsEvents.logEvent("my_favorite_option_delete");
                                    Tool_App.postRefreshContents(Tool_App.RefreshContents_FavoriteFolderChanged);
                                    mDialogBasicDel.dismiss();
                                }

                                // On failure the base handling runs first, then the indicator
                                // stops. The dialog stays open so the user can retry or cancel.
                                @Override public void onFailed(LoadingCallback.ErrorType pErrorType, MLContent_Loading pContent) {
                                    super.onFailed(pErrorType, pContent);
                                    ((MLContent_Loading)getMLContent()).stopLoading();
                                }
                            };
                            // The offline failure is reported at once, which also stops the
                            // indicator started above.
                            if(!JMProject_AndroidApp.isNetworkAvailable()) {
                                lCallback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, lPresenter.loading);
                            } else {
                                // The request sent is a JMM_Song_Get_List for this folder. Its
                                // result goes to SingMyKaraokePresenter.FolderDeleteResultListener along with the folder
                                // UUID and the callback.
                                JMM_Song_Get_List lMessage = new JMM_Song_Get_List();
                                lMessage.Call_FavoriteFolderUUID = lFolderUUID;
                                Tool_App.createMessageTask(lMessage).setResultListener(new SingMyKaraokePresenter.FolderDeleteResultListener(lPresenter, lFolderUUID, lCallback)).start();
                            }
                        }
                    };
                    if(mDialogBasicDel.submitButton != null) {
                        mDialogBasicDel.submitButton.setOnClickListener(lSubmitListener);
                    }

                    String lCancel = LSA.Basic.Cancel.get();
                    mDialogBasicDel.cancelButton.setText(lCancel);
                    View.OnClickListener lCancelListener = new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // Cancel closes the dialog without starting the indicator or sending
                            // anything.
                            mDialogBasicDel.dismiss();
                        }
                    };
                    if(mDialogBasicDel.cancelButton != null) {
                        mDialogBasicDel.cancelButton.setOnClickListener(lCancelListener);
                    }

                    mDialogBasicDel.show();
                }
            });
        }
    }
}
