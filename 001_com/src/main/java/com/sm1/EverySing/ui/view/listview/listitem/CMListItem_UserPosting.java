/*
 * Builds and fills one feed card for a user's sung posting. The card holds an embedded video page,
 * a song and singer header, a comment area, a badge row, a duet strip and a bottom bar with like,
 * share or join, options and date. createView lays out every view once, starts two server requests
 * (block status and a fresh copy of the posting) and registers the item for screen lifecycle
 * calls; it must run before setData, which uses those views without null checks. setData picks a
 * solo, part or duet layout from the posting's duet type, wires text, icons and click handlers,
 * and only then shows the card. Like and edit clicks change the bound data at once and send a
 * request, restoring the old values when the server refuses, while MonitorLoadYoutubeURL defers
 * the video page until the web view has a size.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_12UserChannel;
import com.sm1.EverySing.C3Town_DuetList;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_EditText;
import com.sm1.EverySing.ui.dialog.Dialog_List;
import com.sm1.EverySing.ui.dialog.specific.DialogM_List;
import com.sm1.EverySing.ui.dialog.specific.DialogM_Notice;
import com.sm1.EverySing.ui.dialog.specific.DialogS_BadgeInfo;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SingOption;
import com.sm1.EverySing.ui.dialog.specific.DialogS_DuetMode_Select;
import com.sm1.EverySing.ui.dialog.specific.DialogS_EditText;
import com.sm1.EverySing.ui.dialog.specific.DialogS_UserPostingLike_List;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Circle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.MLWebView_ForHybridApp;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_Visitor;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_Song_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Get_Block;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * List item bound to an SNUserPosting and rendered into a vertical LinearLayout; it also listens
 * to the hosting content's state so the video page can be reloaded on resume and blanked on pause.
 */
public class CMListItem_UserPosting extends CMListItemViewParent<SNUserPosting, LinearLayout> implements MLContent.OnMLContentStateListener {
    /**
     * Holds the most recent duet mode dialog opened from the song name or artist label; its
     * dismiss listener reads the position back from this field, so the field must still point at
     * the dialog that was dismissed.
     */
    private DialogS_DuetMode_Select duetD;

    /**
     * Every log line goes out at error level with a fixed class prefix, so this item's messages
     * can be filtered together.
     */
    void log(String pLog) {
        JMLog.e("CMListItem_UserPosting] " + pLog);
    }

    /**
     * Tells the list container which data type this item binds, so it can match SNUserPosting
     * entries to this item.
     */
    @Override
    public Class<SNUserPosting> getDataClass() {
        return SNUserPosting.class;
    }

    /**
     * The no-argument form is town mode: profile clicks open the user's channel inside the current
     * content rather than switching tabs.
     */
    public CMListItem_UserPosting() {
        this(true);
    }

    /**
     * pIsTown is read only by the profile and visitor click handlers: true starts the channel
     * content in place, false routes it through tab 3 of the root screen.
     */
    public CMListItem_UserPosting(boolean pIsTown) {
        this.aIsTown = pIsTown;
    }

    //----------------------------------------------------------------------------------------------------------------//
    public boolean aIsTown = false;
    /**
     * Web view for the posting's video page; it is sized inside mSL_YouTube and filled later by
     * MonitorLoadYoutubeURL once it has a nonzero width and height.
     */
    private MLWebView_ForHybridApp mWV_YouTube;
    /**
     * Header block with song name, artist, the two singer slots and a faint divider at its bottom
     * edge.
     */
    private MLScalableLayout mSL_Top;
    /**
     * Strip holding the language-specific duet list image; it is shown only for part postings.
     */
    private MLScalableLayout mSL_Duet;
    /**
     * Bottom bar with the counters, date, privacy icon, option button and the like and third
     * (share or join) buttons.
     */
    private MLScalableLayout mSL_Bot;
    /**
     * Badge row; it is hidden when the posting has no badges.
     */
    private MLScalableLayout mSL_Badge;
    /**
     * Six fixed badge slots; setData fills them from index 0 in list order and clears the rest.
     */
    private MLImageView[] mIV_Badge = new MLImageView[6];
    /**
     * Divider drawn along the bottom of the header; it is hidden whenever the comment area is
     * hidden, so no line hangs over an empty space.
     */
    private View mLineView;

    /**
     * Builds the whole view tree once and starts the background requests; it reads getData() for
     * the user and posting UUIDs, so the posting must already be attached when this runs.
     */
    @Override
    public void createView() {
        //----------------------------------------------------------------------------------------------------------------//
        setView(new LinearLayout(getMLActivity()));
        // Registers this item for the content's lifecycle calls, which is how on3Resume and
        // on7Pause get called at all.
        getMLContent().addOnMLContentStateListener(this);
        getView().setOrientation(LinearLayout.VERTICAL);
        getView().setBackgroundColor(Color.TRANSPARENT);
        // The card stays hidden until setData finishes its first bind and sets it visible, so
        // half-filled views are never drawn.
        getView().setVisibility(View.GONE);
        //----------------------------------------------------------------------------------------------------------------//
        JMM_User_Get_Block jmm_Block = new JMM_User_Get_Block();
        // Asks whether the poster and the logged-in user are in a block relation; the reply only
        // sets mIsBlock, which the like button checks before toggling.
        jmm_Block.Call_UserUUID = ((SNUserPosting)getData()).mUser.mUserUUID;
        jmm_Block.Call_UserUUID_Relation = Manager_Login.getUserUUID();
        // The reply arrives asynchronously, so until then mIsBlock keeps its default of false and
        // a like tap goes through.
        Tool_App.createSender(jmm_Block).setResultListener(new OnJMMResultListener<JMM_User_Get_Block>() {
            @Override
            public void onResult(JMM_User_Get_Block jmm) {
                // A failed block request leaves mIsBlock unchanged rather than guessing a value.
                if ( jmm.isSuccess() ) {
                    log("jmm.Reply_IsBlock: " + jmm.Reply_IsBlock);
                    mIsBlock = jmm.Reply_IsBlock;
                }
            }
        }).start();
        //----------------------------------------------------------------------------------------------------------------//
        mSL_YouTube = new MLScalableLayout(getMLContent(), 1080, 603) {
            @Override
            protected void onMLMeasure() {
                super.onMLMeasure();
                log("onMLMeasure YouTube");
            }
        };
        // Full width, wrap height: the scalable layout derives its height from its 1080 by 603
        // grid, so at a 1080 pixel wide screen the block is 603 pixels tall.
        LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(-1, -2);
        lLLP.gravity = Gravity.CENTER;
        getView().addView(mSL_YouTube.getView(), lLLP);
        //----------------------------------------------------------------------------------------------------------------//
        mWV_YouTube = new MLWebView_ForHybridApp(getMLContent()) {
            @Override
            public void onMLReceivedError(WebView pView, int pErrorCode, String pDescription, String pFailingUrl) {
                super.onMLReceivedError(pView, pErrorCode, pDescription, pFailingUrl);
                // Load errors are reported as an exception with the code, description and failing
                // URL, but the web view is left as it is; the monitor will not reload unless its
                // URL changes.
                JMLog.uex(new IllegalStateException("UserPosting YouTube WebView ReceivedError ErrorCode: " + pErrorCode + " Description:" + pDescription + " FailingUrl:" + pFailingUrl));
            }
        };
        // Lets the embedded page switch to full screen video.
        mWV_YouTube.setFullscreenAble();
        mWV_YouTube.getView().setHorizontalScrollBarEnabled(false);
        mWV_YouTube.getView().setVerticalScrollBarEnabled(false);
        // Placed 30 units in from each side of the 1080 by 603 grid: 30 + 1020 + 30 = 1080 wide
        // and 30 + 573 = 603 tall, so the video fills the block below its top margin.
        mSL_YouTube.addView(mWV_YouTube.getView(), 30, 30, 1020, 573);
        //----------------------------------------------------------------------------------------------------------------//
        mSL_Top = new MLScalableLayout(getMLContent(), 1080, 280) {
            @Override protected void onMLMeasure() {
                log("onMLMeasure Top ");
            }
        };
        getView().addView(mSL_Top.getView(), new LinearLayout.LayoutParams(-1, -2));
        //----------------------------------------------------------------------------------------------------------------//
        mSL_Top.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 280);
        // Song name sits at x 72 with width 737, ending at 809 in the solo layout; setData narrows
        // it to 470 when a left singer slot is shown.
        mTV_SongName = mSL_Top.addNewTextView("", 50, 72, 59, 737, 75);
        mTV_SongName.setTextColor(Color.parseColor("#5e5e5e"));
        mTV_SongName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_SongName.setSingleLine();
        // A repeat limit of -1 makes the marquee loop forever once it starts.
        mTV_SongName.getView().setMarqueeRepeatLimit(-1);
        mTV_SongName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTV_SongName.getView().setHorizontallyScrolling(true);
        // Left unselected here; the layout listener added in setData selects it, which is what
        // starts the marquee.
        mTV_SongName.getView().setSelected(false);

        mTV_Artist = mSL_Top.addNewTextView("", 34, 72, 134, 737, 54);
        mTV_Artist.setTextColor(Color.parseColor("#a7a7a7"));
        mTV_Artist.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_Artist.setSingleLine();
        mTV_Artist.getView().setMarqueeRepeatLimit(-1);
        mTV_Artist.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTV_Artist.getView().setHorizontallyScrolling(true);
        mTV_Artist.getView().setSelected(false);

        //LeftUser
        mIV_LeftProfile = mSL_Top.addNewImageView(607, 59, 136, 136);
        // Starts without a drawable and hidden; setData picks star, fantastic or VIP art per
        // singer, or keeps it hidden.
        mIV_LeftVIP_Badge = mSL_Top.addNewImageView((Drawable) null, 599, 51, 59, 58);
        mIV_LeftVIP_Badge.setVisibility(View.GONE);
        mTV_LeftName = mSL_Top.addNewTextView("", 32, 563, 195, 224, 55);
        mTV_LeftName.setSingleLine();
        mTV_LeftName.setEllipsize(TextUtils.TruncateAt.END);
        mTV_LeftName.setTextColor(Color.parseColor("#53bced"));
        mTV_LeftName.setGravity(Gravity.CENTER);
        // Visitor count badge for the left singer, sized from its own scale width and height and
        // anchored at x 685 near the top of the profile image.
        mVS_LeftUser_Visitor = new VS_Visitor(getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Default);
        mSL_Top.getView().addView(mVS_LeftUser_Visitor.getView(), 685, 15, mVS_LeftUser_Visitor.getScaleWidth(), mVS_LeftUser_Visitor.getScaleHeight());
        //LeftUser End
        mIV_Plus = mSL_Top.addNewImageView(new RD_Resource(R.drawable.c3_feed_img_plus), 787, 105, 22, 22);

        //RightUser
        mIV_RightProfile = mSL_Top.addNewImageView(853, 59, 136, 136);
        // Right VIP badge mirrors the left one at x 845, 246 units to the right, the same offset
        // as the right profile at 853 versus 607.
        mIV_RightVIP_Badge = mSL_Top.addNewImageView((Drawable) null, 845, 51, 59, 58);
        mTV_RightName = mSL_Top.addNewTextView("", 32, 809, 195, 224, 55);
        mTV_RightName.setSingleLine();
        mTV_RightName.setEllipsize(TextUtils.TruncateAt.END);
        mTV_RightName.setTextColor(Color.parseColor("#53bced"));
        mTV_RightName.setGravity(Gravity.CENTER);
        // Right visitor badge at x 931, again 246 units right of the left one at 685.
        mVS_RightUser_Visitor = new VS_Visitor(getMLContent(), 0, VS_Visitor.VS_Visitor_Style.Default);
        mSL_Top.getView().addView(mVS_RightUser_Visitor.getView(), 931, 15, mVS_RightUser_Visitor.getScaleWidth(), mVS_RightUser_Visitor.getScaleHeight());
        //RightUser End
        mLineView = new View(Tool_App.getContext());
        mLineView.setBackgroundColor(Color.parseColor("#e1e1e1"));
        mLineView.setAlpha(0.5f);
        mSL_Top.addView(mLineView, 30, 278, 1020, 2);
        //----------------------------------------------------------------------------------------------------------------//
        mLL_Comment = new LinearLayout(Tool_App.getContext());
        // Comment container stacks the single comment or the two duet comments vertically.
        mLL_Comment.setOrientation(LinearLayout.VERTICAL);
        // Side margins of 10 dp roughly line the white comment box up with the 30 unit side
        // margins of the scalable blocks.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = Tool_App.dp(10);
        params.rightMargin = Tool_App.dp(10);
        getView().addView(mLL_Comment, params);
        // 15 dp padding top and bottom keeps the text clear of the header divider and the badge
        // row.
        mLL_Comment.setPadding(0, Tool_App.dp(15), 0, Tool_App.dp(15));
        mLL_Comment.setBackgroundColor(Color.WHITE);
        //----------------------------------------------------------------------------------------------------------------//
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Shared by the single comment and the left duet comment, which only differ in which one
        // is visible.
        params2.leftMargin = Tool_App.dp(14);
        mTV_SingleComment = new TextView(Tool_App.getContext());
        mLL_Comment.addView(mTV_SingleComment, params2);
        mTV_SingleComment.setTextColor(Color.parseColor("#7e7e7e"));
        mTV_SingleComment.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_SingleComment.setTextSize(13.33f);
        // Adds 3 dp of extra space between lines with a multiplier of 1, so long comments wrap
        // with a little air.
        mTV_SingleComment.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Tool_App.getContext().getResources().getDisplayMetrics()), 1);

        mTV_DuetCommentLeft = new TextView(Tool_App.getContext());
        mLL_Comment.addView(mTV_DuetCommentLeft, params2);
        mTV_DuetCommentLeft.setTextColor(Color.parseColor("#7e7e7e"));
        mTV_DuetCommentLeft.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_DuetCommentLeft.setTextSize(13.33f);
        mTV_DuetCommentLeft.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Tool_App.getContext().getResources().getDisplayMetrics()), 1);

        // Right duet comment gets its own params with a 3 dp top margin so it sits slightly apart
        // from the left comment above it.
        mTV_DuetCommentRight = new TextView(Tool_App.getContext());
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.leftMargin = Tool_App.dp(14);
        params3.topMargin = Tool_App.dp(3);
        mLL_Comment.addView(mTV_DuetCommentRight, params3);
        mTV_DuetCommentRight.setTextColor(Color.parseColor("#7e7e7e"));
        mTV_DuetCommentRight.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mTV_DuetCommentRight.setTextSize(13.33f);
        mTV_DuetCommentRight.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, Tool_App.getContext().getResources().getDisplayMetrics()), 1);
        //----------------------------------------------------------------------------------------------------------------//
        mSL_Badge = new MLScalableLayout(getMLContent(), 1080, 220);
        getView().addView(mSL_Badge.getView(), new LinearLayout.LayoutParams(-1, -2));

        //----------------------------------------------------------------------------------------------------------------//
        mSL_Badge.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 220);
        // Slot 0 sits at x 70, 40 units inside the white backing that starts at 30.
        mIV_Badge[0] = mSL_Badge.addNewImageView(70, 5, 148, 148);
        mIV_Badge[1] = mSL_Badge.addNewImageView(228.4f, 5, 148, 148);
        mIV_Badge[2] = mSL_Badge.addNewImageView(386.8f, 5, 148, 148);
        mIV_Badge[3] = mSL_Badge.addNewImageView(545.2f, 5, 148, 148);
        mIV_Badge[4] = mSL_Badge.addNewImageView(703.6f, 5, 148, 148);
        mIV_Badge[5] = mSL_Badge.addNewImageView(862, 5, 148, 148);
        //----------------------------------------------------------------------------------------------------------------//
        mSL_Duet = new MLScalableLayout(getMLContent(), 1080, 58);
        mSL_Duet.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 58);
        getView().addView(mSL_Duet.getView(), new LinearLayout.LayoutParams(-1, -2));
        // The duet list image is chosen once by app language: Korean, Japanese and Chinese each
        // have their own art, every other language uses the fallback image.
        if ( Tool_App.getLanguage() == JMLanguage.Korean ) {
            mIV_Duet = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_k), 372, 10, 173, 48);
        } else if ( Tool_App.getLanguage() == JMLanguage.Japanese ) {
            mIV_Duet = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_j), 372, 10, 173, 48);
        } else if ( Tool_App.getLanguage() == JMLanguage.Chinese ) {
            mIV_Duet = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_c), 372, 10, 173, 48);
        } else {
            mIV_Duet = mSL_Duet.addNewImageView(new RD_Resource(R.drawable.c3_town_duetlist_e), 372, 10, 173, 48);
        }
        //----------------------------------------------------------------------------------------------------------------//
        mSL_Bot = new MLScalableLayout(getMLContent(), 1080, 250);
        mSL_Bot.addNewImageView(new ColorDrawable(Color.WHITE), 30, 0, 1020, 220);
        getView().addView(mSL_Bot.getView(), new LinearLayout.LayoutParams(-1, -2));
        //----------------------------------------------------------------------------------------------------------------//
        mSL_Bot.addNewImageView(R.drawable.my_channel_like_heart_gray_icon, 70, 10, 45, 45);
        // Tapping the like count opens the list of users who liked this posting, looked up by the
        // posting's UUID.
        mTV_LikeCount = mSL_Bot.addNewTextView("", 35, 123, 10, 110, 45);
        mTV_LikeCount.setTextColor(Color.rgb(167, 167, 167));
        mTV_LikeCount.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                log("좋아요 리스트 클릭");
                DialogS_UserPostingLike_List.show(getMLContent(), getData().mUserPostingUUID.getUUID());
            }
        });

        // Comment icon and count have no click handler; they only display the number.
        mSL_Bot.addNewImageView(R.drawable.my_channel_comment_gray_icon, 233, 10, 45, 45);
        mTV_CommentCount = mSL_Bot.addNewTextView("", 35, 286, 10, 110, 45);
        mTV_CommentCount.setTextColor(Color.rgb(167, 167, 167));
        //----------------------------------------------------------------------------------------------------------------//
        mIV_DuetCnt = mSL_Bot.addNewImageView(R.drawable.c3_ico_duet_town, 396, 10, 45, 45);
        mTV_DuetCnt = mSL_Bot.addNewTextView("", 35, 449, 10, 110, 45);
        mTV_DuetCnt.setTextColor(Color.rgb(167, 167, 167));
        //----------------------------------------------------------------------------------------------------------------//
        mTV_Date = mSL_Bot.addNewTextView("", 35, 595, 10, 250, 45);
        mTV_Date.setTextColor(Color.rgb(167, 167, 167));
        mTV_Date.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        //----------------------------------------------------------------------------------------------------------------//
        mIV_PrivacySetting = mSL_Bot.addNewImageView(R.drawable.my_channel_public_icon, 860, 20, 26, 31);

        // In China the privacy icon is hidden here once; setData changes its image but never its
        // visibility.
        if ( Tool_App.getCountry() == JMCountry.China) {
            mIV_PrivacySetting.getView().setVisibility(View.GONE);
        } else {
            mIV_PrivacySetting.getView().setVisibility(View.VISIBLE);
        }
        //----------------------------------------------------------------------------------------------------------------//
        mIV_OptionLine = mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 910, 22, 2, 30);
        // Option button area from x 918 to 1048; y -5 and a 75 unit height make it taller than the
        // 45 unit icons beside it, giving a larger tap target.
        mSL_Option = mSL_Bot.addNewScalableLayout(918, -5, 130, 75);
        mSL_Option.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(0), new ColorDrawable(Clrs.Gray_Light.getARGB())));
        mSL_Option.addNewImageView(Tool_App.createButtonDrawable(R.drawable.my_channel_option_n, R.drawable.my_channel_option_p), 25, 32, 61, 16, true);
        // Opens a three-entry menu: edit title, edit text, cancel.
        mSL_Option.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                String[] tArray = new String[3];
                tArray[0] = LSA.Town.UserPostingModifyTitle.get();
                tArray[1] = LSA.Town.UserPostingModifyContent.get();
                tArray[2] = LSA.Button.Cancel.get();

                // Position 2 (cancel) matches no case in the switch below, so choosing it just
                // closes the menu.
                DialogM_List tDialog = new DialogM_List(getMLContent(), tArray, null, false, new Dialog_List.OnDialogListResultListener() {
                    @Override
                    public void onDialogListResult(int pPosition, String pName) {
                        switch (pPosition) {
                            case 0:
                                // Editing is refused only when both hold: no badges and not
                                // published; a single badge or a published state is enough to
                                // allow it.
                                if ( ((SNUserPosting)getData()).mBadgeList.size() == 0 && ((SNUserPosting)getData()).mIsPublish == false ) {
                                    DialogM_Notice tDialog = new DialogM_Notice(getMLContent(), null, LSA.Town.UserPostingModifyYouCannotModifyTitleAndContents.get(), LSA.Button.CheckOut.get());
                                    tDialog.show();
                                } else {
                                    DialogS_EditText tDialog = new DialogS_EditText(getMLContent(), LSA.Town.UserPostingModifyTINPUT_SetUsTheTitle.get(), ((SNUserPosting)getData()).mTitle,
                                            false, -1, new Dialog_EditText.OnDialogEditTextResultListener() {
                                        @Override
                                        public void onDialogEditTextResult(String pText) {
                                            // The current title and text are saved before the edit
                                            // so requestUpdateUserPosting can restore them if the
                                            // server rejects the change.
                                            mPrevTitle = getData().mTitle;
                                            mPrevPosting = getData().mPosting;
                                            getData().mTitle = pText;
                                            // The new title is already in the bound data when the
                                            // request leaves; the UI can show it before the server
                                            // answers.
                                            requestUpdateUserPosting();
                                        }
                                    });
                                    tDialog.show();
                                }
                                break;
                            case 1:
                                // Same gate as the title edit: no badges and unpublished blocks
                                // editing the text.
                                if ( ((SNUserPosting)getData()).mBadgeList.size() == 0 && ((SNUserPosting)getData()).mIsPublish == false ) {
                                    DialogM_Notice tDialog = new DialogM_Notice(getMLContent(), null, LSA.Town.UserPostingModifyYouCannotModifyTitleAndContents.get(), LSA.Button.CheckOut.get());
                                    tDialog.show();
                                } else {
                                    DialogS_EditText tDialog = new DialogS_EditText(getMLContent(), LSA.Town.UserPostingModifyCINPUT_LeaveSomeStory.get(), ((SNUserPosting)getData()).mPosting,
                                            false, -1, new Dialog_EditText.OnDialogEditTextResultListener() {
                                        @Override
                                        public void onDialogEditTextResult(String pText) {
                                            mPrevTitle = getData().mTitle;
                                            mPrevPosting = getData().mPosting;
                                            getData().mPosting = pText;
                                            requestUpdateUserPosting();
                                        }
                                    });
                                    tDialog.show();
                                }
                                break;
                        }
                    }
                });
                tDialog.show();
            }
        });

        // Like button covers the left half of the bar, x 30 to 540, below the counters.
        MLScalableLayout lSL_Like = mSL_Bot.addNewScalableLayout(30, 90, 510, 130);
        lSL_Like.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.my_channel_like_shadow_n, R.drawable.my_channel_like_shadow_p));
        // Gray circle always drawn under the heart; the blue circle above it fades in or out to
        // show the liked state.
        lSL_Like.addNewImageView(R.drawable.my_channel_like_background_gray_icon, 140, 22.5f, 85, 85, true);
        // Blue liked background starts invisible; setData and the like handler switch it.
        mIV_HeartBackground = lSL_Like.addNewImageView(R.drawable.my_channel_like_background_blue_icon, 140, 22.5f, 85, 85, true);
        mIV_HeartBackground.setVisibility(View.INVISIBLE);
        // White heart is drawn last so it sits on top of both circles and can be scaled by the
        // animations.
        mIV_Heart = lSL_Like.addNewImageView(R.drawable.my_channel_like_heart_white_icon, 158, 45, 50, 50, true);

        mTV_Like = lSL_Like.addNewTextView(LSA.Posting.Like.get(), 40, 225, 22.5f, 210, 85, true);
        mTV_Like.setGravity(Gravity.CENTER);
        mTV_Like.setTextColor(Color.rgb(94, 94, 94));
        // The tap handler needs a logged-in user; Manager_Login.doTownJob runs the body only after
        // the login check passes.
        lSL_Like.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Manager_Login.doTownJob(new Manager_Login.OnLoginedListener() {
                    @Override
                    public void onLoginUpdated() {
                        log("좋아요 클릭");
                        // A block relation found in createView turns the tap into a toast and
                        // nothing is sent.
                        if (mIsBlock) {
                            Tool_App.toast(LSA.Follow.BlockedCannotProceedOnThisAction.get());
                        } else {
                            // Optimistic toggle: the flag flips and the button's selected state
                            // follows before the server answers.
                            getData().mIsLiked = !getData().mIsLiked;
                            log("onLoginUpdated1 " + getData().mUserPostingUUID);
                            view.setSelected(getData().mIsLiked);
                            // The button is disabled for 1000 ms so rapid taps cannot send
                            // overlapping like and unlike requests.
                            view.setEnabled(false);
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.setEnabled(true);
                                }
                            }, 1000);

                            // Liking fades the blue circle in over 500 ms and scales the heart
                            // from 1 to 1.6 over 300 ms, then a second animation started 300 ms
                            // later takes it back from 1.6 to 1.
                            if (getData().mIsLiked) {
                                ((TextView) mTV_Like.getView()).setTextColor(Clrs.Background_Sky.getARGB());
                                ((ImageView) mIV_HeartBackground.getView()).startAnimation(Tool_App.animationFadeIn(500));
                                ((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 1, 1.6f));
                                Tool_App.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 1.6f, 1f, 100));
                                    }
                                }, 300);
                                // Like and unlike are each reported as a Town analytics event with
                                // value 1.
                                Manager_Analytics.sendEvent("Town", "Like_posting", "", 1L);
                            } else {
                                // Unliking fades the blue circle out and shrinks the heart to 0.8
                                // and back, mirroring the like animation.
                                mTV_Like.setTextColor(Color.rgb(94, 94, 94));
                                ((ImageView) mIV_HeartBackground.getView()).startAnimation(Tool_App.animationFadeOut(500));
                                ((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 1, 0.8f));
                                Tool_App.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((ImageView) mIV_Heart.getView()).startAnimation(Tool_App.animationScale(300, 0.8f, 1f, 100));
                                    }
                                }, 300);
                                Manager_Analytics.sendEvent("Town", "Remove_like_posting", "", 1L);
                            }
                            log("onLoginUpdated2 " + getData().mUserPostingUUID);
                            // The request carries the new state, not a toggle, so the server is
                            // told exactly what the client now shows.
                            JMM_UserPosting_Like jmm = new JMM_UserPosting_Like();
                            jmm.Call_UserPostingUUID = getData().mUserPostingUUID.getUUID();
                            jmm.Call_IsLike = getData().mIsLiked;
                            // The reply handler works on getData() at reply time, so it updates
                            // whatever posting is bound when the answer arrives.
                            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like>() {
                                @Override
                                public void onResult(JMM_UserPosting_Like jmm) {
                                    if (jmm.isSuccess()) {
                                        // On success the total count comes from the server instead
                                        // of being incremented locally, so concurrent likes from
                                        // others are included.
                                        getData().mCount_Like = jmm.Reply_LikeCountTotal;
                                        getContainer().notifyDataSetChanged();
                                    } else {
                                        // Only result code -10 shows the server's message. Any
                                        // other failure shows nothing and undoes the local toggle.
                                        if (jmm.Reply_ZZ_ResultCode == -10) {
                                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                                        } else {
                                            // Restores from the value that was sent: a failed like
                                            // sent true, so mIsLiked becomes false again.
                                            getData().mIsLiked = !jmm.Call_IsLike;
                                            getContainer().notifyDataSetChanged();
                                        }
                                    }
                                }
                            }).start();
                        }// 차단되었는지

                    }
                });
            }
        });

        // Third button fills the right half, x 540 to 1050; setData makes it either join duet or
        // share.
        mSL_Third = mSL_Bot.addNewScalableLayout(540, 90, 510, 130);
        mSL_Third.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.my_channel_like_shadow_n, R.drawable.my_channel_like_shadow_p));
        // Icon starts empty because its art depends on the posting type set in setData.
        mIV_Third = mSL_Third.addNewImageView((Drawable) null, 120, 22.5f, 85, 85, true);
        mTV_Third = mSL_Third.addNewTextView("", 40, 205, 22.5f, 205, 85, true);
        mTV_Third.setGravity(Gravity.CENTER);
        mTV_Third.setTextColor(Color.rgb(94, 94, 94));

        // Horizontal line at y 90 across the bar and a vertical line at x 539 split the like and
        // third buttons from the counters and from each other.
        mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 30, 90, 1020, 2);
        mSL_Bot.addNewImageView(new ColorDrawable(Clrs.Gray_Light.getARGB()), 539, 90, 2, 130);
        //----------------------------------------------------------------------------------------------------------------//
        JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
        // Fetches a fresh copy of this posting by UUID to refresh fields that the list data may
        // lack or hold stale.
        jmm.Call_Target_UserPostingUUID = getData().mUserPostingUUID.mUUID;
        // Only publish state, duets, song, user, recorded part and duet type are copied over;
        // counts, title and text keep their list values.
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>() {
            @Override
            public void onResult(JMM_UserPosting_Get jmm) {
                if (jmm.isSuccess()) {
                    getData().mIsPublish = jmm.Reply_UserPosting.mIsPublish;
                    getData().mList_Duets = jmm.Reply_UserPosting.mList_Duets;
                    getData().mSong = jmm.Reply_UserPosting.mSong;
                    getData().mUser = jmm.Reply_UserPosting.mUser;
                    getData().mUserRecorded = jmm.Reply_UserPosting.mUserRecorded;
                    getData().mDuetType = jmm.Reply_UserPosting.mDuetType;
                    // After the fields are replaced the container is told to redraw, so the card
                    // is refilled with the refreshed duet type and singers.
                    getContainer().notifyDataSetChanged();
                }
            }
        }).start();
    }

    /**
     * Builds the video page address for a posting, or returns null when the web view is missing or
     * not laid out yet; null is what makes MonitorLoadYoutubeURL retry.
     */
    private String getUrl(SNUserPosting pData) {
        String tURL = null;
        if ( mWV_YouTube != null ) {
            // Width and height are required because the non-China pages receive them; a zero size
            // would ask for a zero size player.
            if ( mWV_YouTube.getView().getWidth() > 0 && mWV_YouTube.getView().getHeight() > 0 ) {
                tURL = "http://www.singalong.example/html/";
                // China uses its own page keyed only by the external key, without size parameters.
                if ( Tool_App.getCountry() == JMCountry.China ) {
                    tURL += "userposting_iqiyi.html?k=" + pData.mUserPosting_ExternalKey;
                } else if ( JMLog.isDebugging() ) {
                    tURL += "userposting_youtube_debug.html?k=" + pData.mUserPosting_ExternalKey + "&w=" + mWV_YouTube.getView().getWidth() + "&h=" + mWV_YouTube.getView().getHeight();
                } else {
                    tURL += "userposting_youtube.html?k=" + pData.mUserPosting_ExternalKey + "&w=" + mWV_YouTube.getView().getWidth() + "&h=" + mWV_YouTube.getView().getHeight();
                }
            }
        }
        // Returns the full address or null; the caller compares it with the web view's current URL
        // so an unchanged page is not reloaded.
        return tURL;
    }

    /**
     * Fills every view for one posting and wires the per-posting click handlers; it can run many
     * times on the same views, so each branch sets every visibility it relies on instead of
     * assuming defaults.
     */
    @Override
    public void setData(final SNUserPosting posting) {
        // A single-line TextView runs its marquee only while it is selected. createView leaves it
        // unselected, so a layout that finds it unselected selects it again. The listeners are
        // added only once.
        if (!mLayoutListenersAdded) {
            // The flag is set before adding the listeners, so later binds skip this block and do
            // not stack duplicate listeners on the two labels.
            mLayoutListenersAdded = true;
            mTV_SongName.getView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    log("layoutchange mTV_SongName.getView() selected=" + ((TextView)mTV_SongName.getView()).isSelected());
                    if (!((TextView)mTV_SongName.getView()).isSelected()) {
                        ((TextView)mTV_SongName.getView()).setSelected(true);
                        ((TextView)mTV_SongName.getView()).requestLayout();
                    }
                }
            });

            mTV_Artist.getView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!((TextView)mTV_Artist.getView()).isSelected()) {
                        ((TextView)mTV_Artist.getView()).setSelected(true);
                        ((TextView)mTV_Artist.getView()).requestLayout();
                    }
                }
            });
        }

        // Each bind starts a new monitor with 10 tries to load the video page for the bound
        // posting.
        Tool_App.post(new MonitorLoadYoutubeURL(10));

        // isKidsSong is true if any tag has index 5000. It is reset on every bind, and it is
        // passed on to the sing dialogs.
        isKidsSong = false;
        if (posting.mSong.mTags != null) {
            for (int i = 0; i < posting.mSong.mTags.size(); i++) {
                if (posting.mSong.mTags.get(i).mTagIDX == 5000)
                    isKidsSong = true;
            }
        }

        //----------------------------------------------------------------------------------------------------------------//
        log("part test posting.mDuetType=" + posting.mDuetType);
        // Solo postings use only the right singer slot and hide the whole left side along with the
        // plus sign.
        if (posting.mDuetType == E_DuetType.Solo) {
            // A solo posting shows its singer in the right slot.
            final SNUser user = posting.mUser;
            // Solo gives the song and artist their widest box: x 72 plus 737 ends at 809, running
            // under the hidden left slot.
            mSL_Top.moveChildView(mTV_SongName.getView(), 72, 59, 737, 75);
            mSL_Top.moveChildView(mTV_Artist.getView(), 72, 134, 737, 54);
            mIV_LeftProfile.setVisibility(View.GONE);
            mTV_LeftName.setVisibility(View.GONE);
            mIV_LeftVIP_Badge.setVisibility(View.GONE);
            mVS_LeftUser_Visitor.setVisibility(View.GONE);
            mIV_Plus.setVisibility(View.GONE);

            // Profile picture drawn from the user record with a thin white circular stroke of
            // 0.04.
            mIV_RightProfile.setImageDrawable(new RD_S3_Direct(user)
                    .addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
            // Profile taps open the singer's channel, in place in town mode or through tab 3
            // otherwise.
            mIV_RightProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pV) {
                    if (aIsTown) {
                        getMLContent().startContent(new C3Town_12UserChannel(user));
                    } else {
                        C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                    }
                }
            });
            mTV_RightName.setTextColor(Color.parseColor("#53bced"));
            mTV_RightName.setText(user.mNickName);
            // Badge priority: star first, then fantastic, then VIP; only the first match is shown,
            // so a star who is also VIP shows the star icon.
            if (Manager_Login.isStar(user)) {
                mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
            } else if (Manager_Login.isFantastic(user)) {
                mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
            } else if (Manager_User.isVipUser(user)) {
                // VIP art is suppressed when Tool_App.isChinaVIPComming() is true, leaving the
                // badge hidden.
                if ( Tool_App.isChinaVIPComming() ) {
                    mIV_RightVIP_Badge.setVisibility(View.GONE);
                } else {
                    mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                    mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                }
            } else {
                mIV_RightVIP_Badge.setVisibility(View.GONE);
            }
            // Solo and part postings show the posting's channel view count, while duet postings
            // show each singer's own count.
            mVS_RightUser_Visitor.setVisitor(posting.mCount_ChannelView);
            mTV_SingleComment.setVisibility(View.VISIBLE);
            mTV_DuetCommentLeft.setVisibility(View.GONE);
            mTV_DuetCommentRight.setVisibility(View.GONE);
            mTV_SingleComment.setText(posting.mPosting);

            // An empty comment hides both the comment box and the header divider, so the card has
            // no blank band.
            if (posting.mPosting.length() == 0) {
                mLL_Comment.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
            } else {
                mLL_Comment.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }
        } else if (posting.mDuetType == E_DuetType.Part) {
            // Part postings show both slots: the recorded singer in one and a join microphone in
            // the other.
            final SNUser user = posting.mUser;
            // With a left slot visible, the title box shrinks to 470 units, ending at 542, short
            // of the left name at 563.
            mSL_Top.moveChildView(mTV_SongName.getView(), 72, 59, 470, 75);
            mSL_Top.moveChildView(mTV_Artist.getView(), 72, 134, 470, 54);
            mIV_LeftProfile.setVisibility(View.VISIBLE);
            mTV_LeftName.setVisibility(View.VISIBLE);
            mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
            mVS_LeftUser_Visitor.setVisibility(View.VISIBLE);
            mIV_Plus.setVisibility(View.VISIBLE);

            log("singwith posting.mList_Duets size=" + posting.mList_Duets.size());
            log("singwith mUserPostingUUID=" + posting.mUserPostingUUID);
            log("singwith UUID=" + posting.mUserPostingUUID.mUUID);
            // A throwaway duet record carries only the recorded part number, which decides which
            // slot the recorder takes.
            final SNDuet duet = new SNDuet();
            duet.mPart = posting.mUserRecorded.mPart;
            log("duettest duet=" + duet.mPart);
            // Parts 0 and 1 put the recorder on the left and the join microphone on the right;
            // part 2 swaps them.
            if (duet.mPart == 0 || duet.mPart == 1) {
                mIV_LeftProfile.setImageDrawable(new RD_S3_Direct(user)
                        .addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                mIV_LeftProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        if (aIsTown) {
                            getMLContent().startContent(new C3Town_12UserChannel(user));
                        } else {
                            C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                        }
                    }
                });
                mTV_LeftName.setTextColor(Color.parseColor("#53bced"));
                mTV_LeftName.setText(user.mNickName);
                if (Manager_Login.isStar(user)) {
                    mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                    mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                } else if (Manager_Login.isFantastic(user)) {
                    mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                    mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                } else if (Manager_User.isVipUser(user)) {
                    if ( Tool_App.isChinaVIPComming() ) {
                        mIV_LeftVIP_Badge.setVisibility(View.GONE);
                    } else {
                        mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                        mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIV_LeftVIP_Badge.setVisibility(View.GONE);
                }
                mVS_LeftUser_Visitor.setVisitor(posting.mCount_ChannelView);

                //right
                mIV_RightProfile.setImageDrawable(new RD_Resource(R.drawable.c3_duet_join_mic).addOption(new RDOption_Circle()));
                // The microphone slot opens the sing options for this posting once the user is
                // logged in, so a tap joins the duet.
                mIV_RightProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                            @Override
                            public void onLoginUpdated() {
                                log("onLoginUpdated Content:" + getMLContent() +
                                        ", Activity:" + getMLActivity());
                                // The content's simple class name is passed along with the posting
                                // as the place the sing dialog was opened from.
                                DialogS_CPlayer_SingOption.show(getMLContent(), posting, getMLContent().getClass().getSimpleName());
                            }
                        });
                    }
                });
                // Gray name text marks the open slot as a part label, not a user nickname.
                mTV_RightName.setTextColor(Color.parseColor("#9a9a9a"));

                // For part 0 the label is set straight from the duet record, which holds only part
                // 0 and no names.
                if (duet.mPart == 0) {
                    Tool_App.setPartName(mTV_RightName, duet);
                } else if (duet.mPart == 1) {
                    // For part 1 the song's lyrics parts are fetched and the open slot is labeled
                    // with the name of part 2, the one left to sing.
                    JMM_Song_Get jmm = new JMM_Song_Get();
                    jmm.Call_SongUUID = posting.mSong.mSongUUID.mUUID;
                    Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Song_Get>() {
                        @Override
                        public void onResult(JMM_Song_Get pJmm) {
                            if (pJmm.isSuccess()) {
                                log("parttest duet part=" + duet.mPart);
                                SNDuet tmpDuet = new SNDuet();
                                // Recorder part 1 maps to open part 2; the loop then copies the
                                // names of the lyrics part with that number.
                                if (duet.mPart == 1) {
                                    tmpDuet.mPart = 2;
                                }
                                for (int idx = 0; idx < pJmm.Reply_Song.mList_LyricsPart.size(); idx++) {
                                    SNLyricsPart partInfo = pJmm.Reply_Song.mList_LyricsPart.get(idx);
                                    log("parttest duet partInfo.mPart=" + partInfo.mPart);
                                    // Every lyrics part whose number matches sets the label; the
                                    // last matching entry wins.
                                    if (tmpDuet.mPart == partInfo.mPart) {
                                        tmpDuet.mPartName = partInfo.mName;
                                        tmpDuet.mPartName_en = partInfo.mName_en;
                                        tmpDuet.mPartName_ja = partInfo.mName_ja;
                                        Tool_App.setPartName(mTV_RightName, tmpDuet);
                                    }
                                }
                            }
                        }
                    }).start();
                }

                // The open slot belongs to nobody yet, so its VIP badge and visitor count are
                // hidden.
                mIV_RightVIP_Badge.setVisibility(View.GONE);
                mVS_RightUser_Visitor.setVisibility(View.GONE);
            } else if (duet.mPart == 2) {
                // Part 2 recorder goes to the right slot with the same badge priority and visitor
                // count as the other branches.
                mIV_RightProfile.setImageDrawable(new RD_S3_Direct(user)
                        .addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                mIV_RightProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        if (aIsTown) {
                            getMLContent().startContent(new C3Town_12UserChannel(user));
                        } else {
                            C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                        }
                    }
                });
                mTV_RightName.setTextColor(Color.parseColor("#53bced"));
                mTV_RightName.setText(user.mNickName);
                if (Manager_Login.isStar(user)) {
                    mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                    mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                } else if (Manager_Login.isFantastic(user)) {
                    mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                    mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                } else if (Manager_User.isVipUser(user)) {
                    if ( Tool_App.isChinaVIPComming() ) {
                        mIV_RightVIP_Badge.setVisibility(View.GONE);
                    } else {
                        mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                        mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIV_RightVIP_Badge.setVisibility(View.GONE);
                }
                mVS_RightUser_Visitor.setVisitor(posting.mCount_ChannelView);

                //left
                mIV_LeftProfile.setImageDrawable(new RD_Resource(R.drawable.c3_duet_join_mic).addOption(new RDOption_Circle()));
                // The left microphone opens the sing options for this posting, again behind the
                // login check.
                mIV_LeftProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                            @Override
                            public void onLoginUpdated() {
                                log("onLoginUpdated Content:" + getMLContent() +
                                        ", Activity:" + getMLActivity());
                                DialogS_CPlayer_SingOption.show(getMLContent(), posting, getMLContent().getClass().getSimpleName());
                            }
                        });
                    }
                });
                mTV_LeftName.setTextColor(Color.parseColor("#9a9a9a"));

                // The song is fetched so the left label can name lyrics part 1, the part still
                // open when the recorder sang part 2.
                JMM_Song_Get jmm = new JMM_Song_Get();
                jmm.Call_SongUUID = posting.mSong.mSongUUID.mUUID;
                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_Song_Get>() {
                    @Override
                    public void onResult(JMM_Song_Get pJmm) {
                        if (pJmm.isSuccess()) {
                            SNDuet tmpDuet = new SNDuet();
                            // Fixed to part 1 because the recorder holds part 2; the label comes
                            // from the lyrics part with that number.
                            tmpDuet.mPart = 1;
                            for (int idx = 0; idx < pJmm.Reply_Song.mList_LyricsPart.size(); idx++) {
                                SNLyricsPart partInfo = pJmm.Reply_Song.mList_LyricsPart.get(idx);
                                if (tmpDuet.mPart == partInfo.mPart) {
                                    tmpDuet.mPartName = partInfo.mName;
                                    tmpDuet.mPartName_en = partInfo.mName_en;
                                    tmpDuet.mPartName_ja = partInfo.mName_ja;
                                    Tool_App.setPartName(mTV_LeftName, tmpDuet);
                                }
                            }
                        }
                    }
                }).start();
                // As on the right in the other branch, the open slot shows no badge and no visitor
                // count.
                mIV_LeftVIP_Badge.setVisibility(View.GONE);
                mVS_LeftUser_Visitor.setVisibility(View.GONE);
            }

            mTV_SingleComment.setVisibility(View.VISIBLE);
            mTV_DuetCommentLeft.setVisibility(View.GONE);
            mTV_DuetCommentRight.setVisibility(View.GONE);
            mTV_SingleComment.setText(posting.mPosting);
            if (posting.mPosting.length() == 0) {
                mLL_Comment.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
            } else {
                mLL_Comment.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }
        } else if (posting.mDuetType == E_DuetType.Duet) {
            // Duet postings show both singers, each with a clickable profile and visitor count,
            // and one comment line per singer.
            mSL_Top.moveChildView(mTV_SongName.getView(), 72, 59, 470, 75);
            mSL_Top.moveChildView(mTV_Artist.getView(), 72, 134, 470, 54);
            mIV_LeftProfile.setVisibility(View.VISIBLE);
            mTV_LeftName.setVisibility(View.VISIBLE);
            mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
            mVS_LeftUser_Visitor.setVisibility(View.VISIBLE);
            mIV_Plus.setVisibility(View.VISIBLE);

            // The single comment line is hidden; each singer's comment goes into its own line
            // below.
            mTV_SingleComment.setVisibility(View.GONE);
            JMVector<SNDuet> duetList = posting.mList_Duets;

            log("duettest duet duetList size=" + posting.mList_Duets.size());

            // Counts non-empty singer comments; zero hides the comment box and divider after the
            // loop.
            int commentExist = 0;
            for (int idx = 0; idx < duetList.size(); idx++) {
                final SNDuet duet = duetList.get(idx);
                final SNUser user = duet.mUser;

                log("commenttest duet duetList 111 part =" + duet.mPart + " duet.mOrder=" + duet.mOrder);
                // Side is chosen by part, with order deciding when both sang part 0: part 1, or
                // part 0 with order 0, goes left.
                if (duet.mPart == 1 || (duet.mPart == 0 && duet.mOrder == 0)) {
                    log("duettest other left part =" + duet.mPart + " duet.mOrder=" + duet.mOrder);
                    mIV_LeftProfile.setImageDrawable(new RD_S3_Direct(user)
                            .addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                    mIV_LeftProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View pV) {
                            if (aIsTown) {
                                getMLContent().startContent(new C3Town_12UserChannel(user));
                            } else {
                                C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                            }
                        }
                    });
                    mTV_LeftName.setTextColor(Color.parseColor("#53bced"));
                    mTV_LeftName.setText(user.mNickName);
                    mVS_LeftUser_Visitor.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View pV) {
                            if (aIsTown) {
                                getMLContent().startContent(new C3Town_12UserChannel(user));
                            } else {
                                C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                            }
                        }
                    });
                    if (Manager_Login.isStar(user)) {
                        mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                        mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                    } else if (Manager_Login.isFantastic(user)) {
                        mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                        mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                    } else if (Manager_User.isVipUser(user)) {
                        if ( Tool_App.isChinaVIPComming() ) {
                            mIV_LeftVIP_Badge.setVisibility(View.GONE);
                        } else {
                            mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                            mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mIV_LeftVIP_Badge.setVisibility(View.GONE);
                    }
                    // Each duet singer shows the visitor count from their own user record, not the
                    // posting's count.
                    mVS_LeftUser_Visitor.setVisitor(user.mCount_ChannelView);

                    String comment = duet.mComment;
                    log("commenttest left comment=" + comment);
                    // An empty left comment hides only its own line; the right comment may still
                    // show.
                    if (comment.length() == 0) {
                        mTV_DuetCommentLeft.setVisibility(View.GONE);
                    } else {
                        commentExist++;
                        // Two spaces after the nickname separate it from the comment: nickname A
                        // and comment Hi give "A  Hi", with "A  " bold blue and "Hi" gray.
                        String nickName = user.mNickName + "  ";
                        mTV_DuetCommentLeft.setText("");
                        mTV_DuetCommentLeft.setVisibility(View.VISIBLE);
                        // The nickname span covers the whole nickname string including the two
                        // spaces, bold and blue.
                        SpannableStringBuilder s_NickName = new SpannableStringBuilder(nickName);
                        s_NickName.setSpan(new ForegroundColorSpan(Color.parseColor("#53bced")),
                                0, s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s_NickName.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Cleared just before with setText(""), so append builds the line from
                        // scratch on every bind instead of adding to the last one.
                        mTV_DuetCommentLeft.append(s_NickName);
                        SpannableStringBuilder s_Comment = new SpannableStringBuilder(comment);
                        s_Comment.setSpan(new ForegroundColorSpan(Color.parseColor("#7e7e7e")),
                                0, s_Comment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTV_DuetCommentLeft.append(s_Comment);
                        log("commenttest left nickName=" + nickName + " s_Comment=" + s_Comment);
                        log("commenttest left mTmpCnt=" + mTmpCnt);
                    }
                } else if (duet.mPart == 2 || (duet.mPart == 0 && duet.mOrder == 1)) {
                    // Right side takes part 2, or part 0 with order 1, and mirrors the left
                    // handling.
                    log("duettest other right part =" + duet.mPart + " duet.mOrder=" + duet.mOrder);
                    mIV_RightProfile.setImageDrawable(new RD_S3_Direct(user)
                            .addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                    mIV_RightProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View pV) {
                            if (aIsTown) {
                                getMLContent().startContent(new C3Town_12UserChannel(user));
                            } else {
                                C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                            }
                        }
                    });
                    mTV_RightName.setTextColor(Color.parseColor("#53bced"));
                    mTV_RightName.setText(user.mNickName);

                    mVS_RightUser_Visitor.getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View pV) {
                            if (aIsTown) {
                                getMLContent().startContent(new C3Town_12UserChannel(user));
                            } else {
                                C00Root.setTab(3, false, new C3Town_12UserChannel(user));
                            }
                        }
                    });
                    if (Manager_Login.isStar(user)) {
                        mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                        mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                    } else if (Manager_Login.isFantastic(user)) {
                        mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                        mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                    } else if (Manager_User.isVipUser(user)) {
                        if ( Tool_App.isChinaVIPComming() ) {
                            mIV_RightVIP_Badge.setVisibility(View.GONE);
                        } else {
                            mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                            mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mIV_RightVIP_Badge.setVisibility(View.GONE);
                    }
                    // Right singer's own channel view count, as on the left.
                    mVS_RightUser_Visitor.setVisitor(user.mCount_ChannelView);

                    String comment = duet.mComment;
                    log("commenttest right comment=" + comment);
                    if (comment.length() == 0) {
                        mTV_DuetCommentRight.setVisibility(View.GONE);
                    } else {
                        commentExist++;
                        String nickName = user.mNickName + "  ";
                        mTV_DuetCommentRight.setText("");
                        mTV_DuetCommentRight.setVisibility(View.VISIBLE);
                        SpannableStringBuilder s_NickName = new SpannableStringBuilder(nickName);
                        s_NickName.setSpan(new ForegroundColorSpan(Color.parseColor("#53bced")),
                                0, s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s_NickName.setSpan(new StyleSpan(Typeface.BOLD), 0,
                                s_NickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTV_DuetCommentRight.append(s_NickName);
                        SpannableStringBuilder s_Comment = new SpannableStringBuilder(comment);
                        s_Comment.setSpan(new ForegroundColorSpan(Color.parseColor("#7e7e7e")),
                                0, s_Comment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTV_DuetCommentRight.append(s_Comment);
                        log("commenttest right nickName=" + nickName + " s_Comment=" + s_Comment);
                        log("commenttest right mTmpCnt=" + mTmpCnt);
                    }
                }
            }

            // The comment box and divider are shown only when at least one singer left a comment.
            if (commentExist == 0) {
                mLL_Comment.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
            } else {
                mLL_Comment.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
            }
        }
        //----------------------------------------------------------------------------------------------------------------//
        if (posting.mDuetType == E_DuetType.Part) {
            // Only part postings show the duet strip, the duet counter and the join button; every
            // other type gets the share button.
            mSL_Duet.setVisibility(View.VISIBLE);
            mIV_DuetCnt.setVisibility(View.VISIBLE);
            mTV_DuetCnt.setVisibility(View.VISIBLE);
            // Duet count is shown as a plain number, unlike likes and comments which go through
            // countConvertToString.
            mTV_DuetCnt.setText(String.valueOf(posting.mCount_Duet));
            //---------------------------------------------------------------//
            mIV_Third.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c3_btn_duet_town_n, R.drawable.c3_btn_duet_town_p));
            mTV_Third.setText(LSA.Posting.ParticipateDuet.get());

            // Join duet opens the sing options for this posting after the login check.
            mSL_Third.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                        @Override
                        public void onLoginUpdated() {
                            // Disabled for 1000 ms after each tap so a double tap does not open
                            // two dialogs.
                            mSL_Third.setEnabled(false);
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSL_Third.setEnabled(true);
                                }
                            }, 1000);
                            log("onLoginUpdated Content:" + getMLContent() +
                                    ", Activity:" + getMLActivity());

                            DialogS_CPlayer_SingOption.show(getMLContent(), posting, getMLContent().getClass().getSimpleName());

                        }
                    });
                }
            });

            // Duet count icon, its number and the duet list image all open the same duet list
            // content for this posting.
            mIV_DuetCnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMLContent().startContent(new C3Town_DuetList(posting));
                }
            });
            mTV_DuetCnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMLContent().startContent(new C3Town_DuetList(posting));
                }
            });
            mIV_Duet.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMLContent().startContent(new C3Town_DuetList(posting));
                }
            });
        } else {
            // Non-part postings hide the duet strip and counter so no duet controls show on solo
            // or finished duet cards.
            mSL_Duet.setVisibility(View.GONE);
            mIV_DuetCnt.setVisibility(View.GONE);
            mTV_DuetCnt.setVisibility(View.GONE);
            //---------------------------------------------------------------//
            mIV_Third.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c3town_feed_posting_share_icon_n, R.drawable.c3town_feed_posting_share_icon_p));
            mTV_Third.setText(LSA.Posting.Share.get());
            mSL_Third.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // Private postings are never shared; the user gets a toast instead of the
                    // chooser.
                    if (posting.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Private) {
                        Tool_App.toastL(LSA.Posting.PrivateIsNotShare.get());
                    } else {
                        // Share text comes from a template whose {NAME}, {NICKNAME} and {SONGNAME}
                        // markers are replaced with the poster's name and nickname and the song
                        // name.
                        String message = LSA.Posting.ShareMessage.get();
                        message = message.replace("{NAME}", posting.mUser.mName);
                        message = message.replace("{NICKNAME}", posting.mUser.mNickName);
                        message = message.replace("{SONGNAME}", posting.mSong.mSongName);
                        // The posting's own link is appended after the filled template.
                        message += posting.getURL_UserPosting();

                        // A plain text send intent wrapped in a chooser lets the user pick any app
                        // that accepts shared text.
                        Intent intentSend = new Intent(Intent.ACTION_SEND);
                        intentSend.setType("text/plain");
                        intentSend.putExtra(Intent.EXTRA_TEXT, message);
                        getMLActivity().startActivity(Intent.createChooser(intentSend, LSA.Posting.Share.get()));

                        Manager_Analytics.sendEvent("Town", "Share_posting_android", "", 1L);
                    }
                }
            });
        }
        //----------------------------------------------------------------------------------------------------------------//
        if(posting.mSingUserType == E_SingUserType.Star) {
            // Star postings hide the option button and its separator, and the freed space goes to
            // the date and privacy icon.
            mSL_Option.setVisibility(View.GONE);
            mIV_OptionLine.setVisibility(View.GONE);
            // Date grows from 250 to 397 units, ending at 992, and the privacy icon moves to x
            // 1007, near the right edge.
            mSL_Bot.moveChildView(mTV_Date.getView(), 595, 10, 397, 45);
            mSL_Bot.moveChildView(mIV_PrivacySetting.getView(), 1007, 20, 26, 31);
        } else {
            mSL_Option.setVisibility(View.VISIBLE);
            mIV_OptionLine.setVisibility(View.VISIBLE);
            // Other postings put back the default positions, needed because a previous bind may
            // have moved them for a star posting.
            mSL_Bot.moveChildView(mTV_Date.getView(), 595, 10, 250, 45);
            mSL_Bot.moveChildView(mIV_PrivacySetting.getView(), 860, 20, 26, 31);
        }
        // The icon is picked from the bound posting on every bind. Public and any other setting
        // show the public icon.
        switch (posting.mUserPosting_PrivacySetting) {
            // Unlisted postings show the share icon and private postings show the lock-style
            // private icon.
            case Unlisted  : mIV_PrivacySetting.setImageDrawable(new RD_Resource(R.drawable.my_channel_share_icon));            break;
            case Private   : mIV_PrivacySetting.setImageDrawable(new RD_Resource(R.drawable.my_channel_private_icon));          break;
            default : mIV_PrivacySetting.setImageDrawable(new RD_Resource(R.drawable.my_channel_public_icon));                  break;
        }

        // Artist and song name are set after the layout branch so their text is in place whatever
        // box width was chosen above.
        mTV_Artist.setText(posting.mSong.mArtist.mArtistName);
        mTV_SongName.setText(posting.mSong.mSongName);

        // Song name tap: send the song to a running cast session, otherwise offer to sing it if
        // the posting is published and showable.
        mTV_SongName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a cast session is running, the tap only reserves the song on the receiver
                // and opens no dialog.
                if ( Manager_ChromeCast.getInstance().isApplicationStarted() ) {
                    Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(posting.mSong, false);
                } else {
                    // Both published and showable are required; otherwise the tap shows a
                    // cannot-be-played toast.
                    if (posting.mIsPublish && posting.mIsShowable) {
                        // Songs with more than one duet part first ask whether to sing alone or as
                        // a duet; single-part songs go straight to the sing options.
                        if (posting.mSong.mDuetNumber > 1) {
                            duetD = new DialogS_DuetMode_Select(getMLContent());
                            duetD.show();
                            // The choice is read when the dialog is dismissed: position 0 sings
                            // alone, position 1 starts a duet, any other position does nothing.
                            duetD.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
                                @Override
                                public void onDialogResult(Dialog_Basic pDialog) {

                                    if (duetD.getPosition() == 0) {
                                        DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);
                                    } else if (duetD.getPosition() == 1) {
                                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                                            @Override
                                            public void onLoginUpdated() {
                                                log("onLoginUpdated Content:" + getMLContent() +
                                                        ", Activity:" + getMLActivity());
                                                // The duet opened from here starts with order 0 and
                                                // no part set, and only after the user is logged in.
                                                SNDuet duet = new SNDuet();
                                                duet.mOrder = 0;
                                                DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong, duet);
                                            }
                                        });
                                    }

                                }
                            });
                        } else {
                            DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);
                        }
                    } else {
                        Tool_App.toast(LSA.Sing.RequestedSongCannotBePlayed.get());
                    }
                }
            }
        });

        // Artist tap follows exactly the same path as the song name tap, so the two handlers must
        // be changed together.
        mTV_Artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( Manager_ChromeCast.getInstance().isApplicationStarted() ) {
                    Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(posting.mSong, false);
                } else {
                    if (posting.mIsPublish && posting.mIsShowable) {
                        if (posting.mSong.mDuetNumber > 1) {
                            duetD = new DialogS_DuetMode_Select(getMLContent());
                            duetD.show();
                            duetD.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
                                @Override
                                public void onDialogResult(Dialog_Basic pDialog) {

                                    if (duetD.getPosition() == 0) {
                                        DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);
                                    } else if (duetD.getPosition() == 1) {
                                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                                            @Override
                                            public void onLoginUpdated() {
                                                log("onLoginUpdated Content:" + getMLContent() +
                                                        ", Activity:" + getMLActivity());
                                                SNDuet duet = new SNDuet();
                                                duet.mOrder = 0;
                                                DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong, duet);
                                            }
                                        });
                                    }

                                }
                            });
                        } else {
                            DialogS_CPlayer_SingOption.show(getMLContent(), true, posting.mSong, getMLContent().getClass().getSimpleName(), isKidsSong);
                        }
                    } else {
                        Tool_App.toast(LSA.Sing.RequestedSongCannotBePlayed.get());
                    }
                }
            }
        });

        // Postings older than seven days (604800000 ms = 7 × 24 × 3600 × 1000) show a calendar
        // date; newer ones show a relative time.
        if (getData().mDateTime_Posted.getTime() < JMDate.getCurrentTime()-604800000) {
            mTV_Date.setText(getData().mDateTime_Posted.toStringForDate());
        } else {
            mTV_Date.setText(getData().mDateTime_Posted.formatBefore());
        }
        // Like and comment counts are read through getData() and converted by
        // countConvertToString.
        mTV_LikeCount.setText(Tool_App.countConvertToString(getData().mCount_Like));
        mTV_CommentCount.setText(Tool_App.countConvertToString(getData().mCount_Comment));

        // Restores the liked look from the data with no animation; animations play only on a tap.
        if (posting.mIsLiked) {
            mTV_Like.getView().setTextColor(Clrs.Background_Sky.getARGB());
            mIV_HeartBackground.setVisibility(View.VISIBLE);
        } else {
            mTV_Like.setTextColor(Color.rgb(94, 94, 94));
            mIV_HeartBackground.setVisibility(View.INVISIBLE);
        }
        // A null or empty badge list hides the whole badge row.
        if (posting.mBadgeList != null && posting.mBadgeList.size() > 0) {
            for (int i = 0; i < posting.mBadgeList.size(); i++) {
                setBadge(posting.mBadgeList.get(i).mUserPosting_Badge, i);
            }
            // Slots past the list size are cleared and lose their click handler, e.g. two badges
            // clear slots 2 to 5 left over from a bind with more badges.
            for (int i = posting.mBadgeList.size(); i < mIV_Badge.length; i++) {
                mIV_Badge[i].setImageDrawable(null);
                mIV_Badge[i].getView().setOnClickListener(null);
            }
            mSL_Badge.setVisibility(View.VISIBLE);
        } else {
            mSL_Badge.setVisibility(View.GONE);
        }
        // Making the card visible last reveals it only once all fields are filled; createView left
        // it gone.
        getView().setVisibility(View.VISIBLE);
        // Counts binds on this item; the value is only written to the duet comment log lines.
        mTmpCnt++;
    }

    /**
     * Puts the art for one badge type into slot pIndex and makes the slot open badge info; pIndex
     * must be below 6, the slot count.
     */
    public void setBadge(final E_UserPosting_BadgeType pBadgeType, int pIndex) {
        switch (pBadgeType) {
            case King: mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_k)); break;
            case Audition: mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_a)); break;
            case EditorPick: mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_e)); break;
            case Monthly: mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_m)); break;
            case Weekly: mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_w)); break;
            case Annually: mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_subbadge_icon_annual)); break;
        }
        // The info dialog gets the badge type and the posting date read from getData() at click
        // time.
        mIV_Badge[pIndex].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogS_BadgeInfo.show(getMLContent(), pBadgeType, getData().mDateTime_Posted);
            }
        });
    }

    //user_posting_modify
    private void requestUpdateUserPosting() {
        // Sends the title, text and privacy setting held in the bound data. If the request fails,
        // the previous title and text are put back and the server's message is shown.
        final SNUserPosting tData = getData();
        // Copies of the saved values are taken now, so an edit started before this reply returns
        // cannot change what a failure restores.
        final String tPrevTitle = mPrevTitle;
        final String tPrevPosting = mPrevPosting;
        // The whole posting text state is sent, not just the edited field: title, text and the
        // current privacy setting.
        JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
        jmm.Call_UserPostingUUID = getData().mUserPostingUUID.getUUID();
        jmm.Call_Title = getData().mTitle;
        jmm.Call_Posting = getData().mPosting;
        // Privacy is resent unchanged so the modify call does not reset it.
        jmm.Call_Privacysetting = getData().mUserPosting_PrivacySetting;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
            @Override
            public void onResult(JMM_UserPosting_Modify pJmm) {
                // Success needs no work because the new values are already in the data; only a
                // failure restores them, shows the server message and redraws.
                if (!pJmm.isSuccess()) {
                    tData.mTitle = tPrevTitle;
                    tData.mPosting = tPrevPosting;
                    Tool_App.toastL(pJmm.Reply_ZZ_ResultMessage);
                    getContainer().notifyDataSetChanged();
                }
            }
        }).start();
    }

    //----------------------------------------------------------------------------------------------------------------//
    @Override
    public void on2Start() {

    }

    /**
     * Resuming starts a fresh 10-try monitor, so a page blanked on pause gets loaded again.
     */
    @Override
    public void on3Resume() {
        log("on3Resume ");
        try {
            if ( mWV_YouTube != null ) {
                log("on3Resume addView ");
                // After pause the web view's URL is the blank page, which differs from the built
                // address, so the monitor reloads the video page.
                Tool_App.post(new MonitorLoadYoutubeURL(10));
            }
        } catch (Throwable e) {
            JMLog.ex(e);
        }
    }

    /**
     * Pausing replaces the video page with a blank one so the embedded player does not keep
     * running in the background.
     */
    @Override
    public void on7Pause() {
        log("on7Pause ");
        try {
            // A destroyed web view is skipped because it can no longer load anything.
            if ( mWV_YouTube != null && !mWV_YouTube.isDestroyed()  ) {
                log("on7Pause removeView ");
                mWV_YouTube.loadUrl("about:blank");
            }
        } catch (Throwable e) {
            JMLog.ex(e);
        }
    }

    @Override
    public void on8Stop() {

    }

    @Override
    public void on9Destroy() {

    }

    @Override
    public void onRefreshContents(int pArg0, Object... pArg1) {

    }
    //----------------------------------------------------------------------------------------------------------------//
    private VS_Visitor mVS_LeftUser_Visitor, mVS_RightUser_Visitor;
    /**
     * The solo and part single comment line; hidden for duets.
     */
    private TextView mTV_SingleComment;
    private LinearLayout mLL_Comment;
    private MLImageView mIV_Plus;
    private MLImageView mIV_LeftProfile, mIV_LeftVIP_Badge, mIV_Duet, mIV_DuetCnt, mIV_RightProfile, mIV_RightVIP_Badge, mIV_OptionLine;
    MLImageView mIV_PrivacySetting;
    private MLImageView mIV_Third, mIV_Heart, mIV_HeartBackground;
    private MLTextView mTV_SongName, mTV_DuetCnt, mTV_CommentCount, mTV_Date, mTV_Third, mTV_Like, mTV_Artist, mTV_LeftName, mTV_RightName;
    /**
     * Per-singer comment lines used only by duet postings.
     */
    private TextView mTV_DuetCommentLeft, mTV_DuetCommentRight, mTV_More;
    private MLTextView mTV_LikeCount;
    private MLScalableLayout mSL_Option;
    private MLScalableLayout mSL_Third, mSL_YouTube;

    /**
     * Filled by the block request in createView; stays false until the reply arrives or when the
     * request fails.
     */
    boolean mIsBlock = false;

    /**
     * Recomputed on every bind and passed to the sing dialogs opened from the song name and artist
     * labels.
     */
    boolean isKidsSong = false;

    /**
     * Title and text saved right before an edit, read by requestUpdateUserPosting to restore them
     * on failure.
     */
    private String mPrevTitle, mPrevPosting;

    /**
     * Guards the one-time registration of the marquee layout listeners in setData.
     */
    private boolean mLayoutListenersAdded = false;

    /**
     * Retries loading the video page once a second until the web view has a size, giving up when
     * the try count runs out.
     */
    private class MonitorLoadYoutubeURL implements Runnable {
        /**
         * Remaining tries; with 10, the task runs at most 10 times, the first at once and the
         * others 1000 ms apart, so about 9 seconds in all.
         */
        private int mTry = 0;
        public MonitorLoadYoutubeURL(int pTry) {
            this.mTry = pTry;
        }

        /**
         * Each run either loads the page or schedules another try, never both.
         */
        @Override
        public void run() {
            log("MonitorLoadYoutubeURL loadUrl mTry:" + mTry);
            // The address is built for the posting bound at run time, so a task started for an
            // earlier bind loads the current posting's page.
            String tURL = getUrl(getData());
            if ( mWV_YouTube != null && tURL != null ) {
                // The page is loaded only when no URL is set or it differs from the built one, so
                // repeat binds and resumes do not reload a page already showing.
                if ( mWV_YouTube.getView().getUrl() == null || mWV_YouTube.getView().getUrl().compareTo(tURL) != 0 ) {
                    log("MonitorLoadYoutubeURL retry loadUrl:" + tURL);
                    mWV_YouTube.loadUrl(tURL);
                }
            } else {
                // Reached when the web view is missing or has no size yet: e.g. mTry 10 drops to 9
                // and reposts, and a run that drops it to 0 stops.
                mTry--;
                log("MonitorLoadYoutubeURL retry mTry:" + mTry);
                if ( mTry > 0 ) {
                    log("MonitorLoadYoutubeURL retry post mTry:" + mTry);
                    Tool_App.postDelayed(this, 1000);
                }
            }
        }
    }

    /**
     * Bind counter incremented at the end of setData and shown only in duet comment logs.
     */
    private int mTmpCnt = 0;
}
