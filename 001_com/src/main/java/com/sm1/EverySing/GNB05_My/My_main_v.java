/*
 * Builds the my/more screen: a single inflated layout holding a login or logout header, activity
 * shortcuts, wallet, VIP card and contest, audition, event and notice entries, wrapped in a
 * pull-to-refresh scroll view. on0Create looks up every view into public fields, wires the
 * press-feedback and click listeners, and sets the labels. It also shows or hides the tambourine,
 * donation and contest rows from country flags stored in Manager_Pref. refreshContents is the
 * single refresh path, reached from creation, resume, pull-down and onRefreshContents. When logged
 * in, it hides both headers, starts the loading state and hands a MyMainLoadCallback to
 * MyMainPresenter. When logged out, it dims the member-only entries and routes their taps to
 * login.
 */
package com.sm1.EverySing.GNB05_My;

import com.sm1.EverySing.lib.Tool_App;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.presenter.MyMainPresenter;
import com.sm1.EverySing.GNB06_Contest.Contest_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;

import app.my.listener.MyMainLoadCallback;
import app.my.listener.MyMainLoginClickListener;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class My_main_v extends MLContent_Loading {

    //region UI Value
    //login info var
    public View userInfoLayout             = null;
    /**
     * Hidden by refreshContents in both the logged-in and logged-out branches; nothing in this
     * class shows it.
     */
    public View loginLayout                = null;
    public RelativeLayout profileLayout = null;
    public CommonUserCircleImageView profileImage       = null;
    public ImageView vipImage      = null;
    public TextView nameText               = null;
    public RelativeLayout boosterLayout = null;
    public TextView boosterText = null;
    public ImageView boosterHelpImage = null;
    public RelativeLayout clubLayout = null;
    public CommonEmblemCircleImageView clubImage = null;
    public ImageView clubNewImage = null;
    public TextView clubText = null;

    //logout info var
    public View logoutLayout               = null;
    public ImageView logoutProfileImage    = null;
    public TextView logoutNameText         = null;

    //activity var / activity 내부 my record item
    public RelativeLayout recordLayout = null;
    public ImageView recordImage           = null;
    public TextView recordText             = null;

    //activity var / favorite item
    public RelativeLayout favoriteLayout   = null;
    public ImageView favoriteImage         = null;
    public TextView favoriteText           = null;

    //activity var
    public RelativeLayout activeLayout     = null;
    public ImageView activeImage           = null;
    public TextView activeText             = null;

    //donation var
    public RelativeLayout donationLayout   = null;
    public ImageView donationImage         = null;
    public TextView donationText           = null;

    //wallet info var
    public RelativeLayout walletLayout = null;
    public TextView walletTitleText    = null;

    //tambourine layout var
    public RelativeLayout tambourineLayout = null;
    public View tambourineDivider = null;
    public TextView tambourineText         = null;

    //coin, shop layout var
    public RelativeLayout coinLayout = null;
    public TextView coinText               = null;




    //vip layout var
    public ConstraintLayout vipLayout     = null;
    public TextView vipText = null;
    public TextView vipSubText = null;
    public TextView vipUsingText = null;

    //layout contest_text, new badge
    public View contestLayout      = null;
    public TextView contestText    = null;
    public View contestNewBadge    = null;
    //layout audition_text, new badge
    public View auditionLayout     = null;
    public TextView auditionText   = null;
    public View auditionNewBadge   = null;
    //layout event_text, new badge
    public View eventLayout        = null;
    public TextView eventText      = null;
    public View eventNewBadge      = null;
    //layout notice_text, new badge
    public View noticeLayout       = null;
    public TextView noticeText     = null;
    public View noticeNewBadge     = null;
    //endregion

    //region Preset Value & Presenter
    //presenter var / 데이터를 불러올 Presenter를 선언합니다.
    public MyMainPresenter presenter = null;

    //pulltorefresh
    public PullToRefreshScrollView pullToRefreshScroll = null;


    //로그인 버튼 눌렀을 경우 로그인 액티비티 호출
    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getMLActivity().startActivity(new LoginMain());
        }
    };
    //endregion

    //region Common Override & Inner Function
    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("more");
        setTitleBar(new TitleBarLayout2(getMLActivity()).setTitleType(TitleBarLayout2.TITLE_TYPE.MAIN).setTitleText(LSA2.Common.Navaigation6_1.get()).setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.MORE));

        //on0Create에는 값 세팅과 init만 처리합니다.
        //view inflate 및 기본 layout 세팅
        presenter = new MyMainPresenter(this);

        // Inflated with attachToRoot false and added to the root by addView below. Every
        // findViewById call that follows searches this layout rather than the root container.
        userInfoLayout = ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_user_info_layout, getRoot(), false);

        loginLayout = userInfoLayout.findViewById(R.id.more_user_info_layout_login);
        profileLayout = userInfoLayout.findViewById(R.id.more_user_info_layout_login_profile_layout);
        profileImage = userInfoLayout.findViewById(R.id.more_user_info_layout_login_profile_img);
        vipImage = userInfoLayout.findViewById(R.id.more_user_info_layout_login_profile_vip);
        nameText = userInfoLayout.findViewById(R.id.more_user_info_layout_login_name_txt);
        boosterLayout = userInfoLayout.findViewById(R.id.more_user_info_layout_login_booster_ll);
        boosterText = userInfoLayout.findViewById(R.id.tv_booster_more_user_info_login);
        boosterHelpImage = userInfoLayout.findViewById(R.id.iv_help_booster_more_user_info_login);
        clubLayout = userInfoLayout.findViewById(R.id.more_user_info_layout_login_club_layout);
        clubImage = userInfoLayout.findViewById(R.id.more_user_info_layout_login_club_img);
        clubNewImage = userInfoLayout.findViewById(R.id.more_user_info_layout_login_club_new_img);
        clubText = userInfoLayout.findViewById(R.id.more_user_info_layout_login_club_txt);

        logoutLayout = userInfoLayout.findViewById(R.id.more_user_info_layout_logout);
        logoutProfileImage = userInfoLayout.findViewById(R.id.more_user_info_layout_logout_profile_img);
        logoutNameText = userInfoLayout.findViewById(R.id.more_user_info_layout_logout_name_txt);

        recordLayout = userInfoLayout.findViewById(R.id.more_activity_layout_record_layout);
        recordImage = userInfoLayout.findViewById(R.id.more_activity_layout_record_img);
        recordText = userInfoLayout.findViewById(R.id.more_activity_layout_record_txt);

        favoriteLayout = userInfoLayout.findViewById(R.id.more_activity_layout_favorite_layout);
        favoriteImage = userInfoLayout.findViewById(R.id.more_activity_layout_favorite_img);
        favoriteText = userInfoLayout.findViewById(R.id.more_activity_layout_favorite_txt);

        activeLayout = userInfoLayout.findViewById(R.id.more_activity_layout_active_layout);
        activeImage = userInfoLayout.findViewById(R.id.more_activity_layout_active_img);
        activeText = userInfoLayout.findViewById(R.id.more_activity_layout_active_txt);

        donationLayout = userInfoLayout.findViewById(R.id.more_activity_layout_donation_layout);
        donationImage = userInfoLayout.findViewById(R.id.more_activity_layout_donation_img);
        donationText = userInfoLayout.findViewById(R.id.more_activity_layout_donation_txt);

        walletLayout = userInfoLayout.findViewById(R.id.more_wallet_layout);
        walletTitleText = userInfoLayout.findViewById(R.id.more_wallet_layout_title_txt);
        tambourineLayout = userInfoLayout.findViewById(R.id.more_wallet_layout_content_tambourine_layout);
        tambourineDivider = userInfoLayout.findViewById(R.id.more_wallet_layout_content_tambourine_divider);
        tambourineText = userInfoLayout.findViewById(R.id.more_wallet_layout_content_tambourine_txt);
        coinLayout = userInfoLayout.findViewById(R.id.more_wallet_layout_content_coin_layout);
        coinText = userInfoLayout.findViewById(R.id.more_wallet_layout_content_coin_txt);

        vipLayout = userInfoLayout.findViewById(R.id.more_vip_layout);
        vipText = userInfoLayout.findViewById(R.id.more_vip_txt);
        vipSubText = userInfoLayout.findViewById(R.id.more_vip_txt_sub);
        vipUsingText = userInfoLayout.findViewById(R.id.more_vip_txt_using);

        contestLayout = userInfoLayout.findViewById(R.id.more_contest_layout);
        contestText = userInfoLayout.findViewById(R.id.more_contest_txt);
        contestNewBadge = userInfoLayout.findViewById(R.id.more_contest_new);

        auditionLayout = userInfoLayout.findViewById(R.id.more_audition_layout);
        auditionText = userInfoLayout.findViewById(R.id.more_audition_txt);
        auditionNewBadge = userInfoLayout.findViewById(R.id.more_audition_new);

        eventLayout = userInfoLayout.findViewById(R.id.more_event_layout);
        eventText = userInfoLayout.findViewById(R.id.more_event_txt);
        eventNewBadge = userInfoLayout.findViewById(R.id.more_event_new);

        noticeLayout = userInfoLayout.findViewById(R.id.more_notice_news_layout);
        noticeText = userInfoLayout.findViewById(R.id.more_notice_news_txt);
        noticeNewBadge = userInfoLayout.findViewById(R.id.more_notice_news_new);

        // Attached before the scroll view lookup and the first refreshContents call; all fields
        // above already point into it.
        getRoot().addView(userInfoLayout);

        // Only pull-down is handled, and it reruns refreshContents. The pull-up callback is empty,
        // so that gesture does nothing.
        pullToRefreshScroll = userInfoLayout.findViewById(R.id.more_user_info_scroll_layout);
        pullToRefreshScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshContents();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // First fill of the header during creation. It runs before the labels and the
        // country-based visibility below are applied.
        refreshContents();

        // Press feedback dims the row to 80% opacity on touch down and restores full opacity on up
        // or cancel. Returning false leaves the event unconsumed, so the row's own click handling
        // still fires.
        recordLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if( event.getAction() == MotionEvent.ACTION_DOWN){
                    v.setAlpha(0.8f);
                } else if( event.getAction() == MotionEvent.ACTION_UP) {
                    v.setAlpha(1.0f);
                } else if( event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // button press cancelled
                    v.setAlpha(1.0f);
                }
                return false;
            }
        });

        // Same press feedback as the record row, for the favourite row.
        favoriteLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if( event.getAction() == MotionEvent.ACTION_DOWN){
                    v.setAlpha(0.8f);
                } else if( event.getAction() == MotionEvent.ACTION_UP) {
                    v.setAlpha(1.0f);
                } else if( event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // button press cancelled
                    v.setAlpha(1.0f);
                }
                return false;
            }
        });

        // Same press feedback, for the activity row.
        activeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if( event.getAction() == MotionEvent.ACTION_DOWN){
                    v.setAlpha(0.8f);
                } else if( event.getAction() == MotionEvent.ACTION_UP) {
                    v.setAlpha(1.0f);
                } else if( event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // button press cancelled
                    v.setAlpha(1.0f);
                }
                return false;
            }
        });

        // Same press feedback, for the donation row.
        donationLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if( event.getAction() == MotionEvent.ACTION_DOWN){
                    v.setAlpha(0.8f);
                } else if( event.getAction() == MotionEvent.ACTION_UP) {
                    v.setAlpha(1.0f);
                } else if( event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // button press cancelled
                    v.setAlpha(1.0f);
                }
                return false;
            }
        });

        // The record row opens MyRecordMain in both login states; unlike the favourite, activity
        // and donation rows, it never gets the login listener.
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("more_my_recorded");
                ContentStack.openContent(new MyRecordMain());
            }
        });

        contestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current time in the contest last-call preference before opening the
                // contest screen.
                Manager_Pref.CZZ_My_Main_Contest_Last_Call_Time.setValue(JMDate.getCurrentTime());
                ContentStack.openContent(new Contest_main_v());
            }
        });

        // The audition, event and notice entries each log their event, save the current time in
        // their own last-call preference, then open their screen.
        auditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("more_audition");
                Manager_Pref.CZZ_My_Main_Audition_Last_Call_Time.setValue(JMDate.getCurrentTime());
                ContentStack.openContent(new MyAudition());
            }
        });

        eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("more_event");
                Manager_Pref.CZZ_My_Main_Event_Last_Call_Time.setValue(JMDate.getCurrentTime());
                ContentStack.openContent(new EventMain());
            }
        });

        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("more_notice");
                Manager_Pref.CZZ_My_Main_News_Last_Call_Time.setValue(JMDate.getCurrentTime());
                ContentStack.openContent(new NoticeMain());
            }
        });

        recordText.setText(LSA2.Contest.More2.get());
        favoriteText.setText(LSA2.Sing.My19.get());
        activeText.setText(LSA2.My.Main11.get());
        // The donation label depends on the contest-country flag, while the row's visibility below
        // depends on the tambourine-country flag.
        if( Manager_Pref.CZZ_Is_Contest_Country.getValue()) {
            donationText.setText(LSA2.Contest.More14.get());
        } else {
            donationText.setText(LSA2.Contest.More12.get());
        }
        walletTitleText.setText(LSA2.Contest.MyWallet1.get());

        contestText.setText(getMLActivity().getString(R.string.More_contest_title));
        auditionText.setText(LSA2.My.Main14.get());
        eventText.setText(LSA2.My.Main15.get());
        noticeText.setText(LSA2.My.Main16.get());
        logoutNameText.setText(LSA2.My.Main22_3.get());

        // Both balances start at "0"; no other line in this class writes to them.
        tambourineText.setText("0");
        coinText.setText("0");
        // With the tambourine flag off, the tambourine row, its divider and the donation row are
        // all hidden together.
        if (Manager_Pref.CZZ_Is_Tambourine_Country.getValue()) {
            tambourineLayout.setVisibility(View.VISIBLE);
            tambourineDivider.setVisibility(View.VISIBLE);

            donationLayout.setVisibility(View.VISIBLE);
        } else {
            tambourineLayout.setVisibility(View.GONE);
            tambourineDivider.setVisibility(View.GONE);
            donationLayout.setVisibility(View.GONE);
        }
        if( Manager_Pref.CZZ_Is_Contest_Country.getValue()) {
            contestLayout.setVisibility(View.VISIBLE);
        } else {
            contestLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void on3Resume() {
        super.on3Resume();
        // Runs on every resume, so a change of login state made elsewhere is picked up and
        // logged-in data is requested again.
        refreshContents();
    }

    @Override
    public void onRefreshContents(int iTotalSeq, Object... a) {
        super.onRefreshContents(iTotalSeq, a);
        switch (iTotalSeq) {
            case -101: {
                refreshContents();
            } break;
            case Tool_App.RefreshContents_MyMain:
            case Tool_App.RefreshContents_MyCoinChanged: {
                refreshContents();
            } break;
        }
    }

    /**
     * Picks the header from Manager_Login.isLoggedIn() at call time. Each call while logged in
     * starts a new loading state and a new presenter request.
     */
    public final void refreshContents() {
        if(Manager_Login.isLoggedIn()) {
//            region if login state
            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);

            // The loading state begins before the request is handed a MyMainLoadCallback built on
            // this view.
            startLoading();
            presenter.requestMainData(new MyMainLoadCallback(this));

//            endregion
        } else {
//            region if logout state
            favoriteImage.setImageResource(R.drawable.icon_more_like);
            favoriteImage.setAlpha(0.2f);
            favoriteText.setAlpha(0.4f);

            activeImage.setImageResource(R.drawable.icon_more_myactivity);
            activeImage.setAlpha(0.2f);
            activeText.setAlpha(0.4f);

            donationImage.setImageResource(R.drawable.icon_more_exchange);
            donationImage.setAlpha(0.2f);
            donationText.setAlpha(0.4f);

            walletLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.GONE);

            // Taps on the coin, favourite, activity and donation rows open LoginMain instead of
            // their screens. The logged-in branch does not reassign these listeners.
            coinLayout.setOnClickListener(loginClickListener);
            favoriteLayout.setOnClickListener(loginClickListener);
            activeLayout.setOnClickListener(loginClickListener);
            donationLayout.setOnClickListener(loginClickListener);

            recordText.setText(LSA2.Contest.More2.get());
            // The logout header gets its own MyMainLoginClickListener, built on this view, rather
            // than the shared loginClickListener.
            logoutLayout.setOnClickListener(new MyMainLoginClickListener(this));

            loginLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.VISIBLE);
//            endregion
        }
        // Ends the pull-to-refresh indicator in both branches, straight after the request is
        // handed off rather than from its callback.
        pullToRefreshScroll.onRefreshComplete();
    }



    //endregion

    //region Utility function
    public final void updateVipInfo(){
//            region check VIP info
        //vip info check
        if(Manager_User.checkVip()) {
            vipUsingText.setVisibility(View.VISIBLE);
            // When checkVip() is true, mUserVipTicketInfo and both of its dates must be non-null,
            // because they are read here without checks.
            vipText.setText(Manager_User.userData.mUser.mUserVipTicketInfo.mTicketName);
            vipSubText.setText(Manager_User.userData.mUser.mUserVipTicketInfo.mDateTime_Start.format("yyyy-MM-dd") + " ~ " + Manager_User.userData.mUser.mUserVipTicketInfo.mDateTime_End.format("yyyy-MM-dd"));

        } else {
            // Hiding the label again matters because the method can be called repeatedly; a user
            // who is no longer VIP would otherwise keep showing it.
            vipUsingText.setVisibility(View.GONE);
            vipText.setText(getMLActivity().getResources().getString(R.string.premium_banner_normal_membership));
            vipSubText.setText(getMLActivity().getResources().getString(R.string.premium_banner_normal_membership_text));
        }
        // endregion
    }
    //endregion

}
