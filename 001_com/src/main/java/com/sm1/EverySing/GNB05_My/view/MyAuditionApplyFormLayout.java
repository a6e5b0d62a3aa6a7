/*
 * Builds an audition application form as a FrameLayout holding a profile picture, the chosen field
 * and song, name, email, phone, birthday, and an optional country and city pick. Edits to the name
 * and email fields, and any birthday change, run an inner checker whose state is stored in the
 * shared Manager_TextChecker. Each checker's refresh turns that state into a pass flag in
 * mIsCheckOK, keyed by view id. The host supplies the audition id through setCountryCityList,
 * which asks the server for countries, and picking a country requests that country's cities the
 * same way. Before submitting, isAllChecked reads the flags and picks, and the getters return the
 * entered values and selected UUIDs.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_TextChecker;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.textchecker.AbstractBirthDayChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractEmailChecker;
import com.sm1.EverySing.lib.manager.textchecker.AbstractUserNameChecker;
import com.cyrerio.everysing.server.dbstr_enum.E_AuditionApplyType;
import com.cyrerio.everysing.server.message.JMM_Audition_City_Get_List;
import com.cyrerio.everysing.server.message.JMM_Audition_Country_Get_List;
import com.cyrerio.everysing.server.structure.SNAuditionCity;
import com.cyrerio.everysing.server.structure.SNAuditionCountry;

import java.util.regex.Pattern;

/**
 * Every view field is looked up in initView during construction, and no other path assigns them,
 * so the public setters and getters depend on the constructor having finished.
 */
public class MyAuditionApplyFormLayout extends FrameLayout
{
    // Layout, View - Start --------------------------------------------------------------------------------
    private ImageView                                    mPictureImageView          = null;
    private ImageView                                    mCameraImageView           = null;

    private TextView                                     mApplyInfoSelectedFieldTextView  = null;
    private TextView                                     mApplyInfoSongTextView    = null;

    /**
     * Its view id is the key for the name pass flag in mIsCheckOK, so reading or writing that flag
     * always goes through this view's getId.
     */
    public EditText                                     mNameEditText              = null;
    public EditText                                     mEmailEditText             = null;
    private EditText                                     mPhonenumberEditText       = null;

    /**
     * Shown as plain text rather than typed into: a click opens a DatePickerDialog, setBirthDay
     * writes the formatted date here, and its view id is the key for the birthday pass flag.
     */
    public TextView                                     mBirthDayText                 = null;

    /**
     * The country and city rows and their divider lines are hidden together when the server
     * returns no countries, and loadCityList shows or hides the city pair for each country.
     */
    private LinearLayout                                 mCountryLinearLayout      = null;
    private ImageView                                    mCountryLine               = null;
    private LinearLayout                                 mCityLinearLayout         = null;
    private ImageView                                    mCityLine                  = null;

    private TextView mCountryText                = null;
    private TextView mCityText                = null;

    private CommonType1Btn3TextView                mApplyBtn                  = null;

    /**
     * Becomes true once setPicture runs or the profile image finishes loading in resetPicture;
     * nothing in this class sets it back to false.
     */
    private boolean                                                      mIsProfileImageValid       = false;

    /**
     * Created on the first setBirthDay call and then changed in place; it holds a one-based month,
     * unlike aMonth.
     */
    private JMDate                                       mBirthDay                  = null;
    /**
     * The last date handed to the picker, with aMonth zero-based as DatePicker uses it; for March
     * these hold month 2 while mBirthDay holds 3, and reopening the dialog starts from these
     * values.
     */
    public int aYear = 0;
    public int aMonth = 0;
    public int aDay = 0;

    /**
     * setAuditionType only ever stores Song here.
     */
    private E_AuditionApplyType mAuditionType = E_AuditionApplyType.Song;

    /**
     * The server's country list and, at the same indices, the names shown in the picker dialog;
     * mCountries stays null until a non-empty list arrives.
     */
    private JMVector<SNAuditionCountry> mAuditionCountries = new JMVector<>();
    private CharSequence[] mCountries = null;
    /**
     * Same pairing for the cities of the currently picked country, replaced on every successful
     * city reply.
     */
    private JMVector<SNAuditionCity> mAuditionCities = new JMVector<>();
    private CharSequence[] mCities = null;

    // Layout, View - End --------------------------------------------------------------------------------

    // Logic - Start --------------------------------------------------------------------------------
    private Manager_TextChecker                                    mTextChecker               = null;

    /**
     * Index of the picked country in mAuditionCountries, or -1 while nothing is picked.
     */
    private int mCountryIndex = -1;
    /**
     * Index of the picked city in mAuditionCities, or -1; each new country pick resets it to -1.
     */
    private int mCityIndex = -1;

    /**
     * Audition id kept from setCountryCityList so that loadCityList can send it with each city
     * request.
     */
    private long                              aAuditionUUID              = 0L;

    /**
     * Each checker reads its field through the outer class and writes its state and flag into
     * mTextChecker.
     */
    private EmailChecker                                                 mEmailChecker              = null;
    private UserNameChecker                                              mUserNameChecker           = null;
    private BirthDayChecker mBirthDayChecker = null;

    // Logic - End --------------------------------------------------------------------------------

    private DatePickerDialog.OnDateSetListener     mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // DatePicker reports a zero-based month, which is stored as is so the dialog can
            // reopen on the same date.
            aYear = year;
            aMonth   = monthOfYear;
            aDay  = dayOfMonth;

            // One is added because setBirthDay expects one-based months; picking the 15th of March
            // 2001 stores aMonth 2 and calls setBirthDay(2001, 3, 15).
            MyAuditionApplyFormLayout.this.setBirthDay(aYear, aMonth + 1, aDay);
        }
    };

    // Override Methods - Start --------------------------------------------------------------------------------
    public MyAuditionApplyFormLayout(Context context)
    {
        super(context);

        // The text checker has to exist before initView, because the watchers and checkers set up
        // there write into it and the email check already runs during setup.
        this.mTextChecker = new Manager_TextChecker();

        this.initView();
    }
    // Override Methods - End --------------------------------------------------------------------------------

    // Methods - Start --------------------------------------------------------------------------------
    private void initView()
    {
        // The checkers are created before inflation; they reach the views only through getText and
        // their refresh calls, which run later, once the fields are assigned.
        this.mEmailChecker      = new EmailChecker(Tool_App.getCurrentMLContent());
        this.mUserNameChecker   = new UserNameChecker(Tool_App.getCurrentMLContent());
        this.mBirthDayChecker = new BirthDayChecker(Tool_App.getCurrentMLContent());

        LayoutInflater lInflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the layout params are generated for this
        // FrameLayout, then added explicitly on the next line.
        View lView               = lInflater.inflate(R.layout.my_audition_apply_form_layout, this,false);

        this.addView(lView);

        this.mPictureImageView      = (ImageView)lView.findViewById(R.id.my_audition_apply_form_layout_picture_imageview);
        this.mCameraImageView       = (ImageView)lView.findViewById(R.id.my_audition_apply_form_layout_camera_imageview);

        this.mApplyInfoSelectedFieldTextView  = (TextView)   lView.findViewById(R.id.my_audition_apply_form_layout_apply_selected_field_textview);
        // Must come after the lookup above, since setAuditionType writes into the selected-field
        // text view.
        this.setAuditionType(this.mAuditionType);
        this.mApplyInfoSongTextView  = (TextView)   lView.findViewById(R.id.my_audition_apply_form_layout_apply_song_textview);

        this.mNameEditText          = (EditText)     lView.findViewById(R.id.my_audition_apply_form_layout_apply_name_edittext);
        this.mNameEditText.setHint(LSA2.My.Audition38.get());

        this.mCountryLinearLayout = (LinearLayout)lView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_field_linear);
        this.mCityLinearLayout = (LinearLayout)lView.findViewById(R.id.my_audition_apply_form_layout_apply_city_field_linear);
        this.mCountryText            = (TextView)   lView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_pick_textview);
        this.mCountryText.setHint(LSA2.My.Audition37_9.get());
        this.mCountryLine            = (ImageView)   lView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_line);
        this.mCityText            = (TextView)   lView.findViewById(R.id.my_audition_apply_form_layout_apply_city_pick_textview);
        this.mCityText.setHint(LSA2.My.Audition37_8.get());
        this.mCityLine            = (ImageView) lView.findViewById(R.id.my_audition_apply_form_layout_apply_city_line);

        this.mNameEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)    {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Clearing the name puts the state back to S0_Initial before the check, so the
                // check starts from the initial state rather than from the last non-empty value.
                if(s.toString().length() == 0)
                    MyAuditionApplyFormLayout.this.mTextChecker.mState_UserName = Manager_TextChecker.Field_4UserName_State.S0_Initial;

                // Runs after every change, so the name flag in mIsCheckOK is only written once the
                // text first changes, whether by typing or by setUserData.
                MyAuditionApplyFormLayout.this.mUserNameChecker.checkValueAndRefreshUI();
            }
        });

        this.mEmailEditText         = (EditText)     lView.findViewById(R.id.my_audition_apply_form_layout_apply_email_edittext);
        this.mEmailEditText.setHint(LSA2.My.Audition39.get());
        // Run once during setup, after mEmailEditText is assigned because the checker reads it, so
        // the email check has run before any typing; isAllChecked and EmailChecker.isCheckOK read
        // that entry as a boolean.
        this.mEmailChecker.checkValueAndRefreshUI();
        this.mEmailEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)    {}

            @Override
            public void afterTextChanged(Editable s)
            {
                MyAuditionApplyFormLayout.this.mEmailChecker.checkValueAndRefreshUI();
            }
        });

        this.mPhonenumberEditText          = (EditText)     lView.findViewById(R.id.my_audition_apply_form_layout_apply_phone_number_edittext);
        // Caps the phone field at 20 characters.
        InputFilter filterLength = new InputFilter.LengthFilter(20);
        // Rejects any input other than digits, '-' and '+'
        InputFilter filterSpecial = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string drops the incoming text and returning null keeps it;
                // the whole incoming source must match, so pasting "12a" inserts nothing while
                // "+12-3" goes in.
                Pattern mPattern = Pattern.compile("^[0-9\\-\\+]*$");

                if (!mPattern.matcher(source).matches()) {
                    return "";
                }

                return null;
            }
        };
        // Android applies the filters in array order, so the character filter sees text already
        // trimmed by the length filter.
        this.mPhonenumberEditText.setFilters(new InputFilter[]{filterLength, filterSpecial});
        // Starts the phone flag as false so that an untouched phone field fails isAllChecked.
        this.mTextChecker.mIsCheckOK.put(this.mPhonenumberEditText.getId(), false);
        this.mPhonenumberEditText.setHint(LSA2.My.Audition40.get());
        this.mPhonenumberEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)    {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // The phone number passes once it has more than three characters: "123" fails and
                // "1234" passes, with no other format check here.
                if(s.length() > 3)
                    MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mPhonenumberEditText.getId(), true);
                else
                    MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mPhonenumberEditText.getId(), false);
            }
        });

        this.mBirthDayText          = (TextView)    lView.findViewById(R.id.my_audition_apply_form_layout_apply_birthday_edittext);
        this.mBirthDayText.setHint(LSA2.My.Audition50.get());
        this.mBirthDayText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)    {}

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        this.mApplyBtn             = (CommonType1Btn3TextView) lView.findViewById(R.id.my_audition_apply_form_layout_apply_btn);
        this.mApplyBtn.setText(LSA2.My.Audition13.get());

        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_picture_regist_title_textview)).setText(LSA2.My.Audition23.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_picture_info_textview)).setText(LSA2.My.Audition28.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_info_title_textview)).setText(LSA2.My.Audition29.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_field_textview)).setText(LSA2.My.Audition30.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_field_info_textview)).setText(LSA2.My.Audition32.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_song_field_textview)).setText(LSA2.My.Audition33.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_user_info_title_textview)).setText(LSA2.My.Audition29.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_name_field_textview)).setText(LSA2.My.Audition35.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_email_field_textview)).setText(LSA2.My.Audition36.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_phone_number_field_textview)).setText(LSA2.My.Audition37.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_birthday_field_textview)).setText(LSA2.My.Audition50.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_nation_field_textview)).setText(LSA2.My.Audition37_1.get());
        ((TextView)lView.findViewById(R.id.my_audition_apply_form_layout_apply_city_field_textview)).setText(LSA2.My.Audition37_2.get());

        // mBirthDay is still null at this point of construction, so the fields become year 2000,
        // zero-based month 1 and day 1, and setBirthDay receives month 2, giving 1 February 2000
        // until setUserData or a pick changes it.
        aYear = mBirthDay != null ? mBirthDay.getYear() : 2000;
        aMonth = mBirthDay != null ? mBirthDay.getMonth() - 1 : 1;
        aDay = mBirthDay != null ? mBirthDay.getDayOfMonth() : 1;
        this.setBirthDay(aYear, aMonth + 1, aDay);

        this.mBirthDayText.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens on the stored date; aMonth is already zero-based, as the dialog expects.
                DatePickerDialog dialog = new DatePickerDialog(getContext(), mDateSetListener, aYear, aMonth, aDay);
                dialog.show();
                // Reruns the birthday check on any dismissal, whether the user picked a date or
                // cancelled; a pick has already run it once through setBirthDay.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        MyAuditionApplyFormLayout.this.mBirthDayChecker.checkValueAndRefreshUI();
                    }
                });
            }
        });

        // Until a city list loads, a click here only shows a prompt toast; setCityList later
        // replaces this listener.
        this.mCityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool_App.toast(LSA2.My.Audition37_5.get());
            }
        });
    }

    /**
     * Stores the audition id and asks the server for its countries. On success a non-empty list
     * fills mCountries and enables the country picker. An empty list hides both the country and
     * city rows, and since both lists are then empty, isAllChecked requires neither.
     */
    public void setCountryCityList(long auditionUUID)
    {
        this.aAuditionUUID = auditionUUID;

        JMM_Audition_Country_Get_List lMessage = new JMM_Audition_Country_Get_List();
        lMessage.Call_AuditionUUID = auditionUUID;

        Tool_App.createSender(lMessage)

                .setResultListener(new OnJMMResultListener<JMM_Audition_Country_Get_List>()
                {
                    @Override
                    public void onResult(JMM_Audition_Country_Get_List aMessage)
                    {
                        // A non-zero result code shows the server's message and leaves the
                        // previous lists and picks untouched.
                        if(0 != aMessage.Reply_ZZ_ResultCode)
                        {
                            Tool_App.toast(aMessage.Reply_ZZ_ResultMessage);

                            return;
                        }

                        // From here on, mCountryIndex and getCountryUUID index into the reply's
                        // list.
                        mAuditionCountries = aMessage.Reply_List_AuditionCountry;

                        if(mAuditionCountries.size() > 0)
                        {
                            mCountries = new CharSequence[mAuditionCountries.size()];
                            for(int i=0;i<mAuditionCountries.size();i++)
                            {
                                mCountries[i] = mAuditionCountries.get(i).mName;
                            }

                            // The country text only becomes clickable at this point, after the
                            // names are filled.
                            MyAuditionApplyFormLayout.this.setCountryList();
                        }
                        else
                        {
                            mCountryLinearLayout.setVisibility(View.GONE);
                            mCountryLine.setVisibility(View.GONE);
                            mCityLinearLayout.setVisibility(View.GONE);
                            mCityLine.setVisibility(View.GONE);
                        }

                    }
                })

                .start();
    }

    /**
     * Makes the country text open a dialog listing mCountries; the array is read each time the
     * dialog opens, so it reflects the latest reply.
     */
    public void setCountryList() {
        this.mCountryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());

                mBuilder.setTitle(LSA2.My.Audition37_3.get());
                mBuilder.setItems(mCountries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCountryText.setText(mCountries[which]);
                        // Picking a country clears both the city index and the city text before
                        // requesting that country's cities, so a city from the previous country
                        // cannot stay selected.
                        mCountryIndex = which;
                        mCityIndex = -1;
                        mCityText.setText(null);
                        loadCityList();
                        dialog.dismiss();
                    }
                });

                mBuilder.show();
            }
        });
    }

    /**
     * Requests the cities of the picked country; mCountryIndex must already hold a valid index,
     * which the country dialog sets just before calling.
     */
    public void loadCityList() {
        JMM_Audition_City_Get_List lMessage = new JMM_Audition_City_Get_List();
        lMessage.Call_AuditionCountryUUID = mAuditionCountries.get(mCountryIndex).mAuditionCountryUUID;
        lMessage.Call_AuditionUUID = this.aAuditionUUID;

        Tool_App.createSender(lMessage)

                .setResultListener(new OnJMMResultListener<JMM_Audition_City_Get_List>()
                {
                    @Override
                    public void onResult(JMM_Audition_City_Get_List aMessage)
                    {
                        if(0 != aMessage.Reply_ZZ_ResultCode)
                        {
                            Tool_App.toast(aMessage.Reply_ZZ_ResultMessage);

                            return;
                        }

                        // The reply replaces the city list that getCityUUID and isAllChecked read.
                        mAuditionCities = aMessage.Reply_List_AuditionCity;

                        // A non-empty list fills the names, installs the city picker and shows the
                        // city row. An empty list hides the row, and because mAuditionCities is
                        // then empty, isAllChecked skips the city check.
                        if(mAuditionCities.size() > 0)
                        {
                            mCities = new CharSequence[mAuditionCities.size()];
                            for(int i=0;i<mAuditionCities.size();i++)
                            {
                                mCities[i] = mAuditionCities.get(i).mName;
                            }

                            MyAuditionApplyFormLayout.this.setCityList();
                            mCityLinearLayout.setVisibility(View.VISIBLE);
                            mCityLine.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mCityLinearLayout.setVisibility(View.GONE);
                            mCityLine.setVisibility(View.GONE);
                        }
                    }
                })

                .start();
    }

    /**
     * Replaces the prompt-toast listener set in initView with a dialog listing mCities.
     */
    public void setCityList() {
        this.mCityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());

                mBuilder.setTitle(LSA2.My.Audition37_7.get());
                mBuilder.setItems(mCities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCityText.setText(mCities[which]);
                        // Only the index and text change here; getCityUUID looks up the UUID from
                        // this index.
                        mCityIndex = which;
                        dialog.dismiss();
                    }
                });

                mBuilder.show();
            }
        });
    }

    /**
     * Takes a one-based month. It creates mBirthDay on first use, writes the three parts, shows
     * the date through Tool_App.getFormattedDateTime and reruns the birthday check so its flag
     * follows the new text.
     */
    public void setBirthDay(int year, int monthOfYear, int dayOfMonth)
    {
        if(mBirthDay == null)
            mBirthDay = new JMDate();

        mBirthDay.setYear(year);
        mBirthDay.setMonth(monthOfYear);
        mBirthDay.setDayOfMonth(dayOfMonth);

        this.mBirthDayText.setText(Tool_App.getFormattedDateTime(mBirthDay, false));

        mBirthDayChecker.checkValueAndRefreshUI();
    }

    /**
     * Every value falls through to the Song branch, so after this call mAuditionType is always
     * Song and the label shows the Song text.
     */
    private void setAuditionType(E_AuditionApplyType auditionType) {
        switch (auditionType)
        {
            case Song :
            default :
            {
                this.mAuditionType = E_AuditionApplyType.Song;
                this.mApplyInfoSelectedFieldTextView.setText(LSA2.My.Audition31.get());
                break;
            }
        }
    }

    /**
     * Shows the given song name as is; a null name clears the text.
     */
    public void setSongData(String songName) {
        this.mApplyInfoSongTextView.setText(songName);
    }

    /**
     * Fills name, email and birthday from the current user and reloads the profile picture. A null
     * or empty name or email leaves that field as it was. Setting those texts fires their
     * watchers, so the name and email checks rerun.
     */
    public void setUserData()
    {
        String lName        = Manager_User.getUser().mName;
        String lEmail       = Manager_User.getUser().mEmail;
        JMDate lBirthDay    = Manager_User.getUser().mBirthDay;

        this.resetPicture();

        if(lName != null && lName.isEmpty() == false)
        {
            mNameEditText.setText(lName);
        }
        if(lEmail != null && lEmail.isEmpty() == false)
        {
            mEmailEditText.setText(lEmail);
        }
        if(lBirthDay != null)
        {
            // The user's date holds a one-based month, so one is subtracted for the picker fields
            // and added back for setBirthDay.
            aYear = lBirthDay.getYear();
            aMonth = lBirthDay.getMonth() - 1;
            aDay = lBirthDay.getDayOfMonth();

            this.setBirthDay(aYear, aMonth + 1, aDay);

            // Replaces the text that setBirthDay just wrote with the date's toStringForDate form,
            // after the birthday check has already run on the earlier text.
            mBirthDayText.setText(lBirthDay.toStringForDate());
        }
    }

    /**
     * The same listener serves both the picture and the camera icon.
     */
    public void setPictureClickListener(OnClickListener listener)
    {
        this.mPictureImageView.setOnClickListener(listener);
        this.mCameraImageView.setOnClickListener(listener);
    }

    public void setApplyClickListener(OnClickListener listener)
    {
        this.mApplyBtn.setOnClickListener(listener);
    }

    /**
     * Marks the picture valid for whatever drawable is given.
     */
    public void setPicture(Drawable drawable)
    {
        this.mIsProfileImageValid = true;
        this.mPictureImageView.setImageDrawable(drawable);
    }

    /**
     * Loads the user's profile image file into a SimpleTarget at the square size from the
     * dimension resource; only a completed load replaces the picture and sets the valid flag.
     */
    public void resetPicture()
    {
        int lWidthHeight = (int) this.getContext().getResources().getDimension(R.dimen.my_audition_apply_form_layout_picture_imageview_width_height);

        Manager_Glide.getInstance().loadFileIntoTarget(
                new SimpleTarget<GlideDrawable>()
                {
                    @Override
                    public void onResourceReady(GlideDrawable aResource, GlideAnimation<? super GlideDrawable> aGlideAnimation)
                    {
                        if(MyAuditionApplyFormLayout.this.mPictureImageView != null)
                        {
                            MyAuditionApplyFormLayout.this.mPictureImageView.setImageDrawable(aResource);
                            mIsProfileImageValid = true;
                        }
                    }
                },
                Manager_User.getUserProfileImageFile(),
                lWidthHeight,
                lWidthHeight,
                true,
                R.drawable.thumb_default_proflie_01);
    }

    public boolean isProfileImageValid()
    {
        return this.mIsProfileImageValid;
    }

    /**
     * Checks name, email, country, city and phone in that order and stops at the first failure
     * with a toast for that field; the birthday is not checked here. Country and city are required
     * only when their server lists are non-empty, and a pick counts when its text is non-empty.
     */
    public boolean isAllChecked() {
        // Boolean.TRUE.equals treats a name entry that is still missing, as it is until the name
        // text first changes, the same as false.
        if(!Boolean.TRUE.equals(this.mTextChecker.mIsCheckOK.get(this.mNameEditText.getId())))
        {
            Tool_App.toast(LSA2.My.Audition38.get());
            return false;
        }
        if(!this.mTextChecker.mIsCheckOK.get(this.mEmailEditText.getId()))
        {
            Tool_App.toast(LSA2.My.Audition39.get());
            return false;
        }
        if(this.getCountry().length() == 0 && mAuditionCountries.size() > 0)
        {
            Tool_App.toast(LSA2.My.Audition37_3.get());
            return false;
        }
        if(this.getCity().length() == 0 && mAuditionCities.size() > 0)
        {
            Tool_App.toast(LSA2.My.Audition37_7.get());
            return false;
        }
        if(!this.mTextChecker.mIsCheckOK.get(this.mPhonenumberEditText.getId()))
        {
            Tool_App.toast(LSA2.My.Audition40.get());
            return false;
        }

        return true;
    }

    public String getEmail() {
        return this.mEmailEditText.getText().toString();
    }

    public String getName() {
        return this.mNameEditText.getText().toString();
    }

    public String getPhonenumber() {
        return this.mPhonenumberEditText.getText().toString();
    }

    /**
     * Returns the live mBirthDay object when the birthday flag passed, otherwise a new JMDate;
     * changing the returned date also changes the form's date.
     */
    public JMDate getBirthDay()
    {
        if(this.mTextChecker.mIsCheckOK.get(this.mBirthDayText.getId()))
            return this.mBirthDay;
        else
            return new JMDate();
    }

    private String getCountry() {
        return this.mCountryText.getText().toString();
    }

    private String getCity() {
        return this.mCityText.getText().toString();
    }

    public long getCountryUUID()
    {
        // Gives 0 when no country is picked (index -1) or when the picked entry's UUID is not
        // positive; otherwise that UUID, so index 2 with UUID 57 gives 57.
        return (this.mCountryIndex >= 0) ? ((this.mAuditionCountries.get(this.mCountryIndex).mAuditionCountryUUID > 0) ? this.mAuditionCountries.get(this.mCountryIndex).mAuditionCountryUUID : 0) : 0;
    }

    public long getCityUUID()
    {
        // Same rule for the city: -1 or a non-positive UUID gives 0.
        return (this.mCityIndex >= 0) ? ((this.mAuditionCities.get(this.mCityIndex).mAuditionCityUUID > 0) ? this.mAuditionCities.get(this.mCityIndex).mAuditionCityUUID : 0) : 0;
    }
    // Methods - End --------------------------------------------------------------------------------

    // InnerClass - Start --------------------------------------------------------------------------------
    class UserNameChecker extends AbstractUserNameChecker {
        private MLContent aRootMLContent = null;

        public UserNameChecker(MLContent aRootMLContent) {
            this.aRootMLContent = aRootMLContent;
        }

        /**
         * Writes the state straight into the shared text checker, where refreshUI_InMainThread
         * reads it back.
         */
        protected void setState(Manager_TextChecker.Field_4UserName_State state) {
            MyAuditionApplyFormLayout.this.mTextChecker.mState_UserName = state;
        }

        public MLContent getRootMLContent() {
            return this.aRootMLContent;
        }

        public String getText() {
            return MyAuditionApplyFormLayout.this.mNameEditText.getText().toString();
        }

        public void refreshUI_InMainThread(boolean isWatingMode, boolean useTransition) {
            String lStateText = MyAuditionApplyFormLayout.this.mTextChecker.mState_UserName.mText;
            // Turns the state text into the name flag: an empty text or INIT in any letter case
            // passes, anything else fails, so "init" passes while any other non-empty text fails.
            if(lStateText.length() > 0 && !lStateText.equalsIgnoreCase("INIT")) {
                MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mNameEditText.getId(), false);
            } else {
                MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mNameEditText.getId(), true);
            }

        }

        public String get2ndText() {
            return null;
        }
    }

    class EmailChecker extends AbstractEmailChecker {
        private MLContent aRootMLContent = null;

        public EmailChecker(MLContent aRootMLContent) {
            super(false);
            this.aRootMLContent = aRootMLContent;
        }

        protected void setState(Manager_TextChecker.Field_2Email_State email) {
            MyAuditionApplyFormLayout.this.mTextChecker.mState_Email = email;
        }

        /**
         * Changes the text of whichever email state object is current rather than swapping in
         * another state.
         */
        protected void setStateText(String text) {
            MyAuditionApplyFormLayout.this.mTextChecker.mState_Email.mText = text;
        }

        /**
         * Reads the email pass flag that refreshUI_InMainThread last wrote.
         */
        protected boolean isCheckOK() {
            return MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.get(MyAuditionApplyFormLayout.this.mEmailEditText.getId()).booleanValue();
        }

        public MLContent getRootMLContent() {
            return this.aRootMLContent;
        }

        public String getText() {
            return MyAuditionApplyFormLayout.this.mEmailEditText.getText().toString();
        }

        public void refreshUI_InMainThread(boolean isWatingMode, boolean useTransition) {
            String lStateText = MyAuditionApplyFormLayout.this.mTextChecker.mState_Email.mText;
            // Same mapping as the name checker: an empty text or INIT in any case passes, any
            // other text fails the email flag.
            if(lStateText.length() > 0 && !lStateText.equalsIgnoreCase("INIT")) {
                MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mEmailEditText.getId(), false);
            } else {
                MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mEmailEditText.getId(), true);
            }

        }

        public String get2ndText() {
            return null;
        }
    }

    class BirthDayChecker extends AbstractBirthDayChecker {
        private MLContent aRootMLContent = null;

        public BirthDayChecker(MLContent aRootMLContent) {
            this.aRootMLContent = aRootMLContent;
        }

        public MLContent getRootMLContent() {
            return this.aRootMLContent;
        }

        public void setState(Manager_TextChecker.Field_5BirthDay_State state) {
            MyAuditionApplyFormLayout.this.mTextChecker.mState_Birthday = state;
        }

        public String getText() {
            // Returns null when the birthday view is not yet assigned, instead of dereferencing
            // it.
            return MyAuditionApplyFormLayout.this.mBirthDayText != null?MyAuditionApplyFormLayout.this.mBirthDayText.getText().toString():null;
        }

        public String get2ndText() {
            return null;
        }

        public void refreshUI_InMainThread(boolean isWatingMode, boolean useTransition) {
            String lStateText = MyAuditionApplyFormLayout.this.mTextChecker.mState_Birthday.mText;
            // Same mapping for the birthday flag, which getBirthDay reads to decide whether to
            // return the stored date.
            if(lStateText.length() > 0 && !lStateText.equalsIgnoreCase("INIT")) {
                MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mBirthDayText.getId(), false);
            } else {
                MyAuditionApplyFormLayout.this.mTextChecker.mIsCheckOK.put(MyAuditionApplyFormLayout.this.mBirthDayText.getId(), true);
            }

        }
    }
    // InnerClass - End --------------------------------------------------------------------------------
}
