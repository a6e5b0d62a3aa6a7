/*
 * Lists the user's favorite song folders in a pull-to-refresh list, with a folder count in the
 * subtitle. on0Create builds the title bar, the subtitle row, a header image and the list. A pull
 * or refresh codes -200, -101 and -100 call refresh, which fetches every folder and rebuilds the
 * list. On success, the list starts with a locally made folder entry with UUID 0, followed by the
 * server's folders in reply order. The count covers only the server's folders, padded to two
 * digits.
 */
package com.sm1.EverySing;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_FavoriteFolder;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolders_Get;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class C4My_31FavoriteFolders extends MLContent
{
	/**
	 * Folder list; its getting flag is what refresh checks to avoid overlapping requests.
	 */
	private MLPullListView mListView = null;
	/**
	 * Folder count label; it is changed only on a successful reply.
	 */
	private MLTextView mTV_Count = null;
	//--------------------------------------------------------------------------------
	public void log(String pLog)
	{
		// Sends text to JMLog's error level with this class name as a prefix.
		JMLog.e("C4My_31FavoriteFolders] " + pLog);
	}
	//--------------------------------------------------------------------------------
	@Override
	public void on0Create()
	{
		super.on0Create();
		//--------------------------------------------------------------------------------
		{
			CMTitleBar lTitleBar;
			lTitleBar = new CMTitleBar(getMLContent(), CMTitleBar.ColorType.Red);
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_songbook_n, R.drawable.zt_top_btn_title_songbook_n));
			lTitleBar.setTitle(LSA.My.FavoriteSongs.get());
			lTitleBar.addRHSView_Search();
			if(Tool_App.isAbleToChromecast()) lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		//--------------------------------------------------------------------------------
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		//--------------------------------------------------------------------------------
		{
			MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
			// Padding is set on the Android view directly in pixels: the left comes from a
			// dimension resource, the top and bottom are 5 dp converted by Tool_App.dp, and the
			// right is 0.
			lLL_SubTitle.getView().setPadding((int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default), Tool_App.dp(5.0f), 0, Tool_App.dp(5.0f));
			lLL_SubTitle.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			//--------------------------------------------------------------------------------
			{
				ImageView lIV_A = new ImageView(getMLActivity());
				// Although built inside the subtitle block, this image goes to getRoot, not into
				// the subtitle row, so it sits below that row.
				lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom_lessmargin));
				lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
				lIV_A.setScaleType(ScaleType.FIT_XY);
				// Same width-based height as the song screen: 15 px per 720 px of screen width,
				// e.g. 22 px at 1080 px wide.
				getRoot().addView(lIV_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(15.0f * Tool_App.getDisplayWidth() / 720)));
			}
			//--------------------------------------------------------------------------------
			{
				mTV_Count = new MLTextView(getMLContent());
				mTV_Count.getView().setTextColor(Clrs.Text_Gray.getARGB());
				// "00" matches the two-digit format refresh writes later.
				mTV_Count.setText("00");
				mTV_Count.setTextSize(22.0f);
				lLL_SubTitle.addView(mTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			}
			//--------------------------------------------------------------------------------
			{
				MLTextView lTV_Count = new MLTextView(getMLContent());
				lTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
				lTV_Count.setText("folders");
				lTV_Count.setTextSize(16.0f);
				lTV_Count.setPadding(7.0f, 0, 0.0f, 0.0f);
				lLL_SubTitle.addView(lTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			}
		}
		//--------------------------------------------------------------------------------
		{
			mListView = new MLPullListView(getMLContent());
			// Rows are drawn by the folder item in FolderMode.
			mListView.addCMListItem(new CMListItem_FavoriteFolder(CMListItem_FavoriteFolder.CMListItem_FavoriteFolder_Type.FolderMode));
			((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
			{
				@Override
				public void onRefresh(PullToRefreshBase<ListView> pRefreshView)
				{
					// A pull reloads every folder; refresh drops it while a request is running.
					refresh();
				}
			});
			getRoot().addView(mListView.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			//--------------------------------------------------------------------------------
			mListView.clear();
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);
		//--------------------------------------------------------------------------------
		switch(pRefreshContent)
		{
		// Any of these three codes reloads the folders; unlike the song screen, no expanded row is
		// reset here.
		case -200:
		case -101:
		case -100:
			refresh();
			break;
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// Reports the folders screen path to analytics on every resume.
		Manager_Analytics.sendView("/my/favorite_folders");
	}
	//--------------------------------------------------------------------------------
	public void refresh()
	{
		// Only one request at a time; calls made while busy are dropped.
		if(mListView.isGetting() == false)
		{
			// The request is sent with no fields set here, so the reply holds all of the user's
			// folders.
			final JMM_User_Song_FavoriteFolders_Get mJMMList = new JMM_User_Song_FavoriteFolders_Get();
			mListView.gettingStart();
			Tool_App.createSender(mJMMList).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolders_Get>()
			{
				@Override
				public void onResult(JMM_User_Song_FavoriteFolders_Get pJMM)
				{
					// Cleared on every reply; on failure the list stays empty and the count keeps
					// its old text.
					mListView.clear();
					//--------------------------------------------------------------------------------
					if(pJMM.Reply_ZZ_ResultCode == 0)
					{
						// Leading folder entry with UUID 0
						{
							// Only the UUID is set and other fields keep their defaults; it is
							// added before the loop, so it is always the first row after a
							// successful reply.
							SNUser_Song_FavoriteFolder n = new SNUser_Song_FavoriteFolder();
							n.mFavoriteFolderUUID = 0;
							mListView.addItem(n);
						}
						//--------------------------------------------------------------------------------
						for(int i=0; i<pJMM.Reply_FavoriteFolders.size(); i++)
						{
							// Server folders follow in reply order; the count below uses only
							// their number, e.g. 3 folders show "03" and 12 show "12", without the
							// UUID 0 row.
							mListView.addItem(pJMM.Reply_FavoriteFolders.get(i));
						}
						//--------------------------------------------------------------------------------
						mTV_Count.setText(String.format("%02d", pJMM.Reply_FavoriteFolders.size()));
					}
					//--------------------------------------------------------------------------------
					mListView.setNoMoreData();
					//--------------------------------------------------------------------------------
					mListView.gettingEnd();
				}
			}).start();
		}
	}
}
