/*
 * Shows the details of one audition application. on0Create sends screen-view events, builds a
 * sub-type title bar from the application's audition name, and adds an empty detail layout.
 * setData runs from onRefreshContents with ID -100 or from reloadPage. It asks the presenter to
 * load the detail by audition UUID and recorded-entry UUID, then fills the layout in the
 * completion callback. The activity is finished when the application or presenter is missing or
 * the load fails, and setData needs on0Create to have run first so the layout exists.
 */
package com.sm1.EverySing.GNB05_My;

import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.GNB05_My.presenter.MyAuditionPresenter;
import com.sm1.EverySing.GNB05_My.view.MyAppliedAuditionFormLayout;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied;
import com.cyrerio.everysing.server.structure.SNUser_Audition_Applied_Detail;

public class MyAuditionAppliedForm extends MLContent_Loading {
    /**
     * Obtained in on0Create through getInstance(this); setData checks it and later reads the
     * loaded detail back from it, not from the callback arguments.
     */
    private MyAuditionPresenter mPresenter = null;

    /**
     * The application to display. on0Create reads its mAuditionName without a null check, so it
     * must be set, normally by the one-argument constructor, before the content is created.
     */
    public SNUser_Audition_Applied aAuditionApplied = null;

    /**
     * Created in on0Create and only filled once a detail request succeeds, so it shows empty until
     * then.
     */
    private MyAppliedAuditionFormLayout mMyAppliedAuditionFormLayout = null;

    public MyAuditionAppliedForm()
    {
    }

    public MyAuditionAppliedForm(SNUser_Audition_Applied aAuditionApplied)
    {
        this.aAuditionApplied = aAuditionApplied;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Override
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();

        Manager_Analytics.sendScreen("/my_audition_history_detail");
        Manager_FAnalytics.sendScreen("audition_apply_history_detail");

        // Must be assigned before any refresh reaches setData; otherwise the null guard there
        // closes the activity.
        mPresenter = MyAuditionPresenter.getInstance(this);

        /////////////////////////////////////////////////////////////////////////////
        // TitleLayout
        TitleBarLayout2 aTitleControl = new TitleBarLayout2(getMLActivity());
        // The title text comes straight from the passed application, so the title is correct even
        // before the detail loads.
        aTitleControl.setTitleText(aAuditionApplied.mAuditionName)
                        .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB, new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Back on this screen finishes the whole activity instead of
                                // popping one content.
                                getMLActivity().finish();
                            }
                        })
                        .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM) ;
        setTitleBar(aTitleControl);
        /////////////////////////////////////////////////////////////////////////////

        /////////////////////////////////////////////////////////////////////////////
        // Main Container
        mMyAppliedAuditionFormLayout = new MyAppliedAuditionFormLayout(getMLActivity());
        // The layout is attached empty; setData's callback is what gives it an image, apply data
        // and user data.
        getRoot().addView(mMyAppliedAuditionFormLayout);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // Override
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefreshContents(int nID, Object... arg)
    {
        super.onRefreshContents(nID, arg);
        // Only refresh ID -100 triggers a detail load; every other ID is handled by the base class
        // alone.
        if(nID == -100)
        {
            setData();
        }
    }

    @Override
    public void reloadPage(){
        super.reloadPage();
        // A reload repeats the full detail request, so the layout is overwritten with fresh server
        // values.
        setData();
    }

    private void setData()
    {
        // Without an application there are no UUIDs to request and without a presenter nothing can
        // load, so the screen is closed instead of left blank.
        if(aAuditionApplied == null || mPresenter == null)
        {
            getMLActivity().finish();
            return;
        }

        // The detail is keyed by two values, the audition UUID and the user's recorded-entry UUID,
        // both taken from the passed application.
        mPresenter.loadAppliedAuditionDetail(aAuditionApplied.mAuditionUUID, aAuditionApplied.mUserRecordedUUID, new OnConnectCompleteListener() {
            @Override
            public void onComplete(boolean bResult, MLContent_Loading mlcontent) {
                // Success is judged by whether the presenter now holds a detail, not by bResult;
                // when it holds none, the layout keeps whatever it showed before.
                if(mPresenter.getAuditionAppliedDetail() != null) {
                    SNUser_Audition_Applied_Detail aDet = mPresenter.getAuditionAppliedDetail();

                    String strApplyType;
                    // Every apply type, Song or any other, ends up with the same Audition31 label.
                    switch (aDet.mAuditionApplyType) {
                        case Song:
                            strApplyType = LSA2.My.Audition31.get();
                            break;
                        default:
                            strApplyType = LSA2.My.Audition31.get();
                            break;
                    }

                    // The picture is loaded from the CloudFront URL of the apply-image key.
                    mMyAppliedAuditionFormLayout.setPictureImage(aDet.mS3Key_ApplyImage.mCloudFrontUrl);
                    // Apply row: the type label, the song name of the recorded entry, and the
                    // audition date formatted by toStringForDate.
                    mMyAppliedAuditionFormLayout.setApplyData(strApplyType,
                            aDet.mUserRecorded.mSong.mSongName,
                            aDet.mDateTime_Audition.toStringForDate());

                    // Applicant row: name, email, country, city, phone, and the birthday formatted
                    // as a date string.
                    mMyAppliedAuditionFormLayout.setUserData(aDet.mUserName,
                            aDet.mEmail,
                            aDet.mAuditionCountryName,
                            aDet.mAuditionCityName,
                            aDet.mPhoneNumber,
                            aDet.mBirthDay.toStringForDate());
                }
            }

            @Override
            public void onFailed(E_ErrorCode eErrorCode, MLContent_Loading mlcontent) {
                // The base failure handling runs first; the activity is then finished, so a failed
                // load never leaves a half-filled form.
                super.onFailed(eErrorCode, mlcontent);
                getMLActivity().finish();
            }
        });
    }

    @Override
    public void on9Destroy() {
        // Teardown only delegates to the base class; the presenter and layout are not released
        // here.
        super.on9Destroy();
    }
}
