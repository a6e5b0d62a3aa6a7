/*
 * Customer-center screen with two tabs in one inflated layout: an inquiry form at index 0 and a
 * song-request form at index 1, switched by visibility. on0Create builds the title bar and tabs,
 * creates the presenter, then shows selectedTab. showTab builds each tab's child view on its first
 * display and hands it this content and the presenter. The song UUID and issue type are static, so
 * the latest constructor call sets them for every instance. When a test flag is on, the inquiry
 * tab reads them to preselect an inquiry type. Back asks for confirmation when the visible form
 * has input; otherwise it pops the content stack or finishes the activity, depending on
 * aIsHistory.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.CommonScrollTabLayout;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType1Btn2TextView;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.presenter.CustomerCenterPresenter;
import com.sm1.EverySing.GNB05_My.view.Setting1Inquiry;
import com.sm1.EverySing.GNB05_My.view.SettingRequestSong;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;

import app.my.listener.CustomerCenterCancelClick;
import app.my.listener.CustomerCenterCloseClick;
import app.my.listener.CustomerCenterCloseListener;
import app.my.listener.CustomerCenterConfirmClick;
import app.my.listener.CustomerCenterDismissListener;
import app.my.listener.CustomerCenterExitListener;
import app.my.listener.CustomerCenterFinishListener;
import app.my.listener.CustomerCenterSettingsClick;
import app.my.widget.InquirySubmitClickListener;
import app.shared.core.listener.widget.InquiryTypePickListener;
import app.my.widget.LoginClickListener;
import app.shared.core.listener.widget.SongRequestClickListener;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.network.callback.PositionListener;

public class SettingCustomerCenter extends MLContent_Loading
{
	public View contentView = null;
	public CommonScrollTabLayout tabLayout = null;
	public Setting1Inquiry inquiryView = null;
	public SettingRequestSong requestSongView = null;
	/**
	 * Static, so shared by all instances. The constructors set it and showTab reads it.
	 */
	public static E_IssueType mIssueType;
	/**
	 * Static song id. A value above 0 makes the inquiry tab target that song under the test flag.
	 * onPressed_Back resets it to 0.
	 */
	public static long mSongUUID;
	public CustomerCenterPresenter presenter = null;
	/**
	 * Index of the visible tab: 0 is the inquiry form, 1 is the song request. showTab changes
	 * views for no other value.
	 */
	public int selectedTab = 0;
	/**
	 * When true, back leaves through ContentStack.popContentWith(true); when false, it finishes
	 * the activity.
	 */
	public boolean aIsHistory = true;
	
    /**
     * Leaves both static fields untouched, so values set by an earlier instance stay in effect.
     */
    public SettingCustomerCenter() {
    }
    
	public SettingCustomerCenter(long aSongUuid, boolean aIsHistory) {
		mSongUUID = aSongUuid;
		this.aIsHistory = aIsHistory;
		mIssueType = null;
	}
	
	public SettingCustomerCenter(long aSongUuid, boolean aIsHistory, E_IssueType aIssueType) {
		mSongUUID = aSongUuid;
		this.aIsHistory = aIsHistory;
		mIssueType = aIssueType;
	}

	@Override
	public void on0Create() {
		super.on0Create();
		
		// Screen-level event. Each tab logs its own screen name again in showTab.
		AnalyticsEvents.logScreenView("setting_customer");

		TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
		titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		titleBar.setTitleText(LSA2.My.Setting22.get());
		titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM);
		getRoot().addView(titleBar);

		// Not attached on inflate. It is added right after the three child views are looked up.
		contentView 		= ((LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.setting_customer_center_layout, getRoot(), false);
		tabLayout 			= (CommonScrollTabLayout)contentView.findViewById(R.id.setting_customer_center_top_layout);
		inquiryView 		= (Setting1Inquiry)contentView.findViewById(R.id.setting_customer_center_1inquiry_layout);
		requestSongView 	= (SettingRequestSong)contentView.findViewById(R.id.setting_customer_center_request_song_layout);

		getRoot().addView(contentView);
	
		String[] tabNames = new String[]{
			LSA2.My.Setting94.get(),
			LSA2.My.Setting95.get()
		};
		
		// With the test flag on, the tabs are set through the overload that takes the extra false
		// argument.
		if(Manager_Pref.CZZ_Test_Mr.isEnabled()) {
			tabLayout.setTabItems(tabNames, false);
		} else {
			tabLayout.setTabItems(tabNames);
		}
		
		// Only setItemChecked is used. It routes the tapped position through selectTab into
		// showTab, and selectPage does nothing.
		tabLayout.setTabSelectedListener(new PositionListener() {
			
			@Override
			public void setItemChecked(int position, boolean checked) {
				selectTab(SettingCustomerCenter.this, position);
			}
			
			@Override
			public void selectPage(int position) {
			}
		});

		// Must exist before showTab, which hands it to the child views. Created later, the first
		// tab would receive null.
		presenter = new CustomerCenterPresenter(this);

		// selectedTab starts at 0, so the inquiry tab is shown first.
		tabLayout.initTab(selectedTab);
		showTab(selectedTab);
	}
	
	/** 탭선택 */
	public static void selectTab(SettingCustomerCenter aThis, int tab)
	{
		// Static entry used by the tab listener; it only forwards to showTab.
		aThis.showTab(tab);
	}

	public final void showTab(int tab) {
		// Stored before building so onPressed_Back and reloadPage know which form is visible.
		selectedTab = tab;
		
		if (tab == 0) {
			AnalyticsEvents.logScreenView("setting_customer_question");

			// Reassigned on every display, so the child view always points at this content and the
			// current presenter.
			inquiryView.loadingContent = this;
			inquiryView.customerCenterPresenter = presenter;
			// Build the inquiry form only once
			if (inquiryView.rootView == null) {
				// A null rootView marks the first display. The form is inflated, looked up and
				// labelled once; later calls only update the type and visibility.
				inquiryView.rootView = ((LayoutInflater)inquiryView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.setting_1inquiry_layout, inquiryView, false);
				inquiryView.subjectLabel 		= (TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_top_info_textview);
				inquiryView.nameLabel 			= (TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_name_textview);
				inquiryView.nameInput 			= (CommonEditTextParent)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_name_edittext);
				inquiryView.emailLabel 			= (TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_email_textview);
				inquiryView.emailInput 			= (CommonEditTextParent)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_email_edittext);
				inquiryView.kindsLabel 			= (TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_kinds_textview);
				inquiryView.kindsText 		= (CommonType1Btn2TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_kinds_pick_textview);
				inquiryView.contentLabel 	= (TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_kinds_content_textview);
				inquiryView.contentInput 	= (CommonEditTextParent)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_kinds_content_edittext);
				inquiryView.submitButton 			= (CommonType1Btn3TextView)inquiryView.rootView.findViewById(R.id.setting_1inquiry_layout_inquiry_btn_textview);
				inquiryView.addView(inquiryView.rootView);

				inquiryView.subjectLabel.setText(LSA2.My.Setting96.get());
				inquiryView.nameLabel.setText(LSA2.My.Setting97.get());
				inquiryView.emailLabel.setText(LSA2.My.Setting98.get());
				inquiryView.kindsLabel.setText(LSA2.My.Setting99.get());
				inquiryView.kindsText.setText(LSA2.My.Setting92.get());
				inquiryView.contentLabel.setText(LSA2.My.Setting100.get());
				inquiryView.submitButton.setText(LSA2.My.Setting103.get());
				inquiryView.nameInput.setHint(LSA2.My.Setting104.get());
				inquiryView.emailInput.setHint(LSA2.My.Setting105.get());
				inquiryView.contentInput.setHint(LSA2.My.Setting107.get());
				// Prefilled from the logged-in user's stored name and email, which must be loaded
				// by this point.
				inquiryView.nameInput.setText(Manager_User.userData.mUser.mName);
				inquiryView.emailInput.setText(Manager_User.userData.mUser.mEmail);
				// Caps the inquiry body at 2000 characters.
				inquiryView.contentInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(2000) });
				inquiryView.kindsText.setOnClickListener(new InquiryTypePickListener(inquiryView));
				inquiryView.submitButton.setOnClickListener(new InquirySubmitClickListener(inquiryView));
			}
			
			if(Manager_Pref.CZZ_Test_Mr.isEnabled()) {
				if(mSongUUID > 0) {
					inquiryView.targetSongUUID = mSongUUID;
					if (mIssueType != E_IssueType.Copyright1 && mIssueType != E_IssueType.Copyright2) {
						inquiryView.inquiryType = E_InquiryType.CopyrightEtc;
					} else {
						inquiryView.inquiryType = E_InquiryType.Copyright;
					}
					if (inquiryView.inquiryType == E_InquiryType.Copyright) {
						inquiryView.kindsText.setText(LSA2.My.Setting93_4.get());
					} else {
						inquiryView.kindsText.setText(LSA2.My.Setting93_3.get());
					}
				} 
			}
			
			// Both forms live in the same layout; the hidden one is GONE so it takes no space.
			inquiryView.setVisibility(View.VISIBLE);
			requestSongView.setVisibility(View.GONE);
		} else if (tab == 1) {
			AnalyticsEvents.logScreenView("setting_customer_requestsong");

			requestSongView.loadingContent = this;
			requestSongView.customerCenterPresenter = presenter;
			// Build either the request form or the login prompt only once
			if (requestSongView.rootView == null) {
				LayoutInflater inflater = (LayoutInflater)requestSongView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Login state is checked only when the view is first built. Nothing in this class
				// clears rootView, so a later login is not picked up by showTab or reloadPage.
				if (Manager_Login.isLoggedIn()) {
					requestSongView.rootView = inflater.inflate(R.layout.setting_request_song_layout, requestSongView, false);
					requestSongView.artistLabel 	= (TextView)requestSongView.rootView.findViewById(R.id.setting_1inquiry_layout_top_info_textview);
					requestSongView.nameLabel 		= (TextView)requestSongView.rootView.findViewById(R.id.setting_1inquiry_layout_name_textview);
					requestSongView.nameInput 		= (CommonEditTextParent)requestSongView.rootView.findViewById(R.id.setting_1inquiry_layout_name_edittext);
					requestSongView.emailLabel 		= (TextView)requestSongView.rootView.findViewById(R.id.setting_1inquiry_layout_email_textview);
					requestSongView.emailInput 		= (CommonEditTextParent)requestSongView.rootView.findViewById(R.id.setting_1inquiry_layout_email_edittext);
					requestSongView.songNameInput 	= (CommonEditText)requestSongView.rootView.findViewById(R.id.setting_request_song_song_title_edittext);
					requestSongView.artistNameInput 	= (CommonEditText)requestSongView.rootView.findViewById(R.id.setting_request_song_artist_name_edittext);
					requestSongView.nationInput 		= (CommonEditText)requestSongView.rootView.findViewById(R.id.setting_request_song_nation_edittext);
					// The field named cancelButton receives this layout's request button, which
					// carries the song-request click listener.
					requestSongView.cancelButton 		= (CommonType1Btn3TextView)requestSongView.rootView.findViewById(R.id.setting_request_song_request_textview);

					requestSongView.artistLabel.setText(LSA2.My.Setting110.get());
					requestSongView.cancelButton.setText(LSA2.My.Setting115.get());
					requestSongView.nameLabel.setText(LSA2.My.Setting97.get());
					requestSongView.emailLabel.setText(LSA2.My.Setting98.get());
					requestSongView.songNameInput.setHint(LSA2.My.Setting111.get());
					requestSongView.artistNameInput.setHint(LSA2.My.Setting112.get());
					requestSongView.nationInput.setHint(LSA2.My.Setting113.get());
					requestSongView.nameInput.setHint(LSA2.My.Setting104.get());
					requestSongView.emailInput.setHint(LSA2.My.Setting105.get());
					requestSongView.nameInput.setText(Manager_User.userData.mUser.mName);
					requestSongView.emailInput.setText(Manager_User.userData.mUser.mEmail);
					requestSongView.cancelButton.setOnClickListener(new SongRequestClickListener(requestSongView));
				} else {
					// Logged-out case: a prompt with a login button is shown in place of the form,
					// stored in submitButton.
					requestSongView.rootView = inflater.inflate(R.layout.sing_mysong_logout_layout, requestSongView, false);
					((TextView)requestSongView.rootView.findViewById(R.id.sing_mysong_logout_layout_textview))
						.setText(LSA2.My.Main22_1.get() + "\n" + LSA2.My.Main22_2.get());
					requestSongView.submitButton = (CommonType1Btn1TextView)requestSongView.rootView.findViewById(R.id.sing_mysong_logout_layout_login_button);
					requestSongView.submitButton.setText(LSA2.My.Vip28.get());
					requestSongView.submitButton.setOnClickListener(new LoginClickListener(requestSongView));
				}
				requestSongView.addView(requestSongView.rootView);
			}
			
			requestSongView.setVisibility(View.VISIBLE);
			inquiryView.setVisibility(View.GONE);
		}
	}

	// Back 버튼 누를 시 처리 영역
	@Override
	public boolean onPressed_Back()
	{
		// Both branches behave the same and differ only in the dialog listeners and in popping the
		// content stack versus finishing the activity.
		if( aIsHistory )
		{
			if( selectedTab == 0 ) {
				// When getInquiryContent returns null, neither a dialog nor navigation happens,
				// yet back is still reported as handled.
				if(inquiryView.getInquiryContent() != null) {
					if(inquiryView.getInquiryContent().length() > 0) {
						// Confirmation with cancel and submit buttons. Both listeners receive this
						// content and the dialog.
						DialogBasic dialog = new DialogBasic(getMLContent());
						dialog.titleView.setText(LSA2.Town.Feed13.get());
						dialog.contentTextView.setText(LSA2.Common.Dialog4.get());
						dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
						dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
						dialog.cancelButton.setOnClickListener(new CustomerCenterCloseClick(this, dialog));
						dialog.submitButton.setText(LSA2.Common.Dialog5.get());
						dialog.submitButton.setOnClickListener(new CustomerCenterConfirmClick(this, dialog));
						dialog.show();
					} else {
						ContentStack.popContentWith(true);
					}
				}
			} else if( selectedTab == 1 ) {
				// Unlike the inquiry tab, this uses the form's own emptiness check.
				if(requestSongView.isFormEmpty()) {
					ContentStack.popContentWith(true);
				} else {
					DialogBasic dialog = new DialogBasic(getMLContent());
					dialog.titleView.setText(LSA2.Town.Feed13.get());
					dialog.contentTextView.setText(LSA2.Common.Dialog4.get());
					dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
					dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
					dialog.cancelButton.setOnClickListener(new CustomerCenterCancelClick(this, dialog));
					dialog.submitButton.setText(LSA2.Common.Dialog5.get());
					dialog.submitButton.setOnClickListener(new CustomerCenterSettingsClick(this, dialog));
					dialog.show();
				}
			}
		}
		else
		{
			if( selectedTab == 0 ) {
				if(inquiryView.getInquiryContent() != null) {
					if(inquiryView.getInquiryContent().length() > 0) {
						DialogBasic dialog = new DialogBasic(getMLContent());
						dialog.titleView.setText(LSA2.Town.Feed13.get());
						dialog.contentTextView.setText(LSA2.Common.Dialog4.get());
						dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
						dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
						dialog.cancelButton.setOnClickListener(new CustomerCenterDismissListener(this, dialog));
						dialog.submitButton.setText(LSA2.Common.Dialog5.get());
						dialog.submitButton.setOnClickListener(new CustomerCenterExitListener(this, dialog));
						dialog.show();
					} else {
						getMLActivity().finish();
					}
				}
			} else if( selectedTab == 1 ) {
				if(requestSongView.isFormEmpty()) {
					getMLActivity().finish();
				} else {
					DialogBasic dialog = new DialogBasic(getMLContent());
					dialog.titleView.setText(LSA2.Town.Feed13.get());
					dialog.contentTextView.setText(LSA2.Common.Dialog4.get());
					dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
					dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
					dialog.cancelButton.setOnClickListener(new CustomerCenterCloseListener(this, dialog));
					dialog.submitButton.setText(LSA2.Common.Dialog5.get());
					dialog.submitButton.setOnClickListener(new CustomerCenterFinishListener(this, dialog));
					dialog.show();
				}
			}
		}
		
		// Cleared on every back press, even when a dialog keeps the user on this screen. A later
		// showTab(0) then skips the song-targeting step, while the issue type stays as it was.
		mSongUUID = 0;
		
		// Always true, so the caller's default back handling never runs from this screen.
		return true;
	}

	@Override
	public void reloadPage() {
		super.reloadPage();
		
		// Reapplies the stored tab. Views already built are reused, not rebuilt.
		tabLayout.initTab(selectedTab);
		showTab(selectedTab);
	}
}
