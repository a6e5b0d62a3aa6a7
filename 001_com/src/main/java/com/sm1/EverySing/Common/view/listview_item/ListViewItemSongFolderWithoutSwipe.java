/*
 * Renders one favorite-folder row in a list, showing the folder's name, favorite count and song
 * thumbnail, and adds a pending song to that folder when the row is clicked. The list framework
 * calls createView once to build a FrameLayout that holds a CommonSongFolderWithoutSwipeLayout,
 * then calls setData for each bound item, so setData needs mSongLayout to exist already. Each data
 * item pairs a folder with the UUID of the song to add. A click that adds the song also pops the
 * current content off the ContentStack.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonSongFolderWithoutSwipeLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

import app.core.ContentStack;
import app.sing.listener3.FavoriteFolderRepository;

public class ListViewItemSongFolderWithoutSwipe extends CMListItemViewParent<ListViewItemSongFolderWithoutSwipe.ListViewItem_SongAlbum_Data, FrameLayout>
{
    public FavoriteFolderRepository aSingMyKaraokePresenter = null;
    public CommonSongFolderWithoutSwipeLayout mSongLayout = null;

    public ListViewItemSongFolderWithoutSwipe() {
    }

    public ListViewItemSongFolderWithoutSwipe(FavoriteFolderRepository pSingMyKaraokePresenter) {
        aSingMyKaraokePresenter = pSingMyKaraokePresenter;
    }

    public void createView()
    {
        // The root must be set before getView() is used below, since the song layout is added to
        // it as a child.
        setView(new FrameLayout(getMLActivity()));
        mSongLayout = new CommonSongFolderWithoutSwipeLayout(getMLActivity());
        getView().addView(mSongLayout);
    }

    public Class<ListViewItem_SongAlbum_Data> getDataClass()
    {
        return ListViewItem_SongAlbum_Data.class;
    }

    public void setData(final ListViewItem_SongAlbum_Data pData)
    {
        // A null item or a null folder returns before mSongLayout is touched, so the layout keeps
        // whatever it was last bound to.
        if (pData == null) {
            return;
        }
        SNUser_Song_FavoriteFolder lTempData = pData.aFolder;
        if(lTempData == null) {
            return;
        }
        // The first two arguments are fixed at 0L and null; the folder's favorite count is passed
        // as plain decimal text, so 12 becomes "12", and Tool_App turns the thumbnail path into a
        // URL.
        mSongLayout.setData(0L, null, lTempData.mName, String.valueOf(lTempData.mFavoriteCount), Tool_App.getThumbnailURL(lTempData.mSong_Thumbnail), new View.OnClickListener() {
            public void onClick(View v)
            {
                // Add the song to this folder only when it is not a favorite yet
                if(!Manager_User.isFavoriteSong(pData.aAddSongUUID)) {
                    // The content is popped only after the song is added, so clicking with a song
                    // that is already a favorite leaves the current screen open.
                    Manager_User.setSongFavorite(pData.aAddSongUUID, pData.aFolder.mFavoriteFolderUUID, true);
                    ContentStack.popContent();
                }
            }
        });
    }

    /**
     * Per-row item holding the folder to show and the UUID of the song a click adds to it;
     * aAddSongUUID stays 0 when the no-argument constructor is used.
     */
    public static class ListViewItem_SongAlbum_Data extends JMStructure
    {
        public SNUser_Song_FavoriteFolder aFolder = null;
        public long aAddSongUUID = 0;

        public ListViewItem_SongAlbum_Data() {
            aFolder = null;
        }

        public ListViewItem_SongAlbum_Data(SNUser_Song_FavoriteFolder pDB, long pAddSongUUID) {
            this.aFolder = pDB;
            aAddSongUUID = pAddSongUUID;
        }
    }
}
