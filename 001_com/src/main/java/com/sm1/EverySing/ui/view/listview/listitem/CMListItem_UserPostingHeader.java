/*
 * Builds and binds a list header for one user's channel: profile picture, nickname, visitor count,
 * posting/following/follower counts, channel comment, a status badge, and follow, upload and block
 * controls. createView lays out every widget once, stacking controls that exclude each other on
 * the same spot. It also starts four server requests whose replies write into the shared
 * UserPostingHeaderData and then ask the container to refresh. setData copies that data into the
 * widgets and picks which stacked controls are visible from the login state, aIsTown, whether the
 * shown user is the logged-in one, and the follow and block flags. Click handlers send follow,
 * block and comment-edit requests, update the same data object on success and refresh again.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.GNB05_My.MyRecordMain;
import com.sm1.EverySing.CZZ_MLContentRoot;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_View;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Block;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Follower_List;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Following_List;
import com.sm1.EverySing.ui.dialog.specific.DialogS_UnBlock;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Unfollow;
import com.sm1.EverySing.ui.dialog.specific.DialogS_UserChannel_EditComment;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_Visitor;
import com.cyrerio.everysing.server.message.JMM_Feed_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.message.JMM_User_Get_Block;
import com.cyrerio.everysing.server.message.JMM_User_Get_Follow;
import com.cyrerio.everysing.server.message.JMM_User_Get_VIP;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

/**
 * A list row bound to UserPostingHeaderData whose root view is a vertical LinearLayout holding a
 * single scalable layout.
 */
public class CMListItem_UserPostingHeader extends CMListItemViewParent<CMListItem_UserPostingHeader.UserPostingHeaderData, LinearLayout>
{
	/**
	 * Logs at error level with the class name prepended, so every message from this header shares
	 * one prefix.
	 */
	private static final void log(String pLog)
	{
		JMLog.e("CMListItem_UserPostingHeader] " + pLog);
	}

	/**
	 * Holds everything setData renders. createView's request callbacks and the click handlers
	 * change this object in place before each refresh, so both paths share it as their only state.
	 */
	public static class UserPostingHeaderData extends JMStructure
	{
		public SNUser mUser;
		/**
		 * Visitor count, where -1 means unknown. setData skips setVisitor while the value stays at
		 * -1.
		 */
		public long mCount;
		public boolean mIsVIP;
		/**
		 * Both flags start false, so until the follow and block replies arrive, another user's
		 * channel shows Follow and Block.
		 */
		public boolean mIsFollow;
		public boolean mIsBlock;

		public int mCount_Posting;
		public int mCount_Following;
		public int mCount_Follower;
		public String mChannelComment;

		public UserPostingHeaderData()
		{
			mUser = new SNUser();
			mCount = -1;
			mIsVIP = false;
			mIsFollow = false;
			mIsBlock = false;

			mCount_Posting = 0;
			mCount_Following = 0;
			mCount_Follower = 0;
			mChannelComment = "";
		}
	}

	public boolean aIsMy = false;
	/**
	 * When a user is logged in and this is true, setData shows follow/unfollow and block/unblock
	 * on other users' channels. When false, it shows only the upload button. The flag is also
	 * passed to the comment-edit dialog.
	 */
	public boolean aIsTown = true;

	/**
	 * Defaults to a town header that is not marked as the user's own.
	 */
	public CMListItem_UserPostingHeader()
	{
		this(false, true);
	}

	public CMListItem_UserPostingHeader(boolean pIsMy, boolean pIsTown)
	{
		aIsMy = pIsMy;
		aIsTown = pIsTown;
	}

	@Override
	public Class<UserPostingHeaderData> getDataClass()
	{
		return UserPostingHeaderData.class;
	}

	private MLScalableLayout mSL_Subtitle;
	private MLImageView mIV_Profile;
	private MLTextView mTV_NickName;

	private MLImageView mIV_Profile_Mask;
	private MLImageView mIV_VIP_Badge;
	private VS_Visitor mVisitor;

	private MLTextView mTV_Posting;
	private MLTextView mTV_Following;
	private MLTextView mTV_Follower;

	private MLTextView mTV_UserComment;

	private MLScalableLayout mSL_Upload_btn;
	private MLScalableLayout mSL_Follow_Logout_btn;
	private MLScalableLayout mSL_Follow_btn;
	private MLScalableLayout mSL_Following_btn;

	private MLImageView mIV_UserComment_EditIcon;
	private MLImageView mIV_UserBlockIcon_Logout;
	private MLImageView mIV_UserBlockIcon;
	private MLImageView mIV_UserUnBlockIcon;

	@SuppressWarnings("deprecation")
	@Override
	public void createView()
	{
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT. AbsListView params are used because the
		// root is placed directly as a list row.
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		getView().setLayoutParams(new AbsListView.LayoutParams(-1, -2));

		// Child positions below are in this 1080 x 660 design grid, given as x, y, width, height.
		mSL_Subtitle = new MLScalableLayout(getMLContent(), 1080, 660);
		mSL_Subtitle.getView().setBackgroundColor(Color.WHITE);

		mIV_Profile = new MLImageView(getMLContent());
		mSL_Subtitle.addView(mIV_Profile.getView(), 80, 125, 270, 270);

		mIV_Profile_Mask = new MLImageView(getMLContent());
		// The mask covers the same 270 x 270 rectangle as the profile image and is added after it,
		// so it draws on top of the picture.
		mSL_Subtitle.addView(mIV_Profile_Mask.getView(), 80, 125, 270, 270);
		mIV_Profile_Mask.setImageDrawable(new RD_Resource(R.drawable.c3town_profile_mask));

		// Four requests start here, each keyed on the shown user's UUID read through getData(), so
		// data must already be bound when createView runs. Replies can arrive in any order. Each
		// writes only its own fields and then refreshes. A failed reply changes nothing and leaves
		// the defaults in place.
		JMM_User_Get_VIP jmm_VIP = new JMM_User_Get_VIP();
		jmm_VIP.Call_UserUUID = getData().mUser.mUserUUID;
		Tool_App.createSender(jmm_VIP).setResultListener(new OnJMMResultListener<JMM_User_Get_VIP>()
		{
			@Override
			public void onResult(JMM_User_Get_VIP pJMM)
			{
				if (pJMM.isSuccess())
				{
					getData().mIsVIP = pJMM.Reply_IsVIP;
					getContainer().notifyDataSetChanged();
				}
			}
		}).start();

		JMM_User_Get_Follow jmm_Follow = new JMM_User_Get_Follow();
		jmm_Follow.Call_UserUUID_Follow = getData().mUser.mUserUUID;
		Tool_App.createSender(jmm_Follow).setResultListener(new OnJMMResultListener<JMM_User_Get_Follow>()
		{
			@Override
			public void onResult(JMM_User_Get_Follow pJMM)
			{
				if (pJMM.isSuccess())
				{
					getData().mIsFollow = pJMM.Reply_IsFollow;
					getContainer().notifyDataSetChanged();
				}
			}
		}).start();

		// The block query is relational: it asks whether the logged-in user has blocked the shown
		// user, so it sends both UUIDs.
		JMM_User_Get_Block jmm_Block = new JMM_User_Get_Block();
		jmm_Block.Call_UserUUID = Manager_Login.getUserUUID();
		jmm_Block.Call_UserUUID_Relation = getData().mUser.mUserUUID;
		Tool_App.createSender(jmm_Block).setResultListener(new OnJMMResultListener<JMM_User_Get_Block>()
		{
			@Override
			public void onResult(JMM_User_Get_Block pJMM)
			{
				if (pJMM.isSuccess())
				{
					log("jmm.Reply_IsBlock: " + pJMM.Reply_IsBlock);
					getData().mIsBlock = pJMM.Reply_IsBlock;
					getContainer().notifyDataSetChanged();
				}
			}
		}).start();

		// One reply fills the comment and all three counts. setData reads these counts back
		// through getData().
		JMM_User_Channel_Get_Information jmm_Get_Information = new JMM_User_Channel_Get_Information();
		jmm_Get_Information.Call_Target_UserUUID = getData().mUser.mUserUUID;
		Tool_App.createSender(jmm_Get_Information).setResultListener(new OnJMMResultListener<JMM_User_Channel_Get_Information>()
		{
			@Override
			public void onResult(JMM_User_Channel_Get_Information pJMM)
			{
				if (pJMM.isSuccess())
				{
					getData().mChannelComment = pJMM.Reply_UserChannel.mChannelComment;
					getData().mCount_Follower = pJMM.Reply_UserChannel.mCount_Follower;
					getData().mCount_Following = pJMM.Reply_UserChannel.mCount_Following;
					getData().mCount_Posting = pJMM.Reply_UserChannel.mCount_Posting;
					getContainer().notifyDataSetChanged();
				}
			}
		}).start();

		mVisitor = new VS_Visitor(getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Default);
		// The visitor view is drawn at 1.4 times its own scale size, with its top-left corner at
		// 240,55.
		mSL_Subtitle.addView(mVisitor.getView(), 240, 55, mVisitor.getScaleWidth() * 1.4f, mVisitor.getScaleHeight() * 1.4f);

		// The badge sits at 77,119, overlapping the profile picture's top-left corner, which
		// starts at 80,125. It starts hidden, and setData picks its image and visibility.
		mIV_VIP_Badge = mSL_Subtitle.addNewImageView((Drawable) null, 77, 119, 85, 84);
		mIV_VIP_Badge.setVisibility(View.GONE);
		mIV_VIP_Badge.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				log("테스트 feed 내역 받아오기");
				JMM_Feed_Get_List jmm = new JMM_Feed_Get_List();
				Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Feed_Get_List>()
				{
					@Override
					public void onResult(JMM_Feed_Get_List pJMM)
					{
						log("jmm.Reply_List_UserPostings.size(): " + pJMM.Reply_List_UserPostings.size());

						for (int i = 0; i < pJMM.Reply_List_UserPostings.size(); i++)
						{
							log("jmm mUserPostingUUID: " + pJMM.Reply_List_UserPostings.get(i).mUserPostingUUID);
						}
					}
				}).start();
			}
		});

		mTV_NickName = mSL_Subtitle.addNewTextView("", 55, 470, 70, 530, 80);
		mTV_NickName.setTextColor(Color.rgb(83, 188, 237));
		mTV_NickName.setTextBold();
		mTV_NickName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		mTV_NickName.setSingleLine();
		mTV_NickName.setEllipsize(TextUtils.TruncateAt.END);

		// The three count columns are each 200 wide and placed side by side: 435 + 200 = 635 and
		// 635 + 200 = 835. The Follower column therefore ends at 1035, inside the 1080 grid.
		MLScalableLayout lSL_Posting = new MLScalableLayout(getMLContent(), 200, 105);
		mSL_Subtitle.addView(lSL_Posting.getView(), 435, 165, 200, 105);
		// A 2-wide gray line at x 198 forms the column's right edge (198 + 2 = 200) and separates
		// it from the next column. The Follower column is last and gets no divider.
		lSL_Posting.addNewImageView(new ColorDrawable(Color.rgb(178, 178, 178)), 198, 0, 2, 105);
		mTV_Posting = lSL_Posting.addNewTextView(LSA.u(""), 48, 10, 0, 180, 65);
		mTV_Posting.setTextBold();
		mTV_Posting.setGravity(Gravity.CENTER);
		mTV_Posting.setTextColor(Color.rgb(102, 102, 102));

		MLTextView lTV_Posting = lSL_Posting.addNewTextView(LSA.Follow.Posting.get(), 32, 0, 65, 200, 40);
		lTV_Posting.setTextColor(Color.rgb(153, 153, 153));
		lTV_Posting.setGravity(Gravity.CENTER);

		MLScalableLayout lSL_Following = new MLScalableLayout(getMLContent(), 200, 105);
		mSL_Subtitle.addView(lSL_Following.getView(), 635, 165, 200, 105);
		lSL_Following.addNewImageView(new ColorDrawable(Color.rgb(178, 178, 178)), 198, 0, 2, 105);
		mTV_Following = lSL_Following.addNewTextView(LSA.u(""), 48, 10, 0, 180, 65);
		mTV_Following.setTextBold();
		mTV_Following.setGravity(Gravity.CENTER);
		mTV_Following.setTextColor(Color.rgb(102, 102, 102));

		MLTextView lTV_Following = lSL_Following.addNewTextView(LSA.Follow.Following.get(), 32, 0, 65, 200, 40);
		lTV_Following.setTextColor(Color.rgb(153, 153, 153));
		lTV_Following.setGravity(Gravity.CENTER);
		// Tapping the Following column opens the list of accounts the shown user follows. The
		// Posting column has no click handler.
		lSL_Following.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				DialogS_Following_List.show(getMLContent(), getData().mUser.mUserUUID);
			}
		});

		MLScalableLayout lSL_Follower = new MLScalableLayout(getMLContent(), 200, 105);
		mSL_Subtitle.addView(lSL_Follower.getView(), 835, 165, 200, 105);
		mTV_Follower = lSL_Follower.addNewTextView(LSA.u(""), 48, 10, 0, 180, 65);
		mTV_Follower.setTextBold();
		mTV_Follower.setGravity(Gravity.CENTER);
		mTV_Follower.setTextColor(Color.rgb(102, 102, 102));

		MLTextView lTV_Follower = lSL_Follower.addNewTextView(LSA.Follow.Follower.get(), 32, 0, 65, 200, 40);
		lTV_Follower.setTextColor(Color.rgb(153, 153, 153));
		lTV_Follower.setGravity(Gravity.CENTER);
		// Tapping the Follower column opens the list of the shown user's followers, keyed on the
		// same UUID.
		lSL_Follower.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				DialogS_Follower_List.show(getMLContent(), getData().mUser.mUserUUID);
			}
		});

		// The edit icon starts hidden. setData shows it only when the shown user is the logged-in
		// user.
		mIV_UserComment_EditIcon = new MLImageView(getMLContent());
		mIV_UserComment_EditIcon.getView().setVisibility(View.GONE);
		mSL_Subtitle.addView(mIV_UserComment_EditIcon.getView(), 927, 456, 75, 75);

		mIV_UserComment_EditIcon.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c3town_modify_icon_n), new RD_Resource(
				R.drawable.c3town_modify_icon_p)));

		mIV_UserComment_EditIcon.getView().setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The edit dialog is made non-cancelable by touches outside it, so it closes only
				// through submit or cancel.
				log("devuser1 onScroll  mIV_UserComment_EditIcon click");
				((Dialog_View) new DialogS_UserChannel_EditComment(getData(), aIsTown, new DialogS_UserChannel_EditComment.PostingCommentEditTextDialogResult()
				{
					@Override
					public void onSubmit(DialogS_UserChannel_EditComment pDialog)
					{
						// The new comment is shown at once. The old one is kept so the failure
						// branch can restore it if the server rejects the change.
						final String lOldComment = getData().mChannelComment;
						getData().mChannelComment = pDialog.mET.getText();
						getContainer().notifyDataSetChanged();

						JMM_User_Channel_Modify jmm = new JMM_User_Channel_Modify();
						jmm.Call_ChannelComment = pDialog.mET.getText();
						Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Channel_Modify>()
						{
							@Override
							public void onResult(JMM_User_Channel_Modify pJMM)
							{
								if (pJMM.isSuccess())
								{
									// On success the data already holds the new text, so this
									// refresh only redraws it before the confirmation toast.
									getContainer().notifyDataSetChanged();
									Tool_App.toast(LSA.Basic.SuccessfullyEdited.get());
								}
								else
								{
									getData().mChannelComment = lOldComment;
									getContainer().notifyDataSetChanged();
								}
							}

						}).start();
					}

					// Cancelling changes nothing, because the comment is only modified on submit.
					@Override
					public void onCancel(DialogS_UserChannel_EditComment pDialog)
					{
					}
				}).show()).getDialog().setCanceledOnTouchOutside(false);
			}
		});

		// All three block icons share the rectangle 876,300,121,121, and setData shows at most one
		// of them. This logged-out variant uses the same drawable for both button states.
		mIV_UserBlockIcon_Logout = new MLImageView(getMLContent());
		mIV_UserBlockIcon_Logout.getView().setVisibility(View.GONE);
		mSL_Subtitle.addView(mIV_UserBlockIcon_Logout.getView(), 876, 300, 121, 121);
		mIV_UserBlockIcon_Logout.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c3town_block_logout_n), new RD_Resource(
				R.drawable.c3town_block_logout_n)));
		mIV_UserBlockIcon_Logout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// For logged-out users this icon only starts the login flow. After login it
				// refreshes, so setData can swap in the logged-in controls.
				Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
				{
					@Override
					public void onLoginUpdated()
					{
						log("로그인 완료");
						getContainer().notifyDataSetChanged();
					}
				});
			}
		});

		mIV_UserBlockIcon = new MLImageView(getMLContent());
		mIV_UserBlockIcon.getView().setVisibility(View.GONE);
		mSL_Subtitle.addView(mIV_UserBlockIcon.getView(), 876, 300, 121, 121);
		mIV_UserBlockIcon.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c3town_block_n), new RD_Resource(
				R.drawable.c3town_block_p)));
		mIV_UserBlockIcon.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				log("차단 버튼 클릭");

				// When no one is logged in the click does nothing, though setData shows this icon
				// only to logged-in users.
				if (Manager_Login.isLogined())
				{
					((Dialog_Basic) new DialogS_Block(getData().mUser).setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(Dialog_Basic pDialog)
						{
							pDialog.dismiss();
						}
					})).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(final Dialog_Basic pDialog)
						{
							JMM_User_Block jmm = new JMM_User_Block();
							// true blocks the user. The unblock handler below sends the same
							// message with Call_IsBlock set to false.
							jmm.Call_IsBlock = true;
							jmm.Call_UserUUID = Manager_Login.getUserUUID();
							jmm.Call_UserUUID_Block = getData().mUser.mUserUUID;
							Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Block>()
							{
								@Override
								public void onResult(JMM_User_Block pJMM)
								{
									// The dialog is dismissed on every reply. Only a successful
									// reply sets mIsBlock and shows a toast with the nickname.
									pDialog.dismiss();
									if (pJMM.isSuccess())
									{
										getContainer().notifyDataSetChanged();

										getData().mIsBlock = true;
										Tool_App.toast(LSA.Follow.Blocked.get(getData().mUser.mNickName));
									}
								}
							}).start();
						}
					}).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		});

		mIV_UserUnBlockIcon = new MLImageView(getMLContent());
		mIV_UserUnBlockIcon.getView().setVisibility(View.GONE);
		mSL_Subtitle.addView(mIV_UserUnBlockIcon.getView(), 876, 300, 121, 121);
		mIV_UserUnBlockIcon.setImageDrawable(Tool_App.createButtonDrawable(new RD_Resource(R.drawable.c3town_blocked_n), new RD_Resource(
				R.drawable.c3town_blocked_p)));
		mIV_UserUnBlockIcon.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				log("차단해제 버튼 클릭");

				if (Manager_Login.isLogined())
				{
					((Dialog_Basic) new DialogS_UnBlock(getData().mUser).setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(Dialog_Basic pDialog)
						{
							pDialog.dismiss();
						}
					})).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(final Dialog_Basic pDialog)
						{
							// Mirrors the block request with Call_IsBlock false, again sending the
							// logged-in UUID and the shown user's UUID.
							JMM_User_Block jmm = new JMM_User_Block();
							jmm.Call_UserUUID = Manager_Login.getUserUUID();
							jmm.Call_UserUUID_Block = getData().mUser.mUserUUID;
							jmm.Call_IsBlock = false;
							Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Block>()
							{
								@Override
								public void onResult(JMM_User_Block pJMM)
								{
									// The dialog is dismissed on every reply. On success mIsBlock
									// is cleared before the refresh, so the next bind shows the
									// Block icon again.
									pDialog.dismiss();
									if (pJMM.isSuccess())
									{
										log("차단해제 성공");
										getData().mIsBlock = false;
										getContainer().notifyDataSetChanged();

										Tool_App.toast(LSA.Follow.Unblocked.get(getData().mUser.mNickName));
									}
								}
							}).start();

						}
					}).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		});

		// Only the logged-in user's own channel gets a hint for an empty comment. Both branches
		// place the comment view at the same 80,460 rectangle.
		if (Manager_Login.getUserUUID() == getData().mUser.mUserUUID)
		{
			mTV_UserComment = mSL_Subtitle.addNewTextView("", 42, 80, 460, 820, 150);
			mTV_UserComment.getView().setHint(LSA.Settings.MyIntroduction_Hint.get());
		}
		else
		{
			mTV_UserComment = mSL_Subtitle.addNewTextView("", 42, 80, 460, 820, 150);
		}

		mTV_UserComment.setTextColor(Color.rgb(114, 114, 114));
		mTV_UserComment.setGravity(Gravity.LEFT);
		// Asks the scalable layout to size the comment view by its content in the Bottom
		// direction. setData re-requests layout after setting the text for this reason.
		mSL_Subtitle.getView().setTextView_WrapContent(mTV_UserComment.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);

		mTV_UserComment.getView().setMovementMethod(LinkMovementMethod.getInstance()); // Linkify Function 쓰려면 돌려줌
		mTV_UserComment.getView().setAutoLinkMask(Linkify.ALL); // Linkify 에 적용
		// With auto-linking and LinkMovementMethod set, links inside the comment stay tappable
		// while the view itself is not clickable.
		mTV_UserComment.getView().setClickable(false);
		mTV_UserComment.getView().setLinksClickable(true);
		mTV_UserComment.getView().setLinkTextColor(0xFF0000FF); // Link 클릭가능하게 하고 색상 지정

		// The four action buttons share the slot at 470,313. Upload sits at 470,300 and is wider
		// at 527. In every branch of setData exactly one of the four is visible.
		mSL_Follow_Logout_btn = new MLScalableLayout(getMLContent(), 373, 95);
		mSL_Follow_Logout_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.c3town_follow_btn_logout_n, R.drawable.c3town_follow_btn_logout_p));
		mSL_Subtitle.addView(mSL_Follow_Logout_btn.getView(), 470, 313, 373, 95);
		mSL_Follow_Logout_btn.getView().setVisibility(View.GONE);

		MLImageView lFollowLogoutIcon = new MLImageView(getMLContent());
		lFollowLogoutIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_follow_icon_n, R.drawable.zz_follow_icon_p));
		mSL_Follow_Logout_btn.addView(lFollowLogoutIcon.getView(), 90, 31.5F, 38, 32);

		MLTextView lTV_Follow_Logout_btn = mSL_Follow_Logout_btn.addNewTextView(LSA.u("Follow"), 37, 148, 0, 200, 95);
		lTV_Follow_Logout_btn.setSingleLine();
		lTV_Follow_Logout_btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lTV_Follow_Logout_btn.setEllipsize(TextUtils.TruncateAt.END);
		lTV_Follow_Logout_btn.setTextBold();
		lTV_Follow_Logout_btn.setTextColor(Color.WHITE);

		// Starts the login flow for a logged-out user. Its listener only logs.
		mSL_Follow_Logout_btn.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener()
				{
					@Override
					public void onLoginUpdated()
					{
						log("로그인 완료");
					}
				});
			}
		});

		mSL_Follow_btn = new MLScalableLayout(getMLContent(), 373, 95);
		mSL_Follow_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.c3town_follow_btn_n, R.drawable.c3town_follow_btn_p));
		mSL_Subtitle.addView(mSL_Follow_btn.getView(), 470, 313, 373, 95);
		mSL_Follow_btn.getView().setVisibility(View.GONE);

		MLImageView lFollowingIcon = new MLImageView(getMLContent());
		lFollowingIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_follow_icon_n, R.drawable.zz_follow_icon_p));
		mSL_Follow_btn.addView(lFollowingIcon.getView(), 90, 31.5F, 38, 32);

		MLTextView lTV_Follow_btn = mSL_Follow_btn.addNewTextView(LSA.u("Follow"), 37, 148, 0, 200, 95);
		lTV_Follow_btn.setSingleLine();
		lTV_Follow_btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lTV_Follow_btn.setEllipsize(TextUtils.TruncateAt.END);
		lTV_Follow_btn.setTextBold();
		lTV_Follow_btn.setTextColor(Color.WHITE);

		mSL_Follow_btn.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The follow request is sent only for a logged-in user. setData shows this button
				// only in that state.
				if (Manager_Login.isLogined())
				{
					log("팔로우 버튼 클릭");

					JMM_User_Follow jmm = new JMM_User_Follow();
					jmm.Call_IsFollow = true;
					jmm.Call_UserUUID = Manager_Login.getUserUUID();
					jmm.Call_UserUUID_Follow = getData().mUser.mUserUUID;
					Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Follow>()
					{
						@Override
						public void onResult(JMM_User_Follow pJMM)
						{
							// Success here means Reply_ZZ_ResultCode is 0, not isSuccess. Any
							// other code shows the server's Reply_ZZ_ResultMessage as a long
							// toast.
							if (pJMM.Reply_ZZ_ResultCode == 0)
							{
								log("팔로잉 성공");
								getContainer().notifyDataSetChanged();

								getData().mIsFollow = true;

								Tool_App.toast(LSA.Follow.Follow.get(getData().mUser.mNickName));
							}
							else
							{
								Tool_App.toastL(pJMM.Reply_ZZ_ResultMessage);
							}
						}
					}).start();
				}
			}
		});

		// The Following button indicates the current follow, and its icon and label are placed 20
		// units further left than the Follow button's.
		mSL_Following_btn = new MLScalableLayout(getMLContent(), 373, 95);
		mSL_Following_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.c3town_following_btn_n, R.drawable.c3town_following_btn_p));
		mSL_Subtitle.addView(mSL_Following_btn.getView(), 470, 313, 373, 95);
		mSL_Following_btn.getView().setVisibility(View.GONE);

		MLImageView lFollowIcon = new MLImageView(getMLContent());
		lFollowIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_following_icon_n, R.drawable.zz_following_icon_p));
		mSL_Following_btn.addView(lFollowIcon.getView(), 70, 31.5F, 38, 32);

		MLTextView lTV_Following_btn = mSL_Following_btn.addNewTextView(LSA.u("Following"), 37, 128, 0, 200, 95);
		lTV_Following_btn.setSingleLine();
		lTV_Following_btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lTV_Following_btn.setEllipsize(TextUtils.TruncateAt.END);
		lTV_Following_btn.setTextBold();
		lTV_Following_btn.setTextColor(Color.WHITE);

		mSL_Following_btn.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Unfollowing goes through a confirmation dialog first. Nothing is sent unless its
				// submit listener runs.
				if (Manager_Login.isLogined())
				{
					log("팔로우 해제 버튼 클릭");

					((Dialog_Basic) new DialogS_Unfollow(getData().mUser).setOnCancelListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(Dialog_Basic pDialog)
						{
							pDialog.dismiss();
						}
					})).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>()
					{
						@Override
						public void onDialogResult(final Dialog_Basic pDialog)
						{
							log("팔로우 취소 확인버튼 클릭");

							JMM_User_Follow jmm = new JMM_User_Follow();
							// false removes the follow, with the same UUID pair as the follow
							// request.
							jmm.Call_IsFollow = false;
							jmm.Call_UserUUID = Manager_Login.getUserUUID();
							jmm.Call_UserUUID_Follow = getData().mUser.mUserUUID;
							Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Follow>()
							{
								@Override
								public void onResult(JMM_User_Follow pJMM)
								{
									// The confirmation dialog is dismissed on every reply. As with
									// follow, success is judged by a result code of 0, and
									// otherwise the server message is shown as a long toast.
									pDialog.dismiss();
									if (pJMM.Reply_ZZ_ResultCode == 0)
									{
										log("팔로잉 취소 성공");
										getContainer().notifyDataSetChanged();

										Tool_App.toast(LSA.Follow.Unfollow.get(getData().mUser.mNickName));

										getData().mIsFollow = false;
									}
									else
									{
										Tool_App.toastL(pJMM.Reply_ZZ_ResultMessage);
									}
								}
							}).start();
						}

					}).show().getDialog().setCanceledOnTouchOutside(false);
				}
			}
		});

		// Upload is 527 wide and sits at y 300 instead of 313. It shares the slot with the three
		// follow buttons and is shown only on the viewer's own channel or outside town mode.
		mSL_Upload_btn = new MLScalableLayout(getMLContent(), 527, 95);
		mSL_Upload_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.c3town_upload_btn_n, R.drawable.c3town_upload_btn_p));
		mSL_Subtitle.addView(mSL_Upload_btn.getView(), 470, 300, 527, 95);
		mSL_Upload_btn.getView().setVisibility(View.GONE);

		MLImageView lUploadIcon = new MLImageView(getMLContent());
		lUploadIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_channel_icon_n, R.drawable.zz_channel_icon_p));
		mSL_Upload_btn.addView(lUploadIcon.getView(), 155, 20.5F, 50, 54);

		MLTextView lTV_Upload_btn = mSL_Upload_btn.addNewTextView(LSA.u("Upload"), 37, 225, 0, 200, 95);
		lTV_Upload_btn.setSingleLine();
		lTV_Upload_btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		lTV_Upload_btn.setEllipsize(TextUtils.TruncateAt.END);
		lTV_Upload_btn.setTextBold();
		lTV_Upload_btn.setTextColor(Color.WHITE);

		mSL_Upload_btn.getView().setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The listener handed to doTownJob opens the recording screen inside a content
				// root. The slide-in animation is set just before startActivity so it is in place
				// for that launch.
				Manager_Login.doTownJob(
						new Manager_Login.OnLoginedListener()
						{
							@Override
							public void onLoginUpdated()
							{
								getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
								getMLActivity().startActivity(new CZZ_MLContentRoot(new MyRecordMain()));
							}
						});
			}
		});

		// The scalable layout is attached last, after all children are placed. It takes the full
		// row width and wraps its height.
		getView().addView(mSL_Subtitle.getView(), new LinearLayout.LayoutParams(-1, -2));

	}

	/**
	 * Fills the widgets from the bound data and sets the visibility of every optional control. The
	 * comment text is set before the layout calls at the end, which re-measure it.
	 */
	@Override
	public void setData(UserPostingHeaderData pData)
	{
		log("setData");

		// The profile picture is loaded from the user record and drawn with a white circular
		// stroke.
		mIV_Profile.setImageDrawable(new RD_S3_Direct(pData.mUser).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
		mTV_NickName.setText(pData.mUser.mNickName);

		// With mCount still at -1, the visitor widget keeps the 0 it was created with in
		// createView.
		if (pData.mCount != -1)
		{
			mVisitor.setVisitor(pData.mCount);
		}
		// The three counts come from getData(), which the channel-information reply in createView
		// fills. Each is formatted by Tool_App.countConvertToString before display.
		mTV_Posting.getView().setText(Tool_App.countConvertToString(getData().mCount_Posting));
		mTV_Follower.getView().setText(Tool_App.countConvertToString(getData().mCount_Follower));
		mTV_Following.getView().setText(Tool_App.countConvertToString(getData().mCount_Following));

		mTV_UserComment.setText(pData.mChannelComment);

		// The edit icon appears only when the logged-in UUID matches the shown user's UUID.
		if (Manager_Login.getUserUUID() == pData.mUser.mUserUUID)
		{
			mIV_UserComment_EditIcon.getView().setVisibility(View.VISIBLE);
		}
		else
		{
			mIV_UserComment_EditIcon.getView().setVisibility(View.GONE);
		}

		// Badge priority is star, then fantastic, then VIP, so a user who is both star and VIP
		// shows only the star icon. The VIP icon is also hidden whenever isChinaVIPComming returns
		// true.
		if (Manager_Login.isStar(pData.mUser))
		{
			// isStar
			mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
			mIV_VIP_Badge.setVisibility(View.VISIBLE);
		}
		else if (Manager_Login.isFantastic(pData.mUser))
		{
			// isFantastic
			mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
			mIV_VIP_Badge.setVisibility(View.VISIBLE);
		}
		else if (pData.mIsVIP == true)
		{
			if (!Tool_App.isChinaVIPComming())
			{
				mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_vip_icon));
				mIV_VIP_Badge.setVisibility(View.VISIBLE);
			}
			else
			{
				mIV_VIP_Badge.setVisibility(View.GONE);
			}
		}
		else
		{
			mIV_VIP_Badge.setVisibility(View.GONE);
		}

		log("aIsTown: " + aIsTown);

		// Logged out: the Follow-login button and the login block icon. Logged in outside town
		// mode, or on one's own channel: Upload only. Town mode on another user's channel:
		// Following if mIsFollow, else Follow, plus Unblock if mIsBlock, else Block. Each branch
		// sets all seven stacked views, so the result depends only on the current data.
		if (Manager_Login.isLogined())
		{
			if (aIsTown)
			{
				// Comparing against the logged-in UUID decides whether this is the viewer's own
				// channel, which hides all follow and block controls.
				if (Manager_Login.getUserUUID() == pData.mUser.mUserUUID)
				{
					mSL_Follow_btn.getView().setVisibility(View.GONE);
					mSL_Following_btn.getView().setVisibility(View.GONE);
					mSL_Follow_Logout_btn.getView().setVisibility(View.GONE);
					mSL_Upload_btn.getView().setVisibility(View.VISIBLE);

					mIV_UserBlockIcon_Logout.getView().setVisibility(View.GONE);
					mIV_UserBlockIcon.getView().setVisibility(View.GONE);
					mIV_UserUnBlockIcon.getView().setVisibility(View.GONE);
				}
				else
				{
					// 팔로우 상태일 때
					if (pData.mIsFollow)
					{
						mSL_Follow_btn.getView().setVisibility(View.GONE);
						mSL_Upload_btn.getView().setVisibility(View.GONE);
						mSL_Follow_Logout_btn.getView().setVisibility(View.GONE);
						mSL_Following_btn.getView().setVisibility(View.VISIBLE);
					}
					else
					{
						// 팔로우 상태가 아닐 때
						mSL_Following_btn.getView().setVisibility(View.GONE);
						mSL_Upload_btn.getView().setVisibility(View.GONE);
						mSL_Follow_Logout_btn.getView().setVisibility(View.GONE);
						mSL_Follow_btn.getView().setVisibility(View.VISIBLE);
					}

					// 차단상태일 때
					if (pData.mIsBlock)
					{
						mIV_UserBlockIcon_Logout.getView().setVisibility(View.GONE);
						mIV_UserBlockIcon.getView().setVisibility(View.GONE);
						mIV_UserUnBlockIcon.getView().setVisibility(View.VISIBLE);
					}
					else
					{
						// 차단상태가 아닐 때
						mIV_UserBlockIcon_Logout.getView().setVisibility(View.GONE);
						mIV_UserBlockIcon.getView().setVisibility(View.VISIBLE);
						mIV_UserUnBlockIcon.getView().setVisibility(View.GONE);
					}
				}
			}
			else
			{
				mSL_Follow_btn.getView().setVisibility(View.GONE);
				mSL_Following_btn.getView().setVisibility(View.GONE);
				mSL_Upload_btn.getView().setVisibility(View.VISIBLE);
				mSL_Follow_Logout_btn.getView().setVisibility(View.GONE);

				mIV_UserBlockIcon_Logout.getView().setVisibility(View.GONE);
				mIV_UserBlockIcon.getView().setVisibility(View.GONE);
				mIV_UserUnBlockIcon.getView().setVisibility(View.GONE);
			}
		}
		else
		{
			mSL_Follow_btn.getView().setVisibility(View.GONE);
			mSL_Following_btn.getView().setVisibility(View.GONE);
			mSL_Upload_btn.getView().setVisibility(View.GONE);
			mSL_Follow_Logout_btn.getView().setVisibility(View.VISIBLE);

			mIV_UserBlockIcon_Logout.getView().setVisibility(View.VISIBLE);
			mIV_UserBlockIcon.getView().setVisibility(View.GONE);
			mIV_UserUnBlockIcon.getView().setVisibility(View.GONE);
		}

		// Layout is requested again after the comment text changes, so the content-sized comment
		// view is measured with its new text.
		mTV_UserComment.getView().requestLayout();
		mTV_UserComment.getView().forceLayout();
	}
}
