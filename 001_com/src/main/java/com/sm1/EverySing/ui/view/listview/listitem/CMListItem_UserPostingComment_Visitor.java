/*
 * Builds one list row that shows a single comment on a user posting, with the like control for
 * that comment. createView builds the row's views and wires their click handlers, and setData
 * fills those views from the bound SNUserPostingComment_Visitor, so createView has to run first. A
 * long press on the comment bubble opens one of four edit dialogs, chosen by how the logged-in
 * user relates to the comment and the posting. Tapping the like text toggles the like state and
 * count at once and redraws the list. It then sends a like request, and the reply either replaces
 * the count or undoes the toggle.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.ui.drawable.CommentDrawable;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Like;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserPostingComment;

public class CMListItem_UserPostingComment_Visitor extends CMListItem_UserPostingComment__Parent<CMListItem_UserPostingComment_Visitor.SNUserPostingComment_Visitor> {

	/**
	 * Writes at error level, with the class name as a prefix so these lines can be picked out of
	 * the log.
	 */
	static void log(String pLog) {
		JMLog.e("CMListItem_UserPostingComment_Visitor] " + pLog);
	}
	/**
	 * Adds no fields of its own; it is the concrete data type that this row binds through the
	 * parent's type parameter.
	 */
	public static class SNUserPostingComment_Visitor extends SNUserPostingComment__Parent {
		public SNUserPostingComment_Visitor() {
			super();
		}
		public SNUserPostingComment_Visitor(SNUserPosting pUserPosting, SNUserPostingComment pUserPostingComment) {
			super(pUserPosting, pUserPostingComment);
		}
	}

	/**
	 * Returns the same concrete data type that the class declaration passes as its type parameter.
	 */
	@Override
	public Class<SNUserPostingComment_Visitor> getDataClass() {
		return SNUserPostingComment_Visitor.class;
	}

	// ============================================================
	// Control
	// ============================================================

	private MLScalableLayout mSL_Comment;
	private ImageView mIV_Profile;
	private MLImageView mIV_VIP_Badge;
	private MLScalableLayout mSL_Background;
	private MLImageView mIV_CommentBG;
	private MLTextView mTV_UserName;
	private MLTextView mTV_Comment;

	/**
	 * Bottom strip holding the date and like controls; setData hides it for blocked comments and
	 * shows it otherwise.
	 */
	private MLScalableLayout mSL_CommentBottom;
	private MLImageView mIV_Icon_Clock;
	private MLTextView mTV_Date;
	private MLTextView mTV_dot;
	private MLImageView mIV_Icon_Like;
	private MLTextView mTV_Like;
	private MLTextView mTV_LikeCount;

	// ============================================================
	// Create
	// ============================================================


	@Override
	public void createView() {
		// The root view is a vertical LinearLayout with AbsListView layout params, because the row
		// lives inside a list view.
		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		{ // 메인 ScalableLayout 시작
			// Sets a 1080 by 218 design space; every child position and size below is given in
			// these units, not in pixels.
			mSL_Comment = new MLScalableLayout(getMLContent(), 1080, 218);

			getView().setBackgroundColor(Color.rgb(237, 237, 237));
			getView().addView(mSL_Comment.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			// 댓글배경 그림자 및 외곽선
			{
				// White box from x 30 to 1050; it is 220 units tall, so it runs 2 units past the
				// 218 height of its parent.
				mSL_Background = new MLScalableLayout(getMLContent(), 1020, 220);
				mSL_Background.getView().setBackgroundColor(Color.WHITE);
				mSL_Comment.addView(mSL_Background.getView(), 30, 0, 1020, 220);
				mSL_Comment.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 220);

				// 그림자
				{

					// The normal and pressed bubbles share every shape argument and differ only in
					// fill color; the button drawable switches between them to show the pressed
					// state.
					CommentDrawable lCD_BackgroundN = new CommentDrawable(820, 220, new RectF(60, 0, 0, 40), 0, 65, 80, 115, 310, 95, Color.rgb(245, 245, 245));
					CommentDrawable lCD_BackgroundP = new CommentDrawable(820, 220, new RectF(60, 0, 0, 40), 0, 65, 80, 115, 310, 95, Color.rgb(218, 218, 218));
					// The bubble spans x 190 to 1010, and the long-press handler below is attached
					// to it.
					mIV_CommentBG = mSL_Comment.addNewImageView(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP), 190, 0, 820, 220);
				}
			}

			mIV_Profile = new ImageView(getMLActivity());
			mSL_Comment.addView(mIV_Profile, 71, 22, 136, 136);

			// The badge overlaps the top-left of the profile image and stays hidden until setData
			// picks an icon.
			mIV_VIP_Badge = mSL_Comment.addNewImageView((Drawable) null, 63, 14, 59, 58);
			mIV_VIP_Badge.setVisibility(View.GONE);

			// setData moves the name and comment views: to y 12 and 64 in the normal case, and to
			// y 37 and 89 for blocked comments.
			mTV_UserName = mSL_Comment.addNewTextView("", 40, 270, 12, 685, 55);
			mTV_UserName.setTextColor(Color.rgb(47, 45, 45));
			mTV_UserName.setGravity(Gravity.LEFT);

			mTV_Comment = mSL_Comment.addNewTextView("", 40, 270, 64, 685, 50);
			mTV_Comment.setTextColor(Color.rgb(126, 126, 126));
			mTV_Comment.setGravity(Gravity.LEFT);

			// Lets the comment text grow downward so a long comment makes the row taller.
			mSL_Comment.getView().setTextView_WrapContent(mTV_Comment.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);
			mIV_CommentBG.getView().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// The commenter is checked first, so a posting owner who long-presses their
					// own comment gets the Me dialog. Only for comments by other users does the
					// owner's dialog depend on mIsBlock. Returning true consumes the long press.
					if (getData().mUser_Commented.mUserUUID == Manager_Login.getUserUUID()) {
						Dialog_CommentEdit_Me mMe = new Dialog_CommentEdit_Me(getData());
						mMe.show().getDialog().setCanceledOnTouchOutside(false);
					} else if (Manager_Login.getUserUUID() == getData().mUserPosting.mUser.mUserUUID) {
						if (getData().mIsBlock) {
							Dialog_CommentEdit_MasterBlock mMaster_Block = new Dialog_CommentEdit_MasterBlock(getData());
							mMaster_Block.show().getDialog().setCanceledOnTouchOutside(false);
						} else {
							Dialog_CommentEdit_Master mMaster = new Dialog_CommentEdit_Master(getData());
							mMaster.show().getDialog().setCanceledOnTouchOutside(false);
						}
					} else {
						Dialog_CommentEdit_Other mOther = new Dialog_CommentEdit_Other(getData());
						mOther.show().getDialog().setCanceledOnTouchOutside(false);
					}
					return true;
				}
			});

			mIV_Profile.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					// The profile tap is forwarded only when the hosting content implements the
					// listener; otherwise it is ignored.
					if (getMLContent() instanceof ICMListItem_UserPostingCommentListener) {
						((ICMListItem_UserPostingCommentListener) getMLContent()).onProfileClick(CMListItem_UserPostingComment_Visitor.this);
					}
				}
			});
			// The name handles taps the same way as the profile image.
			mTV_UserName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pV) {
					if (getMLContent() instanceof ICMListItem_UserPostingCommentListener) {
						((ICMListItem_UserPostingCommentListener) getMLContent()).onProfileClick(CMListItem_UserPostingComment_Visitor.this);
					}
				}
			});

			// 하단의 좋아요 부분 Start
			{
				mSL_CommentBottom = new MLScalableLayout(getMLContent(), 1080, 80);
				// The strip is placed 120 units above the layout's scale height; with the 218
				// given above, that puts it at y 98, across the lower part of the bubble.
				mSL_Comment.addView(mSL_CommentBottom.getView(), 0, mSL_Comment.getScaleHeight() - 120, 1080, 80);

				mIV_Icon_Clock = new MLImageView(getMLContent());
				mIV_Icon_Clock.setImageDrawable(new RD_Resource(R.drawable.now_watch_icon));
				mSL_CommentBottom.addView(mIV_Icon_Clock.getView(), 270, 31, 32, 32);

				// TextView_Before _ 시계 아이콘 옆의 등록일 _ setData에서 처리
				{
					// A width of 1 combined with right-direction wrap makes the date grow
					// rightward from x 309 to fit its text.
					mTV_Date = mSL_CommentBottom.addNewTextView("", 34, 309, 24, 1, 60);
					mTV_Date.setTextColor(Color.rgb(167, 167, 167));
					mTV_Date.getView().setGravity(Gravity.RIGHT);
					mSL_CommentBottom.getView().setTextView_WrapContent(mTV_Date.getView(), ScalableLayout.TextView_WrapContent_Direction.Right, false);
				}

				// The dot, like icon (x 371) and like count (x 411) sit at fixed x positions to
				// the right of the date.
				mTV_dot = mSL_CommentBottom.addNewTextView("· ", 34, 351, 23, 28, 28, true);
				mTV_dot.getView().setTextColor(Color.rgb(167, 167, 167));

				// 좋아요 아이콘
				mIV_Icon_Like = mSL_CommentBottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3town_like_icon_n, R.drawable.c3town_like_icon_p), 371, 33, 32, 32, true);

				// 좋아요 텍스트
				{
					// The label starts as the unliked text; setData switches it to the cancel text
					// when the comment is liked.
					mTV_Like = mSL_CommentBottom.addNewTextView("· " + LSA.Posting.Like.get(), 34, 331, 24, 1, 100);
					mTV_Like.setTextColor(Color.rgb(167, 167, 167));
					mTV_Like.getView().setGravity(Gravity.TOP | Gravity.RIGHT);
					mSL_CommentBottom.getView().setTextView_WrapContent(mTV_Like.getView(), ScalableLayout.TextView_WrapContent_Direction.Right, false);
				}

				// 하단 좋아요 수
				{
					mTV_LikeCount = mSL_CommentBottom.addNewTextView("", 34, 411, 17, 1, 60);
					mTV_LikeCount.setTextColor(Color.rgb(167, 167, 167));
					mTV_LikeCount.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					mSL_CommentBottom.getView().setTextView_WrapContent(mTV_LikeCount.getView(), ScalableLayout.TextView_WrapContent_Direction.Right, false);
				}

				// Only the like text toggles the like; no click listener is set on the like icon
				// here.
				mTV_Like.getView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The toggle runs in the listener passed to Manager_Login.doTownJob, not
						// directly in the tap handler.
						Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
							@Override
							public void onLoginUpdated() {
								// Optimistic toggle: a liked comment with 5 likes becomes unliked
								// with 4 before any server reply arrives.
								if (getData().mIsLiked) {
									getData().mIsLiked = false;
									getData().mCount_Like--;
								} else {
									getData().mIsLiked = true;
									getData().mCount_Like++;
								}

								// Redrawing the list rebinds the row, so the new label, icon and
								// count appear at once.
								getContainer().notifyDataSetChanged();

								// The failure branch rolls back through this reference captured
								// before the request is sent, while the success branch uses
								// getData() at the time the reply arrives.
								final SNUserPostingComment_Visitor lData = getData();
								JMM_UserPostingComment_Like jmm = new JMM_UserPostingComment_Like();
								jmm.Call_UserPostingUUID = getData().mUserPostingUUID;
								jmm.Call_DateTime_Created = getData().mDateTime_Created;
								// Sends the state after the toggle; the failure branch reverses
								// the local change from this value.
								jmm.Call_IsLike = getData().mIsLiked;
								Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Like>() {
									@Override
									public void onResult(JMM_UserPostingComment_Like pJMM) {
										// A successful reply overwrites the count with the server
										// total. A failed one restores the flag and count from
										// before the tap. The liked flag is never taken from the
										// reply.
										if (pJMM.isSuccess()) {
											getData().mCount_Like = pJMM.Reply_LikeCountTotal;
											getContainer().notifyDataSetChanged();
										} else {
											// Example: a like tap that moved the count from 5 to 6
											// is sent with Call_IsLike true; on failure the flag
											// goes back to false and the count to 5.
											lData.mIsLiked = !pJMM.Call_IsLike;
											lData.mCount_Like += pJMM.Call_IsLike ? -1 : 1;
											getContainer().notifyDataSetChanged();
										}
									}
								}).start();
							}
						});
					}
				});
			}
		}
	}

	// ============================================================
	// Data
	// ============================================================

	@Override
	public void setData(SNUserPostingComment_Visitor pData) {

		log("setData " + pData);
		// Loads the commenter's profile image with a white circular stroke at 0.04 of its size.
		mIV_Profile.setImageDrawable(new RD_S3_Direct(getData().mUser_Commented).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
		mTV_UserName.getView().setText(getData().mUser_Commented.mNickName);

		// Star wins over fantastic, and fantastic wins over VIP. The VIP badge is hidden when
		// Tool_App.isChinaVIPComming() is true. Every branch sets visibility itself, so a badge
		// from an earlier bind cannot remain.
		if (Manager_Login.isStar(pData.mUser_Commented)) {
			mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
			mIV_VIP_Badge.setVisibility(View.VISIBLE);
		} else if (Manager_Login.isFantastic(pData.mUser_Commented)) {
			mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
			mIV_VIP_Badge.setVisibility(View.VISIBLE);
		} else if (Manager_User.isVipUser(pData.mUser_Commented)) {
			if (Tool_App.isChinaVIPComming() == false) {
				mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
				mIV_VIP_Badge.setVisibility(View.VISIBLE);
			} else {
				mIV_VIP_Badge.setVisibility(View.GONE);
			}
		} else {
			mIV_VIP_Badge.setVisibility(View.GONE);
		}

		// A modified time of zero or less means the date shows the created time; otherwise it
		// shows the modified time. Either time is shown as a full date if it is older than seven
		// days (604,800,000 ms) before now, and in relative form if it is newer.
		if (getData().mDateTime_Modified.getTime() <= 0) {
			if (getData().mDateTime_Created.getTime() < JMDate.getCurrentTime() - 1000L * 60 * 60 * 24 * 7) { // 7일 이전이면
				mTV_Date.setText(getData().mDateTime_Created.toStringForDate());
			} else {
				mTV_Date.setText(getData().mDateTime_Created.formatBefore());
			}
		} else {
			if (getData().mDateTime_Modified.getTime() < JMDate.getCurrentTime() - 1000L * 60 * 60 * 24 * 7) { // 수정일이 7일 이전이면
				mTV_Date.setText(getData().mDateTime_Modified.toStringForDate());
			} else {
				mTV_Date.setText(getData().mDateTime_Modified.formatBefore());
			}
		}

		// The label and icon both follow mIsLiked, so they stay in step with the optimistic toggle
		// above.
		if (pData.mIsLiked) {
			mTV_Like.setText("· " + LSA.Posting.LikeCancel.get());
			mIV_Icon_Like.setImageDrawable(new RD_Resource(R.drawable.c3town_like_icon_p));
		} else {
			mTV_Like.setText("· " + LSA.Posting.Like.get());
			mIV_Icon_Like.setImageDrawable(new RD_Resource(R.drawable.c3town_like_icon_n));
		}

		// Shows the count as a plain number; a count of 0 is shown as "0".
		mTV_LikeCount.setText("" + pData.mCount_Like);
		log("pData.mIsBlock: " + pData.mIsBlock);
		// A blocked comment shows a placeholder in blue, hides the like strip and moves the name
		// and text down 25 units. The else branch restores the text color and positions, so a row
		// first bound to a blocked comment shows correctly when rebound.
		if (pData.mIsBlock) {
			mSL_CommentBottom.getView().setVisibility(View.GONE);
			mTV_Comment.getView().setText(LSA.Follow.BlockedUser.get());
			mTV_Comment.getView().setTextColor(Color.rgb(83, 188, 237));
			mSL_Comment.moveChildView(mTV_UserName.getView(), 270, 37);
			mSL_Comment.moveChildView(mTV_Comment.getView(), 270, 89);
		} else {
			mSL_CommentBottom.getView().setVisibility(View.VISIBLE);
			mTV_Comment.getView().setText(getData().mComment);
			mTV_Comment.setTextColor(Color.rgb(126, 126, 126));
			mSL_Comment.moveChildView(mTV_UserName.getView(), 270, 12);
			mSL_Comment.moveChildView(mTV_Comment.getView(), 270, 64);
		}

		// Requests a new layout on the root, the main layout, the comment text and the like label,
		// so their wrap-content sizes are measured again after the text changes.
		getView().requestLayout();
		getView().forceLayout();
		mSL_Comment.getView().requestLayout();
		mSL_Comment.getView().forceLayout();
		mTV_Comment.getView().requestLayout();
		mTV_Comment.getView().forceLayout();
		mTV_Like.getView().requestLayout();
		mTV_Like.getView().forceLayout();
	}

}
