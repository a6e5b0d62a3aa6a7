/*
 * A list row for one user, inflated from a layout with an avatar, badge, leader frame, "new" icon,
 * name and follow button. setData binds an SNUser and the follow state to these children.
 * followUser sends a follow or unfollow request from the signed-in user, and only when the server
 * reports success does it swap the button image, post a refresh and show a toast. Click handling
 * is supplied by the caller through the two listener setters. Each constructor stores the context
 * before createView, because createView reads it.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.SNUser;

import app.network.callback.LoadingCallback;

public class CommonUserList1Line extends FrameLayout
{
	/**
	 * Assigned in each constructor before createView, which needs it to obtain the LayoutInflater.
	 */
	public Context mContext = null;
	public View mRootLayout = null;
	public CommonUserCircleImageView mIvUserImg = null;
	public ImageView mIvUserVIPBadge = null;
	public ImageView mIvUserLeader = null;
	public ImageView mIvNewIcon = null;
	public ColorTranslateTextView mTvUserName = null;
	public OpacityImageView mIvUserFollow = null;
	
	public CommonUserList1Line(Context tContext) {
		super(tContext);
		mContext = tContext;
		createView();
	}

	private void createView() {
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this parent but attachToRoot false resolves the root's layout params
		// against this FrameLayout. The root is then attached explicitly with addView.
		mRootLayout = mLayoutInflater.inflate(R.layout.common_user_list_1line, this, false);
		addView(mRootLayout);
		mIvUserImg 			= (CommonUserCircleImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_userImg_imageview);

		mIvUserVIPBadge 	= (ImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_uservipbadge_imageview);
		mTvUserName 		= (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_user_layout_username_textview);
		mIvNewIcon			= (ImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_new_ic_imageview);
		mIvUserFollow 		= (OpacityImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_userfollow_imageview);
		mIvUserLeader		= (ImageView) mRootLayout.findViewById(R.id.listview_item_user_layout_userImg_leader_imageview);
	}
	
	/**
	 * Sends a JMM_User_Follow request asking that pUserUUID follow, or unfollow,
	 * pUserUUIDFollowing. The callback runs only after the server answers.
	 */
	public void requestFollow(final boolean pIsFollow, long pUserUUID, long pUserUUIDFollowing, final LoadingCallback pCommunicationComplete){
		JMM_User_Follow jmmUserFollow = new JMM_User_Follow();
		jmmUserFollow.Call_IsFollow = pIsFollow;
		jmmUserFollow.Call_UserUUID = pUserUUID;
		jmmUserFollow.Call_UserUUID_Follow = pUserUUIDFollowing;
		Tool_App.createJMMSender(jmmUserFollow)
		.setResultListener(new OnJMMResultListener<JMM_User_Follow>()
		{
			@Override
			public void onResult(JMM_User_Follow tResultData)
			{
				// Result code 0 counts as success and reports onComplete(false, null). Any other
				// code reports a RESULT_MASSAGE failure and toasts the server's message.
				if (tResultData.Reply_ZZ_ResultCode == 0)
					pCommunicationComplete.onComplete(false, null);
				else
				{
					pCommunicationComplete.onFailed(LoadingCallback.ErrorType.RESULT_MASSAGE, null);
					JMProject_AndroidApp.toast(tResultData.Reply_ZZ_ResultMessage);
				}
			}
		})
		.start();
	}

	/**
	 * Always returns pIsFollow at once, before the request finishes. The return value is the
	 * requested state, not a confirmed result.
	 */
	public boolean followUser(final boolean pIsFollow, long pUserUUID, final String pName){
		requestFollow(pIsFollow, Manager_User.getUserUUID(), pUserUUID, new LoadingCallback()
        {
            @Override
            public void onComplete(boolean tIsLost, MLContent_Loading tLoadedContent)
            {
				// The button image changes only after server success. When the request fails, this
				// callback's onComplete is not reached and the button keeps its previous image.
				setUserFollowImg(pIsFollow);
				// Posts the MyInfoChanged refresh so that contents that registered for it can
				// reload the signed-in user's info after the follow change.
				Tool_App.postRefreshContents(Tool_App.RefreshContents_MyInfoChanged);
                // pIsFollow: 해준 게 아니라 해주려 한 것
                if (pIsFollow)
                {
                    // The confirmation text is a localized string filled with the target user's
                    // name. The follow and unfollow cases use different strings.
                    JMProject_AndroidApp.toast(LSA2.My.Channel41.get(pName));
                }
                else
                {
                    JMProject_AndroidApp.toast(LSA2.My.Channel42.get(pName));
                }
            }
        });
		return pIsFollow;
	}
	
	public void setUserImgClickListener(OnClickListener tOnClickListener){
		mIvUserImg.setOnClickListener(tOnClickListener);
	}

	public void setUserFollowClickListener(OnClickListener tOnClickListener){
		mIvUserFollow.setOnClickListener(tOnClickListener);
	}

	public void setIvNewIcon(boolean pIsNewIcon){
		if(pIsNewIcon){
			mIvNewIcon.setVisibility(View.VISIBLE);
		}else{
			mIvNewIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * The badge picks Admin first and VIP second, otherwise hiding it with INVISIBLE so its space
	 * stays. A null user only hides the badge, and a null nickname keeps the previous name, so a
	 * reused row can show old values. The follow image is set in every case.
	 */
	public void setData(SNUser tUserData, boolean tIsFollow){
		if(tUserData != null){
			mIvUserImg.setUserProfileImage(tUserData);

			if(tUserData.mUserStarType == E_UserStarType.Admin){
				mIvUserVIPBadge.setVisibility(View.VISIBLE);
				mIvUserVIPBadge.setImageResource(R.drawable.badge_official_01);
			}
			else if(Manager_User.isVipUser(tUserData)){
				mIvUserVIPBadge.setVisibility(View.VISIBLE);
				mIvUserVIPBadge.setImageResource(R.drawable.badge_premium_profile);
			}
			else{
				mIvUserVIPBadge.setVisibility(View.INVISIBLE);
			}

			if(tUserData.mNickName != null){
				mTvUserName.setText(tUserData.mNickName);
			}
		}
		else{
			mIvUserVIPBadge.setVisibility(View.INVISIBLE);
		}
		// Uses the same true/false to drawable mapping as setUserFollowImg.
		if(tIsFollow){
			mIvUserFollow.setImageResource(R.drawable.btn_follow);
		}else{
			mIvUserFollow.setImageResource(R.drawable.btn_unfollow);
		}
	}

	/**
	 * GONE removes the follow button from the layout entirely instead of just hiding it.
	 */
	public void setGoneFollowButton(boolean pIsGone){
		if(pIsGone){
			mIvUserFollow.setVisibility(View.GONE);
		}
		else{
			mIvUserFollow.setVisibility(View.VISIBLE);
		}

	}

	public void setUserFollowImg(boolean pIsFollow){
		if(pIsFollow){
			mIvUserFollow.setImageResource(R.drawable.btn_follow);
		}else{
			mIvUserFollow.setImageResource(R.drawable.btn_unfollow);
		}
	}
	/**
	 * GONE drops the leader frame from layout when it is off, so it takes no space around the
	 * avatar.
	 */
	public void setLeaderFrame(boolean pIsLeader){
		if(pIsLeader){
			mIvUserLeader.setVisibility(VISIBLE);
		}else{
			mIvUserLeader.setVisibility(GONE);
		}
	}

	public CommonUserList1Line(Context tContext, AttributeSet attrs) {
		super(tContext, attrs);
		mContext = tContext;
		createView();
	}
	
	public CommonUserList1Line(Context tContext, AttributeSet attrs, int defStyle) {
		super(tContext, attrs, defStyle);
		mContext = tContext;
		createView();
	}

	public CommonUserList1Line(Context tContext, AttributeSet attrs, int defStyle, int defStyle2) {
		super(tContext, attrs, defStyle, defStyle2);
		mContext = tContext;
		createView();
	}
	
}
