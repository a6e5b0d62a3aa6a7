/*
 * Loads, page by page, the users who liked a posting into likeUsers. loadLikeUsers checks the
 * network first, then reuses one request object across calls so its list paging carries forward,
 * or builds a fresh one on reset or first use. The reply callback appends that page's users,
 * stores the page size in resultCount and reports to the LoadingCallback with the
 * MLContent_Loading given to the constructor.
 */
package com.sm1.EverySing.GNB00_Posting.presenter;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like_User_List;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.network.callback.LoadingCallback;

public class PostingLikeUserPresenter {
	public JMM_UserPosting_Like_User_List mJmmUserLists = null;
	public JMVector<SNUserFollow> likeUsers = new JMVector<>();
	public int resultCount = 0;
	public MLContent_Loading contentLoading = null;

	public PostingLikeUserPresenter(MLContent_Loading content) {
		contentLoading = content;
	}
	public void loadLikeUsers(boolean aIsReset, long aUserPostingUUID, LoadingCallback listener) {
		if(JMProject_AndroidApp.isNetworkAvailable() == false) {
			listener.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, contentLoading);
			return;
		}

		// A reset also empties likeUsers, so results restart from the first page instead of being
		// appended to the old list.
		if(aIsReset == true || mJmmUserLists == null) {
			if(aIsReset == true) {
				mJmmUserLists = null;
			}
			mJmmUserLists = new JMM_UserPosting_Like_User_List();
			mJmmUserLists.initValueForList();

			likeUsers.clear();
		}

		mJmmUserLists.Call_Target_UserPostingUUID = aUserPostingUUID;

		Tool_App.createJMMSender(mJmmUserLists).setResultListener(new OnJMMResultListener() {
			@Override
			public void onResult(JMM aJmm) {
				JMM_UserPosting_Like_User_List tempList = (JMM_UserPosting_Like_User_List)aJmm;

				// A result code of 0 is the only success; any other code is reported as NO_DATA.
				if(tempList.Reply_ZZ_ResultCode == 0) {
					likeUsers.add(tempList.Reply_List_UserPostingLike);
					resultCount = tempList.Reply_List_UserPostingLike.size();
					// The flag passed on is true while the server has not set List_Reply_DontMore.
					listener.onComplete(tempList.List_Reply_DontMore == false, contentLoading);
				}else {
					listener.onFailed(LoadingCallback.ErrorType.NO_DATA, contentLoading);
				}
				
			}
		}).start();
	}
	
}
