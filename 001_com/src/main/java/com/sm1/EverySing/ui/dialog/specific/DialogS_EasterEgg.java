/*
 * Builds a hidden settings panel that opens only after a tap sequence on two text views supplied
 * by the caller. Taps on the first view stamp a time, and an in-window tap on the second view
 * completes a pair. Once enough pairs build up for a logged-in user, CountCheck sends a
 * JMM_ZZZ_CountryChoice request, and openCountryChoiceDialog runs only if the reply allows it. The
 * panel seeds language and country radio groups and four toggles from Manager_Pref. Submitting
 * writes them back, sends a second request with Call_IsUpdate set, and ends the process when that
 * request returns result code zero.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Activity_InAppTest;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.view.MLRadioButton;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.MLToggleButton;
import com.cyrerio.everysing.server.message.JMM_ZZZ_CountryChoice;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_EasterEgg extends Dialog__Parent_Blank {

	/**
	 * Prefixes every message with a fixed tag so this class's output can be filtered; all entries
	 * go through JMLog.e.
	 */
	static void log(String pLog) {
		JMLog.e("CZZ_EasterEgg] " + pLog);
	}

	/**
	 * Index 0 is set by a tap on the first view and index 1 by an in-window tap on the second;
	 * both are cleared after each completed pair and after a late second tap.
	 */
	private boolean[] mIsClicked = { false, false };
	/**
	 * Time of the latest tap on the first view; each new tap restarts the window that the second
	 * view is measured against.
	 */
	private long mCurrentTime = 0;
	/**
	 * Number of completed first-then-second pairs; reset by a late tap, by a server attempt and
	 * when the panel is dismissed.
	 */
	private int mCount = 0;
	/**
	 * Static, so the cooldown between server checks is shared by every instance of this dialog in
	 * the process.
	 */
	private static long sLastTryedTime = 0;

	private MLRadioButton[] mRB_LanguageISO;
	private MLRadioButton[] mRB_CountryISO;
	private MLToggleButton mTB_DevMode;
	private MLToggleButton mTB_AddOffMode;
	private MLToggleButton mTB_ChromecastMode;
	private MLToggleButton mTB_Chromecast_Teardown;

	private TextView mView1;
	private TextView mView2;

	/**
	 * Only attaches click listeners to the caller's views; nothing is shown until the tap sequence
	 * and the server check both succeed.
	 */
	public DialogS_EasterEgg(MLContent pMLContent, TextView pView1, TextView pView2) {
		super(pMLContent);

		mView1 = pView1;
		mView2 = pView2;

		mView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mIsClicked[0] = true;
				mCurrentTime = JMDate.getCurrentTime();
				log("==========클릭1");
			}
		});
		mView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A second-view tap counts only while isNotInInterval(mCurrentTime, 2000) is
				// false, i.e. inside the 2000 window after the latest first-view tap. Example:
				// first, second, first, second, each in time, gives mCount 2, and CountCheck goes
				// on to the server request.
				if (JMDate.isNotInInterval(mCurrentTime, 2000) == false) {
					mIsClicked[1] = true;
					log("==========클릭2");
					if (mIsClicked[0] == true && mIsClicked[1] == true) {
						mCount++;
						CountCheck();
						log("==========mCount: " + mCount);
						mIsClicked[0] = false;
						mIsClicked[1] = false;
					}
				} else {
					// A late tap wipes both flags and the pair count, so the whole sequence must
					// start again.
					mIsClicked[0] = false;
					mIsClicked[1] = false;
					mCount = 0;
				}
			}
		});

	}

	/**
	 * Gates the server request: logged-in users only, at least two pairs, and a cooldown since the
	 * last attempt. When logged out nothing is reset here, so mCount keeps growing with further
	 * pairs.
	 */
	private void CountCheck() {
		if (Manager_Login.isLogined() == true){
			if (mCount < 2)
				return;

			// 1000 * 60 * 30 = 1,800,000, which is 30 minutes if the times are milliseconds;
			// further pairs inside that window are ignored and mCount stays at 2 or more.
			if (JMDate.isNotInInterval(sLastTryedTime, 1000 * 60 * 30) == false)
				return;

			// Count and timestamp are updated before the request is sent, so the cooldown applies
			// even when the reply fails or denies the panel.
			mCount = 0;
			sLastTryedTime = JMDate.getCurrentTime();

			JMM_ZZZ_CountryChoice jmm = new JMM_ZZZ_CountryChoice();
			jmm.Call_Email = Manager_Login.getUser().mEmail;
			Tool_App.createSender(jmm) //
					.setResultListener(new OnJMMResultListener<JMM_ZZZ_CountryChoice>() {

						@Override
						public void onResult(JMM_ZZZ_CountryChoice jmm) {
							// A nonzero result code or Reply_IsExist false keeps the panel closed
							// without any message.
							if (jmm.Reply_ZZ_ResultCode != 0) {
								return;
							}

							if (jmm.Reply_IsExist == false) {
								return;
							}

							openCountryChoiceDialog();
						}
					}).start();
		}
	}

	/**
	 * Builds the panel on an 860 by 1140 scalable layout; every position below is in that
	 * coordinate space.
	 */
	private void openCountryChoiceDialog() {

		MLScalableLayout lSL = new MLScalableLayout(Tool_App.getCurrentMLContent(), 860, 1140);

		MLTextView lTV_Title1 = lSL.addNewTextView(LSA.u("언어"),//TEXT
				35,//FONTSIZE
				30,//X
				30,//Y
				200,//W
				60);//H
		lTV_Title1.getView().setTextColor(Color.WHITE);

		// Parallel to lLanguageISO_Text: index i gives both the label shown and the code saved on
		// submit, so the two arrays must keep the same length and order. It is final so the submit
		// listener can read it.
		final String[] lLanguageISO = { //
		JMLanguage.ZZ.getISOCode(), //
				JMLanguage.Korean.getISOCode(), //
				JMLanguage.Japanese.getISOCode(), //
				JMLanguage.Thai.getISOCode(), //
				JMLanguage.English.getISOCode(), //
				JMLanguage.Chinese.getISOCode(),//
		};

		String[] lLanguageISO_Text = { //
		LSA.u("미설정"),//
				LSA.u("한국어"),//
				LSA.u("일본어"),//
				LSA.u("태국어"),//
				LSA.u("영어"),//
				LSA.u("중국어"),//

		};
		mRB_LanguageISO = new MLRadioButton[lLanguageISO.length];

		for (int i = 0; i < lLanguageISO.length; i++) {
			mRB_LanguageISO[i] = new MLRadioButton(Tool_App.getCurrentMLContent(), MLRadioButton.MLRadioButton_Style.Blue,
					lLanguageISO_Text[i]);

			mRB_LanguageISO[i].setRadioGroup(mRB_LanguageISO);
			// Four-column grid: x = 30 + 200 * (i % 4), y = 100 + 110 * (i / 4). Example: i = 5
			// gives x 230, y 210, the second cell of the second row.
			lSL.addView(mRB_LanguageISO[i].getView(),//VIEW
					30 + 200 * (i % 4), //X
					100 + 110 * (i / 4), //Y
					200, //W
					80);//H

			// Preselects the button whose code equals the stored preference; if none matches, no
			// language starts selected.
			if (Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.get().compareTo(lLanguageISO[i]) == 0)
				mRB_LanguageISO[i].setSelected(true);
		}

		lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)),//IMAGE
				30,//X 
				330,//Y 
				800,//W 
				2);//H 

		MLTextView lTV_Title2 = lSL.addNewTextView(LSA.u("국가"),//TEXT
				35,//FONTSIZE
				30,//X
				360,//Y
				200,//W
				60);//H
		lTV_Title2.getView().setTextColor(Color.WHITE);

		// Follows the same parallel-array rule as the language codes, here with eight entries, so
		// it fills two rows of the grid.
		final String[] lCountryISO = { //
		JMCountry.ZZ.getISOCode(), //
				JMCountry.Korea.getISOCode(), //
				JMCountry.Japan.getISOCode(), //
				JMCountry.Thailand.getISOCode(), //
				JMCountry.USA.getISOCode(), //
				JMCountry.China.getISOCode(), //
				JMCountry.Philippines.getISOCode(), //
				JMCountry.England.getISOCode()//
		};

		String[] lCountryISO_Text = { //
		LSA.u("미설정"),//
				LSA.u("한국"),//
				LSA.u("일본"),//
				LSA.u("태국"),//
				LSA.u("미국"),//
				LSA.u("중국"),//
				LSA.u("필리핀"),//
				LSA.u("영국"),//

		};
		mRB_CountryISO = new MLRadioButton[lCountryISO.length];

		for (int i = 0; i < lCountryISO.length; i++) {
			mRB_CountryISO[i] = new MLRadioButton(Tool_App.getCurrentMLContent(), MLRadioButton.MLRadioButton_Style.Blue,
					lCountryISO_Text[i]);

			mRB_CountryISO[i].setRadioGroup(mRB_CountryISO);
			// Same grid moved down: y = 430 + 110 * (i / 4). Example: i = 7 gives x 630, y 540,
			// between the dividers at 330 and 660.
			lSL.addView(mRB_CountryISO[i].getView(),//VIEW
					30 + 200 * (i % 4), //X
					300 + 110 * (i / 4) + 130, //Y
					200, //W
					80);//H

			log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get(): "
					+ Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get() + " lCountryISO[" + i + "]" + lCountryISO[i]);
			if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().compareTo(lCountryISO[i]) == 0) {
				log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get(): "
						+ Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get());
				mRB_CountryISO[i].setSelected(true);
			}
		}

		lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)),//IMAGE
				30,//X 
				660,//Y 
				800,//W 
				2);//H 

		MLTextView lTV_Title3 = lSL.addNewTextView(LSA.u("개발모드"),//TEXT
				35,//FONTSIZE
				30,//X
				690,//Y
				200,//W
				60);//H
		lTV_Title3.getView().setTextColor(Color.WHITE);

		mTB_DevMode = new MLToggleButton(Tool_App.getCurrentMLContent());
		lSL.addView(mTB_DevMode.getView(), //
				0,//X
				760,//Y
				200,//W
				80);//H
		mTB_DevMode.setIcon(R.drawable.zz_large_radiobtn_n, R.drawable.zz_large_radiobtn_p, 45, 45);

		// Inverted mapping: a true preference shows the toggle unchecked. The submit listener
		// applies the same inversion, so the two must change together; the ad-off and chromecast
		// toggles follow the same rule.
		if (Manager_Pref.CZZ_EasterEgg_DeVMode.get() == true) {
			mTB_DevMode.setChecked(false);
		} else {
			mTB_DevMode.setChecked(true);
		}

		// Only logs; the preference is written on submit, not when the toggle changes.
		mTB_DevMode.setOnCheckedChangeListener(new MLToggleButton.OnMLCheckedChangeListener() {

			@Override
			public void onCheckedChanged(MLToggleButton pMLToggleButton, boolean pIsChecked) {
				if (pIsChecked) {
					log("토글 버튼 off");
				} else {
					log("토글 버튼 on");
				}
			}
		});

		MLTextView lTV_Title4 = lSL.addNewTextView(LSA.u("광고off"),//TEXT
				35,//FONTSIZE
				240,//X
				690,//Y
				200,//W
				60);//H
		lTV_Title4.getView().setTextColor(Color.WHITE);

		mTB_AddOffMode = new MLToggleButton(Tool_App.getCurrentMLContent());
		lSL.addView(mTB_AddOffMode.getView(), //
				200,//X
				760,//Y
				200,//W
				80);//H
		mTB_AddOffMode.setIcon(R.drawable.zz_large_radiobtn_n, R.drawable.zz_large_radiobtn_p, 45, 45);

		if (Manager_Pref.CZZ_EasterEgg_AddOffMode.get() == true) {
			mTB_AddOffMode.setChecked(false);
		} else {
			mTB_AddOffMode.setChecked(true);
		}

		mTB_AddOffMode.setOnCheckedChangeListener(new MLToggleButton.OnMLCheckedChangeListener() {

			@Override
			public void onCheckedChanged(MLToggleButton pMLToggleButton, boolean pIsChecked) {
				if (pIsChecked) {
					log("토글 버튼 off");
				} else {
					log("토글 버튼 on");
				}
			}
		});

		MLTextView lTV_Title5 = lSL.addNewTextView(LSA.u("크롬캐스트"),//TEXT
				35,//FONTSIZE
				440,//X
				690,//Y
				200,//W
				60);//H
		lTV_Title5.getView().setTextColor(Color.WHITE);

		mTB_ChromecastMode = new MLToggleButton(Tool_App.getCurrentMLContent());
		lSL.addView(mTB_ChromecastMode.getView(), //
				400,//X
				760,//Y
				200,//W
				80);//H
		mTB_ChromecastMode.setIcon(R.drawable.zz_large_radiobtn_n, R.drawable.zz_large_radiobtn_p, 45, 45);

		if (Manager_Pref.CZZ_EasterEgg_ChromecastMode.get() == true) {
			mTB_ChromecastMode.setChecked(false);
		} else {
			mTB_ChromecastMode.setChecked(true);
		}

		mTB_ChromecastMode.setOnCheckedChangeListener(new MLToggleButton.OnMLCheckedChangeListener() {

			@Override
			public void onCheckedChanged(MLToggleButton pMLToggleButton, boolean pIsChecked) {
				if (pIsChecked) {
					log("토글 버튼 off");
				} else {
					log("토글 버튼 on");
				}
			}
		});

		MLTextView lTV_Title6 = lSL.addNewTextView(LSA.u("시연모드"),//TEXT
				35,//FONTSIZE
				650,//X
				690,//Y
				200,//W
				60);//H
		lTV_Title6.getView().setTextColor(Color.WHITE);

		mTB_Chromecast_Teardown = new MLToggleButton(Tool_App.getCurrentMLContent());
		lSL.addView(mTB_Chromecast_Teardown.getView(), //
				600,//X
				760,//Y
				200,//W
				80);//H
		mTB_Chromecast_Teardown.setIcon(R.drawable.zz_large_radiobtn_n, R.drawable.zz_large_radiobtn_p, 45, 45);

		// Unlike the three toggles before it, this one maps directly: checked means the preference
		// is true, matching the submit listener.
		if (Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.get() == true) {
			log("true : " + Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.get());
			mTB_Chromecast_Teardown.setChecked(true);
		} else {
			log("false : " + Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.get());
			mTB_Chromecast_Teardown.setChecked(false);
		}

		mTB_Chromecast_Teardown.setOnCheckedChangeListener(new MLToggleButton.OnMLCheckedChangeListener() {

			@Override
			public void onCheckedChanged(MLToggleButton pMLToggleButton, boolean pIsChecked) {
				if (pIsChecked) {
					log("토글 버튼 off");
				} else {
					log("토글 버튼 on");
				}
			}
		});

		lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)),//IMAGE
				30,//X 
				890,//Y 
				800,//W 
				2);//H 

		// 인앱 테스트
		MLTextView lTV_Title7 = lSL.addNewTextView(LSA.u("인앱 테스트"),//TEXT
				40,//FONTSIZE
				275,//X
				950,//Y
				250,//W
				100);//H
		lTV_Title7.getView().setTextColor(Color.WHITE);
		lTV_Title7.getView().setGravity(Gravity.CENTER);

		lTV_Title7.setBackgroundDrawable(//
				Tool_App.createButtonDrawable(//
						new RD_Resource(R.drawable.cmbox_cancel_btn_bg_n), //
						new RD_Resource(R.drawable.cmbox_cancel_btn_bg_p))//
		);
		// Starts Activity_InAppTest from the hosting activity; the panel itself stays open.
		lTV_Title7.getView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				log("인앱 테스트 클릭");
				Intent intent = new Intent(getMLActivity(), Activity_InAppTest.class);
				getMLActivity().startActivity(intent);

			}
		});

		// 다이얼로그
		final Dialog_Basic lDB = new Dialog_Basic(LSA.u("개발자 설정"), //
				lSL.getView(), //
				false, //
				Dialog_Basic.MLDialog_Basic_Style.OnlySubmit);

		lDB.setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {

			@Override
			public void onDialogResult(Dialog_Basic pDialog) {
				// Saves the first selected language; if no button is selected, the stored
				// preference is left unchanged. The country loop below works the same way.
				for (int i = 0; i < mRB_LanguageISO.length; i++)
					if (mRB_LanguageISO[i].isSelected()) {
						Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.set(lLanguageISO[i]);
						break;
					}

				for (int i = 0; i < mRB_CountryISO.length; i++) {
					log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(lCountryISO[i]) mRB_CountryISO[i].isSelected():"
							+ mRB_CountryISO[i].isSelected());
					if (mRB_CountryISO[i].isSelected()) {
						log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(lCountryISO[i]):" + lCountryISO[i]);
						Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(lCountryISO[i]);
						break;
					}
				}

				// Checked writes false and unchecked writes true, mirroring the inverted seeding
				// above.
				if (mTB_DevMode.isChecked()) {
					Manager_Pref.CZZ_EasterEgg_DeVMode.set(false);
				} else {
					Manager_Pref.CZZ_EasterEgg_DeVMode.set(true);
				}

				if (mTB_AddOffMode.isChecked()) {
					log("AddOffMode 체크가 안되어있음");
					Manager_Pref.CZZ_EasterEgg_AddOffMode.set(false);
				} else {
					log("AddOffMode 체크가 되어있음");
					Manager_Pref.CZZ_EasterEgg_AddOffMode.set(true);
				}

				if (mTB_ChromecastMode.isChecked()) {
					log("ChromecastMode 체크가 안되어있음");
					Manager_Pref.CZZ_EasterEgg_ChromecastMode.set(false);
				} else {
					log("ChromecastMode 체크가 되어있음");
					Manager_Pref.CZZ_EasterEgg_ChromecastMode.set(true);
				}

				// Direct mapping for this toggle, matching how it was seeded.
				if (mTB_Chromecast_Teardown.isChecked()) {
					log("Chromecast_noTeardown 체크가 안되어있음");
					Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.set(true);
				} else {
					log("Chromecast_noTeardown 체크가 되어있음");
					Manager_Pref.CZZ_EasterEgg_Chromecast_Teardown.set(false);
				}

				// The panel closes before the server replies, so the dismiss listener resets
				// mCount even if the update later fails.
				pDialog.dismiss();

				JMM_ZZZ_CountryChoice jmm = new JMM_ZZZ_CountryChoice();
				jmm.Call_Email = Manager_Login.getUser().mEmail;
				// Unlike the request from CountCheck, this one sets Call_IsUpdate.
				jmm.Call_IsUpdate = true;
				Tool_App.createSender(jmm) //
						.setResultListener(new OnJMMResultListener<JMM_ZZZ_CountryChoice>() {

							@Override
							public void onResult(JMM_ZZZ_CountryChoice jmm) {
								if (jmm.Reply_ZZ_ResultCode != 0) {
									return;
								}
								// Result code 0 ends the whole process; on any other code the app
								// keeps running with the preferences already saved.
								System.exit(0);

							}
						}).start();

			}
		});
		// show() must run first because its return value supplies the dialog, and after this call
		// outside taps no longer close the panel.
		lDB.show().getDialog().setCanceledOnTouchOutside(false);
		lDB.setSubmitText(LSA.u("확인"));

		lDB.setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {

			@Override
			public void onDialogResult(Dialog_Basic pDialog) {
				// Every close clears the pair count, so reopening the panel needs a fresh tap
				// sequence and a new server check.
				mCount = 0;

			}
		});
	}
}
