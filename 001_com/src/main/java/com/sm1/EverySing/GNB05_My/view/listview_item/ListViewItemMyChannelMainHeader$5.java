package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2$My;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter$2;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Delete;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.network.callback.LoadingCallback;
import app.main.core.view.my.listener.ProfileDeleteCompleteListener;
import app.analytics.PermissionRequester;

/**
 * Click handler for the profile-image camera. It offers "choose image" and, only when the image is
 * not the default, "delete image".
 */
public class ListViewItemMyChannelMainHeader$5 implements View.OnClickListener {
    public final SNUserChannel channel;
    public final ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data;

    public ListViewItemMyChannelMainHeader$5(ListViewItemMyChannelMainHeader header, SNUserChannel channel, ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data) {
        this.header = header;
        this.channel = channel;
        this.data = data;
    }

    public final ListViewItemMyChannelMainHeader header;

    @Override
    public void onClick(View v)
    {
        // A tap while the profile dialog is showing does nothing.
        if(header.profileImageDialog != null && header.profileImageDialog.isShowing(header.getMLContent()) == true) { return; }
        header.profileImageDialog = new DialogList(header.getMLContent());
        header.profileImageDialog.setDialogTitle(LSA2$My.Channel14.get());
        // Dismissing nulls the field, which both allows a new dialog and makes the item handlers
        // below skip their work.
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

        header.profileImageDialog.addItem(LSA2$My.Channel15.get(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The choose item only acts while the dialog field is still set.
                if(header.profileImageDialog != null)
                {
                    // $10 receives the grant and runs the pick-and-upload flow for the profile
                    // image.
                    PermissionRequester.requestStorage(new ListViewItemMyChannelMainHeader$10(header, channel), PermissionRequester.StorageMode.CHOICE_PICTURE);

                    if(header.profileImageDialog != null)
                    {
                        header.profileImageDialog.dismiss();
                    }
                }
            }
        }, true);

        // The flag comes from the data captured at bind time.
        if(data.aSNUserChannel.mUser.mIsDefaultProfileImg == false)
        {
            header.profileImageDialog.addItem(LSA2$My.Channel16.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // If the dialog was already dismissed, the delete is not sent.
                    if(header.profileImageDialog == null) return;
                    MyInfoPresenter presenter = header.aMyInfoPresenter;
                    LoadingCallback callback = new ProfileDeleteCompleteListener(header);
                    // When offline, ProfileDeleteCompleteListener gets the failure directly and no
                    // request is sent.
                    if(!JMProject_AndroidApp.isNetworkAvailable())
                    {
                        callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.contentLoading);
                    }
                    else
                    {
                        Tool_App.createRequest(new JMM_User_Profile_Delete()).setResultListener(new MyInfoPresenter$2(presenter, callback)).start();
                    }
                    if(header.profileImageDialog != null)
                    {
                        header.profileImageDialog.dismiss();
                    }
                }
            }, false);
        }

        // The dialog appears only after the warning helper calls back. The lambda reads
        // header.profileImageDialog at that moment.
        Tool_App.showRecordingWarningDialog(header.getMLContent(), () -> header.profileImageDialog.show());
    }
}
