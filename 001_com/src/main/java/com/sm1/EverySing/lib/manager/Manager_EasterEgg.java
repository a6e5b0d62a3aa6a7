/*
 * Unlocks a hidden settings dialog after a server check and a six-click gesture. The
 * Manager_EasterEgg constructor sends a JMM_ZZZ_CountryChoice query with the current user's email.
 * Only when the reply has result code 0 and Reply_IsExist does it attach a click counter to the
 * given view. The sixth click in time opens Dialog_EasterEgg, which loads its controls from
 * Manager_Pref and, on submit, writes the chosen language, country, QA and ad flags and contest
 * progress back. It then sends an update message and ends the process when that succeeds.
 */
package com.sm1.EverySing.lib.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.dialog.DialogBasic3;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_ZZZ_CountryChoice;

public class Manager_EasterEgg
{
	/**
	 * Host content used for the toast's activity and as the dialog's parent.
	 */
	public MLContent_Loading loadingContent = null;
	/**
	 * Time of the last accepted click. Each accepted click refreshes it, so the 2000 ms window
	 * applies between consecutive clicks, not to the whole sequence.
	 */
	public long lastClickTime = 0;
	/**
	 * Clicks counted in the current attempt. Reaching 6 opens the dialog, and the count returns to
	 * 0 on a timeout or when the dialog is dismissed.
	 */
	public int clickCount = 0;
	/**
	 * Static and reused through setText, so quick clicks replace the text of one toast instead of
	 * queueing many. It is only created once the server reply allows the gesture.
	 */
	public static Toast toast = null;

	public Manager_EasterEgg(final MLContent_Loading loadingContent, final View view)
	{
		this.loadingContent = loadingContent;

		JMM_ZZZ_CountryChoice jmm = new JMM_ZZZ_CountryChoice();
		// Requires Manager_User.userData.mUser to be loaded before construction.
		jmm.Call_Email = Manager_User.userData.mUser.mEmail;
		Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener()
		{
			@Override
			public void onResult(JMM jmm)
			{
				JMM_ZZZ_CountryChoice castedJMM = (JMM_ZZZ_CountryChoice) jmm;

				// Both a zero result code and Reply_IsExist are needed; otherwise no listener is
				// attached and the view keeps whatever click handling it had.
				if (castedJMM.Reply_ZZ_ResultCode == 0 && castedJMM.Reply_IsExist)
				{
					if (view != null)
					{
						toast = Toast.makeText(loadingContent.getMLActivity(), "null", Toast.LENGTH_SHORT);

						view.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// Worked example: clicks 2 to 5, each arriving within 2000 ms of
								// the previous one, leave remain at 4, 3, 2, 1. The sixth click
								// gives remain 0 and opens the dialog.
								++clickCount;

								if (clickCount == 1)
								{
									// The first click starts the timer, and the toast reports 5
									// clicks remaining (6 - 1).
									lastClickTime = JMDate.getCurrentTime();

									toast.setText(new StringBuilder("이스터에그 호출 시작! 앞으로 ").append(String.valueOf(6 - clickCount)).append("번 클릭하시면 이스터에그 사용 가능합니다").toString());
								}
								else
								{
									// When JMDate.isNotInInterval reports the window exceeded, the
									// count restarts at 0 without refreshing the time. The next
									// click is then handled as a new first click.
									if (JMDate.isNotInInterval(lastClickTime, 2000))
									{
										clickCount = 0;
										toast.setText("안타깝게도 이스터에그 호출 실패..");
									}
									else
									{
										int remain = 6 - clickCount;
										// While the dialog is open clickCount stays at 6. Extra
										// clicks within the window give a negative remain, match
										// neither branch and only re-show the previous toast text.
										if (remain == 0)
										{
											toast.setText("뿅!");
											Dialog_EasterEgg easterEggDialog = new Dialog_EasterEgg(Manager_EasterEgg.this.loadingContent);
											easterEggDialog.setOnDismissListener(new OnDialogResultListener()
											{
												@Override
												public void onDialogResult(Dialog__Progenitor dialog)
												{
													DialogBasic3 dialogBasic3 = ((DialogBasic3) dialog);
													// Clearing the count on dismissal lets the gesture
													// be repeated from the start.
													resetClickCount();
												}

												public void resetClickCount()
												{
													Manager_EasterEgg.this.clickCount = 0;
												}
											}).show();
										}
										else if (remain > 0)
										{
											lastClickTime = JMDate.getCurrentTime();
											// The count is recomputed as 6 - clickCount, so after
											// the third click the toast shows 3.
											toast.setText(new StringBuilder("앞으로 ").append(String.valueOf(6 - clickCount)).append("번 더 클릭!").toString());
										}
									}
								}

								// Runs on every branch, including the negative-remain case where
								// the text is unchanged.
								toast.show();
							}
						});
					}
				}
			}
		}).start();
	}

	/**
	 * The instance fields mirror the current selections and are only written to Manager_Pref when
	 * the submit view is clicked.
	 */
	public class Dialog_EasterEgg extends DialogBasic3
	{
		public View rootView = null;
		public RadioGroup languageGroupA = null;
		public RadioGroup languageGroupB = null;
		public RadioGroup countryGroupA = null;
		public RadioGroup countryGroupB = null;
		public RadioGroup countryGroupC = null;

		/**
		 * Last checked button across all language groups, kept so it can be unchecked when a
		 * button in another group is picked.
		 */
		public RadioButton selectedLanguageButton = null;
		public RadioButton selectedCountryButton = null;

		/**
		 * These defaults are replaced near the end of the constructor by the values restored from
		 * Manager_Pref.
		 */
		public JMLanguage language = JMLanguage.ZZ;
		public JMCountry country = JMCountry.ZZ;
		/**
		 * Seeded from preferences at construction and then updated by the check box listeners.
		 */
		public boolean isDevMode = Manager_Pref.CZZ_EasterEgg_IsQA.get();
		public boolean showAd = Manager_Pref.CZZ_EasterEgg_ShowAd.get();

		public RadioGroup.OnCheckedChangeListener languageListener;
		public RadioGroup.OnCheckedChangeListener countryListener;

		public Dialog_EasterEgg(MLContent loadingContent)
		{
			super(loadingContent);

			Manager_Pref.CZZ_Contest_Progress.get();

			this.languageListener = new RadioGroup.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(RadioGroup radioGroup, int i)
				{
					// A RadioGroup only keeps its own buttons exclusive. So when the new id
					// differs from the recorded button, that button, possibly in the other group,
					// is unchecked by hand.
					if (Dialog_EasterEgg.this.selectedLanguageButton != null && Dialog_EasterEgg.this.selectedLanguageButton.getId() != i)
						Dialog_EasterEgg.this.selectedLanguageButton.setChecked(false);
					// Any id not listed here falls back to ZZ, the same as the "none" button.
					switch (i)
					{
						case R.id.dialog_easteregg_layout_language_radiobtn_none:
							Dialog_EasterEgg.this.language = JMLanguage.ZZ;
							break;
						case R.id.dialog_easteregg_layout_language_radiobtn_kr:
							Dialog_EasterEgg.this.language = JMLanguage.Korean;
							break;
						case R.id.dialog_easteregg_layout_language_radiobtn_en:
							Dialog_EasterEgg.this.language = JMLanguage.English;
							break;
						case R.id.dialog_easteregg_layout_language_radiobtn_jp:
							Dialog_EasterEgg.this.language = JMLanguage.Japanese;
							break;
						default:
							Dialog_EasterEgg.this.language = JMLanguage.ZZ;
							break;
					}
					// The view found for the new id becomes the recorded selection for the next
					// change.
					Dialog_EasterEgg.this.selectedLanguageButton = (RadioButton) Dialog_EasterEgg.this.rootView.findViewById(i);
				}
			};
			this.countryListener = new RadioGroup.OnCheckedChangeListener()
			{

				@Override
				public void onCheckedChanged(RadioGroup radioGroup, int i)
				{
					// Same cross-group handling as the language listener, spread over three
					// country groups.
					if (Dialog_EasterEgg.this.selectedCountryButton != null && Dialog_EasterEgg.this.selectedCountryButton.getId() != i)
						Dialog_EasterEgg.this.selectedCountryButton.setChecked(false);
					switch (i)
					{
						case R.id.dialog_easteregg_layout_country_radiobtn_none:
							Dialog_EasterEgg.this.country = JMCountry.ZZ;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_kr:
							Dialog_EasterEgg.this.country = JMCountry.Korea;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_jp:
							Dialog_EasterEgg.this.country = JMCountry.Japan;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_us:
							Dialog_EasterEgg.this.country = JMCountry.USA;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_th:
							Dialog_EasterEgg.this.country = JMCountry.Thailand;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_in:
							Dialog_EasterEgg.this.country = JMCountry.Indonesia;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_uk:
							Dialog_EasterEgg.this.country = JMCountry.England;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_es:
							Dialog_EasterEgg.this.country = JMCountry.Spain;
							break;
						case R.id.dialog_easteregg_layout_country_radiobtn_ch:
							Dialog_EasterEgg.this.country = JMCountry.China;
							break;
						default:
							Dialog_EasterEgg.this.country = JMCountry.ZZ;
							break;
					}
					Dialog_EasterEgg.this.selectedCountryButton = (RadioButton) Dialog_EasterEgg.this.rootView.findViewById(i);
				}
			};

			// Inflated against the dialog root for layout parameters but not attached (false),
			// then added to contentLayout explicitly.
			this.rootView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_easteregg_layout, this.getRoot(), false);
			this.contentLayout.addView(this.rootView);

			this.languageGroupA = (RadioGroup) this.rootView.findViewById(R.id.dialog_easteregg_layout_language_radiogroup_a);
			this.languageGroupB = (RadioGroup) this.rootView.findViewById(R.id.dialog_easteregg_layout_language_radiogroup_b);
			// Both language groups share one listener so that selectedLanguageButton tracks the
			// choice across them.
			this.languageGroupA.setOnCheckedChangeListener(this.languageListener);
			this.languageGroupB.setOnCheckedChangeListener(this.languageListener);

			this.countryGroupA = (RadioGroup) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiogroup_a);
			this.countryGroupB = (RadioGroup) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiogroup_b);
			this.countryGroupC = (RadioGroup) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiogroup_c);
			this.countryGroupA.setOnCheckedChangeListener(this.countryListener);
			this.countryGroupB.setOnCheckedChangeListener(this.countryListener);
			this.countryGroupC.setOnCheckedChangeListener(this.countryListener);
			((CheckBox) this.rootView.findViewById(R.id.dialog_easteregg_layout_devmode_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b)
				{
					Dialog_EasterEgg.this.isDevMode = b;
				}
			});
			((CheckBox) this.rootView.findViewById(R.id.dialog_easteregg_layout_ad_on_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b)
				{
					Dialog_EasterEgg.this.showAd = b;
				}
			});
			(this.rootView.findViewById(R.id.dialog_easteregg_layout_summit_textview)).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Language and country are stored as ISO codes, which the restore code below
					// compares case-insensitively.
					Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.set(Dialog_EasterEgg.this.language.getISOCode());
					Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(Dialog_EasterEgg.this.country.getISOCode());
					Manager_Pref.CZZ_EasterEgg_IsQA.set(Dialog_EasterEgg.this.isDevMode);
					Manager_Pref.CZZ_EasterEgg_ShowAd.set(Dialog_EasterEgg.this.showAd);

					// The field should hold a decimal integer. Empty or other text keeps the
					// saved progress value.
					int tambo;
					try
					{
						tambo = Integer.valueOf(((EditText) Dialog_EasterEgg.this.rootView.findViewById(R.id.dialog_easteregg_layout_contest_tambourine_edit)).getText().toString());
					}
					catch (NumberFormatException e)
					{
						tambo = Manager_Pref.CZZ_Contest_Progress.get();
					}
					// Written whether the text parsed or the fallback was used; an invalid entry
					// leaves the stored value unchanged.
					Manager_Pref.CZZ_Contest_Progress.set(tambo);

					JMM_ZZZ_CountryChoice jmm = new JMM_ZZZ_CountryChoice();
					jmm.Call_Email = Manager_User.userData.mUser.mEmail;
					// Call_IsUpdate is set here but left unset by the query in the manager's
					// constructor.
					jmm.Call_IsUpdate = true;
					Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener()
					{
						@Override
						public void onResult(JMM jmm)
						{
							JMM_ZZZ_CountryChoice castedJMM = (JMM_ZZZ_CountryChoice) jmm;

							// The process ends only on result code 0. Any other code leaves the
							// dialog open, with the preferences already saved.
							if (castedJMM.Reply_ZZ_ResultCode == 0)
								System.exit(0);
						}
					}).start();
				}
			});
			// Listeners are attached before these setChecked calls, so checking a button here also
			// fires the listener and records selectedLanguageButton. Without that, the first pick
			// in the other group would leave two buttons checked. The language field is then set
			// explicitly, and an unrecognized stored code selects the "none" button and ZZ.
			if (Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.get().equalsIgnoreCase(JMLanguage.Korean.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_language_radiobtn_kr)).setChecked(true);
				this.language = JMLanguage.Korean;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.get().equalsIgnoreCase(JMLanguage.Japanese.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_language_radiobtn_jp)).setChecked(true);
				this.language = JMLanguage.Japanese;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_LanguageISO.get().equalsIgnoreCase(JMLanguage.English.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_language_radiobtn_en)).setChecked(true);
				this.language = JMLanguage.English;
			}
			else
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_language_radiobtn_none)).setChecked(true);
				this.language = JMLanguage.ZZ;
			}

			// Same restore for country: the stored code is compared against each listed country in
			// order, and anything else selects "none" and ZZ.
			if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.Korea.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_kr)).setChecked(true);
				this.country = JMCountry.Korea;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.Japan.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_jp)).setChecked(true);
				this.country = JMCountry.Japan;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.USA.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_us)).setChecked(true);
				this.country = JMCountry.USA;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.Thailand.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_th)).setChecked(true);
				this.country = JMCountry.Thailand;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.Indonesia.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_in)).setChecked(true);
				this.country = JMCountry.Indonesia;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.England.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_uk)).setChecked(true);
				this.country = JMCountry.England;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.Spain.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_es)).setChecked(true);
				this.country = JMCountry.Spain;
			}
			else if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().equalsIgnoreCase(JMCountry.China.getISOCode()))
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_ch)).setChecked(true);
				this.country = JMCountry.China;
			}
			else
			{
				((RadioButton) this.rootView.findViewById(R.id.dialog_easteregg_layout_country_radiobtn_none)).setChecked(true);
				this.country = JMCountry.ZZ;
			}
			((CheckBox) this.rootView.findViewById(R.id.dialog_easteregg_layout_devmode_checkbox)).setChecked(Manager_Pref.CZZ_EasterEgg_IsQA.get());
			((CheckBox) this.rootView.findViewById(R.id.dialog_easteregg_layout_ad_on_checkbox)).setChecked(Manager_Pref.CZZ_EasterEgg_ShowAd.get());
			((TextView) this.rootView.findViewById(R.id.dialog_easteregg_layout_fcm_token_textview)).setText(new StringBuilder("FCM Token : ").append(Manager_Pref.FCM_REG_ID.get().toString()).toString());
			((TextView) this.rootView.findViewById(R.id.dialog_easteregg_layout_fcm_token_textview)).setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					// Reaches the clipboard service through the application context from
					// JMProject_AndroidApp rather than the dialog's activity.
					Context context = JMProject_AndroidApp.getContext();
					String label = "Copied Text";
					String text = Manager_Pref.FCM_REG_ID.get().toString();
					ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText(label, text);
					clipboard.setPrimaryClip(clip);
					// Returning false reports the long click as not consumed.
					return false;
				}
			});
			((EditText) this.rootView.findViewById(R.id.dialog_easteregg_layout_contest_tambourine_edit)).setText(String.valueOf(Manager_Pref.CZZ_Contest_Progress.get()));
		}
	}
}
