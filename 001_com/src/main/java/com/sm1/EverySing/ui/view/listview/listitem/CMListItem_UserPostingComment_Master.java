/*
 * Builds and binds one list row that shows a comment on a user posting as a speech bubble, with
 * the commenter's avatar at the right and right-aligned text. createView lays out every child once
 * in ScalableLayout design units (1080 by 220) and wires the listeners. setData then fills those
 * same views from the bound comment, so nothing is rebuilt per item. Long-pressing the bubble
 * opens one of three edit dialogs, chosen by who is viewing. Tapping the avatar or the name
 * forwards to the hosting content's profile handler. Tapping the like label toggles the like
 * locally first, then confirms it with the server and either keeps the server count or undoes the
 * toggle.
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

/**
 * getData, getView, getMLContent and getContainer used below are inherited. The row's data type is
 * the nested SNUserPostingComment_Master.
 */
public class CMListItem_UserPostingComment_Master extends CMListItem_UserPostingComment__Parent<CMListItem_UserPostingComment_Master.SNUserPostingComment_Master> {
    private MLScalableLayout mSL_Comment;
    private MLScalableLayout mSL_Background;
    private ImageView mIV_Profile;
    private MLImageView mIV_VIP_Badge;
    private MLTextView mTV_UserName;
    private MLTextView mTV_Comment;
    private MLImageView mIV_Icon_Clock;
    private MLTextView mTV_Date;
    private MLTextView mTV_dot;
    private ImageView mIV_Icon_Like;
    private MLTextView mTV_Like;
    private MLTextView mTV_LikeCount;
    private ImageView mIV_CommentBG;


    /**
     * Logs at error level through JMLog, prefixing each message with the class name so the lines
     * can be filtered.
     */
    static void log(String pLog) {
        JMLog.e("CMListItem_UserPostingComment_Master] " + pLog);
    }

    @Override
    public Class<SNUserPostingComment_Master> getDataClass() {
        return SNUserPostingComment_Master.class;
    }

    @Override
    public void createView() {
        setView(new LinearLayout(getMLActivity()));
        getView().setOrientation(LinearLayout.VERTICAL);
        getView().setBackgroundColor(Clrs.Background_Header.getARGB());
        getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
        // Children of this layout are placed in 1080 by 220 design units and scale with the row's
        // actual width. The 220 is the starting height, which wrap-content text below can grow.
        mSL_Comment = new MLScalableLayout(getMLContent(), 1080, 220);
        getView().setBackgroundColor(Color.rgb(237, 237, 237));
        getView().addView(mSL_Comment.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mSL_Background = new MLScalableLayout(getMLContent(), 1020, 220);
        mSL_Background.getView().setBackgroundColor(Color.WHITE);
        // White panel inset 30 units from the left and 1020 wide, so it ends at 1050 and leaves
        // 30-unit gray margins on both sides.
        mSL_Comment.addView(mSL_Background.getView(), 30, 0, 1020, 220);

        mSL_Comment.addNewImageView_Old(new ColorDrawable(Color.WHITE), 30, 0, 1020, 220);

        // The two bubble drawables share the same geometry and differ only in fill colour.
        // createButtonDrawable combines them as normal and pressed states, so the bubble darkens
        // while it is held.
        CommentDrawable lCD_BackgroundN = new CommentDrawable(820, 220, new RectF(0, 0, 60, 40), 740, 65, 820, 115, 130, 95, Color.rgb(245, 245, 245));
        CommentDrawable lCD_BackgroundP = new CommentDrawable(820, 220, new RectF(0, 0, 60, 40), 740, 65, 820, 115, 130, 95, Color.rgb(218, 218, 218));
        mIV_CommentBG = mSL_Comment.addNewImageView_Old(Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP), 70, 0, 820, 220);


        mIV_Profile = new ImageView(getMLActivity());
        mSL_Comment.addView(mIV_Profile, 875, 22, 136, 136);


        // The badge sits over the top-left corner of the avatar (867,14 against 875,22). It starts
        // hidden and setData decides per item whether to show it.
        mIV_VIP_Badge = mSL_Comment.addNewImageView((Drawable) null, 867, 14, 59, 58);
        mIV_VIP_Badge.setVisibility(View.GONE);

        mTV_UserName = mSL_Comment.addNewTextView("", 40, 120, 12, 685, 55);
        mTV_UserName.setTextColor(Color.rgb(47, 45, 45));
        mTV_UserName.setGravity(Gravity.RIGHT);

        mTV_Comment = mSL_Comment.addNewTextView("", 40, 120, 64, 685, 50);
        mTV_Comment.setTextColor(Color.rgb(126, 126, 126));
        mTV_Comment.setGravity(Gravity.RIGHT);
        // Lets the comment text grow the layout toward the bottom, so a multi-line comment makes
        // the row taller instead of being cut to the 50-unit slot.
        mSL_Comment.getView().setTextView_WrapContent(mTV_Comment.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);


        log("createView " + mSL_Comment.getView());

        mIV_CommentBG.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The commenter check comes first. If the viewer wrote the comment they get the Me
                // dialog even when they also own the posting. The posting owner gets the Master
                // dialog, and anyone else gets the Other dialog.
                if (getData().mUser_Commented.mUserUUID == Manager_Login.getUserUUID()) {

                    CMListItem_UserPostingComment_Master.Dialog_CommentEdit_Me mMe = new CMListItem_UserPostingComment_Master.Dialog_CommentEdit_Me(getData());
                    // Turning off cancel-on-outside-touch means a stray tap beside the dialog does
                    // not dismiss it.
                    mMe.show().getDialog().setCanceledOnTouchOutside(false);
                } else if (Manager_Login.getUserUUID() == getData().mUserPosting.mUser.mUserUUID) {

                    CMListItem_UserPostingComment_Master.Dialog_CommentEdit_Master mMaster = new CMListItem_UserPostingComment_Master.Dialog_CommentEdit_Master(getData());
                    mMaster.show().getDialog().setCanceledOnTouchOutside(false);
                } else {

                    CMListItem_UserPostingComment_Master.Dialog_CommentEdit_Other mOther = new CMListItem_UserPostingComment_Master.Dialog_CommentEdit_Other(getData());
                    mOther.show().getDialog().setCanceledOnTouchOutside(false);
                }

                // Returning true reports the long press as consumed.
                return true;
            }
        });

        mIV_Profile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                // If the hosting content does not implement the listener, the tap is silently
                // ignored rather than cast and failing.
                if (getMLContent() instanceof ICMListItem_UserPostingCommentListener) {
                    ((ICMListItem_UserPostingCommentListener) getMLContent()).onProfileClick(CMListItem_UserPostingComment_Master.this);
                }
            }
        });

        mTV_UserName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                if (getMLContent() instanceof ICMListItem_UserPostingCommentListener) {
                    ((ICMListItem_UserPostingCommentListener) getMLContent()).onProfileClick(CMListItem_UserPostingComment_Master.this);
                }
            }
        });


        mIV_Icon_Clock = new MLImageView(getMLContent());
        mIV_Icon_Clock.setImageDrawable(new RD_Resource(R.drawable.now_watch_icon));
        mSL_Comment.addView(mIV_Icon_Clock.getView(), 670, 131, 32, 32);

        // Width 1 plus Left wrap-content means the date measures its own text and extends leftward
        // from x 705, so longer dates do not overlap the like controls.
        mTV_Date = mSL_Comment.addNewTextView("", 34, 705, 124, 1, 60);
        mTV_Date.setTextColor(Color.rgb(167, 167, 167));
        mTV_Date.getView().setGravity(Gravity.RIGHT);
        mSL_Comment.getView().setTextView_WrapContent(mTV_Date.getView(), ScalableLayout.TextView_WrapContent_Direction.Left, false);

        mTV_dot = mSL_Comment.addNewTextView("· ",34,745,123,28,28,true);
        mTV_dot.getView().setTextColor(Color.rgb(167,167,167));

        // This button drawable is only the starting image. setData replaces it with a fixed normal
        // or pressed icon that matches the liked state.
        mIV_Icon_Like = mSL_Comment.addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.c3town_like_icon_n, R.drawable.c3town_like_icon_p), 765, 133, 32, 32, true);

        mTV_Like = mSL_Comment.addNewTextView("· " + LSA.Posting.Like.get(), 34, 725, 124, 1, 100, true);
        mTV_Like.getView().setTextColor(Color.rgb(167, 167, 167));
        mTV_Like.getView().setGravity(Gravity.TOP | Gravity.RIGHT);
        mSL_Comment.getView().setTextView_WrapContent(mTV_Like.getView(), ScalableLayout.TextView_WrapContent_Direction.Left, false);

        mTV_LikeCount = mSL_Comment.addNewTextView("", 34, 805, 117, 1, 60, true);
        mTV_LikeCount.getView().setTextColor(Color.rgb(167, 167, 167));
        mTV_LikeCount.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mSL_Comment.getView().setTextView_WrapContent(mTV_LikeCount.getView(), ScalableLayout.TextView_WrapContent_Direction.Left, false);


        mTV_Like.getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                // The toggle runs inside the callback handed to Manager_Login.doLoginedJob, not
                // directly in the click.
                Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {

                    @Override
                    public void onLoginUpdated() {

                        // Optimistic toggle. For example, mIsLiked false with count 5 becomes true
                        // with 6 before any server reply.
                        if (getData().mIsLiked) {
                            getData().mIsLiked = false;
                            getData().mCount_Like--;
                        } else {
                            getData().mIsLiked = true;
                            getData().mCount_Like++;
                        }

                        // Refreshes the list at once so the new label and count show while the
                        // request is in flight.
                        getContainer().notifyDataSetChanged();

                        // lData keeps the data object that was bound at tap time, and the failure
                        // branch reverts that object.
                        final SNUserPostingComment_Master lData = getData();
                        JMM_UserPostingComment_Like jmm = new JMM_UserPostingComment_Like();
                        // The comment is identified by its posting UUID plus its creation time.
                        // Call_IsLike carries the new state, not the old one.
                        jmm.Call_UserPostingUUID = getData().mUserPostingUUID;
                        jmm.Call_DateTime_Created = getData().mDateTime_Created;
                        jmm.Call_IsLike = getData().mIsLiked;
                        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Like>() {

                            @Override
                            public void onResult(JMM_UserPostingComment_Like jmm) {
                                if (jmm.isSuccess()) {
                                    // Only on success is the count overwritten. Otherwise the local
                                    // toggle is reverted.
                                    getData().mCount_Like = jmm.Reply_LikeCountTotal;
                                    getContainer().notifyDataSetChanged();
                                } else {
                                    // The revert is derived from the sent Call_IsLike, not from
                                    // current state. Sent true: mIsLiked becomes false and the
                                    // count drops, so 6 goes back to 5.
                                    lData.mIsLiked = !jmm.Call_IsLike;
                                    lData.mCount_Like += jmm.Call_IsLike ? -1 : 1;
                                    getContainer().notifyDataSetChanged();
                                }
                            }
                        }).start();
                    }
                });
            }
        });
    }

    @Override
    public void setData(SNUserPostingComment_Master pData) {
        // The avatar image is built from the commenter's user data and drawn with a white circular
        // stroke of width factor 0.04.
        mIV_Profile.setImageDrawable(new RD_S3_Direct(getData().mUser_Commented).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
        mTV_UserName.getView().setText(getData().mUser_Commented.mNickName);
        mTV_Comment.getView().setText(getData().mComment);

        log("pData.mIsVIP: " + Manager_User.isVipUser(pData.mUser_Commented));
        // Badge precedence is star, then fantastic, then VIP. Every branch sets visibility
        // explicitly, so rebinding this row to another comment cannot leave an earlier badge
        // showing.
        if (Manager_Login.isStar(pData.mUser_Commented)) {
            mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
            mIV_VIP_Badge.setVisibility(View.VISIBLE);
        } else if (Manager_Login.isFantastic(pData.mUser_Commented)) {
            mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
            mIV_VIP_Badge.setVisibility(View.VISIBLE);
        } else if (Manager_User.isVipUser(pData.mUser_Commented)) {
            // Even a VIP user gets no badge while Tool_App.isChinaVIPComming returns true.
            if (Tool_App.isChinaVIPComming() == false) {
                mIV_VIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                mIV_VIP_Badge.setVisibility(View.VISIBLE);
            } else {
                mIV_VIP_Badge.setVisibility(View.GONE);
            }
        } else {
            mIV_VIP_Badge.setVisibility(View.GONE);
        }

        // Older than one week: show the date, otherwise a relative time
        if (getData().mDateTime_Modified.getTime() <= 0) {
            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week.
            if (getData().mDateTime_Created.getTime() < JMDate.getCurrentTime() - 604800000L) {
                mTV_Date.setText(getData().mDateTime_Created.toStringForDate());
            } else {
                mTV_Date.setText(getData().mDateTime_Created.formatBefore());
            }
        } else {
            if (getData().mDateTime_Modified.getTime() < JMDate.getCurrentTime() - 604800000L) {
                mTV_Date.setText(getData().mDateTime_Modified.toStringForDate());
            } else {
                mTV_Date.setText(getData().mDateTime_Modified.formatBefore());
            }
        }

        // A liked comment shows the cancel label with the pressed icon. An unliked one shows the
        // like label with the normal icon.
        if (pData.mIsLiked) {
            mTV_Like.setText("· " + LSA.Posting.LikeCancel.get());
            mIV_Icon_Like.setImageDrawable(new RD_Resource(R.drawable.c3town_like_icon_p));
        } else {
            mTV_Like.setText("· " + LSA.Posting.Like.get());
            mIV_Icon_Like.setImageDrawable(new RD_Resource(R.drawable.c3town_like_icon_n));
        }

        // Concatenating with an empty string turns the int count into text.
        mTV_LikeCount.setText("" + pData.mCount_Like);


        // Both requestLayout and forceLayout are called on the row, the scalable layout and the
        // two wrap-content text views, so their changed text is measured again rather than keeping
        // the previous item's size.
        getView().requestLayout();
        getView().forceLayout();
        mSL_Comment.getView().requestLayout();
        mSL_Comment.getView().forceLayout();
        mTV_Comment.getView().requestLayout();
        mTV_Comment.getView().forceLayout();
        mTV_Like.getView().requestLayout();
        mTV_Like.getView().forceLayout();
    }

    /**
     * Adds no fields of its own. It is the concrete data type returned by getDataClass, and its
     * two-argument constructor forwards the posting and comment to the parent.
     */
    public static class SNUserPostingComment_Master extends SNUserPostingComment__Parent {
        public SNUserPostingComment_Master() {
        }

        public SNUserPostingComment_Master(SNUserPosting pUserPosting, SNUserPostingComment pUserPostingComment) {
            super(pUserPosting, pUserPostingComment);
        }
    }
}
