package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA2$My;
import com.sm1.EverySing.Common.LSA2$Song;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter$5;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Set;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.permission.listener.PermissionCallback;
import app.network.callback.LoadingCallback;
import app.analytics.AnalyticsEvents;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs once storage permission is granted for the channel cover. It opens the gallery picker,
 * uploads the chosen file to a temporary S3 key, and then asks the server to set that key as the
 * cover.
 */
public class ListViewItemMyChannelMainHeader$8 implements PermissionCallback {

    @Override
    public void onGranted()
    {
        // The listener is kept on the header so it can unregister itself. This is the same field
        // the profile flow in $10 uses.
        header.activityResultListener = new PreferenceManager.OnActivityResultListener()
        {
            @Override
            public boolean onActivityResult(int aRequestCode, int aResultCode, Intent aData)
            {
                // The listener unregisters before the request code is checked, so any result ends
                // it, whether it is a cancel or another code.
                header.getMLActivity().removeOnActivityResultListener(header.activityResultListener);
                header.activityResultListener = null;

                // Only 2153, the code used by startActivityForResult below, is handled. Every path
                // returns false.
                switch(aRequestCode)
                {
                    // gallery pick for the channel cover image
                    case 2153:
                        if(aResultCode == Activity.RESULT_OK)
                        {
                            // A missing Intent means nothing was picked, so nothing is uploaded.
                            if(aData == null) { return false; }

                            ArrayList<String> aFilePathList = aData.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                            // Only the first selected path is used. An empty list or a null first
                            // entry uploads nothing.
                            if(aFilePathList.size() > 0 && aFilePathList.get(0) != null)
                            {
                                File file = new File(aFilePathList.get(0));
                                AsyncTaskProgressDialog uploadTask = new AsyncTaskProgressDialog(header.getMLContent(), false)
                                {
                                    @Override
                                    public void task2_InBackground() throws Throwable
                                    {
                                        // Runs off the UI thread. The key goes through the shared
                                        // header field to reach post-execute.
                                        header.tempS3Key = Tool_App.uploadTempFileToS3(file, this);
                                    }

                                    @Override
                                    public void task9_InPostExecute(Throwable aUncaughtException, boolean aIsCancelled)
                                    {
                                        // super runs before the early return, so the base progress
                                        // handling happens even after an error or a cancel.
                                        super.task9_InPostExecute(aUncaughtException, aIsCancelled);

                                        // After an upload error or a cancel, no cover request is
                                        // sent and no toast is shown.
                                        if(aUncaughtException != null || aIsCancelled == true) { return; }

                                        MyInfoPresenter presenter = header.aMyInfoPresenter;
                                        // The key is read into a local before the request is
                                        // built.
                                        String tempS3Key = header.tempS3Key;
                                        LoadingCallback callback = new LoadingCallback()
                                        {
                                            @Override
                                            public void onComplete(boolean aIsGetDataFromServer, MLContent_Loading aProgress)
                                            {
                                                // Copies the presenter's cover URL into the channel
                                                // captured at bind time, so the bound data agrees
                                                // with the header.
                                                channel.mUser.mS3Key_CoverImage.mCloudFrontUrl = header.aMyInfoPresenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl;
                                                // The cover is applied immediately. Unlike the
                                                // profile flow, there is no delayed refresh and no
                                                // user refresh.
                                                header.headerView.setChannelBackgroundImage(header.aMyInfoPresenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl);
                                                // Logged only after the server confirms the cover,
                                                // unlike "channel_my_cover", which is logged on the
                                                // tap.
                                                AnalyticsEvents.logEventWithParam("channel_my_cover_select", String.valueOf(header.aMyInfoPresenter.userChannel.mUser.mUserUUID));
                                            }

                                            @Override
                                            public void onFailed(LoadingCallback.ErrorType aErrorType, MLContent_Loading aProgress)
                                            {
                                                // The progress argument passed up is null, not
                                                // aProgress. The toast text is the same one the
                                                // profile flow uses.
                                                super.onFailed(aErrorType, null);
                                                JMProject_AndroidApp.toast(LSA2$My.Channel15_1.get());
                                            }
                                        };

                                        // When offline, the same callback fails directly and no
                                        // request is sent.
                                        if(!JMProject_AndroidApp.isNetworkAvailable())
                                        {
                                            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.contentLoading);
                                        }
                                        else
                                        {
                                            JMM_User_Profile_Cover_Set request = new JMM_User_Profile_Cover_Set();
                                            request.Call_TempS3Key = tempS3Key;
                                            // If starting the request throws a RuntimeException,
                                            // the callback is never invoked, so neither onComplete
                                            // nor the failure toast runs.
                                            try
                                            {
                                                Tool_App.createRequest(request).setResultListener(new MyInfoPresenter$5(presenter, callback)).start();
                                            }
                                            catch(RuntimeException e)
                                            {
                                                // a failure to start the request is ignored
                                            }
                                        }
                                    }
                                };
                                uploadTask.setProgressLabels(false, null, LSA2$Song.Upload_Posting23.get());
                                uploadTask.executeAsyncTask();
                            }
                        }
                        break;
                }
                return false;
            }
        };
        header.getMLContent().getMLActivity().addOnActivityResultListener(header.activityResultListener);
        // 2153 must match the case above. Picker argument 2 selects the cover variant, versus 0
        // for the profile image.
        header.getMLContent().getMLActivity().startActivityForResult(new ImageOneChoiceFromGallary(2, LSA2$My.Channel22.get()), 2153);
    }

    /**
     * On denial nothing is registered and nothing is shown.
     */
    @Override
    public void onDenied(ArrayList<String> nr) {

    }

    public final SNUserChannel channel;
    public final ListViewItemMyChannelMainHeader header;

    public ListViewItemMyChannelMainHeader$8(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
        this.header = header;
        this.channel = channel;
    }
}
