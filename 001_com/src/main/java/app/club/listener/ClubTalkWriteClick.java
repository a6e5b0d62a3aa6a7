/*
 * Posts a club talk from the write screen. It reads the club UUID, the text and the notice flag,
 * then sends a talk write request, or reports a network error to the loading callback when
 * offline. On success the callback posts a club-state refresh, pops the write content and
 * dismisses the dialog.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.presenter.TalkWriteCallback;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubTalkWrite;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Write;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;

public class ClubTalkWriteClick implements View.OnClickListener {

    public final ClubTalkWrite write;
    public final DialogBasic dialog;

    public ClubTalkWriteClick(ClubTalkWrite write, DialogBasic dialog) {
        this.write = write;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClubInfoPresenter presenter = write.aClubInfoPresenter;
        long clubUUID = presenter.club.mClubUUID;
        String content = write.content;
        // The content and notice flag are captured at click time, so edits after the click do not
        // reach the request.
        boolean isNotice = write.noticeChecked;

        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                ContentStack.popContentWith(true);
                dialog.dismiss();
            }
        };

        // When offline, no request is built and onFailed gets NETWORK_DISABLE with the presenter's
        // loading object.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            JMM_Club_Talk_Write talkWrite = new JMM_Club_Talk_Write();
            // The request is stored on the presenter before it is filled and started.
            presenter.talkWriteRequest = talkWrite;
            talkWrite.Call_ClubUUID = clubUUID;
            talkWrite.Call_Content = content;
            talkWrite.Call_IsNotice = isNotice;
            // TalkWriteCallback receives the presenter and the callback above.
            Tool_App.createRequest(talkWrite)
                    .setResultListener(new TalkWriteCallback(presenter, callback)).start();
        }
    }
}
