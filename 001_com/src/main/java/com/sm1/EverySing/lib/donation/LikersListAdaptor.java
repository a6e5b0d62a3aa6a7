/*
 * Binds a list of follow entries into rows that show a profile photo, a nickname and a follow
 * toggle, and sends follow or unfollow requests to the server. onBindViewHolder fills each row
 * from mItemList and wires two clicks. The follow button runs only after Manager_Login confirms a
 * login. The photo informs the optional thumbnail listener and then opens that user's channel. A
 * follow click goes through followUser into requestFollow, which sends a JMM_User_Follow message
 * and passes its reply back through an OnConnectCompleteListener.
 */
package com.sm1.EverySing.lib.donation;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.SNUserFollow;

class LikersListAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private MLActivity mContext = null;
	/**
	 * Holds the same list object the caller passed in. getItemCount and every bind read it, and
	 * follow clicks write mIsFollow back into its entries, so the caller sees those changes.
	 */
	private JMVector<SNUserFollow> mItemList = new JMVector<SNUserFollow>();
	/**
	 * Stays null until setOnThumbnailClickListener is called; until then photo clicks only open
	 * the user channel.
	 */
	private DonatorLikeDrawer.OnThumbnailClickListener mListener = null;

	/**
	 * Each requestFollow call replaces this, so it holds only the most recent request.
	 */
	private JMM_User_Follow mJMMUserFollow = null;

	public LikersListAdaptor(MLActivity pContext , JMVector<SNUserFollow> pItemLIst) {
		this.mContext = pContext;
		this.mItemList = pItemLIst;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		private CommonUserCircleImageView mPhoto;
		private TextView mNickName;
		private ImageView mfollow;

		public ViewHolder(View view) {
			super(view);

			this.mPhoto = (CommonUserCircleImageView) view.findViewById(R.id.posting_liker_photo);
			this.mfollow = (ImageView) view.findViewById(R.id.posting_liker_follow_button);
			this.mNickName = (TextView) view.findViewById(R.id.posting_liker_nickname);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {

		View view = LayoutInflater.from(pParent.getContext())
				.inflate(R.layout.posting_likers_item, pParent, false);

		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder pHolder, final int pPosition) {

		final ViewHolder mholder = (ViewHolder) pHolder;

		mholder.mPhoto.setUserProfileImage(mItemList.get(pPosition).mUser);
		mholder.mNickName.setText(mItemList.get(pPosition).mUser.mNickName);

		// The selected state means "already following". It is set on every bind because a recycled
		// row still carries the previous entry's state.
		if (mItemList.get(pPosition).mIsFollow)
			mholder.mfollow.setSelected(true);
		else
			mholder.mfollow.setSelected(false);

		mholder.mfollow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						// followUser returns the requested state at once, before the server
						// replies. The button and the entry's flag change immediately, and a
						// failed request only shows the server's message as a toast.
						boolean isFollow = followUser(!mItemList.get(pPosition).mIsFollow, mItemList.get(pPosition).mUser.mUserUUID, mItemList.get(pPosition).mUser.mNickName);
						mholder.mfollow.setSelected(isFollow);
						mItemList.get(pPosition).mIsFollow = isFollow;
					}
				});
			}
		});
		// The listener is told first, then the user channel opens whether or not a listener is
		// set.
		mholder.mPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClick(mItemList.get(pPosition).mUser.mUserUUID, pPosition);
				}
				UserChannelParent.openUserChannel(mItemList.get(pPosition).mUser.mUserUUID, true);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mItemList.size();
	}

	/**
	 * Replaces the current list with the given one by reference instead of appending to it, then
	 * redraws every row.
	 */
	public void addItem(JMVector<SNUserFollow> pItemLIst) {
		this.mItemList = pItemLIst;
		notifyDataSetChanged();
	}

	/**
	 * Sends the follow or unfollow request and returns pIsFollow whatever the outcome. Only a
	 * successful reply shows the toast and calls doRefreshContents(Tool_App.RefreshContents_MyInfoChanged).
	 */
	public boolean followUser(final boolean pIsFollow, long UserUUIDFollow, final String pName) {
		requestFollow(pIsFollow, Manager_User.getUserUUID(), UserUUIDFollow, new OnConnectCompleteListener() {
			@Override
			public void onComplete(boolean pIsCanceledByVersionError, MLContent_Loading pScreenBlock) {
				setUserFollowToast(pIsFollow, pName);
				Tool_App.doRefreshContents(Tool_App.RefreshContents_MyInfoChanged);
			}
		});
		return pIsFollow;
	}

	/**
	 * Builds the request from the logged-in user's UUID, the target's UUID and the wanted state,
	 * then starts the sender. The result listener runs later, so this method returns before any
	 * reply.
	 */
	public void requestFollow(boolean pIsFollow, long pUserUUID, long pUserUUIDFollow, final OnConnectCompleteListener pCommunicationComplete) {
		mJMMUserFollow = new JMM_User_Follow();
		mJMMUserFollow.Call_IsFollow = pIsFollow;
		mJMMUserFollow.Call_UserUUID = pUserUUID;
		mJMMUserFollow.Call_UserUUID_Follow = pUserUUIDFollow;

		Tool_App.createSender(mJMMUserFollow).setResultListener(new OnJMMResultListener<JMM_User_Follow>() {
			@Override
			public void onResult(JMM_User_Follow pJMM) {
				// On success onComplete gets false and no loading screen. On failure onFailed runs
				// first, then the server's result message is shown as a toast.
				if (pJMM.isSuccess()) {
					pCommunicationComplete.onComplete(false, null);
				} else {
					pCommunicationComplete.onFailed(OnConnectCompleteListener.E_ErrorCode.RESULT_MASSAGE, null);
					Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
	}

	/**
	 * A null name shows no toast; otherwise the localized follow or unfollow text is filled in
	 * with the name.
	 */
	public void setUserFollowToast(boolean pIsFollow, String pName) {
		if (pName != null) {
			if (pIsFollow) {
				Tool_App.toast(LSA2.My.Channel41.get(pName));
			} else {
				Tool_App.toast(LSA2.My.Channel42.get(pName));
			}
		}
	}

	public void setOnThumbnailClickListener(DonatorLikeDrawer.OnThumbnailClickListener listener) {
		mListener = listener;
	}
}
