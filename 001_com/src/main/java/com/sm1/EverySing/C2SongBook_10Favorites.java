/*
 * Shows the songs of one favorite folder in a pull-to-refresh list, under a title bar and a
 * subtitle row with the folder's name and a song count. The folder must be given through the
 * one-argument constructor before on0Create runs, because on0Create reads its name and refresh
 * reads its ID. refresh runs when the list is pulled and from onRefreshContents. Folder ID 2 is
 * read from Manager_FavoriteLocalStorage; when the device is online, that list is checked against
 * the server and songs the server does not return are deleted locally. Every other folder is
 * loaded from the server by its ID.
 */
package com.sm1.EverySing;

import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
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
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FavoriteLocalStorage;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong.SNSong_Expandable;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class C2SongBook_10Favorites extends MLContent
{
	static void log(String pLog)
	{
		JMLog.d("C2SongBook_10Favorites] " + pLog);
	}

	/**
	 * Must be non-null before on0Create, which reads mName, and before refresh, which reads
	 * mFavoriteFolderUUID; the no-argument constructor leaves it null.
	 */
	public SNUser_Song_FavoriteFolder	aFavoriteFolder			= null;
	private MLPullListView				mListView				= null;
	/**
	 * Starts as "0" and is set to the number of listed songs after each successful load.
	 */
	private MLTextView					mTV_Count;

	public C2SongBook_10Favorites()
	{
	}

	public C2SongBook_10Favorites(SNUser_Song_FavoriteFolder pFavoriteFolder)
	{
		aFavoriteFolder = pFavoriteFolder;
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		CMTitleBar lTitleBar = new CMTitleBar(getMLContent());
		lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_my_favorite_n, R.drawable.zt_top_btn_title_my_favorite_n));
		lTitleBar.setTitle(LSA.My.FavoriteSongs.get());
		lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_red));
		if (Tool_App.isAbleToChromecast())
		{
			lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
		}
		getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		getRoot().setBackgroundColor(Clrs.Background.getARGB());

		MLLinearLayout lLL_SubTitle = new MLLinearLayout(this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
		lLL_SubTitle.getView().setGravity(Gravity.CENTER);
		lLL_SubTitle.setPadding(16 /*DP*/, 10, 13, 10);
		this.getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		{
			ImageView lIV_Folder = new ImageView(getMLActivity());
			lIV_Folder.setImageDrawable(new RD_Resource(R.drawable.my_favorite_folder_icon_gray));
			lIV_Folder.setScaleType(ScaleType.FIT_XY);
			lLL_SubTitle.addView(lIV_Folder, 25f, 17.5f);

			MLTextView lTV_FolderName = new MLTextView(getMLContent());
			lTV_FolderName.setTextColor(Clrs.Text_Gray.getARGB());
			lTV_FolderName.setText(aFavoriteFolder.mName);
			lTV_FolderName.setTextSize(17.0f);
			lTV_FolderName.getView().setTypeface(Typeface.DEFAULT_BOLD);
			lTV_FolderName.getView().setSingleLine();
			lTV_FolderName.getView().setEllipsize(TruncateAt.END);
			lTV_FolderName.setPadding(8 /*DP*/, 0, 0, 0);
			// Weight 1 gives the name the spare width of the row, so a long name is cut with an
			// ellipsis instead of pushing the count and the "songs" label out of the row.
			lLL_SubTitle.addView(lTV_FolderName.getView(), MLLinearLayout_LayoutType.WrapContent, 1f);

			mTV_Count = new MLTextView(getMLContent());
			mTV_Count.setTextColor(Clrs.Text_Gray.getARGB());
			mTV_Count.setText("0");
			mTV_Count.setTextSize(22.0f);
			lLL_SubTitle.addView(mTV_Count.getView(), MLLinearLayout_LayoutType.WrapContent);

			MLTextView lTV_Count = new MLTextView(getMLContent());
			lTV_Count.setTextColor(Clrs.Text_GrayLight.getARGB());
			lTV_Count.setText("songs");
			lTV_Count.setTextSize(15.0f);
			lTV_Count.setPadding(6 /*DP*/, 0, 0, 0);
			lLL_SubTitle.addView(lTV_Count.getView(), MLLinearLayout_LayoutType.WrapContent);
		}

		ImageView lIV_A = new ImageView(getMLActivity());
		lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom));
		lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
		lIV_A.setScaleType(ScaleType.FIT_XY);
		// The height scales with display width against a 720-wide baseline: on a 1080-wide
		// display, 15 * 1080 / 720 = 22.5, which the cast truncates to 22.
		getRoot().addView(lIV_A, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (15 * Tool_App.getDisplayWidth() / 720.0f)));

		mListView = new MLPullListView(getMLContent());
		mListView.addCMListItem(new CMListItem_ExpandableSong(C2SongBook_10Favorites.class.getSimpleName()));
		((PullToRefreshListView) mListView.getView()).setOnRefreshListener(new OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				C2SongBook_10Favorites.this.refresh();
			}
		});
		getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		// The list starts empty; it is first filled when refresh runs from a pull or from
		// onRefreshContents.
		mListView.clear();
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);

		switch (pRefreshContent)
		{
			// The three negative codes and the local-storage update all cause a reload, and the
			// dropped-down position is set to -1 before it so that the old index does not carry
			// over to the rebuilt rows.
			case -200:
			case -101:
			case -100:
			case Tool_App.RefreshContents_My_FavoriteLocalStorage_Updated:
			{
				mListView.setDropDownedPosition(-1);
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
		// The session is paired with endSession in on7Pause under the same preference check.
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
		{
			IgawCommon.startSession(Tool_App.getContext());
		}
		Manager_Analytics.sendView("/songbook/favorite_folders/favorite_songs");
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
		// While a load is pending, refresh does nothing, so a pull during a request starts no
		// second one.
		if (mListView.isGetting() == false)
		{
			// Folder 2 holds the favorites kept in local storage
			if (aFavoriteFolder.mFavoriteFolderUUID == 2L)
			{
				// Both branches and the server callback use this list; the callback removes
				// matched entries, so afterwards it holds only local songs the server did not
				// return.
				final JMVector<SNSong> lLocalList = Manager_FavoriteLocalStorage.getDownloadedSongs();

				// The server check needs both a network and at least one local song; when offline
				// or when the list is empty, the else branch shows the local list as it is, and an
				// empty list sets the count to 0.
				if (Tool_App.isNetworkAvailable() && lLocalList.size() > 0)
				{
					final JMM_Song_Get_List lJMMList = new JMM_Song_Get_List();
					for (int i = 0; i < lLocalList.size(); i++)
					{
						lJMMList.Call_SongUUIDs.add(lLocalList.get(i));
					}
					// Marks the load as in progress until gettingEnd runs in the callback.
					mListView.gettingStart();
					Tool_App.createSender(lJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
					{
						@Override
						public void onResult(JMM_Song_Get_List pJMM)
						{
							// The list is cleared even when the result code is nonzero, so a
							// failed reply leaves no rows while the count keeps its previous
							// value.
							mListView.clear();
							if (pJMM.Reply_ZZ_ResultCode == 0)
							{
								for (int i = 0; i < pJMM.Reply_List_Songs.size(); i++)
								{
									SNSong_Expandable lCurSong = new SNSong_Expandable(pJMM.Reply_List_Songs.get(i));
									mListView.addItem(lCurSong);
									// Drop songs returned by the server from the local list
									for (int j = 0; j < lLocalList.size(); j++)
									{
										if (lLocalList.get(j).mSongUUID.equals(lCurSong.mSong.mSongUUID) == true)
										{
											lLocalList.remove(j);
											break;
										}
									}
								}
								mTV_Count.setText("" + pJMM.Reply_List_Songs.size());
							}
							// Songs the server did not return are removed from local storage
							if (pJMM.Reply_ZZ_ResultCode == 0 && lLocalList.size() > 0)
							{
								for (int i = 0; i < lLocalList.size(); i++)
								{
									Manager_FavoriteLocalStorage.delete(lLocalList.get(i));
								}
								Tool_App.doRefreshContents(Tool_App.RefreshContents_My_FavoriteLocalStorage_Updated);
							}
							// All songs arrive in one reply, so the list is told there are no more
							// pages.
							mListView.setNoMoreData();
							mListView.gettingEnd();
						}
					}).start();
				}
				else
				{
					// Display LocalStorage List Only
					mListView.clear();
					// No server reply is involved on this path; the rows and the count come
					// straight from local storage.
					for (int i = 0; i < lLocalList.size(); i++)
					{
						SNSong_Expandable lCurSong = new SNSong_Expandable(lLocalList.get(i));
						mListView.addItem(lCurSong);
					}
					mTV_Count.setText("" + lLocalList.size());
					mListView.setNoMoreData();
					mListView.gettingEnd();
				}
			}
			else
			{
				// Ordinary folders are fetched by folder ID, and local storage plays no part.
				JMM_Song_Get_List lJMMList = new JMM_Song_Get_List();
				lJMMList.Call_FavoriteFolderUUID = aFavoriteFolder.mFavoriteFolderUUID;
				mListView.gettingStart();
				Tool_App.createSender(lJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
				{
					@Override
					public void onResult(JMM_Song_Get_List pJMM)
					{
						// As in the local-storage path, a nonzero result code leaves the list
						// empty and the count unchanged.
						mListView.clear();
						if (pJMM.Reply_ZZ_ResultCode == 0)
						{
							for (int i = 0; i < pJMM.Reply_List_Songs.size(); i++)
							{
								SNSong_Expandable lCurSong = new SNSong_Expandable(pJMM.Reply_List_Songs.get(i));
								mListView.addItem(lCurSong);
							}
							mTV_Count.setText("" + pJMM.Reply_List_Songs.size());
						}
						mListView.setNoMoreData();
						mListView.gettingEnd();
					}
				}).start();
			}
		}
	}
}
