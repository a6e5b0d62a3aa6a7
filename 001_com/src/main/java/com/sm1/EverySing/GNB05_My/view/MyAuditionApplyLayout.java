/*
 * Builds the audition application panel: a title, date, image and info text. When the panel is
 * built for applying, it also adds two terms rows with agreement checkboxes and an apply button.
 * The constructor stores the applying flag and the audition UUID before initView, which reads
 * both. Tapping a terms row logs screen analytics and opens the terms page, and checking the
 * YouTube box can show a notice dialog. The apply button forwards to the listener set through
 * setOnApplyButtonClickListener only when the application-terms box is checked; otherwise it shows
 * a toast.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonCheckBoxType3;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class MyAuditionApplyLayout extends FrameLayout
{
    /**
     * Set in the constructor. When false, the agreement section is hidden and no terms views,
     * checkboxes or apply button are looked up, so those fields stay null.
     */
    private boolean mIsAppling = true;
    private TextView mTitleTextView = null;
    private TextView mDateTextView = null;
    private ImageView mImageView = null;
    private LinearLayout mApplyTermsLayout = null;
    private TextView mApplyTermsTextView = null;
    private CommonCheckBoxType3 mApplyTermAgreeCheckBox = null;
    private LinearLayout mYoutubeTermsLayout = null;
    private TextView mYoutubeTermsTextView = null;
    private CommonCheckBoxType3 mYoutubeTermAgreeCheckBox = null;
    private CommonType1Btn3TextView mApplyButton = null;
    private TextView mTvInfoText = null;

    /**
     * Set from outside; while it is null, the apply button does nothing past its analytics event.
     */
    private View.OnClickListener mOnApplyClickListener = null;

    /**
     * Used only to build analytics screen and event names.
     */
    private long mAuditionUUID = 0;

    public MyAuditionApplyLayout(Context context, boolean pIsApplying, long pAuditionUUID)
    {
        super(context);
        mIsAppling = pIsApplying;
        mAuditionUUID = pAuditionUUID;
        initView();
    }

    private void initView()
    {
        LayoutInflater ll = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tView = ll.inflate(R.layout.my_audition_apply_layout, this, false);
        addView(tView);

        mTitleTextView = tView.findViewById(R.id.my_audition_apply_layout_title_textview);
        mDateTextView = tView.findViewById(R.id.my_audition_apply_layout_date_textview);
        mImageView = tView.findViewById(R.id.my_audition_apply_layout_imageview);
        mTvInfoText = tView.findViewById(R.id.my_audition_apply_layout_info_textview);

        // Hiding the one agree layout hides both terms rows for a panel that is not applying.
        if (mIsAppling == false)
            tView.findViewById(R.id.my_audition_apply_layout_agree_layout).setVisibility(View.GONE);
        else
        {
            mApplyTermsLayout = tView.findViewById(R.id.my_audition_apply_layout_apply_terms);
            mApplyTermsLayout.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Manager_Analytics.sendScreen("/audition_terms");
                    // The UUID is formatted with %d, so for audition 42 the screen is sent as
                    // audition_42_terms.
                    Manager_FAnalytics.sendScreen(String.format("audition_%d_terms", mAuditionUUID));
                    // Opens the terms detail screen with the same localized title as the row's
                    // text, and passes the URL through Tool_App.getUrlAddOptions first.
                    Tool_App.getCurrentMLContent().startActivity(new SettingTermsDetail(LSA2.My.Audition8.get(), Tool_App.getUrlAddOptions("https://board.app.example/user/audition_agree.html"), false));
                }
            });
            mApplyTermsTextView = tView.findViewById(R.id.my_audition_apply_layout_apply_terms_textview);
            mApplyTermsTextView.setText(LSA2.My.Audition8.get());
            mApplyTermAgreeCheckBox = tView.findViewById(R.id.my_audition_apply_layout_apply_terms_agree_checkbox);
            mApplyTermAgreeCheckBox.setCheckBoxText(LSA2.My.Audition9.get());

            mYoutubeTermsLayout = tView.findViewById(R.id.my_audition_apply_layout_youtube_terms);
            mYoutubeTermsLayout.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Manager_Analytics.sendScreen("/youtube_contents_term");
                    Manager_FAnalytics.sendScreen(String.format("audition_%d_agreement", mAuditionUUID));
                    Tool_App.getCurrentMLContent().startActivity(new SettingTermsDetail(LSA2.My.Audition10.get(), Tool_App.getUrlAddOptions("https://board.app.example/user/youtube_agree.html"), false));
                }
            });
            mYoutubeTermsTextView = tView.findViewById(R.id.my_audition_apply_layout_youtube_terms_textview);
            mYoutubeTermsTextView.setText(LSA2.My.Audition10.get());
            mYoutubeTermAgreeCheckBox = tView.findViewById(R.id.my_audition_apply_layout_youtube_terms_agree_checkbox);
            // The notice listener is attached only while the CZZ_DelYoutube preference is false;
            // otherwise the box toggles with no dialog.
            if (Manager_Pref.CZZ_DelYoutube.get() == false)
            {
                mYoutubeTermAgreeCheckBox.setCheckListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The dialog appears only when the box reads as checked after the tap. Its
                        // single submit button just dismisses it, and the check state stays as it
                        // is.
                        if (mYoutubeTermAgreeCheckBox.isCheckBoxCheck() == true)
                        {
                            new DialogBasic(Tool_App.getCurrentMLContent())
                                    .setContentType(DialogBasic.ContentType.TEXT)
                                    .setTitle(LSA2.My.Audition10.get())
                                    .setButtonType(DialogBasic.ButtonLayout.OnlySubmit)
                                    .setContents(LSA2.My.Audition12.get())
                                    .setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
                                    {
                                        @Override
                                        public void onDialogResult(DialogBasic pDialogBasic)
                                        {
                                            pDialogBasic.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
            }
            mYoutubeTermAgreeCheckBox.setCheckBoxText(LSA2.My.Audition11.get());

            mApplyButton = tView.findViewById(R.id.my_audition_apply_layout_apply_btn);
            mApplyButton.setText(LSA2.My.Audition13.get());
            mApplyButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The event is sent on every tap, before the listener and checkbox tests, so
                    // taps that end in a toast are counted too.
                    Manager_FAnalytics.sendEvent("my_audition_enter", String.valueOf(mAuditionUUID));

                    if (mOnApplyClickListener == null)
                        return;

                    // Only the application-terms box gates the listener. The YouTube box is not
                    // tested here; callers read it separately through isYoutubeAccessible.
                    if (mApplyTermAgreeCheckBox.isCheckBoxCheck() == true)
                    {
                        mOnApplyClickListener.onClick(v);
                    }
                    else
                    {
                        Tool_App.toast(LSA2.My.Audition14.get());
                    }
                }
            });
        }
    }

    public void setImageView(String pUrl)
    {
        Manager_Glide.getInstance().setImage(mImageView, pUrl);
    }

    /**
     * Valid only for a panel built with pIsApplying true, since otherwise the checkbox field is
     * null.
     */
    public boolean isYoutubeAccessible()
    {
        return mYoutubeTermAgreeCheckBox.isCheckBoxCheck();
    }

    public void setTitleText(String pText)
    {
        mTitleTextView.setText(pText);
    }

    public void setDateText(String pText)
    {
        mDateTextView.setText(pText);
    }

    public void setOnApplyButtonClickListener(View.OnClickListener pListener)
    {
        mOnApplyClickListener = pListener;
    }

    /**
     * A null text is ignored, so the info view keeps whatever it showed before.
     */
    public void setInfoText(String pText)
    {
        if (pText != null)
            mTvInfoText.setText(pText);
    }

}
