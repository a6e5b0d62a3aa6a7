/*
 * Completion handler for a follow change. It toasts the LSA2 Channel41 text with the nickname
 * after a follow and Channel42 after an unfollow, then posts
 * Tool_App.RefreshContents_MyInfoChanged.
 */
package app.donator.drawer;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import app.network.callback.LoadingCallback;

public class FollowToastCallback extends LoadingCallback {

	public final LikersAdapter adapter;
	public final boolean follow;
	public final String nickname;

	public FollowToastCallback(LikersAdapter adapter, boolean follow, String nickname) {
		super();
		this.adapter = adapter;
		this.follow = follow;
		this.nickname = nickname;
	}

	@Override
	public void onComplete(boolean success, MLContent_Loading content) {
		boolean _follow = this.follow;
		String _nickname = this.nickname;

		// A null nickname skips the toast, but the refresh is still posted; the success flag and
		// content are not read.
		if(_nickname != null){
			if(_follow){
				JMProject_AndroidApp.toast(LSA2.My.Channel41.get(_nickname));
			}else{
				JMProject_AndroidApp.toast(LSA2.My.Channel42.get(_nickname));
			}
		}
		Tool_App.postRefreshContents(Tool_App.RefreshContents_MyInfoChanged);
	}

}
