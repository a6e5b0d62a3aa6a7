/*
 * Builds a fan application form from an inflated layout and tracks whether required fields pass in
 * mTextChecker.mIsCheckOK, a flag store keyed by each field's view id. Watchers on the name and
 * email fields, the birthday date picker and the three inner checkers write those flags. Each
 * checker's constructor seeds its field as false, and its refreshUI_InMainThread sets the flag
 * from the state text held in the shared Manager_TextChecker. The phone field is judged by length
 * alone. isAllChecked reads the flags for agreement, name, email and phone, and the getters return
 * the raw field values.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCheckboxType1;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.LoginJoinEmailGenderOption;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_TextChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractBirthDayChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractEmailChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractUserNameChecker;

public class FanduApplyLayout extends FrameLayout
{
    private TextView mBanner1stTextView = null;
    private TextView mBanner2ndTextView = null;
    private OpacityImageView mFormMoreImageView = null;
    private CommonCheckboxType1 mAgreeCheckBox = null;
    private CommonEditTextParent mNameEditText = null;
    private CommonEditTextParent mEmailEditText = null;
    private TextView mBirthDayEditText = null;
    private CommonRadioGroupLayout mGenderRadioLayout = null;
    /**
     * The two gender items: index 0 holds the male label and index 1 the female label, which
     * isMaleGender relies on.
     */
    private LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[] mItems = null;
    private CommonEditTextParent mPhonenumberEditText = null;
    private CommonEditTextParent mAddressEditText = null;
    private CommonEditTextParent mMarryEditText = null;
    private CommonEditTextParent mJobEditText = null;
    private CommonEditTextParent mMotiveEditText = null;
    private CommonEditTextParent mFavoriteEditText = null;
    private CommonEditTextParent mSpecialityEditText = null;
    private CommonEditTextParent mToSBSEditText = null;

    /**
     * Date shown in the birthday field, with a one-based month; it is created on the first
     * setBirthDay call and then changed in place.
     */
    private JMDate mBirthDay = null;
    /**
     * Last chosen date in the picker's form: mMonth is zero-based (0 is January), so setBirthDay
     * always receives mMonth + 1.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;

    /**
     * Shared check state: each checker writes its state here, and the mIsCheckOK flags keyed by
     * view id are what isAllChecked and getBirthDay read.
     */
    private Manager_TextChecker mTextChecker = null;
    private EmailChecker mEmailChecker = null;
    private UserNameChecker mUserNameChecker = null;
    private BirthDayChecker mBirthDayChecker = null;

    public FanduApplyLayout(Context context)
    {
        super(context);
        // Created before initView because the watchers and checkers built there write into it.
        this.mTextChecker = new Manager_TextChecker();
        this.initView();
    }

    private void initView()
    {
        Context context = this.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching (false) and added with addView as the last step of initView.
        View v = inflater.inflate(R.layout.my_fandu_apply_input_layout, this, false);
        this.mBanner1stTextView = v.findViewById(R.id.my_fandu_apply_input_layout_banner_1st_textview);
        this.mBanner2ndTextView = v.findViewById(R.id.my_fandu_apply_input_layout_banner_2nd_textview);
        this.mFormMoreImageView = v.findViewById(R.id.my_fandu_apply_input_layout_full_form_more_imageview);

        this.mAgreeCheckBox = v.findViewById(R.id.my_fandu_apply_input_layout_agree_checkbox);
        this.mAgreeCheckBox.setCheckBoxText(LSA2.Detail.PartnerChannel18.get());
        // The click toggles the check mark by hand; isAllChecked reads it back through
        // isCheckBoxChecked.
        this.mAgreeCheckBox.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FanduApplyLayout.this.mAgreeCheckBox.setCheckBoxCheck(
                        !FanduApplyLayout.this.mAgreeCheckBox.isCheckBoxChecked()
                );
            }
        });

        this.mNameEditText = v.findViewById(R.id.my_fandu_apply_input_layout_name_edittext);
        this.mNameEditText.setHint(LSA2.My.Setting104.get());
        this.mNameEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // An emptied name field resets the name state to initial before the check runs, so
                // the check starts from the initial state rather than a leftover one.
                if (s.toString().length() == 0)
                {
                    FanduApplyLayout.this.mTextChecker.mState_UserName = Manager_TextChecker.Field_4UserName_State.S0_Initial;
                }
                // mUserNameChecker is created further down in initView; this watcher only calls it
                // on a text change, so it must exist before the user edits the field.
                FanduApplyLayout.this.mUserNameChecker.checkValueAndRefreshUI();
            }
        });

        this.mEmailEditText = v.findViewById(R.id.my_fandu_apply_input_layout_email_edittext);
        this.mEmailEditText.setHint(LSA2.My.Setting105.get());
        this.mEmailEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String str = s.toString();
                // Sets the flag by length: empty resets the email state and fails, one character
                // fails, and two or more pass for now. The flag is set before the check so that
                // EmailChecker.isCheckOK reports it while the check runs; refreshUI_InMainThread
                // then overwrites it from the state text.
                if (str.length() == 0)
                {
                    FanduApplyLayout.this.mTextChecker.mState_Email = Manager_TextChecker.Field_2Email_State.S0_Initial;
                    FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mEmailEditText.getId(), false);
                }
                else if (str.length() == 1)
                {
                    FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mEmailEditText.getId(), false);
                }
                else
                {
                    FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mEmailEditText.getId(), true);
                }
                FanduApplyLayout.this.mEmailChecker.checkValueAndRefreshUI();
            }
        });

        this.mBirthDayEditText = v.findViewById(R.id.my_fandu_apply_input_layout_birth_edittext);
        this.mBirthDayEditText.setHint(LSA2.Sign.Join22.get());

        this.mGenderRadioLayout = v.findViewById(R.id.my_fandu_apply_input_layout_gen_radio);
        this.mGenderRadioLayout.setViewClass(new LoginJoinEmailGenderOption(this.getContext()));

        this.mItems = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[2];
        this.mItems[0] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(LSA.Audition.Male.get());
        this.mItems[1] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(LSA.Audition.Female.get());
        this.mGenderRadioLayout.createItems(this.mItems);
        // Male (index 0) is preselected, so isMaleGender returns true until the user picks the
        // other item.
        this.mGenderRadioLayout.setSelectIndex(0);
        this.mPhonenumberEditText = v.findViewById(R.id.my_fandu_apply_input_layout_phone_edittext);
        this.mPhonenumberEditText.setHint(LSA2.Detail.PartnerChannel22.get());
        this.mPhonenumberEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A phone number counts as valid only at exactly 11 characters
                int nCount = s.length();
                // For example "01012345678" has 11 characters and passes, while "010-1234-5678"
                // has 13 and fails.
                if (nCount == 11)
                    FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mPhonenumberEditText.getId(), true);
                else
                    FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mPhonenumberEditText.getId(), false);
            }
        });

        // Each checker constructor puts false for its field's view id into mIsCheckOK, so it must
        // run after that field is found above. The birthday checker must also exist before
        // setBirthDay is called below, because setBirthDay runs its check.
        this.mEmailChecker = new EmailChecker(
                Tool_App.getCurrentMLContent()
        );
        this.mUserNameChecker = new UserNameChecker(
                Tool_App.getCurrentMLContent()
        );
        this.mBirthDayChecker = new BirthDayChecker(
                Tool_App.getCurrentMLContent()
        );
        // The phone field has no checker, so its flag is seeded false here and stays false until
        // the watcher sees exactly 11 characters.
        this.mTextChecker.mIsCheckOK.put(this.mPhonenumberEditText.getId(), false);

        // mBirthDay is still null at this point, so the defaults apply: year 2000, zero-based
        // month 1 and day 1. setBirthDay receives these as 2000, 2, 1 and shows that date in the
        // field.
        this.mYear = this.mBirthDay != null ? this.mBirthDay.getYear() : 2000;
        this.mMonth = this.mBirthDay != null ? this.mBirthDay.getMonth() - 1 : 1;
        this.mDay = this.mBirthDay != null ? this.mBirthDay.getDayOfMonth() : 1;
        this.setBirthDay(this.mYear, this.mMonth + 1, this.mDay);
        this.mBirthDayEditText.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker opens on the last chosen date, and its month argument is zero-based,
                // matching mMonth.
                DatePickerDialog dialog = new DatePickerDialog(
                        FanduApplyLayout.this.getContext(),
                        FanduApplyLayout.this.mDateSetListener,
                        FanduApplyLayout.this.mYear,
                        FanduApplyLayout.this.mMonth,
                        FanduApplyLayout.this.mDay
                );
                dialog.show();
                // Runs the birthday check again when the dialog closes, whether a date was set or
                // the dialog was cancelled.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        FanduApplyLayout.this.mBirthDayChecker.checkValueAndRefreshUI();
                    }
                });

            }
        });

        this.mAddressEditText = v.findViewById(R.id.my_fandu_apply_input_layout_address_edittext);
        this.mAddressEditText.setHint(LSA2.Detail.PartnerChannel32.get());
        this.mMarryEditText = v.findViewById(R.id.my_fandu_apply_input_layout_marry_edittext);
        this.mMarryEditText.setHint(LSA2.Detail.PartnerChannel34.get());
        this.mJobEditText = v.findViewById(R.id.my_fandu_apply_input_layout_job_edittext);
        this.mJobEditText.setHint(LSA2.Detail.PartnerChannel36.get());
        this.mMotiveEditText = v.findViewById(R.id.my_fandu_apply_input_layout_motive_edittext);
        this.mMotiveEditText.setHint(LSA2.Detail.PartnerChannel38.get());
        this.mFavoriteEditText = v.findViewById(R.id.my_fandu_apply_input_layout_favorite_edittext);
        this.mFavoriteEditText.setHint(LSA2.Detail.PartnerChannel40.get());
        this.mSpecialityEditText = v.findViewById(R.id.my_fandu_apply_input_layout_specialty_edittext);
        this.mSpecialityEditText.setHint(LSA2.Detail.PartnerChannel42.get());
        this.mToSBSEditText = v.findViewById(R.id.my_fandu_apply_input_layout_sbs_comment_edittext);
        this.mToSBSEditText.setHint(LSA2.Detail.PartnerChannel44.get());

        // Label
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_form_title_textview)).setText(LSA2.Detail.PartnerChannel30.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_view_full_form_textview)).setText(LSA2.Detail.PartnerChannel16.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_full_form_textview)).setText(LSA2.Detail.PartnerChannel53.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_name_textview)).setText(LSA2.Detail.PartnerChannel19.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_email_textview)).setText(LSA2.Detail.PartnerChannel20.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_birth_textview)).setText(LSA2.My.Audition50.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_gen_textview)).setText(LSA2.Detail.PartnerChannel54.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_phone_textview)).setText(LSA2.Detail.PartnerChannel21.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_address_textview)).setText(LSA2.Detail.PartnerChannel31.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_marry_textview)).setText(LSA2.Detail.PartnerChannel33.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_job_textview)).setText(LSA2.Detail.PartnerChannel35.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_motive_textview)).setText(LSA2.Detail.PartnerChannel37.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_favorite_textview)).setText(LSA2.Detail.PartnerChannel39.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_specialty_textview)).setText(LSA2.Detail.PartnerChannel41.get());
        ((TextView) v.findViewById(R.id.my_fandu_apply_input_layout_sbs_comment_textview)).setText(LSA2.Detail.PartnerChannel43.get());

        this.addView(v);
    }

    /**
     * Takes a one-based month, stores the date in mBirthDay, writes its formatted text into the
     * field and runs the birthday check. The check reads that text back through
     * BirthDayChecker.getText, so mBirthDayChecker must already exist.
     */
    private void setBirthDay(int year, int month, int day)
    {
        if (this.mBirthDay == null)
            this.mBirthDay = new JMDate();
        this.mBirthDay.setYear(year);
        this.mBirthDay.setMonth(month);
        this.mBirthDay.setDayOfMonth(day);
        this.mBirthDayEditText.setText(Tool_App.getFormattedDateTime(this.mBirthDay, false));
        this.mBirthDayChecker.checkValueAndRefreshUI();
    }

    /**
     * Stores the picked date in the fields the next dialog opens with, then updates the shown date
     * and its check.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
        {
            FanduApplyLayout.this.mYear = year;
            FanduApplyLayout.this.mMonth = month;
            FanduApplyLayout.this.mDay = dayOfMonth;
            // The picker's month is zero-based
            FanduApplyLayout.this.setBirthDay(FanduApplyLayout.this.mYear, FanduApplyLayout.this.mMonth + 1, FanduApplyLayout.this.mDay);
        }
    };


    //********************************************************************************************************************************
    // Public Setters & Getters

    public void setBannerText(String str1, String str2)
    {
        // A null string hides that banner line. A non-null string sets the text but does not set
        // the line visible, so a line hidden by an earlier call stays hidden.
        if (str1 != null)
            this.mBanner1stTextView.setText(str1);
        else
            this.mBanner1stTextView.setVisibility(GONE);
        if (str2 != null)
            this.mBanner2ndTextView.setText(str2);
        else
            this.mBanner2ndTextView.setVisibility(GONE);
    }

    public void setOnFormMoreImageViewClickListener(View.OnClickListener listener)
    {
        this.mFormMoreImageView.setOnClickListener(listener);
    }


    /**
     * Checks agreement, name, email and phone in that order, shows the toast for the first failing
     * one only and returns false. The birthday flag is not checked here.
     */
    public boolean isAllChecked()
    {
        if (this.mAgreeCheckBox.isCheckBoxChecked() == false)
        {
            Tool_App.toast(LSA2.Detail.PartnerChannel26.get());
            return false;
        }
        if (this.mTextChecker.mIsCheckOK.get(this.mNameEditText.getId()) == false)
        {
            Tool_App.toast(LSA2.Detail.PartnerChannel23.get());
            return false;
        }
        if (this.mTextChecker.mIsCheckOK.get(this.mEmailEditText.getId()) == false)
        {
            Tool_App.toast(LSA2.Detail.PartnerChannel24.get());
            return false;
        }
        if (this.mTextChecker.mIsCheckOK.get(this.mPhonenumberEditText.getId()) == false)
        {
            Tool_App.toast(LSA2.Detail.PartnerChannel25.get());
            return false;
        }
        return true;
    }

    public String getName()
    {
        return this.mNameEditText.getText().toString();
    }

    public String getEmail()
    {

        return this.mEmailEditText.getText().toString();
    }

    public JMDate getBirthDay()
    {
        // If the birthday check has not passed, a new JMDate is returned instead of the picked
        // date. Otherwise the field itself is returned, so later setBirthDay calls change the
        // object the caller holds.
        if (this.mTextChecker.mIsCheckOK.get(this.mBirthDayEditText.getId()) == false)
            return new JMDate();
        return this.mBirthDay;
    }

    public boolean isMaleGender()
    {
        // Index 0 is the male item created in initView.
        return this.mGenderRadioLayout.getSelectedIndex() == 0 ? true : false;
    }

    public String getPhonenumber()
    {
        return this.mPhonenumberEditText.getText().toString();
    }

    public String getAddress()
    {
        return this.mAddressEditText.getText().toString();
    }

    public String getMarryInfo()
    {
        return this.mMarryEditText.getText().toString();
    }

    public String getJob()
    {
        return this.mJobEditText.getText().toString();
    }

    public String getMotive()
    {
        return this.mMotiveEditText.getText().toString();
    }

    public String getFavorite()
    {
        return this.mFavoriteEditText.getText().toString();
    }

    public String getSpeciality()
    {
        return this.mSpecialityEditText.getText().toString();
    }

    public String getToSBS()
    {
        return this.mToSBSEditText.getText().toString();
    }


    /**
     * Birthday check bound to this form: it reads the date text from the birthday field and keeps
     * its state and pass flag in mTextChecker.
     */
    class BirthDayChecker extends AbstractBirthDayChecker
    {
        private MLContent aRootMLContent = null;

        public BirthDayChecker(MLContent pRootMLContent)
        {
            super();
            this.aRootMLContent = pRootMLContent;
            // Seeds the birthday flag as false, so it reads as failed until refreshUI_InMainThread
            // sets it.
            FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mBirthDayEditText.getId(), false);
        }

        @Override
        public MLContent getRootMLContent()
        {
            return this.aRootMLContent;
        }

        @Override
        public void setState(Manager_TextChecker.Field_5BirthDay_State pState_5_BirthDay)
        {
            FanduApplyLayout.this.mTextChecker.mState_Birthday = pState_5_BirthDay;
        }

        @Override
        public String getText()
        {
            // Returns null if the birthday field has not been found yet.
            return FanduApplyLayout.this.mBirthDayEditText != null ? FanduApplyLayout.this.mBirthDayEditText.getText().toString() : null;
        }

        @Override
        public void refreshUI_InMainThread(boolean pIsW, boolean pIsA)
        {
            // The flag is true when the state text is empty or equals "INIT" in any letter case,
            // and false for any other text. For example, an empty state text passes and "init"
            // also passes.
            String strText = FanduApplyLayout.this.mTextChecker.mState_Birthday.mText;
            if ((strText.length() > 0) && (strText.equalsIgnoreCase("INIT") == false))
            {
                FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mBirthDayEditText.getId(), false);
            }
            else
            {
                FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mBirthDayEditText.getId(), true);
            }
        }

        @Override
        public String get2ndText()
        {
            // There is no second text to compare, so this returns null.
            return null;
        }

    }

    /**
     * Name check: it reads the name field and stores its state and pass flag in mTextChecker, the
     * same way BirthDayChecker does.
     */
    class UserNameChecker extends AbstractUserNameChecker
    {
        private MLContent aRootMLContent = null;

        public UserNameChecker(MLContent pRootMLContent)
        {
            super();
            this.aRootMLContent = pRootMLContent;
            // Seeds the name as failed, so a name that has never been checked is rejected by
            // isAllChecked.
            FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mNameEditText.getId(), false);
        }

        @Override
        protected void setState(Manager_TextChecker.Field_4UserName_State pState_4_UserName)
        {
            FanduApplyLayout.this.mTextChecker.mState_UserName = pState_4_UserName;
        }

        @Override
        public MLContent getRootMLContent()
        {
            return this.aRootMLContent;
        }

        @Override
        public String getText()
        {
            return FanduApplyLayout.this.mNameEditText.getText().toString();
        }

        @Override
        public void refreshUI_InMainThread(boolean pIsW, boolean pIsA)
        {
            // Uses the same rule as the birthday check: empty or "INIT" state text passes, and any
            // other text fails.
            String strText = FanduApplyLayout.this.mTextChecker.mState_UserName.mText;
            if ((strText.length() > 0) && (strText.equalsIgnoreCase("INIT") == false))
                FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mNameEditText.getId(), false);
            else
                FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mNameEditText.getId(), true);
        }

        @Override
        public String get2ndText()
        {
            return null;
        }
    }

    /**
     * Email check: it reads the email field, keeps its state and flag in mTextChecker, and also
     * exposes the flag through isCheckOK.
     */
    class EmailChecker extends AbstractEmailChecker
    {
        private MLContent aRootMLContent = null;

        public EmailChecker(MLContent pRootMLContent)
        {
            super(false);
            this.aRootMLContent = pRootMLContent;
            // Seeds the email as failed until the watcher or a check sets it.
            FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mEmailEditText.getId(), false);
        }

        @Override
        protected void setState(Manager_TextChecker.Field_2Email_State pState_4_Email)
        {
            FanduApplyLayout.this.mTextChecker.mState_Email = pState_4_Email;
        }

        @Override
        protected void setStateText(String str)
        {
            // Writes into the state object currently held in mState_Email rather than replacing
            // that object.
            FanduApplyLayout.this.mTextChecker.mState_Email.mText = str;
        }

        @Override
        protected boolean isCheckOK()
        {
            // Returns whichever flag the email watcher or refreshUI_InMainThread stored last.
            return FanduApplyLayout.this.mTextChecker.mIsCheckOK.get(FanduApplyLayout.this.mEmailEditText.getId());
        }

        @Override
        public MLContent getRootMLContent()
        {
            return this.aRootMLContent;
        }

        @Override
        public String getText()
        {
            return FanduApplyLayout.this.mEmailEditText.getText().toString();
        }

        @Override
        public void refreshUI_InMainThread(boolean pIsW, boolean pIsA)
        {
            // Uses the same pass rule as the other checkers and overwrites the length-based flag
            // that the email watcher set.
            String strText = FanduApplyLayout.this.mTextChecker.mState_Email.mText;
            if ((strText.length() > 0) && (strText.equalsIgnoreCase("INIT") == false))
                FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mEmailEditText.getId(), false);
            else
                FanduApplyLayout.this.mTextChecker.mIsCheckOK.put(FanduApplyLayout.this.mEmailEditText.getId(), true);
        }

        @Override
        public String get2ndText()
        {
            return null;
        }
    }
}
