/*
 * Runs after Manager_Login.requireLogin to toggle following for the liker shown in one row. It
 * sends a JMM_User_Follow request for the opposite of user.mIsFollow and flips the row's button
 * and flag at once. The reply then either runs FollowToastCallback's completion, or on failure
 * rolls both back and toasts the server message.
 */
package app.donator.drawer;

import com.sm1.EverySing.lib.Tool_App;
import app.network.callback.LoadingCallback;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.SNUser;

public class FollowLoginCallback implements Manager_Login.LoginUpdateListener {

	public final LikersAdapter adapter;
	public final SNUser user;
	public final LikersAdapter.LikerViewHolder holder;

	public FollowLoginCallback(LikersAdapter adapter, SNUser user, LikersAdapter.LikerViewHolder holder) {
		this.adapter = adapter;
		this.user = user;
		this.holder = holder;
	}

	@Override
	public void onLoginUpdated() {
		LikersAdapter adapter = this.adapter;
		final SNUser user = this.user;
		// This is a toggle: mIsFollow true sends an unfollow (Call_IsFollow false), and false
		// sends a follow.
		final boolean _follow = user.mIsFollow == true ? false : true;
		final long _followUserUUid = user.mUserUUID;
		String _nickname = user.mNickName;
		long userUUID = Manager_User.getUserUUID();
		FollowToastCallback toastCallback = new FollowToastCallback(adapter, _follow, _nickname);
		JMM_User_Follow followRequest = new JMM_User_Follow();
		// The adapter keeps the latest request object; each tap overwrites it.
		adapter.followRequest = followRequest;
		followRequest.Call_IsFollow = _follow;
		followRequest.Call_UserUUID = userUUID;
		followRequest.Call_UserUUID_Follow = _followUserUUid;
		final FollowToastCallback done = toastCallback;
		Tool_App.createSender(followRequest).setResultListener(new OnJMMResultListener<JMM_User_Follow>() {
			@Override
			public void onResult(JMM_User_Follow reply) {
				// A failed request shows the server's message instead of the follow toast.
				if (reply.isSuccess()) {
					done.onComplete(false, null);
				} else {
					done.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, null);
					// Rolls back to the state before the tap, since !_follow is the old value; for
					// example, a failed follow returns the button to unselected.
					holder.followButton.setSelected(!_follow);
					user.mIsFollow = !_follow;
					Tool_App.toast(reply.Reply_ZZ_ResultMessage);
				}
			}
		}).start();
		// 결과를 기다리지 않고 버튼 누르는 즉시 표시를 해준다.
		holder.followButton.setSelected(_follow);
		user.mIsFollow = _follow;
	}
}
