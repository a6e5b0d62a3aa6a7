/*
 * Lists one blocked user as a row with a circular profile picture, a nickname and an unblock
 * button, and opens that user's channel when tapped. createView builds every view once, with the
 * pointer and the button hidden. setData fills the views from the bound
 * CMListItemData_BlockUserInfo and sets the button's visibility from the login state and mIsBlock.
 * Tapping the button sends JMM_User_Block with Call_IsBlock false. Its result listener clears
 * mIsBlock, removes the item from the container and refreshes the list.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_12UserChannel;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Block_List;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

public class CMListItem_BlockUserInfo extends CMListItemViewParent<CMListItem_BlockUserInfo.CMListItemData_BlockUserInfo, LinearLayout>
{
	
	static void log(String pLog)
	{
		JMLog.e("CMListItem_UserPostingLike] " + pLog);
	}
	
	// ┌────────────────☆
	// │
	// │ 기본 정보
	// │
	// ☆──────────────┘
	public static class CMListItemData_BlockUserInfo extends JMStructure
	{
		/**
		 * The user the row shows: mUserUUID is the unblock target and mNickName is the label.
		 */
		public SNUser mUser = new SNUser(); // 유저정보
		/**
		 * Only 0 shows the pointer; the default -1 keeps it hidden.
		 */
		public int mUserRank = -1;			// 유저 순위
		/**
		 * Starts true, so a logged-in viewer sees the unblock button on other users' rows. Cleared
		 * when the unblock call returns.
		 */
		public boolean mIsBlock = true;
	}
	
	// ┌────────────────☆
	// │
	// │ 요소
	// │
	// ☆──────────────┘
	private MLScalableLayout mAB;// 베이스 레이아웃
	
	private MLImageView mIV_Thumbnail;
	private MLImageView mIV_Thumbnail_Mask;
	
	private MLTextView mTV_NickName;
	
	private MLImageView mIV_Pointer;

	private MLScalableLayout mSL_UnBlock_btn;
	
	
	
	
	@Override
	public Class<CMListItemData_BlockUserInfo> getDataClass()
	{
		return CMListItemData_BlockUserInfo.class;
	}
	
	@Override
	public void createView()
	{
		log("createView");
		
		this.setView(new LinearLayout(this.getMLActivity()));
		this.getView().setOrientation(LinearLayout.VERTICAL);
		this.getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// 베이스
		mAB = new MLScalableLayout(this.getMLContent(), 1080.0f, 205.0f);
		mAB.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		
		// 선	
		{
			View lIV_line = new View(this.getMLActivity());
			lIV_line.setBackgroundColor(Color.rgb(221, 221, 221));
			lIV_line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			// A 2-unit grey divider along the bottom of the 205-unit row.
			mAB.addView(lIV_line, 0.0f, 203.0f, 1080.0f, 2.0f);
		}
		
		this.getView().addView(mAB.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// 닉네임
		mTV_NickName = mAB.addNewTextView("",36.0f,202.0f,0.0f, 500.0f, 205.0f);
		// Two lines, bold and ellipsized, filling the row's height between the picture and the
		// button.
		mTV_NickName.setLines(2);
		mTV_NickName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mTV_NickName.setEllipsize(TextUtils.TruncateAt.END);
		mTV_NickName.setTextBold();
		mTV_NickName.setTextColor(Clrs.Text_Black.getARGB());
		
		// 프로필
		mIV_Thumbnail = new MLImageView(this.getMLContent());
		mAB.addView(mIV_Thumbnail.getView(), 30.0f,31.5f,142.0f,142.0f);
		mIV_Thumbnail_Mask = new MLImageView(this.getMLContent());
		// Added after the picture in the same rectangle, so the mask draws over it.
		mAB.addView(mIV_Thumbnail_Mask.getView(), 30.0f,31.5f,142.0f,142.0f);
		mIV_Thumbnail_Mask.setImageDrawable(new RD_Resource(R.drawable.zz_dialog_list_profile_mask));

		
		// 포인터
		{
 			mIV_Pointer = new MLImageView(this.getMLContent());					
			mAB.addView(mIV_Pointer.getView(), 84.0f,0.0f,34.0f,16.0f);
			mIV_Pointer.setImageDrawable(new RD_Resource(R.drawable.zl_list_bg_dropdown_pointer_grey));
			// Hidden here; setData shows it only for rank 0.
			mIV_Pointer.getView().setVisibility(View.GONE);					
		}
		
		// 차단해제 버튼
		mSL_UnBlock_btn = new MLScalableLayout(this.getMLContent(), 357.0f, 95.0f);
		mSL_UnBlock_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(
											R.drawable.zz_follow_btn_n,
											R.drawable.zz_follow_btn_p
									));
		mAB.addView(mSL_UnBlock_btn.getView(), 693.0f,55.0f,357.0f,95.0f);
		// Hidden until setData decides whether it should show.
		mSL_UnBlock_btn.getView().setVisibility(View.GONE);

		MLImageView lFollowIcon = new MLImageView(this.getMLContent());
		lFollowIcon.setImageDrawable(Tool_App.createButtonDrawable(
											R.drawable.zz_follow_icon_n,
											R.drawable.zz_follow_icon_p
									));
		mSL_UnBlock_btn.addView(lFollowIcon.getView(), 60.0f,30.0f,35.0f,35.0f);

		MLTextView lTV_Follow = mSL_UnBlock_btn.addNewTextView(LSA.Follow.BlockCancel.get(),37.0f,115.0f,0.0f,200.0f,95.0f); 
		lTV_Follow.setSingleLine();
		lTV_Follow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lTV_Follow.setEllipsize(TextUtils.TruncateAt.END);
		lTV_Follow.setTextBold();
		lTV_Follow.setTextColor(Color.WHITE);
		
		// 차단해제 버튼 클릭시
		mSL_UnBlock_btn.getView().setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				log("차단해제 버튼 클릭");

				// 클릭시 차단해제 API 호출
				final CMListItemData_BlockUserInfo lData = getData();
				final JMM_User_Block jmm = new JMM_User_Block();
				jmm.Call_UserUUID = Manager_Login.getUserUUID();
				jmm.Call_UserUUID_Block = getData().mUser.mUserUUID;
				jmm.Call_IsBlock = false;
				// Only a result listener is attached, so the item changes only when onResult
				// fires.
				Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Block>()
				{
					@Override
					public void onResult(JMM_User_Block jmm)
					{
						log("차단해제 성공");
						
						lData.mIsBlock = false;

						getContainer().removeItem(lData);
						
						getContainer().notifyDataSetChanged();

					}
				}).start();
			}
		});
		
	}
		
	@Override
	public void setData(CMListItemData_BlockUserInfo pData)
	{
		log("setData");
		
		// 프로필 사진
		mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pData.mUser).addOption(new RDOption_StrokeCircle(
				Color.WHITE,
				0.04f)));
		
		// 닉네임
		mTV_NickName.setText(pData.mUser.mNickName);

		// Set again on each bind so the listener captures this bind's pData. A recycled row would
		// otherwise open the previous user's channel.
		mAB.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				log("클릭 함");
				// Closes the block list dialog first when its static reference is set, then
				// switches tab 3 to the user's channel.
				if(DialogS_Block_List.mDB != null)
					DialogS_Block_List.mDB.dismiss();
				C00Root.setTab(3, false, new C3Town_12UserChannel(pData.mUser));
			}
		});

		// 포인터
		if(pData.mUserRank == 0)
			mIV_Pointer.getView().setVisibility(View.VISIBLE);
		else
			mIV_Pointer.getView().setVisibility(View.GONE);

		// 차단관련 
		if(Manager_Login.isLogined() == true)
		{
			// The viewer's own row never offers unblocking. Other users get the button only while
			// mIsBlock is true.
			if(pData.mUser.mUserUUID == Manager_Login.getUserUUID())
			{
				mSL_UnBlock_btn.getView().setVisibility(View.GONE);
			}
			else
			{
				if(pData.mIsBlock == true)
				{
					mSL_UnBlock_btn.getView().setVisibility(View.VISIBLE);
				}
				else
				{
					mSL_UnBlock_btn.getView().setVisibility(View.GONE);
				}
				
			}
		}
		
	}
}
