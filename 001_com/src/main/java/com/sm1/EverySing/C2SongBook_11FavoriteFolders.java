/*
 * Lists the user's favorite song folders in a pull-to-refresh list, with a subtitle row counting
 * them. on0Create builds the title bar with a search button, the count row and the list, and
 * registers one item type for folder rows and one for the local-storage row. refresh runs when the
 * list is pulled and from onRefreshContents; it asks the server for the folders and rebuilds the
 * list. After a successful reply the list shows a folder with UUID 0 first, then the local-storage
 * row when Tool_App.isCountryAbleToVIPStorage is true, then the server's folders. After a failed
 * reply only the local-storage row is shown, when that check allows it.
 */
package com.sm1.EverySing;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_FavoriteFolder;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_FavoriteLocalStorage;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolders_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class C2SongBook_11FavoriteFolders extends MLContent
{
	public C2SongBook_11FavoriteFolders()
	{
	}

	private static void log(String pLog)
	{
		JMLog.e("C4My_31FavoriteFolders] " + pLog);
	}

	private MLPullListView	mListView	= null;

	/**
	 * Starts as "00" and shows the zero-padded count of server folders after a successful load.
	 */
	private MLTextView		mTV_Count;

	@Override
	public void on0Create()
	{
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
		lTitleBar.setTitle(LSA.My.FavoriteSongs.get());
		lTitleBar.addRHSView_Search();
		if (Tool_App.isAbleToChromecast())
		{
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		MLLinearLayout lLL_SubTitle = new MLLinearLayout(this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
		// The left padding comes from the default horizontal margin dimension, the top and bottom
		// from 5 dp converted by Tool_App.dp, and the right padding is 0.
		lLL_SubTitle.getView().setPadding((int) getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default), Tool_App.dp(5), 0, Tool_App.dp(5));
		lLL_SubTitle.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		this.getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		ImageView lIV_A = new ImageView(getMLActivity());
		lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom_lessmargin));
		lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
		lIV_A.setScaleType(ScaleType.FIT_XY);
		// Scales with display width against a 720-wide baseline, the same way as the strip under
		// the subtitle on the favorite-songs screen.
		getRoot().addView(lIV_A, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (15 * Tool_App.getDisplayWidth() / 720.0f)));

		{
			mTV_Count = new MLTextView(getMLContent());
			mTV_Count.getView().setTextColor(Clrs.Text_Gray.getARGB());
			mTV_Count.setText("00");
			mTV_Count.setTextSize(22.0f);
			lLL_SubTitle.addView(mTV_Count.getView(), MLLinearLayout_LayoutType.WrapContent);

			MLTextView lTV_Count = new MLTextView(getMLContent());
			lTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
			lTV_Count.setText("folders");
			lTV_Count.setTextSize(16.0f);
			lTV_Count.setPadding(7 /*DP*/, 0, 0, 0);
			lLL_SubTitle.addView(lTV_Count.getView(), MLLinearLayout_LayoutType.WrapContent);
		}

		mListView = new MLPullListView(getMLContent());
		// One registration for each kind of row that refresh adds: SNUser_Song_FavoriteFolder
		// entries in FolderMode and the FavoriteLocalStorage entry.
		mListView.addCMListItem(new CMListItem_FavoriteFolder(CMListItem_FavoriteFolder.CMListItem_FavoriteFolder_Type.FolderMode));
		mListView.addCMListItem(new CMListItem_FavoriteLocalStorage());
		((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				C2SongBook_11FavoriteFolders.this.refresh();
			}
		});
		getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		mListView.clear();
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);

		// Unlike the favorite-songs screen, no dropped-down position is reset before reloading
		// here.
		switch (pRefreshContent)
		{
			case -200:
			case -101:
			case -100:
			case Tool_App.RefreshContents_My_FavoriteLocalStorage_Updated:
			{
				refresh();
			}
				break;
			default:
				break;
		}
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
		{
			IgawCommon.startSession(Tool_App.getContext());
		}
		Manager_Analytics.sendView("/songbook/favorite_folders");
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
		{
			IgawCommon.endSession();
		}
	}

	public void refresh()
	{
		// Skipped while a request is pending, so repeated pulls send no extra request.
		if (mListView.isGetting() == false)
		{
			JMM_User_Song_FavoriteFolders_Get mJMMList = new JMM_User_Song_FavoriteFolders_Get();
			mListView.gettingStart();
			Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolders_Get>()
			{
				@Override
				public void onResult(JMM_User_Song_FavoriteFolders_Get pJMM)
				{
					mListView.clear();
					if (pJMM.Reply_ZZ_ResultCode == 0)
					{
						// A folder with UUID 0 and its other fields left at their defaults always
						// comes first after a successful reply; it is not counted in mTV_Count.
						SNUser_Song_FavoriteFolder n = new SNUser_Song_FavoriteFolder();
						n.mFavoriteFolderUUID = 0;
						mListView.addItem(n);

						// The local-storage row depends only on the country check; it is added in
						// both branches, so it also appears when the request fails.
						if (Tool_App.isCountryAbleToVIPStorage() == true)
						{
							mListView.addItem(new CMListItem_FavoriteLocalStorage.FavoriteLocalStorage());
						}

						for (int i = 0; i < pJMM.Reply_FavoriteFolders.size(); i++)
						{
							mListView.addItem(pJMM.Reply_FavoriteFolders.get(i));
						}
						// Counts only the server's folders, padded to two digits: 3 folders give
						// "03" and 12 give "12".
						mTV_Count.setText(String.format("%02d", (int) pJMM.Reply_FavoriteFolders.size()));
					}
					else
					{
						// A failed reply leaves the count at its previous value and shows no
						// server folders.
						if (Tool_App.isCountryAbleToVIPStorage() == true)
						{
							mListView.addItem(new CMListItem_FavoriteLocalStorage.FavoriteLocalStorage());
						}
					}
					// All folders arrive in one reply, so paging is turned off.
					mListView.setNoMoreData();
					mListView.gettingEnd();
				}
			}).start();
		}
	}

}
