package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Delete;
import com.cyrerio.everysing.server.structure.SNUser;

import app.search.model.SearchTargetType;
import app.ui.popup.CopyrightDialog;

public class CommonPostingInstLayout extends CommonPostingInstParentLayout
{

	public TextView mTvFanduRank = null;
	public ImageView mFavorteImageView = null;

	/**
	 * Set by every setInstPostingData overload; rightClickListener reads it when it builds the
	 * delete request.
	 */
	public long mSongUUID;

	/**
	 * A new dialog is created on each tap of mDelView; both click listeners dismiss whichever
	 * dialog was created last.
	 */
	public CopyrightDialog dialogCopyRight;

	/**
	 * Passes the swipe row layout to the parent, which inflates it and caches the child views.
	 * mFavorteImageView uses the same view id as the parent's mIvSwipe, so the favorite icon and
	 * the swipe icon are one view.
	 */
	public void createView()
	{
		super.createView(R.layout.listview_item_inst_swipe_layout, R.id.listview_item_inst_norank_content_layout);

		super.setSwipeLayout(R.id.listview_item_inst_swipe_layout_swipewrapperlayout,
				R.id.listview_item_song_swipe_favorite_layout);

		if (mRootLayout != null)
		{
			mFavorteImageView = (ImageView) mRootLayout.findViewById(R.id.listitem_Inst_swipe_imageview);
		}
	}

	public CommonPostingInstLayout(Context context)
	{
		super(context);
		createView();
	}

	public CommonPostingInstLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		createView();
	}

	public CommonPostingInstLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		createView();
	}

	public CommonPostingInstLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		createView();
	}

	public View.OnClickListener rightClickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// The favorite-file refresh is posted before the request is sent, so it happens
			// whether or not the server call succeeds.
			Tool_App.postRefreshContents(Tool_App.RefreshContents_FavoriteFileChanged);
			JMM_User_SongUpload_Delete sender = new JMM_User_SongUpload_Delete();
			sender.Call_SongUUID = mSongUUID;

			Tool_App.createJMMSender(sender).setResultListener(new OnJMMResultListener<JMM_User_SongUpload_Delete>()
			{
				@Override
				public void onResult(JMM_User_SongUpload_Delete pJMMObject)
				{
					// Only result code 0 shows the toast and closes the dialog; any other code
					// leaves the dialog open with no message.
					if (pJMMObject.Reply_ZZ_ResultCode == 0)
					{
						JMProject_AndroidApp.toast(LSA2.My.Channel11_10.get());
						dialogCopyRight.dismiss();
					}
				}
			}).start();
		}
	};

	public View.OnClickListener leftClickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			dialogCopyRight.dismiss();
		}
	};

	/**
	 * Does nothing when the layout has no mDelView. Type, ownership flag and detail are captured
	 * when the listener is set, so calling this again on a reused row replaces them for the next
	 * dialog.
	 */
	public void setCopyRightListener(final E_IssueType pType, final boolean isMine, final String pIssueDetail,
			final OnClickListener mCopyRightClickListener, final OnClickListener mQAClickListener)
	{
		if (mDelView != null)
			mDelView.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{

					dialogCopyRight = new CopyrightDialog(getContext(), leftClickListener, rightClickListener,
							mCopyRightClickListener, mQAClickListener);
					dialogCopyRight.show();
					dialogCopyRight.setIssue(pType, isMine, pIssueDetail);
				}
			});
	}

	public void setFavoriteClickListener(final OnClickListener pListener)
	{
		if (mIvSwipe != null)
		{
			mIvSwipe.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(final View v)
				{
					// The caller's listener runs only after Manager_Login.requireLogin reports a
					// login update, and it receives the view that was first tapped.
					Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
					{
						@Override
						public void onLoginUpdated()
						{
							pListener.onClick(v);
						}
					});
				}
			});
		}
	}

	@Override
	public void setInstPostingData(Long songUUID, String thumbnailUrl, String SongName, String SingerName,
			String NickName, String SongCount, String Score, boolean hasThumbnail, boolean isDeleted,
			E_IssueType mIssueType, String issueDetail)
	{
		super.setInstPostingData(songUUID, thumbnailUrl, SongName, SingerName, NickName, SongCount, Score, hasThumbnail,
				isDeleted, mIssueType, issueDetail);

		// Favorite state is read per song on every fill, so a reused row shows the selection for
		// its new song and not the previous one.
		mFavorteImageView.setSelected(Manager_User.isSongFavorite(songUUID));
		mSongUUID = songUUID;
	}

	@Override
	public void setInstPostingData(Long songUUID, String thumbnailUrl, String SongName, String SingerName,
			String NickName, String SongCount, String Score, boolean hasThumbnail, boolean isDeleted)
	{
		super.setInstPostingData(songUUID, thumbnailUrl, SongName, SingerName, NickName, SongCount, Score, hasThumbnail,
				isDeleted);

		mFavorteImageView.setSelected(Manager_User.isSongFavorite(songUUID));
		mSongUUID = songUUID;
	}

	@Override
	public void setInstPostingData(Long songUUID, String thumbnailUrl, String SongName, String SingerName,
			String NickName, String SongCount, String Score, boolean hasThumbnail, boolean isDeleted,
			E_IssueType mIssueType, String issueDetail, boolean useIssueMsg)
	{
		super.setInstPostingData(songUUID, thumbnailUrl, SongName, SingerName, NickName, SongCount, Score, hasThumbnail,
				isDeleted, mIssueType, issueDetail, useIssueMsg);

		mFavorteImageView.setSelected(Manager_User.isSongFavorite(songUUID));
		mSongUUID = songUUID;
	}

	/**
	 * Only delegates, so highlighting behaves exactly as in the parent.
	 */
	@Override
	public void setLeftTranslateText(SearchTargetType pType, String keyword)
	{
		super.setLeftTranslateText(pType, keyword);
	}

	@Override
	public void setLeftUserData(SNUser mUSerData)
	{
		super.setLeftUserData(mUSerData);
	}

}
