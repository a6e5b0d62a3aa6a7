/*
 * Builds the list row for the local-storage favorites entry. It is a white card that highlights on
 * press, with divider lines at top and bottom, an icon, a title, a description, and a badge
 * showing the number of downloaded songs. createView builds the views once and keeps the icon, the
 * badge background and the count text in fields. setData then picks VIP or non-VIP artwork and
 * colors and refreshes the count. A tap opens the favorites content for the row's folder when the
 * user is VIP; otherwise it shows a dialog whose submit button switches tabs to VIPUseMain.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C2SongBook_10Favorites;
import com.sm1.EverySing.GNB05_My.VIPUseMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class CMListItem_FavoriteLocalStorage extends CMListItemViewParent<CMListItem_FavoriteLocalStorage.FavoriteLocalStorage, LinearLayout> {
	static void log(String pLog) {
		JMLog.e("CMListItem_FavoriteFolder] " + pLog);
	}
	
	/**
	 * Row data. It holds a favorite-folder object built from 2L and the localized local-storage
	 * title, and a tap hands that object to C2SongBook_10Favorites.
	 */
	public static class FavoriteLocalStorage extends JMStructure {
		public SNUser_Song_FavoriteFolder mSong_FavoriteFolder = new SNUser_Song_FavoriteFolder(2L, LSA.My.LocalStorage.get());
	}

	@Override
	public Class<FavoriteLocalStorage> getDataClass() {
		return FavoriteLocalStorage.class;
	}

	@Override
	public void createView() {
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// Positions below are given in this 1080 by 290 space. For example, the bottom divider at
		// y 288 with height 2 ends exactly at 290, the row's bottom edge.
		mSL = new MLScalableLayout(getMLContent(), 1080, 290);
		mSL.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(226, 227, 227))));
		mSL.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				// VIP status is read at tap time, not when the row was built, so the branch
				// follows the login state at the moment of the tap.
				if(Manager_Login.isVIP() == true) {
					Manager_Analytics.sendScreen("/songbook/favorite_folders/archived_songs");
					getMLContent().startContent(new C2SongBook_10Favorites(getData().mSong_FavoriteFolder));
				} else {
					// The dialog cannot be closed by touching outside it. Only its submit button
					// dismisses it and switches tabs.
					new Dialog_Basic(LSA.VIP.InfomationPopupTitle.get(), LSA.VIP.AvailablePopupText_Login.get())
					.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
						@Override
						public void onDialogResult(Dialog_Basic pDialog) {
							pDialog.dismiss();
							C00Root.setTab(4, false, new VIPUseMain());
						}
					}).setSubmitText(LSA.Basic.Move.get()).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		});
		getView().addView(mSL.getView(), new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		mSL.addNewImageView(new ColorDrawable(Color.rgb(235, 235, 235)), 0, 0, 1080, 2);
		mSL.addNewImageView(new ColorDrawable(Color.rgb(235, 235, 235)), 0, 288, 1080, 2);
		
		mIV_LocalStorage = mSL.addNewImageView(49, 93, 108, 108);
		MLTextView lTV_LocalStorage = mSL.addNewTextView(LSA.My.LocalStorage.get(), 60, 190, 88, 700, 72);
		lTV_LocalStorage.setTextBold();
		lTV_LocalStorage.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Text colors are chosen only here, once per view. setData re-picks the icon and badge
		// artwork for the current VIP state but leaves these colors as they were set.
		if(Manager_Login.isVIP() == true) {
			lTV_LocalStorage.setTextColor(Color.rgb(93, 93, 93));
		} else {
			lTV_LocalStorage.setTextColor(Color.rgb(121, 121, 121));
		}
		
		MLTextView lTV_LocalStroageDesc = mSL.addNewTextView(LSA.My.LocalStroage_YouCanSingOffline.get(), 25, 190, 162, 700, 90);
		lTV_LocalStroageDesc.setGravity(Gravity.LEFT | Gravity.TOP);
		lTV_LocalStroageDesc.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		if(Manager_Login.isVIP() == true) {
			lTV_LocalStroageDesc.setTextColor(Color.rgb(93, 93, 93));
		} else {
			lTV_LocalStroageDesc.setTextColor(Color.rgb(121, 121, 121));
		}
		
		// The badge background and the count text share the same 82 by 82 box at (910, 105), so
		// the centered number sits on top of the badge image.
		mIV_CountBG = mSL.addNewImageView(910, 105, 82, 82);
		mTV_Count = mSL.addNewTextView("", 40, 910, 105, 82, 82);
		mTV_Count.setGravity(Gravity.CENTER);
		mTV_Count.setTextBold();
		
	}

	private MLScalableLayout mSL;
	private MLImageView mIV_LocalStorage;
	private MLImageView mIV_CountBG;
	private MLTextView mTV_Count;
	
	/**
	 * Every bind re-picks the pressed and unpressed artwork and the count color from the current
	 * VIP state, so reused rows show the latest state.
	 */
	@Override
	public void setData(FavoriteLocalStorage pData) {
		if(Manager_Login.isVIP() == true) {
			mIV_LocalStorage.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmlistitem_favoritelocalstorage_vip_btn_n, R.drawable.cmlistitem_favoritelocalstorage_vip_btn_p));
			mIV_CountBG.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmlistitem_favoritelocalstorage_count_vip_btn_n, R.drawable.cmlistitem_favoritelocalstorage_count_vip_btn_p));
			mTV_Count.setTextColor(Color.rgb(130, 107, 1));
		} else {
			mIV_LocalStorage.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmlistitem_favoritelocalstorage_vipnot_btn_n, R.drawable.cmlistitem_favoritelocalstorage_vipnot_btn_p));
			mIV_CountBG.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.cmlistitem_favoritelocalstorage_count_vipnot_btn_n, R.drawable.cmlistitem_favoritelocalstorage_count_vipnot_btn_p));
			mTV_Count.setTextColor(Color.rgb(196, 196, 196));
		}
		
		// The count comes from the manager's downloaded-song list, not from pData. Concatenating
		// with "" turns the size into text, so 3 songs shows "3" and an empty list shows "0".
		mTV_Count.setText("" + Manager_FavoriteLocalStorage.getDownloadedSongs().size());
	}
}
