/*
 * Lets the user change a password, or set one when the account has none, using three fields and a
 * check button in the title bar. The check listener validates each field and shows or hides its
 * warning. Only when the required checks pass does it call requestChangePassword, which passes the
 * bytes through Tool_JMM.encyrpt to ModifyAccountPresenter.changePassword and pops this page when
 * the callback completes. aIsPasswordExist is fixed at construction; it decides whether the old
 * password field is shown and checked, and which titles and success messages appear.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.presenter.ModifyAccountPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.textchecker.AbstractChecker;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;

import app.network.callback.LoadingCallback;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.main.core.util.support.validator.PasswordValidator;

import java.io.IOException;
import java.util.Arrays;

/** 패스워드 변경 */
public class SettingChangePassword extends MLContent_Loading{
	
	public View contentView = null;
	public TextView topTextView = null;
	public CommonEditText oldPasswordEdit = null;
	public TextView oldPasswordWarn = null;
	public CommonEditText newPasswordEdit = null;
	public TextView newPasswordWarn = null;
	public CommonEditText newRePasswordEdit = null;
	public TextView newRePasswordWarn = null;
	
	/**
	 * False for the no-argument constructor, so that page treats the account as having no
	 * password.
	 */
	public boolean aIsPasswordExist = false;
	public ModifyAccountPresenter accountPresenter = null;
	
	public SettingChangePassword() {
	}
	
	public SettingChangePassword(boolean aIsPasswordExist) {
		this.aIsPasswordExist = aIsPasswordExist;
	}
	
	@Override
	public void on0Create() {
		super.on0Create();
		AnalyticsEvents.logScreenView("setting_account_password");
		//TitleBar
  		final TitleBarLayout2 aTitle = new TitleBarLayout2(getMLActivity());
		aTitle.setTitleType(TitleBarLayout2.TITLE_TYPE.SUB);
		aTitle.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.CHECK);
		aTitle.setCheckClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean aRePasswordEqualsOK = false;
				boolean aValueValidEmailOK = false;
				
				// Old password: empty shows the Login9 message, 1 to 5 characters shows
				// Setting48_1, and 6 or more hides the warning. When there is no existing
				// password, this warning is only ever set invisible.
				if(aIsPasswordExist){
					if(getOldPasswordLength()<=0){
						oldPasswordWarn.setVisibility(View.VISIBLE);
						oldPasswordWarn.setText(LSA2.Sign.Login9.get());
					}else if(getOldPasswordLength()<6){
						oldPasswordWarn.setVisibility(View.VISIBLE);
						oldPasswordWarn.setText(LSA2.My.Setting48_1.get());
					}else{
						oldPasswordWarn.setVisibility(View.INVISIBLE);
					}
				}else{
					oldPasswordWarn.setVisibility(View.INVISIBLE);
				}
				
				// Compares the UTF-8 bytes of the two new fields, so they must match exactly,
				// including case.
				aRePasswordEqualsOK = Arrays.equals(AbstractChecker.toUtf8Bytes(newPasswordEdit.getText()), AbstractChecker.toUtf8Bytes(newRePasswordEdit.getText()));
				if(newRePasswordEdit.getText().length()<=0){
					newRePasswordWarn.setVisibility(View.VISIBLE);
					newRePasswordWarn.setText(LSA2.Sign.Login9.get());
				}else if(aRePasswordEqualsOK){
					newRePasswordWarn.setVisibility(View.INVISIBLE);
				}else{
					newRePasswordWarn.setVisibility(View.VISIBLE);
					newRePasswordWarn.setText(LSA2.My.Setting48.get());
				}
				
				// For the new password, an empty value or one under 10 characters shows a warning
				// and leaves aValueValidEmailOK false. Only from 10 characters up does
				// PasswordValidator decide. With the 13-character input filter, the usable length
				// is 10 to 13.
				if(newPasswordEdit.getText().length()<=0){
					newPasswordWarn.setVisibility(View.VISIBLE);
					newPasswordWarn.setText(LSA2.Sign.Login9.get());
				}else if(newPasswordEdit.getText().length()<10){
					newPasswordWarn.setVisibility(View.VISIBLE);
					newPasswordWarn.setText(R.string.password_input_is_too_short_msg);
				}
				else{
					
					aValueValidEmailOK = PasswordValidator.isValidPassword(AbstractChecker.toUtf8Bytes(newPasswordEdit.getText()));
					if(aValueValidEmailOK){
						newPasswordWarn.setVisibility(View.INVISIBLE);
					}else{
						newPasswordWarn.setVisibility(View.VISIBLE);
						newPasswordWarn.setText(R.string.password_input_must_contain_more_characters_msg);
					}
				}
				
				// With an existing password, a request needs a non-empty old password, matching
				// new fields and a valid new password; without one, the last two are enough.
				if(aIsPasswordExist){
					if(getOldPasswordLength()>0 && aRePasswordEqualsOK && aValueValidEmailOK){
						requestChangePassword();
					}
				}else{
					if(aRePasswordEqualsOK && aValueValidEmailOK){
						requestChangePassword();
					}
				}
			}
		});
		getRoot().addView(aTitle);
		
		//ContentView
		LayoutInflater aLI = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = aLI.inflate(R.layout.setting_change_password_layout, getRoot(),false);
		topTextView = (TextView) contentView.findViewById(R.id.setting_change_password_top_textview);
		oldPasswordEdit = (CommonEditText) contentView.findViewById(R.id.setting_change_password_old_password_edittext);
		oldPasswordWarn = (TextView) contentView.findViewById(R.id.setting_change_password_old_password_warn_textview);
		newPasswordEdit = (CommonEditText) contentView.findViewById(R.id.setting_change_password_new_password_edittext);
		newPasswordWarn = (TextView) contentView.findViewById(R.id.setting_change_password_new_password_warn_textview);
		newRePasswordEdit = (CommonEditText) contentView.findViewById(R.id.setting_change_password_new_repassword_edittext);
		newRePasswordWarn = (TextView) contentView.findViewById(R.id.setting_change_password_new_repassword_warn_textview);
		
		oldPasswordEdit.setHint(LSA2.My.Setting45.get());
		newPasswordEdit.setHint(LSA2.My.Setting46.get());
		newRePasswordEdit.setHint(LSA2.My.Setting47.get());
		// Both warnings start with the mismatch text; the check listener replaces it as needed.
		oldPasswordWarn.setText(LSA2.My.Setting48.get());
		newRePasswordWarn.setText(LSA2.My.Setting48.get());
		oldPasswordWarn.setVisibility(View.INVISIBLE);
		getRoot().addView(contentView);
		

		accountPresenter = new ModifyAccountPresenter(this);
		// Without an existing password the old field and its warning are hidden with GONE, and the
		// Setting40 and Setting43 texts are used instead.
		if(aIsPasswordExist){
			aTitle.setTitleText(LSA2.My.Setting41.get());
			topTextView.setText(LSA2.My.Setting44.get());
		}else{
			aTitle.setTitleText(LSA2.My.Setting40.get());
			topTextView.setText(LSA2.My.Setting43.get());
			oldPasswordEdit.setVisibility(View.GONE);
			oldPasswordWarn.setVisibility(View.GONE);
		}
		// All three fields share one filter array: at most 13 characters, plus
		// Tool_App.lFilterPassWord.
		InputFilter[] aInputFilter = {new InputFilter.LengthFilter(13),
				Tool_App.lFilterPassWord};
		oldPasswordEdit.setFilters(aInputFilter);
		newPasswordEdit.setFilters(aInputFilter);
		newRePasswordEdit.setFilters(aInputFilter);
	}
	
	@Override
	public void reloadPage() {
		super.reloadPage();
		// A reload sends the change request again with the current field contents, without running
		// the checks again.
		requestChangePassword();
	}
	
	public final void requestChangePassword() {
		// If encyrpt throws IOException, the stack trace is printed and no request is sent. On
		// success the Setting49 toast is shown and ContentStack.popContent leaves this page.
		if(aIsPasswordExist){
			try {
				accountPresenter.changePassword(Tool_JMM.encyrpt(AbstractChecker.toUtf8Bytes(oldPasswordEdit.getText())),
						Tool_JMM.encyrpt(AbstractChecker.toUtf8Bytes(newPasswordEdit.getText())),
						new LoadingCallback() {
							@Override
							public void onComplete(boolean force,MLContent_Loading content) {
								JMProject_AndroidApp.toast(LSA2.My.Setting49.get());
								ContentStack.popContent();
							}

							@Override
							public void onFailed(ErrorType errorType, MLContent_Loading content) {
								super.onFailed(errorType, content);
							}
						}
				);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			try {
				// With no existing password, an empty byte array goes in place of the old password
				// and success shows Setting50. This callback does not override onFailed.
				accountPresenter.changePassword("".getBytes(),
						Tool_JMM.encyrpt(AbstractChecker.toUtf8Bytes(newPasswordEdit.getText())),
						
						new LoadingCallback() {
							@Override
							public void onComplete(boolean force,MLContent_Loading content) {
								JMProject_AndroidApp.toast(LSA2.My.Setting50.get());
								ContentStack.popContent();
							}
						}
				);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Used by the check listener; it counts the characters in the old field even when that field
	 * is hidden.
	 */
	public final int getOldPasswordLength(){
		return oldPasswordEdit.getText().length();
	}
}
