/*
 * Builds one row of a favorite-song folder list and the dialog that uses such rows to file a song
 * into a folder. A row works in one of two modes fixed at construction: FolderMode opens the
 * folder on tap and offers color, name and delete actions on long press, while Check adds the
 * carried song to the tapped folder. A row whose folder UUID is 0 is the "new folder" entry, which
 * opens the create dialog instead. createView lays out the views once, and setData restyles them
 * for each folder it is bound to. Dialog_Favorite fills its list from Manager_Login with that
 * UUID-0 entry first and reloads it when refresh code -101 arrives.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.C2SongBook_10Favorites;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CMListItem_FavoritFolder_FavoriteFolder;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CMListItem_FavoritFolder_FavoriteFolder2;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.listview.MLListView;
import com.sm1.EverySing.ui.view.specific.VS_CircleView;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolders_Get;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorite_Set;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

/**
 * Row view bound to an SNUser_Song_FavoriteFolder, with a vertical LinearLayout as its root; the
 * view fields below are created in createView and filled in setData.
 */
public class CMListItem_FavoriteFolder extends CMListItemViewParent<SNUser_Song_FavoriteFolder, LinearLayout> {
 
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 변수
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private MLScalableLayout mAB;
    /**
     * mIV_Checked is created only in Check mode, so it stays null for FolderMode rows.
     */
    private ImageView mIV_Checked, mIV_FolderIcon;
    private VS_CircleView mIV_FolderIcon_BG;
    private MLTextView mTV_Count;
    private VS_CircleView mTV_Count_BG;

    private MLTextView mTV_FavoriteFolderName;
    /**
     * Created only in FolderMode; Check rows leave it null.
     */
    private ImageView mIV_RightArrow;

    /**
     * Decides which views createView builds, so it must not change after createView; for example,
     * switching to Check would make setData touch the null mIV_Checked.
     */
    public CMListItem_FavoriteFolder_Type aType;
    /**
     * Song to add to a folder; Check mode needs it non-null because the click handler reads its
     * song UUID and name.
     */
    public CMListItem_ExpandableSong.SNSong_Expandable aSongData;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 상속 함수
    ////////////////////////////////////////////////////////////////////////////////////////////////
    static void log(final String log) {
        JMLog.e("CMListItem_FavoriteFolder] " + log);
    }

    @Override
    public Class<SNUser_Song_FavoriteFolder> getDataClass() {
        return SNUser_Song_FavoriteFolder.class;
    }

    /**
     * A row built without arguments browses folders and carries no song.
     */
    public CMListItem_FavoriteFolder() {
        this(CMListItem_FavoriteFolder_Type.FolderMode);
    }

    public CMListItem_FavoriteFolder(CMListItem_FavoriteFolder_Type pType) {
        this(pType, null);
    }

    /**
     * Only logs which song is being filed, or that none was given.
     */
    public CMListItem_FavoriteFolder(CMListItem_FavoriteFolder_Type pType, CMListItem_ExpandableSong.SNSong_Expandable pSongData) {
        aType = pType;
        aSongData = pSongData;
        if(aSongData!=null)log("즐겨찾기 추가하는 노래제목======= :" + aSongData.mSong.mSongName);
        else                    log("null이다.");
    }

    @Override
    public void createView() {
        // The root uses AbsListView.LayoutParams because it is placed directly as a list row.
        setView(new LinearLayout(getMLActivity()));
        getView().setOrientation(LinearLayout.VERTICAL);
        getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        {
            // All child positions below are in this 640 by 100 design space, which the layout
            // scales to the real width.
            mAB = new MLScalableLayout(getMLContent(), 640, 100);
            // White when idle and light grey when pressed.
            mAB.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(226, 227, 227))));
            mAB.getView().setOnClickListener(new View.OnClickListener() {
                private MLTextView mET_Name;

                @Override
                public void onClick(View view) {
                    log("새 폴더 클릭시 여기로 들어온다.");
                    // 폴더 추가 기능
                    if (getData().mFavoriteFolderUUID == 0L) {

                        // The item count includes the "new folder" entry, so 15 real folders plus
                        // that entry make 16 and show the limit toast instead of the create
                        // dialog.
                        if (getContainer().getItemCount() < 16) {
                            new DialogS_CMListItem_FavoritFolder_FavoriteFolder2(getData(), DialogS_CMListItem_FavoritFolder_FavoriteFolder.Dialog_FavoriteFolder_Type.Make).show();
                        } else {
                            Tool_App.toastL(LSA.My.AllowedUpTo15Folders.get());
                        }
                    }
                    // 일반 폴더
                    else {
                        switch (aType) {
                            // The container is told of the click first; inside Dialog_Favorite
                            // that closes the dialog while the add request is still running.
                            case Check:
                                getContainer().onClick_Item(getPosition());
                                {
                                    JMM_User_Song_Favorite_Set lJMM = new JMM_User_Song_Favorite_Set();
                                    lJMM.Call_FavoriteFolderUUID = getData().mFavoriteFolderUUID; // getData() 폴더 데이터
                                    lJMM.Call_SongUUID = aSongData.mSong.mSongUUID.mUUID; // 노래 UUID
                                    Tool_App.createSender(lJMM).setResultListener(new OnJMMResultListener<JMM_User_Song_Favorite_Set>() {
                                        @Override
                                        public void onResult(JMM_User_Song_Favorite_Set jmm) {
                                            // The server's message is shown whatever the result;
                                            // favorites are reloaded only when the result code is
                                            // 0.
                                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                            if (jmm.Reply_ZZ_ResultCode == 0) {
                                                Manager_Login.updateFavorites();
                                                log("새폴더 만든후 다시 돌아온 상태에서의 송 이름:"+ aSongData.mSong.mSongName);
                                            }
                                        }
                                    }).start();
                                }
                                break;

                            case FolderMode:
                                // Browsing mode opens a screen listing the songs of this folder.
                                getMLContent().startContent(new C2SongBook_10Favorites(getData()));
                                break;
                        }
                    }
                }
            });


            mAB.getView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only folders with a UUID above 1 get the edit menu, so the "new folder"
                    // entry and UUID 1 have none; returning true in every case consumes the long
                    // press.
                    if(getData().mFavoriteFolderUUID > 1L && aType == CMListItem_FavoriteFolder_Type.FolderMode) {
                        new Dialog_Select(getData()).show();
                    }
                    return true;
                }

                // Menu of three white text actions on the folder held at long-press time; each
                // action closes the menu before opening its own dialog.
                class Dialog_Select extends Dialog_MultipleItemView {
                    private SNUser_Song_FavoriteFolder mData;
                    public Dialog_Select(final SNUser_Song_FavoriteFolder pData) {
                        super(pData.mName, 92);
                        mData = pData;

                        MLTextView lTVEditColor = addNewTextItem(LSA.My.EditFolderColor.get(), 30,  new View.OnClickListener() { // 폴더의 색 변경
                            @Override
                            public void onClick(View view) {
                                dismiss();
                                // Reuses the folder dialog in Modify_Color mode, passing the same
                                // folder data.
                                new DialogS_CMListItem_FavoritFolder_FavoriteFolder2(mData, DialogS_CMListItem_FavoritFolder_FavoriteFolder.Dialog_FavoriteFolder_Type.Modify_Color).show();
                            }
                        });
                        lTVEditColor.setTextColor(Color.WHITE);

                        MLTextView lTVEditName = addNewTextItem(LSA.My.EditFolderName.get(), 30,  new View.OnClickListener() { // 폴더이름 변경 기능
                            @Override
                            public void onClick(View view) {
                                dismiss();
                                new DialogS_CMListItem_FavoritFolder_FavoriteFolder2(mData, DialogS_CMListItem_FavoritFolder_FavoriteFolder.Dialog_FavoriteFolder_Type.Modify_Name).show();
                            }
                        });
                        lTVEditName.setTextColor(Color.WHITE);


                        MLTextView lTVDelete = addNewTextItem(LSA.My.DeleteFolder.get(), 30,  new View.OnClickListener() { // 폴더 삭제 기능
                            @Override
                            public void onClick(View view) {
                                dismiss();
                                // Asks for confirmation first; the confirmation dialog is closed
                                // only when the delete succeeds, so on failure it stays open after
                                // the message toast.
                                new Dialog_Basic(LSA.My.DeleteFolder.get(), LSA.My.DoYouWishToDeleteSelectedFolder.get()).setSubmitText(LSA.Basic.Delete.get())
                                        .setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                                            @Override
                                            public void onDialogResult(final Dialog_Basic pDialog) {
                                                JMM_User_Song_FavoriteFolder_Delete lJMM = new JMM_User_Song_FavoriteFolder_Delete();
                                                // The folder to delete is the one chosen in the
                                                // menu (mData), not whatever the row holds now.
                                                lJMM.Call_FavoriteFolderUUID = mData.mFavoriteFolderUUID;
                                                Tool_App.createSender(lJMM).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolder_Delete>() {
                                                    @Override
                                                    public void onResult(final JMM_User_Song_FavoriteFolder_Delete pJMM) {
                                                        Tool_App.toastL(pJMM.Reply_ZZ_ResultMessage);
                                                        if (pJMM.Reply_ZZ_ResultCode == 0) {
                                                            pDialog.dismiss();
                                                            Manager_Login.updateFavorites();
                                                        }
                                                    }
                                                }).start();
                                            }
                                        }).show();
                            }

                        });
                        lTVDelete.setTextColor(Color.WHITE);
                    }



                }

            });
            // Adds a thin border line to the row layout.
            mAB.addView(MLImageView.createBorder(getMLContent()), 0, 165.5f, 720, 1.5f);
            getView().addView(mAB.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Check rows stack a hidden check mark over the icon circle; setData shows it on the
            // selected row in place of the folder icon.
            if(aType==CMListItem_FavoriteFolder_Type.Check){
                mIV_FolderIcon_BG = new VS_CircleView(getMLActivity(), 45);
                mAB.addView(mIV_FolderIcon_BG, 30, 17, 70, 70);
                mIV_Checked = mAB.addNewImageView_Old(R.drawable.my_favorite_folder_check, 27, 18, 72, 60);
                mIV_Checked.setVisibility(View.GONE);
            }else {
                mIV_FolderIcon_BG = new VS_CircleView(getMLActivity(), 45);
                mAB.addView(mIV_FolderIcon_BG, 30, 17, 70, 70);

            }
            // Starts without an image; setData picks a white or grey folder icon.
            mIV_FolderIcon = mAB.addNewImageView_Old((Drawable) null, 43, 34, 44, 35);

            // Folder name on one line, cut with an ellipsis when it is too long for its 370-unit
            // width.
            mTV_FavoriteFolderName = mAB.addNewTextView("", 27, 105, 0, 370, 100);
            mTV_FavoriteFolderName.setSingleLine(); mTV_FavoriteFolderName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT); mTV_FavoriteFolderName.setEllipsize(TextUtils.TruncateAt.END); mTV_FavoriteFolderName.setTextBold(); mTV_FavoriteFolderName.setTextColor(Color.WHITE);


            // Check rows have no arrow, so the count badge moves right by 23: the circle goes from
            // 513 to 536 and the text from 508 to 531.
            float lMoveX = 0.0F;
            if(aType==CMListItem_FavoriteFolder_Type.Check){
                lMoveX = 23.0F;
            }
            mTV_Count_BG =  new VS_CircleView(getMLActivity(), 45);
            mAB.addView(mTV_Count_BG, 513.0F + lMoveX, 23, 54, 54);
            // The 64-unit text box sits over the 54-unit circle so both are centered on x 540
            // (508+32 and 513+27).
            mTV_Count = mAB.addNewTextView("", 30, 508.0F + lMoveX, 17, 64, 64);
            mTV_Count.setGravity(Gravity.CENTER); mTV_Count.setTextBold(); mTV_Count.setTextColor(Color.WHITE);

            if (aType == CMListItem_FavoriteFolder_Type.FolderMode) {
                // Only browsing rows get the arrow that hints the folder opens.
                mIV_RightArrow = mAB.addNewImageView_Old(R.drawable.zl_list_icon_arrow_slim_white, 595, 30, 22, 38);
            }
            // Full-size transparent overlay added last so it lies on top and darkens the whole row
            // while pressed.
            mAB.addNewImageView_Old(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.argb(70, 0, 0, 0))), 0, 0, 640, 100, true);

        }


    }

    /**
     * Rows are reused, so each branch sets the visibility of the count badge, icon circle and icon
     * again rather than relying on what the previous folder left.
     */
    @Override
    public void setData(SNUser_Song_FavoriteFolder pData) {
        if (pData.mFavoriteFolderUUID != 0L) {
            try {
                // mColor is expected as hex digits without '#', for example "FF8800" becomes
                // "#FF8800"; if parsing throws, the row falls back to red.
                mAB.getView().setBackgroundColor(Color.parseColor("#" + pData.mColor));
            } catch (Exception e) {
                JMLog.ex(e);
                mAB.getView().setBackgroundColor(Color.RED);
            }
            mTV_FavoriteFolderName.setText(pData.mName);
            mTV_FavoriteFolderName.setPadding(9.0F, 0, 0, 0);
            mTV_FavoriteFolderName.setTextColor(Color.WHITE);

            // Number of songs in the folder, shown inside the circle.
            mTV_Count.setText("" + pData.mFavoriteCount);
            mTV_Count.getView().setVisibility(View.VISIBLE);
            mTV_Count_BG.setVisibility(View.VISIBLE);
            mIV_FolderIcon_BG.setVisibility(View.VISIBLE);

            if (aType == CMListItem_FavoriteFolder_Type.Check) {
                // The row shows the check mark when its position matches the container's
                // drop-downed position, and the plain folder icon otherwise.
                if (getContainer().getDropDownedPosition() == getPosition()) {
                    mIV_Checked.setVisibility(View.VISIBLE);
                    mIV_FolderIcon.setVisibility(View.GONE);
                } else {
                    mIV_Checked.setVisibility(View.GONE);
                    mIV_FolderIcon.setImageDrawable(new RD_Resource(R.drawable.my_favorite_folder_icon_white));
                    mIV_FolderIcon.setVisibility(View.VISIBLE);
                }
            } else {
                mIV_FolderIcon.setImageDrawable(new RD_Resource(R.drawable.my_favorite_folder_icon_white));
                mIV_FolderIcon.setVisibility(View.VISIBLE);
            }
            if (aType == CMListItem_FavoriteFolder_Type.FolderMode) {
                // The arrow image is set again because the "new folder" branch clears it.
                mIV_RightArrow.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_arrow_slim_white));
            }
        } else {
            // The "new folder" entry is white with a grey label and grey icon, and has no count
            // badge or icon circle.
            mAB.getView().setBackgroundColor(Color.WHITE);
            mTV_FavoriteFolderName.setText(LSA.My.NewFolder.get());
            mTV_FavoriteFolderName.setPadding(0, 0, 0, 0);
            mTV_FavoriteFolderName.setTextColor(Clrs.Text_GrayLight.getARGB());
            mTV_Count.getView().setVisibility(View.GONE);
            mTV_Count_BG.setVisibility(View.GONE);
            mIV_FolderIcon.setVisibility(View.VISIBLE);
            mIV_FolderIcon.setImageDrawable(new RD_Resource(R.drawable.my_favorite_folder_icon_gray));
            mIV_FolderIcon_BG.setVisibility(View.GONE);
            if (aType == CMListItem_FavoriteFolder_Type.FolderMode) {
                mIV_RightArrow.setImageDrawable(null); // 새 폴더 항목에는 화살표를 비운다.

            }

        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 전용 타입
    ////////////////////////////////////////////////////////////////////////////////////////////////
    static public enum CMListItem_FavoriteFolder_Type {
        /**
         * Check picks a folder for a song; FolderMode browses and manages folders.
         */
        Check, FolderMode;
    }

    /**
     * Dialog that lists the user's folders as Check rows for one song and closes as soon as a
     * folder row is picked.
     */
    public static class Dialog_Favorite extends Dialog_Basic {
        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 변수
        ////////////////////////////////////////////////////////////////////////////////////////////////
        private MLScalableLayout mView;
        private MLListView mListView;
        private CMListItem_ExpandableSong.SNSong_Expandable mSongData;

        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 상속 함수
        ////////////////////////////////////////////////////////////////////////////////////////////////
        @Override
        public void onRefreshContents(final int pRefreshContent, Object... pVargs) {
            log("onRefreshContents 리프레쉬");
            super.onRefreshContents(pRefreshContent, pVargs);
            log("Dialog_Favorite onREfreshCOntetat " + pRefreshContent);
            // Code -101 reloads the folder list; other codes only reach the parent handler.
            switch (pRefreshContent) {
                // 즐겨찾기 폴더 목록 갱신
                case -101:
                    refresh();
                    break;
            }
        }

        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 메소드
        ////////////////////////////////////////////////////////////////////////////////////////////////
        public MLScalableLayout getView() {
            return mView;
        }

        ////////////////////////////////////////////////////////////////////////////////////////////////
        // 자체 함수
        ////////////////////////////////////////////////////////////////////////////////////////////////
        private void refresh() {
            log("리프레쉬");
            // The list is emptied and put in loading state before the request; setNoMoreData and
            // gettingEnd run even when the result code is not 0, so loading always ends and a
            // failure leaves the list empty.
            mListView.clear();
            mListView.gettingStart();
            Manager_Login.getUser_Song_FavoriteFolder(new OnJMMResultListener<JMM_User_Song_FavoriteFolders_Get>() {
                @Override
                public void onResult(final JMM_User_Song_FavoriteFolders_Get pMessage) {
                    if (pMessage.Reply_ZZ_ResultCode == 0) {
                        // Entry with UUID 0 that stands for "new folder"; it is added first so it
                        // appears above the real folders.
                        SNUser_Song_FavoriteFolder f = new SNUser_Song_FavoriteFolder();
                        f.mFavoriteFolderUUID = 0L;
                        mListView.addItem(f);
                        for (int i = 0; i < pMessage.Reply_FavoriteFolders.size(); i++) {
                            mListView.addItem(pMessage.Reply_FavoriteFolders.get(i));
                        }
                    }
                    mListView.setNoMoreData();
                    mListView.gettingEnd();
                }
            });
        }


        /**
         * Takes the song from the given list item, builds the list and its view, calls init with
         * that view, and only then loads the folders.
         */
        public Dialog_Favorite(final CMListItem_ExpandableSong pListItem) {
            getDialog().setCanceledOnTouchOutside(false);
            // The dialog height is set from the display width in dp.
            setHeight((float) (Tool_App.getDisplayWidthInDP()));

            // The list fills this 100 by 78 layout completely.
            mView = new MLScalableLayout(getMLContent(), 100, 78);
            mSongData = pListItem.getData();
            log("즐겨찾기 추가하는 노래제목1:"+ mSongData.mSong.mSongName);

            // Every item click closes the dialog after the normal handling; the "new folder" entry
            // never calls onClick_Item, so the dialog stays open while the create dialog is shown.
            mListView = new MLListView(getMLContent()) {
                @Override
                public void onClick_Item(final int pPosition) {
                    super.onClick_Item(pPosition);
                    log("Favorite ");
                    Dialog_Favorite.this.dismiss();
                }
            };

            // Hands the list a Check-mode row built with the song, so tapping a folder adds this
            // song to it.
            mListView.addCMListItem(new CMListItem_FavoriteFolder(CMListItem_FavoriteFolder.CMListItem_FavoriteFolder_Type.Check, mSongData));
            mView.addView(mListView.getView(), 0, 0, 100, 78);

            // Cancelling simply closes the dialog.
            setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
                @Override
                public void onDialogResult(final Dialog_Basic pDialog) {
                    dismiss();
                }
            });
            // Titled with the add-song text and shown with only a cancel button.
            init(LSA.My.AddSelectedSong.get(), mView.getView(), false, MLDialog_Basic_Style.OnlyCancel);
            refresh();
            log("리프레쉬 후 즐겨찾기 추가하는 노래제목:"+ mSongData.mSong.mSongName);
        }
    }
}
