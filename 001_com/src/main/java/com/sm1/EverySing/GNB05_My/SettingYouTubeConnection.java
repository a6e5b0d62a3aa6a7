/*
 * Screen that shows whether a Google account is linked for YouTube and lets the user link or
 * unlink it. on0Create builds the title bar and the inflated layout, fills every label from
 * LSA2.My strings, applies the current state through updateConnectionState, and then wires the
 * buttons. The linked or unlinked layout depends only on modifyAccountPresenter.googleEmail, which
 * the presenter refreshes through fetchGoogleEmail. Each refresh ends in reloadContent, which
 * re-runs updateConnectionState. Linking is allowed only when the local termAgreed flag is set,
 * and only the terms checkbox changes that flag.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonType1Btn2TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.presenter.ModifyAccountPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.my.listener.GoogleAccountDeleteClick;
import app.my.listener.YouTubeDisconnectDismissClick;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.network.callback.LoadingCallback;

public class SettingYouTubeConnection extends MLContent_Loading {

    /**
     * Title bar text. Only the two-argument constructor sets it, so the no-argument form leaves it
     * null.
     */
    public String title = null;

    /**
     * Leaves title and modifyAccountPresenter null. updateConnectionState dereferences the
     * presenter, so the presenter must be assigned before on0Create runs.
     */
    public SettingYouTubeConnection() {}

    public SettingYouTubeConnection(String gttle, ModifyAccountPresenter par)
    {
        super();

        title = gttle;

        // Shared presenter that owns googleEmail. This screen reads that value and asks the
        // presenter to refetch it, but never writes it.
        modifyAccountPresenter = par;
    }

    public View contentView = null;
    public TextView topTextView = null;

    public TextView accountTextView = null;

    public LinearLayout disconnectLinear = null;
    public TextView disconnectTextView = null;
    public CommonType1Btn2TextView connectButton = null;

    public LinearLayout connectLinear = null;
    public TextView emailTextView = null;
    public CommonType2Btn2TextView disconnectButton = null;

    public LinearLayout termLinear = null;
    public TextView termTitleTextView = null;
    public TextView termLookTextView = null;
    public TextView termInfoTextView = null;
    public LinearLayout termMoreLinear = null;
    public CommonCheckboxType1 termCheckBox = null;

    /**
     * Mirrors the terms checkbox. It starts false, so the first tap on the box checks it and
     * allows linking.
     */
    public boolean termAgreed = false;

    public ModifyAccountPresenter modifyAccountPresenter = null;

    @Override
    public void on0Create() {
        super.on0Create();

        // 상단 타이틀 바
        TitleBarLayout titleBar = new TitleBarLayout(getMLActivity());
        titleBar.setTitleText(title);
        // The back arrow pops this content off ContentStack.
        titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentStack.popContent();
            }
        });
        getRoot().addView(titleBar);

        LayoutInflater inflater = (LayoutInflater) this.getMLActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The root is passed as parent for layout params but attachToRoot is false, so the
        // explicit addView below is what inserts the layout, after the title bar.
        contentView = inflater.inflate( R.layout.setting_youtube_connection_layout, getRoot(), false);
        getRoot().addView(contentView);


        topTextView = contentView.findViewById(R.id.setting_youtube_connection_top_textview);
        accountTextView = contentView.findViewById(R.id.setting_youtube_connection_account_textview);

        disconnectLinear = contentView.findViewById(R.id.setting_youtube_connection_disconnect_linear);
        disconnectTextView = contentView.findViewById(R.id.setting_youtube_connection_disconnect_textview);
        connectButton = contentView.findViewById(R.id.setting_youtube_connection_connect_btn_textview);

        connectLinear = contentView.findViewById(R.id.setting_youtube_connection_connect_linear);
        emailTextView = contentView.findViewById(R.id.setting_youtube_connection_email_textview);
        disconnectButton = contentView.findViewById(R.id.setting_youtube_connection_disconnect_btn_textview);

        termLinear = contentView.findViewById(R.id.setting_youtube_connection_term_linear);
        termTitleTextView = contentView.findViewById(R.id.setting_youtube_term_title_textview);
        termLookTextView = contentView.findViewById(R.id.setting_youtube_term_look_textview);
        termInfoTextView = contentView.findViewById(R.id.setting_youtube_term_info_textview);
        termMoreLinear = contentView.findViewById(R.id.setting_youtube_term_more_linear);
        termCheckBox = contentView.findViewById(R.id.setting_youtube_term_checkbox);



        // Setting54 and Setting56 label the buttons of the two panels. Setting56 is reused as the
        // title of the unlink dialog.
        topTextView.setText(LSA2.My.Setting52.get());
        accountTextView.setText(LSA2.My.Setting53.get());
        disconnectTextView.setText(LSA2.My.Setting54.get());
        connectButton.setText(LSA2.My.Setting55.get());

        disconnectButton.setText(LSA2.My.Setting56.get());

        termTitleTextView.setText(LSA2.My.Setting59.get());
        termLookTextView.setText(LSA2.My.Setting60.get());
        termInfoTextView.setText(LSA2.My.Setting61.get());

        termCheckBox.setCheckBoxText(LSA2.My.Setting62.get());



        // Must run after all the findViewById calls above, since it toggles the three panels and
        // writes the email view.
        updateConnectionState();



        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without agreement nothing is requested, and a toast with Setting63 is shown
                // instead.
                if( termAgreed == true )
                {
                    // Login is ensured first, and only its onComplete2 path continues to the email
                    // fetch.
                    Manager_User.requireLogin(new Manager_User.UserCallback() {
                        @Override
                        public void onComplete2() {
                            // The panels are re-evaluated whether or not the fetch succeeded,
                            // using whatever googleEmail holds afterwards.
                            modifyAccountPresenter.fetchGoogleEmail(new LoadingCallback() {
                                @Override
                                public void onComplete(boolean success, MLContent_Loading target) {
                                    reloadContent(SettingYouTubeConnection.this);
                                    // Posts RefreshContents_YouTubeChanged so other contents can
                                    // react. This class's own onRefreshContents also handles that
                                    // ID by fetching the email again.
                                    Tool_App.postRefreshContents(Tool_App.RefreshContents_YouTubeChanged);
                                }
                            });
                        }
                    });
                }
                else
                {
                    JMProject_AndroidApp.toast( LSA2.My.Setting63.get() );
                }
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisconnectDialog( SettingYouTubeConnection.this );
            }
        });

        // Flips the visual check and termAgreed together so they stay in step. Nothing stores the
        // choice, so a new instance starts unagreed.
        termCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( termAgreed == true )
                {
                    termCheckBox.setCheckBoxCheck(false);
                    termAgreed = false;
                }
                else
                {
                    termCheckBox.setCheckBoxCheck(true);
                    termAgreed = true;
                }
            }
        });
    }

    /**
     * Handles only the YouTube change event: it refetches the email and then redraws the panels.
     */
    @Override
    public void onRefreshContents(int eventID, Object... args) {
        super.onRefreshContents(eventID, args);

        // 154 is posted after the account connection completes
        if( eventID == Tool_App.RefreshContents_YouTubeChanged )
        {
            modifyAccountPresenter.fetchGoogleEmail(new LoadingCallback() {
                @Override
                public void onComplete(boolean success, MLContent_Loading target) {
                    reloadContent(SettingYouTubeConnection.this);
                }
            });
        }
    }

    /**
     * A non-empty googleEmail hides the unlinked and terms panels and shows the linked panel with
     * that address. An empty string shows the unlinked and terms panels instead. googleEmail must
     * not be null, since its length is read directly.
     */
    public final void updateConnectionState()
    {
        if( modifyAccountPresenter.googleEmail.length() > 0 )
        {
            disconnectLinear.setVisibility(View.GONE);
            termLinear.setVisibility(View.GONE);
            connectLinear.setVisibility(View.VISIBLE);

            emailTextView.setText( modifyAccountPresenter.googleEmail );
        }
        else
        {
            disconnectLinear.setVisibility(View.VISIBLE);
            connectLinear.setVisibility(View.GONE);

            termLinear.setVisibility(View.VISIBLE);
            // Reassigned on each unlinked refresh. setOnClickListener replaces the previous
            // listener, so repeated refreshes do not stack handlers.
            termMoreLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.logScreenView("youtube_Terms");
                    // The CZZ_EasterEgg_IsQA preference selects the test host over the live host
                    // for the terms page. The URL then gets the app's common query parameters
                    // appended before SettingTermsDetail opens it.
                    String url = Manager_Pref.CZZ_EasterEgg_IsQA.getBoolean() == true ? "https://webview-test.example/user/member_youtube_agree.html" : "https://board.example/user/member_youtube_agree.html";
                    ContentStack.openContent(new SettingTermsDetail(LSA2.My.Setting64.get(), Tool_App.appendCommonQueryParams(url), true));
                }
            });
        }
    }

    /**
     * Static entry point for callbacks that hold a SettingYouTubeConnection. It only reapplies
     * updateConnectionState and does not refetch the email.
     */
    public static void reloadContent( final SettingYouTubeConnection SYC )
    {
        SYC.updateConnectionState();
    }

    /**
     * Builds the unlink confirmation on this screen's MLContent. Submit is handled by
     * GoogleAccountDeleteClick and cancel by YouTubeDisconnectDismissClick, and both receive the
     * screen and the dialog.
     */
    public static void showDisconnectDialog( final SettingYouTubeConnection SYC )
    {
        DialogBasic basic = new DialogBasic( SYC.getMLContent() );
        basic.titleView.setText( LSA2.My.Setting56.get() );
        basic.setContentHtml( LSA2.My.Setting57.get() );
        basic.submitButton.setText( LSA2.My.Setting58.get() );
        GoogleAccountDeleteClick submitClick = new GoogleAccountDeleteClick( SYC, basic );
        if( basic.submitButton != null )
        {
            basic.submitButton.setOnClickListener( submitClick );
        }
        basic.hideButton( DialogBasic.ButtonLayout.SubmitAndCancel );
        // Main20 labels the cancel button.
        basic.cancelButton.setText( LSA2.My.Main20.get() );
        YouTubeDisconnectDismissClick cancelClick = new YouTubeDisconnectDismissClick( SYC, basic );
        if( basic.cancelButton != null )
        {
            basic.cancelButton.setOnClickListener( cancelClick );
        }
        basic.show();
    }
}
