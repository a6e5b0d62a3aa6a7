/*
 * Renders the header row of a duet list: the song title and artist on the left and two avatar
 * slots joined by a plus icon on the right. createView builds every view once on a 1080 by 309
 * scalable canvas, and setData, which must come after it, fills them from the wrapped posting. The
 * recorded part decides which slot shows the posting's user, with badge, visitor count and a link
 * to their channel, and which slot shows a join button and the duet count. Tapping the title or
 * artist starts singing the song, queues it on a cast session instead, or shows a toast.
 * isKidsSong is computed in setData and read later by those tap handlers.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_12UserChannel;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SingOption;
import com.sm1.EverySing.ui.dialog.specific.DialogS_DuetMode_Select;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Circle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_Visitor;
import com.sm1.EverySing.ui.view.specific.VS_Visitor.VS_Visitor_Style;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class CMListItem_DuetListHeader extends CMListItemViewParent<CMListItem_DuetListHeader.DuetListHeaderData, LinearLayout> {

    /**
     * Writes at error level through JMLog with a fixed prefix on every message.
     */
    private static final void log(String pLog) {
        JMLog.e("CMListItem_UserPostingHeader] " + pLog);
    }

    private TextView mTV_SongName;
    private TextView mTV_Artist;
    private MLScalableLayout mSL_Main;
    private MLImageView mIV_Plus;
    private MLImageView mIV_LeftProfile;
    private MLImageView mIV_RightProfile;
    private MLTextView mTV_LeftName;
    private MLTextView mTV_RightName;
    private VS_Visitor mVS_LeftUser_Visitor;
    private VS_Visitor mVS_RightUser_Visitor;
    private MLImageView mIV_LeftVIP_Badge;
    private MLImageView mIV_RightVIP_Badge;
    public boolean aIsMy = false;
    /**
     * Read when the posting owner's avatar is tapped: true opens the user channel from the current
     * content, false hands it to C00Root.setTab instead.
     */
    public boolean aIsTown = true;
    /**
     * Kept in a field so the anonymous dismiss listener can ask which mode was picked; each title
     * or artist tap replaces it with a new dialog.
     */
    private DialogS_DuetMode_Select duetD;
    /**
     * This is set in setData from the current song's tags. It is passed to every sing-option dialog opened
     * from this row.
     */
    boolean isKidsSong = false;

    /**
     * Default row: not "my" and inside town, the same as calling the two-argument constructor with
     * false and true.
     */
    public CMListItem_DuetListHeader() {
        this(false, true);
    }

    public CMListItem_DuetListHeader(boolean pIsMy, boolean pIsTown) {
        aIsMy = pIsMy;
        aIsTown = pIsTown;
    }

    @Override
    public Class<DuetListHeaderData> getDataClass() {
        return DuetListHeaderData.class;
    }

    @Override
    public void createView() {

        setView(new LinearLayout(getMLActivity()));
        getView().setOrientation(LinearLayout.VERTICAL);
        getView().setBackgroundColor(Clrs.Background_Header.getARGB());

        getView().setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        // Design canvas of 1080 by 309 units; the text column takes x 0 to 470, and the duet area
        // runs from the left name box at 563 to the right name box ending at 1033.
        mSL_Main = new MLScalableLayout(getMLContent(), 1080, 309);
        mSL_Main.getView().setBackgroundColor(0xffffffff);

        getView().addView(mSL_Main.getView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        {
            // Song Info Layout
            // width 470 height 309

            MLLinearLayout lLL_Left = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);

            // The vertical text column fills the full 309-unit height, so the title and artist
            // stack from the top.
            mSL_Main.addView(lLL_Left.getView(), 0, 0, 470, 309);

            LinearLayout.LayoutParams l;

            // Plain TextViews inside a linear layout, so the artist line sits right below the
            // title however many of its two lines the title uses; setTextSize(float) takes sp, so
            // these do not follow the canvas scale.
            mTV_SongName = new TextView(Tool_App.getContext());
            mTV_SongName.setTextColor(Color.parseColor("#5e5e5e"));
            mTV_SongName.setTextSize(18.33f);
            mTV_SongName.setMaxLines(2);
            mTV_SongName.setEllipsize(TruncateAt.END);
            l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            l.leftMargin = Tool_App.dp(24);
            l.topMargin = Tool_App.dp(20);
            lLL_Left.addView(mTV_SongName, l);

            mTV_Artist = new TextView(Tool_App.getContext());
            mTV_Artist.setTextColor(Color.parseColor("#a7a7a7"));
            mTV_Artist.setTextSize(11.33f);
            mTV_Artist.setMaxLines(2);
            mTV_Artist.setEllipsize(TruncateAt.END);
            l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            l.leftMargin = Tool_App.dp(24);
            lLL_Left.addView(mTV_Artist, l);
        }

        {
            // Duet Left Layout
            mIV_LeftProfile = mSL_Main.addNewImageView(607, 59, 136, 136);

            mIV_LeftVIP_Badge = mSL_Main.addNewImageView((Drawable) null, 599, 51, 59, 58);
            // Only the left badge is hidden here; setData sets both badges' visibility for parts
            // 0, 1 and 2.
            mIV_LeftVIP_Badge.setVisibility(View.GONE);

            mTV_LeftName = mSL_Main.addNewTextView("", 32, 563, 195, 224, 55);
            mTV_LeftName.setSingleLine();
            mTV_LeftName.setEllipsize(TruncateAt.END);
            mTV_LeftName.setTextColor(Color.parseColor("#53bced"));
            mTV_LeftName.setGravity(Gravity.CENTER);
            mVS_LeftUser_Visitor = new VS_Visitor(getMLContent(), 0, VS_Visitor_Style.Default);
            // The visitor counter is sized from its own scale width and height rather than a fixed
            // box.
            mSL_Main.getView().addView(mVS_LeftUser_Visitor.getView(), 685, 15, mVS_LeftUser_Visitor.getScaleWidth(), mVS_LeftUser_Visitor.getScaleHeight());
        }


        // The plus icon at x 787 sits in the gap between the left avatar, which ends at 743, and
        // the right avatar, which starts at 853.
        mIV_Plus = mSL_Main.addNewImageView(new RD_Resource(R.drawable.c3_feed_img_plus), 787, 105, 22, 22);

        {
            // Duet Right Layout
            mIV_RightProfile = mSL_Main.addNewImageView(853, 59, 136, 136);

            mIV_RightVIP_Badge = mSL_Main.addNewImageView((Drawable) null, 845, 51, 59, 58);

            mTV_RightName = mSL_Main.addNewTextView("", 32, 809, 195, 224, 55);
            mTV_RightName.setSingleLine();
            mTV_RightName.setEllipsize(TruncateAt.END);
            mTV_RightName.setTextColor(Color.parseColor("#53bced"));
            mTV_RightName.setGravity(Gravity.CENTER);
            mVS_RightUser_Visitor = new VS_Visitor(getMLContent(), 0, VS_Visitor_Style.Default);
            mSL_Main.getView().addView(mVS_RightUser_Visitor.getView(), 931, 15, mVS_RightUser_Visitor.getScaleWidth(), mVS_RightUser_Visitor.getScaleHeight());
        }


    }

    @Override
    public void setData(DuetListHeaderData pData) {
        log("setData posting uuid=" + pData.mUserPosting);

        // setData dereferences mUser, mSong, mSong.mArtist and mUserRecorded without checks, so
        // each must be set on the posting.
        SNUserPosting posting = pData.mUserPosting;
        final SNUser user = posting.mUser;
        final SNSong song = posting.mSong;
        // Chooses the switch case below; a value other than 0, 1 or 2 matches no case and leaves
        // both slots as the last setData left them.
        int part = posting.mUserRecorded.mPart;

        // Reset first so a row shown again for a song without the tag does not keep true; null
        // tags leave it false, and the loop does not stop early, so any tag with mTagIDX 5000 sets
        // it.
        isKidsSong = false;
        if(song.mTags != null){
            for(int i=0; i<song.mTags.size(); i++){
                if(song.mTags.get(i).mTagIDX == 5000){
                    isKidsSong = true;
                }
            }
        }

        mTV_SongName.setText(song.mSongName);
        mTV_Artist.setText(song.mArtist.mArtistName);

        // The title tap checks three cases in order: a started cast session queues the song there,
        // a published and showable posting opens singing, and anything else shows the cannot-play
        // toast.
        mTV_SongName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Manager_ChromeCast.getInstance().isApplicationStarted()) {
                    Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(song, false);
                }else if(posting.mIsPublish && posting.mIsShowable) {
                    // Songs with mDuetNumber above 1 ask for a mode first; for example mDuetNumber
                    // 2 opens the mode dialog, while 1 goes straight to the sing options.
                    if (song.mDuetNumber > 1) {
                        duetD = new DialogS_DuetMode_Select(getMLContent());

                        duetD.show();
                        // The listener is attached right after show() and runs on dismiss:
                        // position 0 opens the sing options with no duet object, position 1
                        // requires login and then passes a new SNDuet with mOrder 0, and any other
                        // position does nothing.
                        duetD.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
                            @Override
                            public void onDialogResult(Dialog_Basic pDialog) {
                                if (duetD.getPosition() == 0) {
                                    DialogS_CPlayer_SingOption.show(getMLContent(), true, song, getMLContent().getClass().getSimpleName(),isKidsSong);
                                } else if (duetD.getPosition() == 1) {
                                    Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                                        @Override
                                        public void onLoginUpdated() {
                                            log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
                                            SNDuet duet = new SNDuet();
                                            duet.mOrder = 0;
                                            DialogS_CPlayer_SingOption.show(getMLContent(), true, song, getMLContent().getClass().getSimpleName(), isKidsSong, duet);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        DialogS_CPlayer_SingOption.show(getMLContent(), true, song, getMLContent().getClass().getSimpleName(), isKidsSong);
                    }
                }else{
                    Tool_App.toast(LSA.Sing.RequestedSongCannotBePlayed.get());
                }
            }
        });

        // The artist tap runs the same three-way decision as the title tap, so a change to one
        // usually belongs in both.
        mTV_Artist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Manager_ChromeCast.getInstance().isApplicationStarted()) {
                    Manager_ChromeCast.getInstance().reserveSong_MediaMetadata(posting.mSong, false);
                }else if(posting.mIsPublish && posting.mIsShowable) {
                    if (song.mDuetNumber > 1) {
                        duetD = new DialogS_DuetMode_Select(getMLContent());

                        duetD.show();
                        duetD.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
                            @Override
                            public void onDialogResult(Dialog_Basic pDialog) {
                                if (duetD.getPosition() == 0) {
                                    DialogS_CPlayer_SingOption.show(getMLContent(), true, song, getMLContent().getClass().getSimpleName(),isKidsSong);
                                } else if (duetD.getPosition() == 1) {
                                    Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                                        @Override
                                        public void onLoginUpdated() {
                                            log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
                                            SNDuet duet = new SNDuet();
                                            duet.mOrder = 0;
                                            DialogS_CPlayer_SingOption.show(getMLContent(), true, song, getMLContent().getClass().getSimpleName(), isKidsSong, duet);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        DialogS_CPlayer_SingOption.show(getMLContent(), true, song, getMLContent().getClass().getSimpleName(), isKidsSong);
                    }
                }else{
                    Tool_App.toast(LSA.Sing.RequestedSongCannotBePlayed.get());
                }
            }
        });



        // Parts 0 and 1 share one layout: the posting user fills the left slot in blue, and the
        // right slot shows the join button and the duet count in grey.
        switch (part) {
            case 0:
            case 1:
                mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                mVS_LeftUser_Visitor.setVisibility(View.VISIBLE);

                mIV_RightVIP_Badge.setVisibility(View.GONE);
                mVS_RightUser_Visitor.setVisibility(View.GONE);
                mTV_LeftName.setTextColor(Color.parseColor("#53bced"));
                mTV_RightName.setTextColor(Color.parseColor("#9a9a9a"));

                // Badge precedence is star, then fantastic, then VIP; the VIP icon appears only
                // when Tool_App.isChinaVIPComming() is false, and every other outcome hides the
                // badge that was made visible above.
                if(Manager_Login.isStar(user)){
                    mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                    mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                }else if(Manager_Login.isFantastic(user)){
                    mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                    mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                }else {
                    if (Manager_User.isVipUser(user)) {
                        if (!Tool_App.isChinaVIPComming()) {
                            mIV_LeftVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                            mIV_LeftVIP_Badge.setVisibility(View.VISIBLE);
                        } else {
                            mIV_LeftVIP_Badge.setVisibility(View.GONE);
                        }
                    } else {
                        mIV_LeftVIP_Badge.setVisibility(View.GONE);
                    }
                }

                // The visitor count shown is the posting's mCount_ChannelView, set only on the
                // owner's side.
                mVS_LeftUser_Visitor.setVisitor(posting.mCount_ChannelView);


                mTV_LeftName.setText(user.mNickName);
                // The opposite name box holds the duet count as text; for example an mCount_Duet
                // of 12 shows "12".
                mTV_RightName.setText(String.valueOf(posting.mCount_Duet));

                // The owner's avatar is loaded from the user's S3 image and drawn as a circle with
                // a white stroke option.
                mIV_LeftProfile.setImageDrawable(new RD_S3_Direct(user).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));

                mIV_LeftProfile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        // aIsTown picks between opening the channel inside the current content and
                        // passing it to C00Root.setTab with tab index 3.
                        if(aIsTown){
                            getMLContent().startContent(new C3Town_12UserChannel(user));
                        }else{
                            C00Root.setTab(3,false,new C3Town_12UserChannel(user));
                        }
                    }
                });
                // The empty slot shows the circular join image instead of a user picture.
                mIV_RightProfile.setImageDrawable(new RD_Resource(R.drawable.c3_duet_join_mic).addOption(new RDOption_Circle()));

                mIV_RightProfile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        // Joining requires a login; after doLoginedJob calls back, the sing
                        // options open for this posting itself rather than for the bare song.
                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                            @Override
                            public void onLoginUpdated() {
                                log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
                                DialogS_CPlayer_SingOption.show(getMLContent(), posting, getMLContent().getClass().getSimpleName());
                            }
                        });
                    }
                });

                break;
            // Part 2 is the mirror of parts 0 and 1: the posting user moves to the right slot, and
            // the left slot gets the join button and the duet count.
            case 2:
                mIV_LeftVIP_Badge.setVisibility(View.GONE);
                mVS_LeftUser_Visitor.setVisibility(View.GONE);

                mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                mVS_RightUser_Visitor.setVisibility(View.VISIBLE);

                mTV_LeftName.setTextColor(Color.parseColor("#9a9a9a"));
                mTV_RightName.setTextColor(Color.parseColor("#53bced"));

                // Same badge precedence as in the left-slot case, applied to the right badge.
                if(Manager_Login.isStar(user)){
                    mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
                    mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                }else if(Manager_Login.isFantastic(user)){
                    mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
                    mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                }else {
                    if (Manager_User.isVipUser(user)) {
                        if (!Tool_App.isChinaVIPComming()) {
                            mIV_RightVIP_Badge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_sub_icon));
                            mIV_RightVIP_Badge.setVisibility(View.VISIBLE);
                        } else {
                            mIV_RightVIP_Badge.setVisibility(View.GONE);
                        }
                    } else {
                        mIV_RightVIP_Badge.setVisibility(View.GONE);
                    }
                }

                mVS_RightUser_Visitor.setVisitor(posting.mCount_ChannelView);

                mTV_RightName.setText(user.mNickName);
                // The duet count moves to the left name box, in grey, in this layout.
                mTV_LeftName.setText(String.valueOf(posting.mCount_Duet));

                mIV_RightProfile.setImageDrawable(new RD_S3_Direct(user).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
                mIV_RightProfile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        if(aIsTown){
                            getMLContent().startContent(new C3Town_12UserChannel(user));
                        }else{
                            C00Root.setTab(3,false,new C3Town_12UserChannel(user));
                        }
                    }
                });

                // The left slot becomes the join button, and after login it opens the same
                // posting-based sing options as in the other case.
                mIV_LeftProfile.setImageDrawable(new RD_Resource(R.drawable.c3_duet_join_mic).addOption(new RDOption_Circle()));
                mIV_LeftProfile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View pV) {
                        Manager_Login.doLoginedJob(new Manager_Login.OnLoginedListener() {
                            @Override
                            public void onLoginUpdated() {
                                log("onLoginUpdated Content:" + getMLContent() + ", Activity:" + getMLActivity());
                                DialogS_CPlayer_SingOption.show(getMLContent(), posting, getMLContent().getClass().getSimpleName());
                            }
                        });
                    }
                });

                break;
        }


    }

    /**
     * The row's data type wraps a single posting. It starts as an empty SNUserPosting, so callers
     * must fill the nested user, song, artist and recording before setData reads them.
     */
    public static class DuetListHeaderData extends JMStructure {
        public SNUserPosting mUserPosting = new SNUserPosting();
    }
}
