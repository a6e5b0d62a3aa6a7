package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2$My;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter;
import com.sm1.EverySing.GNB05_My.presenter.MyInfoPresenter$6;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Delete;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.network.callback.LoadingCallback;
import app.my.listener2.CoverDeleteCompleteListener;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;

/**
 * Click handler for the background camera. It offers "choose cover" and, only when the cover is
 * not the default, "delete cover".
 */
public class ListViewItemMyChannelMainHeader$4 implements View.OnClickListener {
    public final SNUserChannel channel;
    public final ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data;

    public ListViewItemMyChannelMainHeader$4(ListViewItemMyChannelMainHeader header, SNUserChannel channel, ListViewItemMyChannelMainHeader.ListViewItem_MyChannelMainHeader_Data data) {
        this.header = header;
        this.channel = channel;
        this.data = data;
    }

    public final ListViewItemMyChannelMainHeader header;

    @Override
    public void onClick(View v)
    {
        // A second tap while the dialog is showing is ignored, so dialogs do not stack.
        if(header.coverDialog != null && header.coverDialog.isShowing(header.getMLContent()) == true) { return; }
        header.coverDialog = new DialogList(header.getMLContent());
        header.coverDialog.setDialogTitle(LSA2$My.Channel19.get());
        // Dismissing nulls the field. The next tap then builds a fresh dialog, and the null checks
        // below skip a dismiss that already happened.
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

        header.coverDialog.addItem(LSA2$My.Channel20.get(), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The event is logged before permission is asked, so taps that end in a denial are
                // counted too.
                AnalyticsEvents.logEventWithParam("channel_my_cover", String.valueOf(header.aMyInfoPresenter.userChannel.mUser.mUserUUID));

                // $8 receives the grant and runs the pick-and-upload flow.
                PermissionRequester.requestStorage(new ListViewItemMyChannelMainHeader$8(header, channel), PermissionRequester.StorageMode.CHOICE_PICTURE);

                if(header.coverDialog != null)
                {
                    header.coverDialog.dismiss();
                }
            }
        }, true);

        // The flag comes from the data captured at bind time, not from the presenter's current
        // channel.
        if(data.aSNUserChannel.mUser.mIsDefaultCoverImg == false)
        {
            header.coverDialog.addItem(LSA2$My.Channel21.get(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MyInfoPresenter presenter = header.aMyInfoPresenter;
                    LoadingCallback callback = new CoverDeleteCompleteListener(header);
                    // When offline, CoverDeleteCompleteListener gets the failure directly and no
                    // delete request is sent.
                    if(!JMProject_AndroidApp.isNetworkAvailable())
                    {
                        callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.contentLoading);
                    }
                    else
                    {
                        Tool_App.createRequest(new JMM_User_Profile_Cover_Delete()).setResultListener(new MyInfoPresenter$6(presenter, callback)).start();
                    }
                    if(header.coverDialog != null)
                    {
                        header.coverDialog.dismiss();
                    }
                }
            }, false);
        }

        // The dialog is shown only through the warning helper's callback. The lambda reads
        // header.coverDialog when it runs, so the field must still be set at that point.
        Tool_App.showRecordingWarningDialog(header.getMLContent(), () -> header.coverDialog.show());
    }
}
