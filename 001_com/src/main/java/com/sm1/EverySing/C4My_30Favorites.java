/*
 * Shows the songs of one favorite folder as a pull-to-refresh list, under a title bar and a
 * subtitle row with the folder's name and a song count. on0Create builds the views, and both the
 * pull gesture and refresh codes -200, -101 and -100 in onRefreshContents call refresh. refresh
 * asks the server for that folder's songs by UUID, rebuilds the list from the reply and updates
 * the count. aFavoriteFolder must be set before on0Create, since the subtitle and every request
 * read it, and the no-argument constructor leaves it null. The list's getting flag keeps a second
 * request from starting while one is in flight.
 */
package com.sm1.EverySing;

import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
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
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.MLPullListView;
import com.sm1.EverySing.ui.view.listview.listitem.CMListItem_ExpandableSong;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class C4My_30Favorites extends MLContent
{
	/**
	 * Folder whose songs are shown: on0Create reads its mName and refresh reads its UUID, so it
	 * must be non-null by then.
	 */
	public SNUser_Song_FavoriteFolder aFavoriteFolder = null;
	private MLPullListView mListView = null;
	/**
	 * Song count in the subtitle; it is changed only by a successful reply in refresh.
	 */
	private MLTextView mTV_Count = null;
	//--------------------------------------------------------------------------------
	public C4My_30Favorites()
	{
	}
	//--------------------------------------------------------------------------------
	public C4My_30Favorites(SNUser_Song_FavoriteFolder pFavoriteFolder)
	{
		// Stored as given and only read later, in on0Create and refresh.
		aFavoriteFolder = pFavoriteFolder;
	}
	//--------------------------------------------------------------------------------
	@Override
	public void on0Create()
	{
		super.on0Create();
		//--------------------------------------------------------------------------------
		{
			CMTitleBar lTitleBar;
			lTitleBar = new CMTitleBar(getMLContent());
			lTitleBar.setLHSButton(Tool_App.createButtonDrawable(R.drawable.zt_top_btn_title_my_favorite_n, R.drawable.zt_top_btn_title_my_favorite_n));
			lTitleBar.setTitle(LSA.My.FavoriteSongs.get());
			lTitleBar.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_red));
			// The cast button is added only when Tool_App.isAbleToChromecast() returns true.
			if(Tool_App.isAbleToChromecast()) lTitleBar.addRHSView(Manager_ChromeCast.createMediaRouteButton(getMLContent()).getView());
			getRoot().addView(lTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		//--------------------------------------------------------------------------------
		getRoot().setBackgroundColor(Clrs.Background.getARGB());
		//--------------------------------------------------------------------------------
		{
			MLLinearLayout lLL_SubTitle = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.SubTitle);
			lLL_SubTitle.getView().setGravity(Gravity.CENTER);
			// Padding goes through the MLLinearLayout wrapper as floats: 16 left, 10 top, 13
			// right, 10 bottom.
			lLL_SubTitle.setPadding(16.0f, 10.0f, 13.0f, 10.0f);
			getRoot().addView(lLL_SubTitle.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			//--------------------------------------------------------------------------------
			{
				ImageView lIV_Folder = new ImageView(getMLActivity());
				lIV_Folder.setImageDrawable(new RD_Resource(R.drawable.my_favorite_folder_icon_gray));
				lIV_Folder.setScaleType(ScaleType.FIT_XY);
				// The icon gets a fixed 25 by 17.5 box, and FIT_XY stretches the drawable to fill
				// it.
				lLL_SubTitle.addView(lIV_Folder, 25.0f, 17.5F);
			}
			//--------------------------------------------------------------------------------
			{
				MLTextView lTV_FolderName = new MLTextView(getMLContent());
				lTV_FolderName.getView().setTextColor(Clrs.Text_Gray.getARGB());
				// Reads the folder name directly, so a null aFavoriteFolder throws here during
				// creation.
				lTV_FolderName.setText(aFavoriteFolder.mName);
				lTV_FolderName.setTextSize(17.0f);
				lTV_FolderName.getView().setTypeface(Typeface.DEFAULT_BOLD);
				lTV_FolderName.getView().setSingleLine();
				// A long folder name stays on one line and is cut with an ellipsis at its end.
				lTV_FolderName.getView().setEllipsize(TruncateAt.END);
				lTV_FolderName.setPadding(8.0f, 0.0f, 0.0f, 0.0f);
				// Weight 1.0 gives the name all spare width, which pushes the count and the
				// "songs" label to the right end of the row.
				lLL_SubTitle.addView(lTV_FolderName.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent, 1.0f);
			}
			//--------------------------------------------------------------------------------
			{
				mTV_Count = new MLTextView(getMLContent());
				mTV_Count.getView().setTextColor(Clrs.Text_Gray.getARGB());
				// Placeholder until refresh gets a reply with result code 0.
				mTV_Count.setText("0");
				mTV_Count.setTextSize(22.0f);
				lLL_SubTitle.addView(mTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			}
			//--------------------------------------------------------------------------------
			{
				MLTextView lTV_Count = new MLTextView(getMLContent());
				lTV_Count.getView().setTextColor(Clrs.Text_GrayLight.getARGB());
				lTV_Count.setText("songs");
				lTV_Count.setTextSize(15.0f);
				lTV_Count.setPadding(6.0f, 0.0f, 0.0f, 0.0f);
				lLL_SubTitle.addView(lTV_Count.getView(), MLLinearLayout.MLLinearLayout_LayoutType.WrapContent);
			}
		}
		//--------------------------------------------------------------------------------
		{
			ImageView lIV_A = new ImageView(getMLActivity());
			lIV_A.setImageDrawable(new RD_Resource(R.drawable.theme_bg_header_bottom));
			lIV_A.setBackgroundColor(Clrs.Background_Light.getARGB());
			lIV_A.setScaleType(ScaleType.FIT_XY);
			// Height scales with screen width at 15 px per 720 px; for a 1080 px wide screen, 15 *
			// 1080 / 720 = 22.5, which the cast cuts to 22.
			getRoot().addView(lIV_A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(15.0f * Tool_App.getDisplayWidth() / 720)));
		}
		//--------------------------------------------------------------------------------
		{
			mListView = new MLPullListView(getMLContent());
			// Rows are drawn by the expandable song item, tagged with this class's simple name.
			mListView.addCMListItem(new CMListItem_ExpandableSong(C4My_30Favorites.class.getSimpleName()));
			((PullToRefreshListView)mListView.getView()).setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
			{
				@Override
				public void onRefresh(PullToRefreshBase<ListView> pRefreshView)
				{
					// A pull reloads the whole folder; refresh drops the pull if a request is
					// already running.
					refresh();
				}
			});
			// Weight 1.0 lets the list fill the height left below the title bar, subtitle and
			// header image.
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
		// These three codes reload the folder; any other code only reaches the base class.
		case -200:
		case -101:
		case -100:
			// -1 clears the expanded row before the list is rebuilt, so no stale row stays
			// expanded.
			mListView.setDropDownedPosition(-1);
			refresh();
			break;
		}
	}
	//--------------------------------------------------------------------------------
	@Override
	public void on3Resume()
	{
		super.on3Resume();
		// Reports this screen path to analytics on every resume, not just the first.
		Manager_Analytics.sendView("/my/favorite_folders/favorite_songs");
	}
	//--------------------------------------------------------------------------------
	public void refresh()
	{
		// Only one request runs at a time; a call made while one is in flight is dropped, not
		// queued.
		if(mListView.isGetting() == false)
		{
			final JMM_Song_Get_List mJMMList = new JMM_Song_Get_List();
			// The request is narrowed to the folder's UUID, so only that folder's songs come back.
			mJMMList.Call_FavoriteFolderUUID = aFavoriteFolder.mFavoriteFolderUUID;
			// Marks the list busy before sending, so the guard above rejects overlapping calls
			// until gettingEnd runs in the reply.
			mListView.gettingStart();
			Tool_App.createSender(
					mJMMList).setResultListener(new OnJMMResultListener<JMM_Song_Get_List>()
			{
				@Override
				public void onResult(JMM_Song_Get_List pJMM)
				{
					// Cleared on every reply, so a failed reply leaves an empty list while the
					// count keeps its last value.
					mListView.clear();
					//--------------------------------------------------------------------------------
					if(pJMM.Reply_ZZ_ResultCode == 0)
					{
						// Each reply song is wrapped in SNSong_Expandable and added in reply
						// order.
						for(int i=0; i<pJMM.Reply_List_Songs.size(); i++)
						{
							CMListItem_ExpandableSong.SNSong_Expandable lSong = new CMListItem_ExpandableSong.SNSong_Expandable(pJMM.Reply_List_Songs.get(i));
							mListView.addItem(lSong);
						}
						// Shows the plain size, e.g. 12 songs become "12", with no padding.
						mTV_Count.setText(""+pJMM.Reply_List_Songs.size());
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
