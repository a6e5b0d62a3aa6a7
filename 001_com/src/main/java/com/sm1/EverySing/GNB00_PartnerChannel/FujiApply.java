/*
 * Shows an application form with name, email and phone fields plus an agreement checkbox, and
 * sends the entered values to the server as a JMM_ZZ_Fuji_Apply message. Each field's validity is
 * kept as a flag in formState.mIsCheckOK, keyed by that field's view id. Text watchers and the two
 * inner validator helpers write these flags, and the title bar's text button reads them before
 * sending. On a successful send the hosting activity finishes with RESULT_OK, while the close
 * button and the back key go through an exit dialog. A banner image for the form is fetched
 * separately while the screen is built.
 */
package com.sm1.EverySing.GNB00_PartnerChannel;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Apply;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Apply_Banner_Get;
import com.cyrerio.everysing.server.structure.SNFujiApplyInfo;

import app.analytics.SignUpFormState;
import app.main.core.util.support.validator.BooleanFieldValidator;
import app.main.core.util.support.validator.NameFieldValidator;

import java.io.IOException;

public class FujiApply extends MLContent_Loading
{
    public ImageView bannerImageView = null;
    public OpacityImageView fullFormMoreImageView = null;
    public CommonCheckboxType1 agreeCheckbox = null;
    public CommonEditTextParent nameEditText = null;
    public CommonEditTextParent emailEditText = null;
    public CommonEditTextParent phoneEditText = null;
    /**
     * Holds the per-field validity flags and the name and email states that the watchers and
     * helpers share. It is created in on0Create before either helper, because their constructors
     * write into it.
     */
    public SignUpFormState formState = null;
    public EmailInputHelper emailInputHelper = null;
    public NameInputHelper nameInputHelper = null;
    /**
     * Sent as mUserPostingUUID with the application. It stays 0 when the no-argument constructor
     * is used.
     */
    public long aPostingUUID = 0;

    public FujiApply()
    {
        super();
    }

    public FujiApply(long postingUUID)
    {
        super();
        aPostingUUID = postingUUID;
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        {
            TitleBarLayout tTitleBar = new TitleBarLayout(getMLActivity());
            // The close button and the back key both call showExitDialog, so neither leaves the
            // form without the exit dialog.
            tTitleBar.setTitleText(LSA2.Detail.PartnerChannel13.get()).setTitleStyle(TitleBarLayout.TITLE_STYLE.WHITE).setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    FujiApply.this.showExitDialog();
                }
            }).removeButtons().addTextButton(LSA2.My.Audition13.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Runs the checks in a fixed order (agreement, name, email, phone) and stops
                    // at the first failure, so only one toast shows. For example, with the box
                    // ticked and name and email valid but a 9-character phone entry, only the
                    // phone toast appears.
                    boolean isValid = true;

                    if (isValid)
                    {
                        if (!agreeCheckbox.isCheckBoxChecked())
                        {
                            isValid = false;
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel70.get());
                        }
                    }
                    if (isValid)
                    {
                        if (!formState.mIsCheckOK.get(nameEditText.getId()))
                        {
                            isValid = false;
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel23.get());
                        }
                    }
                    if (isValid)
                    {
                        if (!formState.mIsCheckOK.get(emailEditText.getId()))
                        {
                            isValid = false;
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel24.get());
                        }
                    }
                    if (isValid)
                    {
                        if (!formState.mIsCheckOK.get(phoneEditText.getId()))
                        {
                            isValid = false;
                            JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel25.get());
                        }
                    }
                    if (isValid)
                    {
                        AsyncTask_IndeterminateProgress_OnMLContent applyTask= new AsyncTask_IndeterminateProgress_OnMLContent(getMLContent())
                        {
                            public JMM_ZZ_Fuji_Apply response = null;
                            public SNFujiApplyInfo info = new SNFujiApplyInfo();

                            @Override
                            public void task2_InBackground() throws Throwable
                            {
                                // Copies the current field texts and the posting id into the
                                // request at send time.
                                info.mName = nameEditText.getText().toString();
                                info.mEmail = emailEditText.getText().toString();
                                info.mPhoneNumber = phoneEditText.getText().toString();
                                info.mUserPostingUUID = aPostingUUID;

                                response = new JMM_ZZ_Fuji_Apply();
                                response.Call_Fuji_ApplyInfo = info;
                                // A failed send or a reply that is not a success becomes an
                                // exception, so task9_InPostExecute sees it as an error rather
                                // than as a non-null response.
                                if(!Tool_App.sendDefaultJMM(response) || !response.isSuccess()) throw new IOException("JMM_ZZ_Fuji_Apply failure");
                            }

                            @Override
                            public void task9_InPostExecute(Throwable error, boolean isCancelled)
                            {
                                super.task9_InPostExecute(error, isCancelled);

                                // Only a non-null response with no error and no cancellation
                                // counts as success. The activity result is set to RESULT_OK
                                // before finish so the caller receives it, and then a confirmation
                                // toast shows.
                                if(isCancelled)
                                {
                                    JMProject_AndroidApp.toast(LSA.Basic.Cancel.get());
                                    return;
                                }
                                else if(error != null)
                                {
                                    JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                                    JMLog.uex(error);
                                    return;
                                }
                                else if(response != null)
                                {
                                    FujiApply.this.getMLActivity().setResult(Activity.RESULT_OK, null);
                                    FujiApply.this.getMLActivity().finish();

                                    JMProject_AndroidApp.toast(LSA2.Detail.PartnerChannel27.get());
                                }
                                else
                                {
                                    JMProject_AndroidApp.toastL(LSA.Error.FailedByUnknownReason.get());
                                }
                            }
                        };
                        applyTask.finished = true;
                        applyTask.executeAsyncTask();
                    }
                }
            });
            getRoot().addView(tTitleBar);
        }

        {
            // Inflated with attachToRoot false and then added explicitly, so the layout params
            // from the XML are still resolved against getRoot().
            View applyLayout = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_fuji_apply_input_layout, getRoot(), false);
            getRoot().addView(applyLayout);

            bannerImageView = (ImageView)applyLayout.findViewById(R.id.my_fuji_apply_input_layout_form_title_textview_top_banner);
            fullFormMoreImageView = (OpacityImageView)applyLayout.findViewById(R.id.my_fuji_apply_input_layout_full_form_more_imageview);
            agreeCheckbox = (CommonCheckboxType1)applyLayout.findViewById(R.id.my_fuji_apply_input_layout_agree_checkbox);
            nameEditText = (CommonEditTextParent)applyLayout.findViewById(R.id.my_fuji_apply_input_layout_name_edittext);
            emailEditText = (CommonEditTextParent)applyLayout.findViewById(R.id.my_fuji_apply_input_layout_email_edittext);
            phoneEditText = (CommonEditTextParent)applyLayout.findViewById(R.id.my_fuji_apply_input_layout_phone_edittext);
            // Order matters here. The edit texts must be found before formState is created, and
            // formState must exist before the helpers, because each helper constructor stores a
            // false flag in formState under its field's view id.
            formState = new SignUpFormState();
            emailInputHelper = new EmailInputHelper(Tool_App.getCurrentMLContent());
            nameInputHelper = new NameInputHelper(Tool_App.getCurrentMLContent());
            // The phone field has no helper, so its flag is seeded false here. Together with the
            // two helpers, this makes all three fields start invalid until they are edited.
            formState.mIsCheckOK.put(phoneEditText.getId(), false);


            {
                TextView formTitleTextView = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_form_title_textview);
                formTitleTextView.setText(LSA2.Detail.PartnerChannel68.get());

                TextView viewFullFormTextView = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_view_full_form_textview);
                viewFullFormTextView.setText(LSA2.Detail.PartnerChannel16.get());

                TextView fullFormTextView = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_full_form_textview);
                fullFormTextView.setText(LSA2.Detail.PartnerChannel71.get());

                TextView nameTextView = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_name_textview);
                nameTextView.setText(LSA2.Detail.PartnerChannel19.get());

                TextView emailTextView = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_email_textview);
                emailTextView.setText(LSA2.Detail.PartnerChannel20.get());

                TextView phoneTextView = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_phone_textview);
                phoneTextView.setText(LSA2.Detail.PartnerChannel21.get());
            }

            agreeCheckbox.setCheckBoxText(LSA2.Detail.PartnerChannel18.get());
            agreeCheckbox.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    agreeCheckbox.setCheckBoxCheck(!agreeCheckbox.isCheckBoxChecked());
                }
            });


            //name
            {
                nameEditText.setHint(LSA2.My.Setting104.get());
                nameEditText.addTextChangedListener(new TextWatcher()
                {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Clearing the name resets its state to S0_Initial before validate runs.
                        // This watcher never writes the name flag itself; that flag is written
                        // only by NameInputHelper.
                        String str = s.toString();
                        if (str.length() == 0)
                        {
                            formState.mState_UserName = SignUpFormState.UserNameState.S0_Initial;
                        }


                        nameInputHelper.validate();
                    }
                });

            }


            //email
            {
                emailEditText.setHint(LSA2.My.Setting105.get());

                emailEditText.addTextChangedListener(new TextWatcher()
                {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Sets a first-pass flag by length: empty or one character is invalid, and
                        // two or more is valid, e.g. "a" gives false and "ab" gives true. The
                        // empty case also resets the email state to S0_Initial. The flag can then
                        // be replaced through emailInputHelper's onCheckResult.
                        String str = s.toString();
                        if (str.length() == 0)
                        {
                            formState.mState_Email = SignUpFormState.EmailState.S0_Initial;
                            formState.mIsCheckOK.put(emailEditText.getId(), false);
                        }
                        else if (str.length() == 1)
                        {
                            formState.mIsCheckOK.put(emailEditText.getId(), false);
                        }
                        else
                        {
                            formState.mIsCheckOK.put(emailEditText.getId(), true);
                        }
                        emailInputHelper.validate();

                    }
                });
            }


            //phone
            {
                phoneEditText.setHint(LSA2.Detail.PartnerChannel22.get());
                phoneEditText.addTextChangedListener(new TextWatcher()
                {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // Accepts a length of 10 or 11 characters only; 9 or 12 characters set the
                        // flag false. The length counts any characters, not just digits.
                        if ((s.length() > 9) && (s.length() < 12))
                        {
                            formState.mIsCheckOK.put(phoneEditText.getId(), true);
                        }
                        else
                        {
                            formState.mIsCheckOK.put(phoneEditText.getId(), false);
                        }
                    }
                });
            }

            // The arrow image and the full-form text both open the same terms page in
            // SettingTermsDetail, titled with the form title text.
            fullFormMoreImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getMLActivity().startActivity(new SettingTermsDetail(LSA2.Detail.PartnerChannel68.get(), "https://www.singing-app.example/user/partner_agree", false));
                }
            });

            {
                TextView template = (TextView) applyLayout.findViewById(R.id.my_fuji_apply_input_layout_full_form_textview);
                template.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        getMLActivity().startActivity(new SettingTermsDetail(LSA2.Detail.PartnerChannel68.get(), "https://www.singing-app.example/user/partner_agree", false));
                    }
                });
            }
        }

        // Fetches the banner independently of the form. On success its URL is loaded into
        // bannerImageView; on failure the banner is left as inflated.
        Tool_App.createJMMSender(new JMM_ZZ_Fuji_Apply_Banner_Get()).setResultListener(new OnJMMResultListener()
        {
            @Override
            public void onResult(JMM jmm)
            {
                JMM_ZZ_Fuji_Apply_Banner_Get t = (JMM_ZZ_Fuji_Apply_Banner_Get) jmm;
                if(t.isSuccess())
                {
                    Manager_Glide.getInstance().loadUrl(bannerImageView, t.Reply_Banner.mCloudFrontUrl);
                }
            }
        }).start();
    }

    @Override
    public boolean onPressed_Back()
    {
        // Replaces the default back behavior with the exit dialog, and returning true reports the
        // press as handled.
        showExitDialog();
        return true;
    }

    public final void showExitDialog()
    {
        // Confirming through the submit button finishes the activity without setting a result,
        // unlike a successful application, which sets RESULT_OK. The listener is attached only if
        // the dialog exposes a submit button.
        DialogBasic basic = new DialogBasic(getMLContent());
        basic.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        basic.setContentType(DialogBasic.ContentType.TEXT);
        basic.setContentHtml(LSA2.Detail.PartnerChannel69.get());

        View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FujiApply.this.getMLActivity().finish();
            }
        };

        if (basic.submitButton != null)
        {
            basic.submitButton.setOnClickListener(clickListener);
        }

        // Dismissing the dialog only closes it and leaves the form open.
        basic.setOnDismissListener(new OnDialogResultListener()
        {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog)
            {
                DialogBasic d = (DialogBasic)dialog;
                d.dismiss();
            }
        });

        basic.show();
    }

    /**
     * Connects BooleanFieldValidator to the email field. It reads the input from emailEditText,
     * keeps the email state and its message in formState.mState_Email, and turns the resulting
     * state text into the email flag.
     */
    public class EmailInputHelper extends BooleanFieldValidator
    {

        public MLContent context = null;

        public EmailInputHelper(MLContent content)
        {
            // Must be constructed after formState and emailEditText exist, since it seeds the
            // email flag to false here.
            super(false);
            context = content;
            formState.mIsCheckOK.put(emailEditText.getId(), false);
        }

        @Override
        public void setEmailState(SignUpFormState.EmailState state)
        {
            formState.mState_Email = state;
        }

        public boolean isCheckOK()
        {
            return formState.mIsCheckOK.get(emailEditText.getId());
        }

        @Override
        public String getInputText()
        {
            return emailEditText.getText().toString();
        }

        @Override
        public void setStateText(String msg)
        {
            // Writes the message into the current mState_Email object, whose mText onCheckResult
            // then reads.
            formState.mState_Email.mText = msg;
        }

        @Override
        public void onCheckResult(boolean isEmailFormat, boolean isTrimmed)
        {
            // An empty state text or "INIT" (in any case) means no error, so the flag becomes
            // true; any other text marks the email invalid. Neither parameter affects the result.
            String state = formState.mState_Email.mText;

            if ((state.length() > 0) && !(state.equalsIgnoreCase("INIT")))
            {
                formState.mIsCheckOK.put(emailEditText.getId(), false);
            }
            else
            {
                formState.mIsCheckOK.put(emailEditText.getId(), true);
            }
        }

        @Override
        public MLContent getRootContent()
        {
            return context;
        }
    }

    /**
     * Follows the same pattern as EmailInputHelper for the name field, built on
     * NameFieldValidator, with the name's state kept in formState.mState_UserName.
     */
    public class NameInputHelper extends NameFieldValidator
    {
        public MLContent context = null;

        public NameInputHelper(MLContent content)
        {
            super();
            context = content;
            formState.mIsCheckOK.put(nameEditText.getId(), false);
        }

        @Override
        public void setUserNameState(SignUpFormState.UserNameState state)
        {
            formState.mState_UserName = state;
        }

        @Override
        public void onCheckResult(boolean nameAvailTest, boolean isTrimmed)
        {
            // Uses the same rule as for email: an empty or "INIT" state text makes the name valid
            // and any other text makes it invalid, regardless of nameAvailTest and isTrimmed.
            String state = formState.mState_UserName.mText;

            if ((state.length() > 0) && !(state.equalsIgnoreCase("INIT")))
            {
                formState.mIsCheckOK.put(nameEditText.getId(), false);
            }
            else
            {
                formState.mIsCheckOK.put(nameEditText.getId(), true);
            }
        }

        @Override
        public String getInputText()
        {
            return nameEditText.getText().toString();
        }

        @Override
        public MLContent getRootContent()
        {
            return context;
        }
    }
}
