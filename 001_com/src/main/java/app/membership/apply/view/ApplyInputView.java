/*
 * Builds the membership application form from one inflated layout, wires the agree checkbox, text
 * watchers, birthday picker and gender radio group, and exposes the text fields and the birthday
 * through getters. Pass/fail flags live in one SignUpFormState, whose mIsCheckOK map is keyed by
 * each field's view id; the three inner validators, the email and phone watchers and the birthday
 * picker write into that map, and getBirthDay reads it. The constructor's steps must run in order:
 * formState first, then the view lookups, then the validators that read those views' ids, and only
 * then the first updateBirthDate, which calls birthValidator. Labels and hints come from the LSA
 * and LSA2 string tables.
 */
package app.membership.apply.view;

import android.app.DatePickerDialog;
import android.content.Context;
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

import app.analytics.SignUpFormState;
import app.client.main.common.form.validation.BooleanFieldValidator;
import app.client.main.common.form.validation.NameFieldValidator;
import app.client.main.common.form.validation.TextFieldValidator;

public class ApplyInputView extends FrameLayout {

    public TextView bannerFirstText = null;
    public TextView bannerSecondText = null;

    public OpacityImageView fullFormMoreImage = null;
    public CommonCheckboxType1 agreeCheckbox = null;
    public CommonEditTextParent nameEdit = null;
    public CommonEditTextParent emailEdit = null;
    public TextView birthEdit = null;
    public CommonRadioGroupLayout genderRadio = null;
    /**
     * Holds two options, index 0 labelled male and index 1 female, filled in by the constructor.
     */
    public LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[] genderItems = null;
    public CommonEditTextParent phoneEdit = null;
    public CommonEditTextParent addressEdit = null;
    public CommonEditTextParent marryEdit = null;
    public CommonEditTextParent jobEdit = null;
    public CommonEditTextParent motiveEdit = null;
    public CommonEditTextParent favoriteEdit = null;
    public CommonEditTextParent specialtyEdit = null;
    public CommonEditTextParent sbsCommentEdit = null;

    /**
     * Created lazily by updateBirthDate and holds a one-based month, while birthMonth below keeps
     * the DatePickerDialog's zero-based month; for May, birthMonth is 4 and birthDate's month is
     * 5.
     */
    public JMDate birthDate = null;
    /**
     * Last picked date parts, read by BirthdayClickListener so the dialog reopens on them; the
     * constructor sets them to 2000, 0 and 1.
     */
    public int birthYear = 0;
    public int birthMonth = 0;
    public int birthDayOfMonth = 0;
    /**
     * Holds the per-field states and the mIsCheckOK map that the validators, watchers and
     * getBirthDay share.
     */
    public SignUpFormState formState = null;
    public EmailValidator emailValidator = null;
    public NameValidator nameValidator = null;
    public BirthdayValidator birthValidator = null;

    public ApplyInputView(Context context) {
        super(context);

        // Must come first, because each validator constructor below puts its initial false flag
        // into this object's map.
        formState = new SignUpFormState();
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so none of these views are shown until addView runs at the
        // end of the constructor.
        View v = inflater.inflate(R.layout.my_fandu_apply_input_layout, this, false);

        bannerFirstText = (TextView)v.findViewById(R.id.my_fandu_apply_input_layout_banner_1st_textview);
        bannerSecondText = (TextView)v.findViewById(R.id.my_fandu_apply_input_layout_banner_2nd_textview);

        fullFormMoreImage = (OpacityImageView)v.findViewById(R.id.my_fandu_apply_input_layout_full_form_more_imageview);

        agreeCheckbox = (CommonCheckboxType1)v.findViewById(R.id.my_fandu_apply_input_layout_agree_checkbox);
        agreeCheckbox.setCheckBoxText(LSA2.Detail.PartnerChannel18.get());
        // AgreeCheckListener reads agreeCheckbox back from this view's public field to toggle it.
        agreeCheckbox.setOnClickListener(new AgreeCheckListener(this));

        nameEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_name_edittext);
        nameEdit.setHint(LSA2.My.Setting104.get());
        nameEdit.addTextChangedListener(new NameTextWatcher(this));

        emailEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_email_edittext);
        emailEdit.setHint(LSA2.My.Setting105.get());
        emailEdit.addTextChangedListener(new EmailTextWatcher(this));

        birthEdit = (TextView)v.findViewById(R.id.my_fandu_apply_input_layout_birth_edittext);
        birthEdit.setHint(LSA2.Sign.Join22.get());

        genderRadio = (CommonRadioGroupLayout)v.findViewById(R.id.my_fandu_apply_input_layout_gen_radio);
        genderRadio.setViewClass(new LoginJoinEmailGenderOption(getContext()));
        genderItems = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[2];
        genderItems[0] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(LSA.Audition.Male.get());
        genderItems[1] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(LSA.Audition.Female.get());
        genderRadio.createItems(genderItems);
        // Preselects index 0, so the form starts with the male option chosen.
        genderRadio.setSelectIndex(0);

        phoneEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_phone_edittext);
        phoneEdit.setHint(LSA2.Detail.PartnerChannel22.get());
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        // Built only after nameEdit, emailEdit and birthEdit are found, because each validator's
        // constructor stores a false flag under that view's id, and before updateBirthDate, which
        // calls birthValidator.refresh.
        emailValidator = new EmailValidator(Tool_App.getCurrentMLContent());
        nameValidator = new NameValidator(Tool_App.getCurrentMLContent());
        birthValidator = new BirthdayValidator(Tool_App.getCurrentMLContent());

        // Phone starts as not filled in; PhoneTextWatcher rewrites this flag on every edit.
        formState.mIsCheckOK.put(Integer.valueOf(phoneEdit.getId()),Boolean.valueOf(false));

        // birthDate is still null at this point, so the defaults always apply: 1 January 2000
        // (picker month 0).
        birthYear = (birthDate != null) ? birthDate.getYear() : 2000;
        birthMonth = (birthDate != null) ? birthDate.getMonth() -1 : 0;
        birthDayOfMonth = (birthDate != null) ? birthDate.getDayOfMonth() : 1;
        // Adds one because updateBirthDate expects a one-based month while birthMonth is
        // zero-based; this call also fills birthEdit with the formatted default date.
        updateBirthDate(birthYear,birthMonth +1,birthDayOfMonth);
        // Tapping the birthday text opens a DatePickerDialog preset to birthYear, birthMonth and
        // birthDayOfMonth.
        birthEdit.setOnClickListener(new BirthdayClickListener(this));

        addressEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_address_edittext);
        addressEdit.setHint(LSA2.Detail.PartnerChannel32.get());

        marryEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_marry_edittext);
        marryEdit.setHint(LSA2.Detail.PartnerChannel34.get());

        jobEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_job_edittext);
        jobEdit.setHint(LSA2.Detail.PartnerChannel36.get());

        motiveEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_motive_edittext);
        motiveEdit.setHint(LSA2.Detail.PartnerChannel38.get());

        favoriteEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_favorite_edittext);
        favoriteEdit.setHint(LSA2.Detail.PartnerChannel40.get());

        specialtyEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_specialty_edittext);
        specialtyEdit.setHint(LSA2.Detail.PartnerChannel42.get());

        sbsCommentEdit = (CommonEditTextParent)v.findViewById(R.id.my_fandu_apply_input_layout_sbs_comment_edittext);
        sbsCommentEdit.setHint(LSA2.Detail.PartnerChannel44.get());

        // Each label lookup is cast to TextView, so these ids must be TextViews in the layout or
        // the cast throws ClassCastException.
        View temp = (TextView)v.findViewById(R.id.my_fandu_apply_input_layout_form_title_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel30.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_view_full_form_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel16.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_full_form_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel53.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_name_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel19.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_email_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel20.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_birth_textview);
        ((TextView)temp).setText(LSA2.My.Audition50.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_gen_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel54.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_phone_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel21.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_address_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel31.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_marry_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel33.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_job_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel35.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_motive_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel37.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_favorite_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel39.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_specialty_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel41.get());
        temp = v.findViewById(R.id.my_fandu_apply_input_layout_sbs_comment_textview);
        ((TextView)temp).setText(LSA2.Detail.PartnerChannel43.get());

        // Attaches the inflated tree; until now none of the views above belonged to this
        // FrameLayout.
        this.addView(v);
    }

    /**
     * Stores a one-based month into birthDate, creating it on first use, shows the date in
     * birthEdit through Tool_App.formatDateTime and then refreshes birthValidator; callers convert
     * the picker's zero-based month first, as the constructor and dateSetListener do.
     */
    public final void updateBirthDate(int year, int month, int day) {
        if(birthDate == null)
            birthDate = new JMDate();

        birthDate.setYear(year);
        birthDate.setMonth(month);
        birthDate.setDayOfMonth(day);

        birthEdit.setText(Tool_App.formatDateTime(birthDate,false));

        birthValidator.refresh();
    }

    /**
     * Handed to the DatePickerDialog by BirthdayClickListener; keeping the picked values in the
     * fields lets the next dialog open on the same date.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker v, int y, int m, int d) {
            birthYear = y;
            birthMonth = m;
            birthDayOfMonth = d;
            // The picker reports zero-based months
            updateBirthDate(birthYear,birthMonth +1,birthDayOfMonth);
        }
    };

    /**
     * Lets the host react to taps on the expand-form image; nothing else in this view sets a
     * listener on it.
     */
    public void setOnFormMoreImageViewClickListener (OnClickListener listener) {
        fullFormMoreImage.setOnClickListener(listener);
    }

    public String getName() {
        return nameEdit.getText().toString();
    }
    public String getEmail() {
        return emailEdit.getText().toString();
    }
    /**
     * Returns the picked date only when the birthday flag in mIsCheckOK is true, otherwise a fresh
     * JMDate; the key is first put by BirthdayValidator's constructor, so the unboxing get finds a
     * value.
     */
    public JMDate getBirthDay() {
        if(formState.mIsCheckOK.get(birthEdit.getId()).booleanValue())
            return birthDate;
        else
            return new JMDate();
    }
    public String getPhonenumber() {
        return phoneEdit.getText().toString();
    }
    public String getAddress() {
        return addressEdit.getText().toString();
    }
    public String getMarryInfo() {
        return marryEdit.getText().toString();
    }
    public String getJob() {
        return jobEdit.getText().toString();
    }
    public String getMotive() {
        return motiveEdit.getText().toString();
    }
    public String getFavorite() {
        return favoriteEdit.getText().toString();
    }
    public String getSpeciality() {
        return specialtyEdit.getText().toString();
    }
    public String getToSBS() {
        return sbsCommentEdit.getText().toString();
    }

    /**
     * Inner class so it reads emailEdit and formState of its enclosing view; its constructor
     * therefore needs emailEdit already found.
     */
    public class EmailValidator extends BooleanFieldValidator {
        public MLContent content = null;

        public EmailValidator(MLContent content)
        {
            super(false);
            this.content = content;

            formState.mIsCheckOK.put(Integer.valueOf(emailEdit.getId()),Boolean.valueOf(false));
        }

        @Override
        public MLContent getContent()
        {
            return content;
        }

        /**
         * Reads the live EditText content, whereas validate reads the text cached in
         * formState.mState_Email.
         */
        @Override
        public String getText()
        {
            return emailEdit.getText().toString();
        }


        @Override
        public void setEmailState(SignUpFormState.EmailState n) {
            formState.mState_Email = n;
        }

        /**
         * Writes into whichever EmailState object was last stored in formState, by setEmailState
         * or by EmailTextWatcher.
         */
        @Override
        public void setEmailText(String text) {
            formState.mState_Email.mText = text;
        }

        @Override
        public void validate(boolean immediate, boolean hideMessage)
        {
            String email = formState.mState_Email.mText;

            if (email.length() > 0 && !email.equalsIgnoreCase("INIT"))
                formState.mIsCheckOK.put(Integer.valueOf(emailEdit.getId()),Boolean.valueOf(false));
            else
                formState.mIsCheckOK.put(Integer.valueOf(emailEdit.getId()),Boolean.valueOf(true));
        }

        /**
         * Unboxes the flag stored under emailEdit's id, which EmailTextWatcher and validate both
         * overwrite.
         */
        @Override
        public boolean isValid() {
            return formState.mIsCheckOK.get(emailEdit.getId());
        }

    }

    /**
     * Works like EmailValidator but for the name field; its constructor needs nameEdit already
     * found.
     */
    public class NameValidator extends NameFieldValidator {
        public MLContent content = null;

        public NameValidator(MLContent content)
        {
            this.content = content;

            formState.mIsCheckOK.put(Integer.valueOf(nameEdit.getId()),Boolean.valueOf(false));
        }

        @Override
        public MLContent getContent()
        {
            return content;
        }

        @Override
        public String getText()
        {
            return nameEdit.getText().toString();
        }


        @Override
        public void setUserNameState(SignUpFormState.UserNameState n) {
            formState.mState_UserName = n;
        }

        @Override
        public void validate(boolean immediate, boolean hideMessage)
        {
            String email = formState.mState_UserName.mText;

            if (email.length() > 0 && !email.equalsIgnoreCase("INIT"))
                formState.mIsCheckOK.put(Integer.valueOf(nameEdit.getId()),Boolean.valueOf(false));
            else
                formState.mIsCheckOK.put(Integer.valueOf(nameEdit.getId()),Boolean.valueOf(true));
        }
    }

    /**
     * Works on the birthday field and is built before the constructor's first updateBirthDate,
     * which refreshes it.
     */
    public class BirthdayValidator extends TextFieldValidator {
        public MLContent content = null;

        public BirthdayValidator(MLContent content)
        {
            this.content = content;

            formState.mIsCheckOK.put(Integer.valueOf(birthEdit.getId()),Boolean.valueOf(false));
        }

        @Override
        public MLContent getContent()
        {
            return content;
        }

        @Override
        public String getText()
        {
            // Returns null only if birthEdit is unset; the constructor assigns birthEdit before
            // creating this validator.
            if(birthEdit != null)
                return birthEdit.getText().toString();
            else
                return null;
        }

        @Override
        public void setBirthdayState(SignUpFormState.BirthdayState n) {
            formState.mState_Birthday = n;
        }

        @Override
        public void validate(boolean immediate, boolean hideMessage)
        {
            String email = formState.mState_Birthday.mText;

            if (email.length() > 0 && !email.equalsIgnoreCase("INIT"))
                formState.mIsCheckOK.put(Integer.valueOf(birthEdit.getId()),Boolean.valueOf(false));
            else
                formState.mIsCheckOK.put(Integer.valueOf(birthEdit.getId()),Boolean.valueOf(true));
        }
    }
}
