/*
 * Renders the header row of the user's own channel list and drives editing of its cover and
 * profile pictures. setData binds the channel's user, comment, follower and following counts and
 * the presenter's badges into a MyChannelHeaderView, then attaches a fresh click listener to each
 * control. The two camera listeners open an options dialog that either starts a storage permission
 * request or sends a delete request. When permission is granted, a pick callback registers a
 * one-shot activity-result listener and launches a gallery picker; the picked file is uploaded to
 * a temporary S3 key kept in tempS3Key, and that key is sent in a set request. On success, the new
 * image URL is copied from the presenter's channel into the bound channel and the view.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.preference.PreferenceManager;
import android.widget.AbsListView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticFrameLayout;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.my.widget.MyChannelHeaderView;
import app.my.listener2.MyChannelSettingClickListener;
import app.my.listener2.MyChannelBadgeClickListener;
import app.my.listener2.MyChannelClubInfoClickListener;
import app.my.listener2.MyChannelFollowerClickListener;
import app.my.listener2.MyChannelFollowingClickListener;
import android.view.View;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Delete;
import app.network.callback.LoadingCallback;
import app.my.listener2.CoverDeleteCompleteListener;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Delete;
import app.my.listener2.ProfileDeleteCompleteListener;
import android.app.Activity;
import android.content.Intent;
import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Set;
import app.permission.ConfirmAction;
import java.io.File;
import java.util.ArrayList;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;

/**
 * List row for the channel header. The dialogs, the pending activity-result listener and the
 * uploaded key are public fields, so the static nested listeners, which are handed the row, can
 * read, replace and clear them. Its MLContent lifecycle callbacks are all empty.
 */
public class ListViewItemMyChannelMainHeader extends CMListItemViewParent implements MLContent.OnMLContentStateListener
{
    /////////////////////////////////////////////////////////////
    //
    //
    // 설계
    //
    //
    /////////////////////////////////////////////////////////////

    public static class ListViewItem_MyChannelMainHeader_Data extends JMStructure
    {
        /**
         * Channel shown by the row. While it is null, setData returns without touching the view.
         */
        public SNUserChannel aSNUserChannel = null;

        /**
         * Leaves aSNUserChannel null, so a row given this instance stays unbound.
         */
        public ListViewItem_MyChannelMainHeader_Data()
        {

        }

        public ListViewItem_MyChannelMainHeader_Data(SNUserChannel aSNUserChannel)
        {
            super();

            this.aSNUserChannel = aSNUserChannel;
        }
    }








    /////////////////////////////////////////////////////////////
    //
    //
    // 핵심
    //
    //
    /////////////////////////////////////////////////////////////

    public MyChannelHeaderView headerView = null;

    /**
     * Supplies the badge list passed to the view and the userChannel whose image URLs are copied
     * after a successful set. The delete and set flows also hand it to their result listeners and
     * use its loadingView when there is no network.
     */
    public MyInfoPresenter aMyInfoPresenter = null;

    public ListViewItemMyChannelMainHeader()
    {

    }

    /**
     * setData reads aMyInfoPresenter.badges on every bind, so rows built with the
     * no-argument constructor cannot be bound.
     */
    public ListViewItemMyChannelMainHeader(MyInfoPresenter aMyInfoPresenter)
    {
        this.aMyInfoPresenter = aMyInfoPresenter;
    }

    @Override
    public void createView()
    {
        // The root is an elastic frame layout sized WRAP_CONTENT in both directions. It uses
        // AbsListView.LayoutParams because the row's parent is an AbsListView.
        setView(new ListViewItemElasticFrameLayout(getMLActivity()));
        ((ListViewItemElasticFrameLayout)getView()).setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // headerView stays null until this runs, so createView must come before any setData call.
        headerView = new MyChannelHeaderView(getMLActivity());
        ((ListViewItemElasticFrameLayout)getView()).addView(headerView);
    }

    @Override
    public Class<ListViewItem_MyChannelMainHeader_Data> getDataClass()
    {
        // Declares the data type this row binds. setData casts its argument to this class.
        return ListViewItem_MyChannelMainHeader_Data.class;
    }

    @Override
    public void setData(Object aListViewItemData)
    {
        // Any other non-null type makes this cast throw ClassCastException. A null argument passes
        // the cast and is caught on the next line.
        ListViewItem_MyChannelMainHeader_Data meData = (ListViewItem_MyChannelMainHeader_Data)aListViewItemData;

        if(meData == null) { return; }
        if(meData.aSNUserChannel == null) { return; }

        SNUserChannel aSNUserChannel = meData.aSNUserChannel;
        headerView.bind(aSNUserChannel.mUser, aSNUserChannel.mChannelComment, aSNUserChannel.mCount_Follower, aSNUserChannel.mCount_Following, aMyInfoPresenter.badges);
        // The listeners are rebuilt on every bind, so each one captures the channel and data of
        // the current bind rather than a previous one.
        headerView.setSettingClickListener(new MyChannelSettingClickListener(this));
        headerView.setBadgeLayoutClickListener(new MyChannelBadgeClickListener(this, aSNUserChannel));
        headerView.setClubInfoClickListener(new MyChannelClubInfoClickListener(this, aSNUserChannel));
        // The camera listeners also get meData, because they read the user's default-image flags
        // when their dialog is built.
        headerView.setIvBackgroundCameraClickListener(new ListViewItemMyChannelMainHeader.CoverCameraClickListener(this, aSNUserChannel, meData));
        headerView.setIvUserImgCamera(new ListViewItemMyChannelMainHeader.ProfileCameraClickListener(this, aSNUserChannel, meData));
        headerView.setFollowerClickListener(new MyChannelFollowerClickListener(this, aSNUserChannel));
        headerView.setFollowingClickListener(new MyChannelFollowingClickListener(this, aSNUserChannel));
    }


    /**
     * Lifecycle and refresh callbacks do nothing in this row.
     */
    @Override
    public void on2Start()
    {

    }

    @Override
    public void on3Resume()
    {

    }

    @Override
    public void on7Pause()
    {

    }

    @Override
    public void on8Stop()
    {

    }

    @Override
    public void on9Destroy()
    {

    }

    @Override
    public void onRefreshContents(int aRefreshFlag, Object... aArgumentList)
    {

    }


    /**
     * Pending gallery-result listener. It is set by whichever pick callback ran last and cleared
     * by the listener itself on its first result, so this one field serves both the cover and the
     * profile flow.
     */
    public PreferenceManager.OnActivityResultListener activityResultListener = null;
    /**
     * Cover options dialog. It is non-null only from creation until its dismiss listener resets
     * it, which lets onClick tell an open dialog from none.
     */
    public DialogList coverDialog = null;

    /**
     * Profile options dialog, with the same lifecycle as coverDialog.
     */
    public DialogList profileImageDialog = null;

    /**
     * Temporary S3 key from the latest upload, shared by the cover and profile flows. It is
     * written on the background thread and read back in post-execute.
     */
    public String tempS3Key = null;


    

    /**
     * Opens the cover-image options: pick a new picture, plus remove the current one when the
     * user's cover is not the default.
     */
    public static class CoverCameraClickListener implements View.OnClickListener {
        public final SNUserChannel channel;
        public final ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data;

        public CoverCameraClickListener(ListViewItemMyChannelMainHeader header, SNUserChannel channel, ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data) {
            this.header = header;
            this.channel = channel;
            this.data = data;
        }

        public final ListViewItemMyChannelMainHeader header;

        @Override
        public void onClick(View v)
        {
            // A tap while the dialog is already showing is ignored, so at most one cover dialog is
            // open from this row.
            if(header.coverDialog != null && header.coverDialog.isShowing(header.getMLContent()) == true) { return; }
            header.coverDialog = new DialogList(header.getMLContent());
            header.coverDialog.setDialogTitle(LSA2.My.Channel19.get());
            // Nulling the field on dismiss makes the next tap build a fresh dialog, whose items
            // match the default-cover flag at that moment.
            header.coverDialog.setOnDismissListener(new OnDialogResultListener()
            {
                @Override
                public void onDialogResult(Dialog__Progenitor aSource)
                {
                    clearDialog();
                }

                public void clearDialog()
                {
                    header.coverDialog = null;
                }
            });

            header.coverDialog.addItem(LSA2.My.Channel20.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Logged before the permission request, so the event counts taps on this
                    // option whatever the permission outcome.
                    AnalyticsEvents.logEventWithParam("channel_my_cover", String.valueOf(header.aMyInfoPresenter.userChannel.mUser.mUserUUID));

                    // Picking continues in CoverPickPermissionCallback.onGranted. Its onDenied is
                    // empty, so a refusal only leaves the dialog dismissed.
                    PermissionRequester.requestStorage(new ListViewItemMyChannelMainHeader.CoverPickPermissionCallback(header, channel), PermissionRequester.StorageMode.CHOICE_PICTURE);

                    // The field may already be null here, because the dismiss listener clears it.
                    if(header.coverDialog != null)
                    {
                        header.coverDialog.dismiss();
                    }
                }
            }, true);

            // The remove option is added only when mIsDefaultCoverImg is false on the data
            // captured at bind time.
            if(data.aSNUserChannel.mUser.mIsDefaultCoverImg == false)
            {
                header.coverDialog.addItem(LSA2.My.Channel21.get(), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        MyInfoPresenter presenter = header.aMyInfoPresenter;
                        LoadingCallback callback = new CoverDeleteCompleteListener(header);
                        // With no network, the callback's onFailed runs at once with
                        // NETWORK_DISABLE and the presenter's loading view. Otherwise the delete
                        // request is sent, and its result reaches the same callback through
                        // CoverDeleteResultListener.
                        if(!JMProject_AndroidApp.isNetworkAvailable())
                        {
                            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
                        }
                        else
                        {
                            Tool_App.createRequest(new JMM_User_Profile_Cover_Delete()).setResultListener(new MyInfoPresenter.CoverDeleteResultListener(presenter, callback)).start();
                        }
                        if(header.coverDialog != null)
                        {
                            header.coverDialog.dismiss();
                        }
                    }
                }, false);
            }

            // The dialog is shown from the callback handed to showRecordingWarningDialog. The
            // lambda reads header.coverDialog when it runs, not when it is created.
            Tool_App.showRecordingWarningDialog(header.getMLContent(), () -> header.coverDialog.show());
        }
    }

    /**
     * Profile-image counterpart of CoverCameraClickListener. It differs in its title and item
     * strings, uses ProfilePickPermissionCallback, and sends a profile delete request instead of a
     * cover delete.
     */
    public static class ProfileCameraClickListener implements View.OnClickListener {
        public final SNUserChannel channel;
        public final ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data;

        public ProfileCameraClickListener(ListViewItemMyChannelMainHeader header, SNUserChannel channel, ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data) {
            this.header = header;
            this.channel = channel;
            this.data = data;
        }

        public final ListViewItemMyChannelMainHeader header;

        @Override
        public void onClick(View v)
        {
            // Ignores taps while the profile dialog is already showing.
            if(header.profileImageDialog != null && header.profileImageDialog.isShowing(header.getMLContent()) == true) { return; }
            header.profileImageDialog = new DialogList(header.getMLContent());
            header.profileImageDialog.setDialogTitle(LSA2.My.Channel14.get());
            // Clearing the field on dismiss lets the next tap rebuild the items from the current
            // default-profile flag.
            header.profileImageDialog.setOnDismissListener(new OnDialogResultListener()
            {
                @Override
                public void onDialogResult(Dialog__Progenitor aSource)
                {
                    clearDialog();
                }

                public void clearDialog()
                {
                    header.profileImageDialog = null;
                }
            });

            header.profileImageDialog.addItem(LSA2.My.Channel15.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Acts only while the dialog field is set. After the dismiss listener clears
                    // it, the tap does nothing.
                    if(header.profileImageDialog != null)
                    {
                        PermissionRequester.requestStorage(new ListViewItemMyChannelMainHeader.ProfilePickPermissionCallback(header, channel), PermissionRequester.StorageMode.CHOICE_PICTURE);

                        if(header.profileImageDialog != null)
                        {
                            header.profileImageDialog.dismiss();
                        }
                    }
                }
            }, true);

            // The remove option is offered only when mIsDefaultProfileImg is false.
            if(data.aSNUserChannel.mUser.mIsDefaultProfileImg == false)
            {
                header.profileImageDialog.addItem(LSA2.My.Channel16.get(), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Skips the delete if the dialog has already been dismissed and its field
                        // cleared.
                        if(header.profileImageDialog == null) return;
                        MyInfoPresenter presenter = header.aMyInfoPresenter;
                        LoadingCallback callback = new ProfileDeleteCompleteListener(header);
                        // With no network, it fails at once with NETWORK_DISABLE. Otherwise the
                        // result goes to ProfileDeleteResultListener with
                        // ProfileDeleteCompleteListener as callback.
                        if(!JMProject_AndroidApp.isNetworkAvailable())
                        {
                            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
                        }
                        else
                        {
                            Tool_App.createRequest(new JMM_User_Profile_Delete()).setResultListener(new MyInfoPresenter.ProfileDeleteResultListener(presenter, callback)).start();
                        }
                        if(header.profileImageDialog != null)
                        {
                            header.profileImageDialog.dismiss();
                        }
                    }
                }, false);
            }

            // Shown only through showRecordingWarningDialog's callback, like the cover dialog.
            Tool_App.showRecordingWarningDialog(header.getMLContent(), () -> header.profileImageDialog.show());
        }
    }

    /**
     * Runs after storage permission for the cover pick: it launches the gallery and handles its
     * result through a one-shot activity-result listener stored on the row.
     */
    public static class CoverPickPermissionCallback implements ConfirmAction {

        @Override
        public void onGranted()
        {
            // Stored on the row so the listener can unregister itself by reference.
            header.activityResultListener = new PreferenceManager.OnActivityResultListener()
            {
                @Override
                public boolean onActivityResult(int aRequestCode, int aResultCode, Intent aData)
                {
                    // Removed before the request code is checked. Any first result, whatever its
                    // code, therefore unregisters the listener, and it handles at most one result.
                    header.getMLActivity().removeOnActivityResultListener(header.activityResultListener);
                    header.activityResultListener = null;

                    switch(aRequestCode)
                    {
                        // gallery pick for the channel cover image
                        case 2153:
                            // A pick that does not return RESULT_OK falls through to break, and
                            // nothing is uploaded.
                            if(aResultCode == Activity.RESULT_OK)
                            {
                                if(aData == null) { return false; }

                                // Only the first selected path is used; an empty list uploads
                                // nothing.
                                ArrayList<String> aFilePathList = aData.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                                if(aFilePathList.size() > 0 && aFilePathList.get(0) != null)
                                {
                                    File file = new File(aFilePathList.get(0));
                                    // The upload runs in task2_InBackground, and the server call
                                    // is made from task9_InPostExecute once the upload has
                                    // finished.
                                    AsyncTaskProgressDialog uploadTask = new AsyncTaskProgressDialog(header.getMLContent(), false)
                                    {
                                        @Override
                                        public void task2_InBackground() throws Throwable
                                        {
                                            // The returned key goes into the shared field so
                                            // post-execute can send it.
                                            header.tempS3Key = Tool_App.uploadTempFileToS3(file, this);
                                        }

                                        @Override
                                        public void task9_InPostExecute(Throwable aUncaughtException, boolean aIsCancelled)
                                        {
                                            super.task9_InPostExecute(aUncaughtException, aIsCancelled);

                                            // After the superclass's post-execute handling, an
                                            // upload exception or a cancel stops here, so no set
                                            // request goes out.
                                            if(aUncaughtException != null || aIsCancelled == true) { return; }

                                            MyInfoPresenter presenter = header.aMyInfoPresenter;
                                            // The key is copied into a local before the request
                                            // and the callbacks are built.
                                            String tempS3Key = header.tempS3Key;
                                            LoadingCallback callback = new LoadingCallback()
                                            {
                                                @Override
                                                public void onComplete(boolean aIsGetDataFromServer, MLContent_Loading aProgress)
                                                {
                                                    // The new URL is read from the presenter's
                                                    // userChannel and copied into the bound channel, so
                                                    // the row's data and its background show the same
                                                    // cover.
                                                    channel.mUser.mS3Key_CoverImage.mCloudFrontUrl = header.aMyInfoPresenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl;
                                                    header.headerView.setChannelBackgroundImage(header.aMyInfoPresenter.userChannel.mUser.mS3Key_CoverImage.mCloudFrontUrl);
                                                    AnalyticsEvents.logEventWithParam("channel_my_cover_select", String.valueOf(header.aMyInfoPresenter.userChannel.mUser.mUserUUID));
                                                }

                                                @Override
                                                public void onFailed(LoadingCallback.ErrorType aErrorType, MLContent_Loading aProgress)
                                                {
                                                    // Passes null in place of the progress view to the
                                                    // base handling, then toasts a failure message. This
                                                    // also runs in the no-network branch below.
                                                    super.onFailed(aErrorType, null);
                                                    JMProject_AndroidApp.toast(LSA2.My.Channel15_1.get());
                                                }
                                            };

                                            if(!JMProject_AndroidApp.isNetworkAvailable())
                                            {
                                                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
                                            }
                                            else
                                            {
                                                // The request carries only the temporary key from
                                                // the upload.
                                                JMM_User_Profile_Cover_Set request = new JMM_User_Profile_Cover_Set();
                                                request.Call_TempS3Key = tempS3Key;
                                                try
                                                {
                                                    Tool_App.createRequest(request).setResultListener(new MyInfoPresenter.CoverSetResultListener(presenter, callback)).start();
                                                }
                                                catch(RuntimeException e)
                                                {
                                                    // a failure to start the request is ignored
                                                }
                                            }
                                        }
                                    };
                                    // Progress labels are set before executeAsyncTask starts the
                                    // upload.
                                    uploadTask.setProgressLabels(false, null, LSA2.Song.Upload_Posting23.get());
                                    uploadTask.executeAsyncTask();
                                }
                            }
                            break;
                    }
                    // Returns false for every request code, including the one it handled.
                    return false;
                }
            };
            // The listener is registered before the picker starts, so it is in place when the
            // result comes back under request code 2153.
            header.getMLContent().getMLActivity().addOnActivityResultListener(header.activityResultListener);
            header.getMLContent().getMLActivity().startActivityForResult(new ImageOneChoiceFromGallary(2, LSA2.My.Channel22.get()), 2153);
        }

        /**
         * Denial does nothing, and no picker opens.
         */
        @Override
        public void onDenied(ArrayList<String> nr) {

        }

        public final SNUserChannel channel;
        public final ListViewItemMyChannelMainHeader header;

        public CoverPickPermissionCallback(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
            this.header = header;
            this.channel = channel;
        }
    }

    /**
     * Same flow as CoverPickPermissionCallback, applied to the profile image with request code
     * 2152 and a profile set request.
     */
    public static class ProfilePickPermissionCallback implements ConfirmAction {

        @Override
        public void onGranted()
        {
            header.activityResultListener = new PreferenceManager.OnActivityResultListener()
            {
                @Override
                public boolean onActivityResult(int aRequestCode, int aResultCode, Intent aData)
                {
                    // Unregistered on its first result, as in the cover flow, so later results are
                    // not handled here.
                    header.getMLActivity().removeOnActivityResultListener(header.activityResultListener);
                    header.activityResultListener = null;

                    switch(aRequestCode)
                    {
                        // gallery pick for the profile image
                        case 2152:
                            // A cancelled or failed pick skips the upload.
                            if(aResultCode == Activity.RESULT_OK)
                            {
                                if(aData == null) { return false; }

                                ArrayList<String> aFilePathList = aData.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                                // Only the first returned path is uploaded; an empty list does
                                // nothing.
                                if(aFilePathList.size() > 0 && aFilePathList.get(0) != null)
                                {
                                    File file = new File(aFilePathList.get(0));
                                    AsyncTaskProgressDialog uploadTask = new AsyncTaskProgressDialog(header.getMLContent(), false)
                                    {
                                        @Override
                                        public void task2_InBackground() throws Throwable
                                        {
                                            // Overwrites the same tempS3Key field that the cover
                                            // upload uses.
                                            header.tempS3Key = Tool_App.uploadTempFileToS3(file, this);
                                        }

                                        @Override
                                        public void task9_InPostExecute(Throwable aUncaughtException, boolean aIsCancelled)
                                        {
                                            super.task9_InPostExecute(aUncaughtException, aIsCancelled);
                                            // No set request is sent after an upload error or a
                                            // cancel.
                                            if(aUncaughtException != null || aIsCancelled == true) { return; }

                                            MyInfoPresenter presenter = header.aMyInfoPresenter;
                                            String tempS3Key = header.tempS3Key;
                                            LoadingCallback callback = new LoadingCallback()
                                            {
                                                @Override
                                                public void onComplete(boolean aIsGetDataFromServer, MLContent_Loading aProgress)
                                                {
                                                    // Copies the new profile URL from the presenter's
                                                    // userChannel into the bound channel, so the row's
                                                    // data matches the server's answer.
                                                    channel.mUser.mS3Key_Image.mCloudFrontUrl = header.aMyInfoPresenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl;
                                                    // The header's profile image and the user reload run
                                                    // 1000 ms later, while the MyInfoChanged refresh
                                                    // below is posted at once.
                                                    JMProject_AndroidApp.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            header.headerView.setUserProfileImage(header.aMyInfoPresenter.userChannel.mUser);
                                                            // Runs after the header view has taken the new
                                                            // image, inside the same delayed task.
                                                            Manager_User.refreshUser();
                                                        }
                                                    }, 1000);

                                                    // Posted right away, before the delayed view update
                                                    // runs.
                                                    Tool_App.postRefreshContents(Tool_App.RefreshContents_MyInfoChanged);
                                                }

                                                @Override
                                                public void onFailed(LoadingCallback.ErrorType aErrorType, MLContent_Loading aProgress)
                                                {
                                                    // Passes null in place of the progress view and
                                                    // toasts a failure. It is also reached directly when
                                                    // there is no network.
                                                    super.onFailed(aErrorType, null);
                                                    JMProject_AndroidApp.toast(LSA2.My.Channel15_1.get());
                                                }
                                            };

                                            if(!JMProject_AndroidApp.isNetworkAvailable())
                                            {
                                                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
                                            }
                                            else
                                            {
                                                // Carries the temporary key from the upload. Unlike
                                                // the cover flow, the start call here is not wrapped
                                                // in a try.
                                                JMM_User_Profile_Set request = new JMM_User_Profile_Set();
                                                request.Call_TempS3Key = tempS3Key;
                                                Tool_App.createRequest(request).setResultListener(new MyInfoPresenter.ProfileSetResultListener(presenter, callback)).start();
                                            }
                                        }
                                    };
                                    uploadTask.setProgressLabels(false, null, LSA2.Song.Upload_Posting23.get());
                                    uploadTask.executeAsyncTask();
                                }
                            }
                            break;
                    }
                    return false;
                }
            };
            header.getMLContent().getMLActivity().addOnActivityResultListener(header.activityResultListener);
            // Request code 2152 matches the only case the listener above handles.
            header.getMLContent().getMLActivity().startActivityForResult(new ImageOneChoiceFromGallary(0, LSA2.My.Channel17.get()), 2152);
        }

        /**
         * Denial does nothing, and no gallery opens.
         */
        @Override
        public void onDenied(ArrayList<String> nr) {

        }

        public final SNUserChannel channel;
        public final ListViewItemMyChannelMainHeader header;

        public ProfilePickPermissionCallback(ListViewItemMyChannelMainHeader header, SNUserChannel channel) {
            this.header = header;
            this.channel = channel;
        }

    }
}
