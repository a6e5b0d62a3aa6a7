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
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter$3;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.permission.listener.PermissionCallback;
import app.network.callback.LoadingCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs once storage permission is granted for the profile image. It opens the gallery picker,
 * uploads the chosen file to a temporary S3 key, and then asks the server to set that key as the
 * profile image.
 */
public class ListViewItemMyChannelMainHeader$10 implements PermissionCallback {

    @Override
    public void onGranted()
    {
        // The listener is kept on the header so it can find and unregister itself when a result
        // arrives.
        header.activityResultListener = new PreferenceManager.OnActivityResultListener()
        {
            @Override
            public boolean onActivityResult(int aRequestCode, int aResultCode, Intent aData)
            {
                // The listener unregisters before the request code is checked. Any result,
                // including a cancel or another request code, ends this one-shot listener.
                header.getMLActivity().removeOnActivityResultListener(header.activityResultListener);
                header.activityResultListener = null;

                // Only 2152, the code passed to startActivityForResult below, is handled. Every
                // path returns false.
                switch(aRequestCode)
                {
                    // gallery pick for the profile image
                    case 2152:
                        if(aResultCode == Activity.RESULT_OK)
                        {
                            // A missing Intent means the picker returned nothing usable, so
                            // nothing is uploaded.
                            if(aData == null) { return false; }

                            ArrayList<String> aFilePathList = aData.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                            // Only the first selected path is used. An empty list or a null first
                            // entry does nothing.
                            if(aFilePathList.size() > 0 && aFilePathList.get(0) != null)
                            {
                                File file = new File(aFilePathList.get(0));
                                AsyncTaskProgressDialog uploadTask = new AsyncTaskProgressDialog(header.getMLContent(), false)
                                {
                                    @Override
                                    public void task2_InBackground() throws Throwable
                                    {
                                        // Runs off the UI thread. The key goes through the header
                                        // field because post-execute reads it from there.
                                        header.tempS3Key = Tool_App.uploadTempFileToS3(file, this);
                                    }

                                    @Override
                                    public void task9_InPostExecute(Throwable aUncaughtException, boolean aIsCancelled)
                                    {
                                        super.task9_InPostExecute(aUncaughtException, aIsCancelled);
                                        // super runs first for the base dialog handling. After an
                                        // upload error or a cancel, no server request is made and
                                        // no toast is shown.
                                        if(aUncaughtException != null || aIsCancelled == true) { return; }

                                        MyInfoPresenter presenter = header.aMyInfoPresenter;
                                        // The key is read into a local before the request is
                                        // built, so the request uses the key from this upload.
                                        String tempS3Key = header.tempS3Key;
                                        LoadingCallback callback = new LoadingCallback()
                                        {
                                            @Override
                                            public void onComplete(boolean aIsGetDataFromServer, MLContent_Loading aProgress)
                                            {
                                                // Copies the presenter's image URL into the channel
                                                // captured at bind time, so the bound data matches
                                                // the displayed image.
                                                channel.mUser.mS3Key_Image.mCloudFrontUrl = header.aMyInfoPresenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl;
                                                // The header image and the user refresh run 1000 ms
                                                // after completion. The general content refresh
                                                // below is posted with 4000.
                                                JMProject_AndroidApp.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        header.headerView.setUserProfileImage(header.aMyInfoPresenter.userChannel.mUser);
                                                        Manager_User.refreshUser();
                                                    }
                                                }, 1000);

                                                Tool_App.postRefreshContents(4000);
                                            }

                                            @Override
                                            public void onFailed(LoadingCallback.ErrorType aErrorType, MLContent_Loading aProgress)
                                            {
                                                // The progress argument passed up is null, not
                                                // aProgress. The failure toast follows.
                                                super.onFailed(aErrorType, null);
                                                JMProject_AndroidApp.toast(LSA2$My.Channel15_1.get());
                                            }
                                        };

                                        // When offline, the same callback fails directly without a
                                        // request, so the user sees the same toast as for a server
                                        // failure.
                                        if(!JMProject_AndroidApp.isNetworkAvailable())
                                        {
                                            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.contentLoading);
                                        }
                                        else
                                        {
                                            JMM_User_Profile_Set request = new JMM_User_Profile_Set();
                                            request.Call_TempS3Key = tempS3Key;
                                            Tool_App.createRequest(request).setResultListener(new MyInfoPresenter$3(presenter, callback)).start();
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
        // Registering happens before the picker starts so the result cannot arrive while no
        // listener is attached.
        header.getMLContent().getMLActivity().addOnActivityResultListener(header.activityResultListener);
        // 2152 must match the case above. The first picker argument is 0 here and 2 in the cover
        // flow.
        header.getMLContent().getMLActivity().startActivityForResult(new ImageOneChoiceFromGallary(0, LSA2$My.Channel17.get()), 2152);
    }

    /**
     * On denial nothing is registered and nothing is shown.
     */
    @Override
    public void onDenied(ArrayList<String> nr) {

    }

    public final SNUserChannel channel;
    public final ListViewItemMyChannelMainHeader header;

    public ListViewItemMyChannelMainHeader$10(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
        this.header = header;
        this.channel = channel;
    }

}
