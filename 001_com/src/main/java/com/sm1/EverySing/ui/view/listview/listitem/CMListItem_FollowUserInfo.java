/*
 * Builds a user row with a circular thumbnail under a mask, the nickname, an optional pointer, and
 * Follow and Following buttons that share one spot. createView builds the views and the button
 * handlers once. setData binds a user, sets the row tap and chooses which button to show. Follow
 * sends JMM_User_Follow with Call_IsFollow true right away, while Following asks for confirmation
 * first and sends false. On result code 0 both handlers flip mIsFollow in the row data and call
 * notifyDataSetChanged, so setData redraws the row with the other button; any other code toasts
 * the server's message.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_12UserChannel;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Follower_List;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Following_List;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Unfollow;
import com.sm1.EverySing.ui.dialog.specific.DialogS_UserPostingLike_List;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

public class CMListItem_FollowUserInfo extends CMListItemViewParent<CMListItem_FollowUserInfo.CMListItemData_FollowUserInfo, LinearLayout> {
	static void log(String pLog) {
		JMLog.e("CMListItem_FollowUserInfo] " + pLog);
	}
	
	/**
	 * mUserRank starts at -1, and only the value 0 shows the pointer. mIsFollow decides which
	 * button is visible, and the follow handlers flip it after a successful reply.
	 */
	public static class CMListItemData_FollowUserInfo extends JMStructure {
		public SNUser mUser = new SNUser();
		public int mUserRank = -1;
		public boolean mIsFollow = false;
	}

	@Override
	public Class<CMListItemData_FollowUserInfo> getDataClass() {
		return CMListItemData_FollowUserInfo.class;
	}

	@Override
	public void createView() {
		log("createView");
		
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		// Children are placed in this 1080 by 205 space. The divider at y 203 with height 2 ends
		// exactly at the row's bottom edge, 205.
		mAB = new MLScalableLayout(getMLContent(), 1080, 205);
		mAB.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		{
			View lIV_line = new View(getMLActivity());
			lIV_line.setBackgroundColor(Color.rgb(221, 221, 221));
			lIV_line.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			mAB.addView(lIV_line, 0, 203, 1080, 2);
		}
		getView().addView(mAB.getView(), new LinearLayout.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		// The nickname box spans the full row height of 205. Up to two lines are centered
		// vertically, and longer names end in an ellipsis.
		mTV_NickName = mAB.addNewTextView("", 36, 202, 0, 500, 205);
		mTV_NickName.setLines(2);
		mTV_NickName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_NickName.setEllipsize(TruncateAt.END);
		mTV_NickName.setTextBold();
		mTV_NickName.setTextColor(Clrs.Text_Black.getARGB());
		
		mIV_Thumbnail = new MLImageView(getMLContent());
		mAB.addView(mIV_Thumbnail.getView(), 30, 31.5f, 142, 142);
		
		// The mask is added after the thumbnail with the same bounds, so it is drawn over the
		// picture.
		mIV_Thumbnail_Mask = new MLImageView(getMLContent());
		mAB.addView(mIV_Thumbnail_Mask.getView(), 30, 31.5f, 142, 142);
		mIV_Thumbnail_Mask.setImageDrawable(new RD_Resource(R.drawable.zz_dialog_list_profile_mask));
		
		mIV_Pointer = new MLImageView(getMLContent());
		// The pointer is centered over the thumbnail. The thumbnail spans x 30 to 172, center 101,
		// and the pointer spans 84 to 118, also center 101. It starts hidden until setData sees
		// rank 0.
		mAB.addView(mIV_Pointer.getView(), 84, 0, 34, 16);
		mIV_Pointer.setImageDrawable(new RD_Resource(R.drawable.zl_list_bg_dropdown_pointer_grey));
		mIV_Pointer.getView().setVisibility(View.GONE);
		
		// The Follow and Following buttons get identical bounds at (693, 55). Both start hidden,
		// and setData makes at most one of them visible.
		mSL_Follow_btn = new MLScalableLayout(getMLContent(), 357, 95);
		mSL_Follow_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_follow_btn_n, R.drawable.zz_follow_btn_p));
		mAB.addView(mSL_Follow_btn.getView(), 693, 55, 357, 95);
		mSL_Follow_btn.getView().setVisibility(View.GONE);
		{
			MLImageView lFollowIcon = new MLImageView(getMLContent());
			lFollowIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_follow_icon_n, R.drawable.zz_follow_icon_p));
			mSL_Follow_btn.addView(lFollowIcon.getView(), 90, 30, 35, 35);
			
			MLTextView lTV_Follow = mSL_Follow_btn.addNewTextView(LSA.u("Follow"), 37, 145, 0, 200, 95);
			lTV_Follow.setSingleLine();
			lTV_Follow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Follow.setEllipsize(TruncateAt.END);
			lTV_Follow.setTextBold();
			lTV_Follow.setTextColor(Color.WHITE);
		}
		
		mSL_Following_btn = new MLScalableLayout(getMLContent(), 357, 95);
		mSL_Following_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_following_btn_n, R.drawable.zz_following_btn_p));
		mAB.addView(mSL_Following_btn.getView(), 693, 55, 357, 95);
		mSL_Following_btn.getView().setVisibility(View.GONE);
		
		{
			MLImageView lFollowingIcon = new MLImageView(getMLContent());
			lFollowingIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_following_icon_n, R.drawable.zz_following_icon_p));
			mSL_Following_btn.addView(lFollowingIcon.getView(), 60, 31.5f, 38, 32);
			
			MLTextView lTV_Following = mSL_Following_btn.addNewTextView(LSA.u("Following"), 37, 118, 0, 200, 95);
			lTV_Following.setSingleLine();
			lTV_Following.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lTV_Following.setEllipsize(TruncateAt.END);
			lTV_Following.setTextBold();
			lTV_Following.setTextColor(Color.WHITE);
		}
		
		
		// getData() is read when the button is clicked, not when createView ran, so the request
		// targets whatever user the row is bound to at that moment.
		mSL_Following_btn.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				log("팔로우 해제 버튼 클릭");
				((Dialog_Basic) new DialogS_Unfollow(getData().mUser).setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {
					@Override
					public void onDialogResult(Dialog_Basic pDialog) {
						pDialog.dismiss();
					}
				})).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
					@Override
					public void onDialogResult(final Dialog_Basic pDialog) {
						log("팔로우 취소 확인버튼 클릭");
						
						JMM_User_Follow lFollow = new JMM_User_Follow();
						lFollow.Call_IsFollow = false;
						lFollow.Call_UserUUID = Manager_Login.getUserUUID();
						lFollow.Call_UserUUID_Follow = getData().mUser.mUserUUID;
						// The confirm dialog stays open until the reply arrives. It is then
						// dismissed, and on success the row is redrawn with the Follow button.
						Tool_App.createSender(lFollow).setResultListener(new OnJMMResultListener<JMM_User_Follow>() {
							@Override
							public void onResult(JMM_User_Follow pMessage) {
								pDialog.dismiss();
								// Only result code 0 counts as success. Any other code leaves
								// mIsFollow unchanged and shows the reply message as a long toast.
								if(pMessage.Reply_ZZ_ResultCode == 0) {
									log("팔로잉 취소 성공");
									getData().mIsFollow = false;
									getContainer().notifyDataSetChanged();
									Tool_App.toast(LSA.Follow.Unfollow.get(getData().mUser.mNickName));
								} else {
									Tool_App.toastL(pMessage.Reply_ZZ_ResultMessage);
								}
							}	
						}).start();
					}
				}).show().getDialog().setCanceledOnTouchOutside(false);
				
			}
		});
		mSL_Follow_btn.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				log("팔로우 버튼 클릭");
				
				// Following needs no confirmation: the request goes out on the first tap, and no
				// dialog has to be dismissed when the reply arrives.
				final JMM_User_Follow lFollow = new JMM_User_Follow();
				lFollow.Call_IsFollow = true;
				lFollow.Call_UserUUID = Manager_Login.getUserUUID();
				lFollow.Call_UserUUID_Follow = getData().mUser.mUserUUID;
				Tool_App.createSender(lFollow).setResultListener(new OnJMMResultListener<JMM_User_Follow>() {
					@Override
					public void onResult(JMM_User_Follow pMessage) {
						if(pMessage.Reply_ZZ_ResultCode == 0) {
							log("팔로잉 성공");
							// The flag is set before notifyDataSetChanged, so the rebind in
							// setData already sees true and swaps in the Following button.
							getData().mIsFollow = true;
							getContainer().notifyDataSetChanged();
							Tool_App.toast(LSA.Follow.Follow.get(getData().mUser.mNickName));
						} else {
							Tool_App.toastL(pMessage.Reply_ZZ_ResultMessage);
						}
					}
				}).start();
			}
		});
	}
	
	private MLScalableLayout mAB;
	private MLImageView mIV_Thumbnail;
	private MLImageView mIV_Thumbnail_Mask;
	private MLTextView mTV_NickName;
	private MLImageView mIV_Pointer;
	private MLScalableLayout mSL_Follow_btn;
	private MLScalableLayout mSL_Following_btn;

	@Override
	public void setData(final CMListItemData_FollowUserInfo pData) {
		log("setData");
		// The thumbnail drawable is built from the user and gets a white circular stroke, with
		// 0.04f passed as the stroke option.
		mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pData.mUser).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
		mTV_NickName.setText(pData.mUser.mNickName);
		
		// The row tap listener is replaced on every bind and captures this pData, so a tap opens
		// the channel of the user currently shown.
		mAB.getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				log("클릭 함");
				
				// Each list dialog that has a static instance set is dismissed first, so none of
				// them stays open across the tab switch.
				if(DialogS_UserPostingLike_List.mDB != null) {
					DialogS_UserPostingLike_List.mDB.dismiss();
				}
				
				if(DialogS_Follower_List.mDB != null) {
					DialogS_Follower_List.mDB.dismiss();
				}
				
				if(DialogS_Following_List.mDB != null) {
					DialogS_Following_List.mDB.dismiss();
				}
				
				C00Root.setTab(3, false, new C3Town_12UserChannel(pData.mUser));
			}
		});
		
		if(pData.mUserRank == 0) {
			mIV_Pointer.getView().setVisibility(View.VISIBLE);
		} else {
			mIV_Pointer.getView().setVisibility(View.GONE);
		}
		
		
		// Logged-out users see neither button. A logged-in user's own row also shows neither, and
		// every other row shows exactly one, chosen by mIsFollow.
		if(Manager_Login.isLogined() == true) {
			if(pData.mUser.mUserUUID == Manager_Login.getUserUUID()) {
				mSL_Follow_btn.getView().setVisibility(View.GONE);
				mSL_Following_btn.getView().setVisibility(View.GONE);
			} else {
				if(pData.mIsFollow == true) {
					mSL_Follow_btn.getView().setVisibility(View.GONE);
					mSL_Following_btn.getView().setVisibility(View.VISIBLE);
				} else {
					mSL_Follow_btn.getView().setVisibility(View.VISIBLE);
					mSL_Following_btn.getView().setVisibility(View.GONE);
				}
			}
		} else {
			mSL_Follow_btn.getView().setVisibility(View.GONE);
			mSL_Following_btn.getView().setVisibility(View.GONE);
		}
	}
}
