/*
 * Handles a tap on the block button of a user channel header. Inside the login listener it builds
 * a confirmation dialog whose title, message and submit label all follow the presenter's current
 * isBlocked flag. On submit it sends a JMM_User_Block request for the opposite state. The header
 * supplies the presenter and the content the dialog opens in, and the channel supplies the
 * nickname shown in the message.
 */
package com.sm1.EverySing.GNB00_UserChannel.view.listview_item;

import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB00_UserChannel.presenter.UserInfoPresenter;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.network.callback.LoadingCallback;
import app.userchannel.listener.BlockStateCallback;

public class BlockClickListener implements View.OnClickListener {
    /**
     * Header item whose presenter supplies isBlocked, loadingView and targetUserUuid, and whose
     * content hosts the dialog.
     */
    public final ListViewItemUserChannelMainHeader header;
    public final SNUserChannel aSNUserChannel;

    public BlockClickListener(final ListViewItemUserChannelMainHeader header, final SNUserChannel aSNUserChannel) {
        this.header = header;
        this.aSNUserChannel = aSNUserChannel;
    }

    @Override
    public void onClick(final View view) {
        Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
            @Override
            public void onLoginUpdated() {
                // The dialog is built only when onLoginUpdated runs, and the three texts read
                // isBlocked at that moment: when true, UserChannel15, UserChannel16 and Setting73;
                // when false, UserChannel12, UserChannel13 and UserChannel14.
                String title;
                if (BlockClickListener.this.header.aUserInfoPresenter.isBlocked) {
                    title = LSA2.Detail.UserChannel15.get();
                } else {
                    title = LSA2.Detail.UserChannel12.get();
                }
                String msg;
                if (BlockClickListener.this.header.aUserInfoPresenter.isBlocked) {
                    // The channel owner's nickname is passed into the message text, so
                    // aSNUserChannel.mUser must be non-null here.
                    msg = LSA2.Detail.UserChannel16.get(BlockClickListener.this.aSNUserChannel.mUser.mNickName);
                } else {
                    msg = LSA2.Detail.UserChannel13.get(BlockClickListener.this.aSNUserChannel.mUser.mNickName);
                }
                String button;
                if (BlockClickListener.this.header.aUserInfoPresenter.isBlocked) {
                    button = LSA2.My.Setting73.get();
                } else {
                    button = LSA2.Detail.UserChannel14.get();
                }
                final DialogBasic blockDialog = new DialogBasic(BlockClickListener.this.header.getMLContent());
                blockDialog.setOnSubmitListener(new OnDialogResultListener() {
                    @Override
                    public void onDialogResult(final Dialog__Progenitor aDialog) {
                        ((DialogBasic) aDialog).dismiss();
                        // The presenter is read again at submit time rather than captured when the
                        // dialog opened, so the toggle uses the flag as it stands then.
                        UserInfoPresenter presenter = BlockClickListener.this.header.aUserInfoPresenter;
                        // toggles the block state of the channel owner
                        boolean isBlock = !presenter.isBlocked;
                        LoadingCallback callback = new BlockStateCallback(BlockClickListener.this);
                        // With no network the request is skipped and the callback reports
                        // NETWORK_DISABLE against the presenter's loadingView instead.
                        if (!JMProject_AndroidApp.isNetworkAvailable()) {
                            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loadingView);
                        } else {
                            JMM_User_Block block = new JMM_User_Block();
                            // Only the requested state is sent here. The presenter is updated
                            // through UserInfoPresenter.BlockResultListener, not by this code.
                            block.Call_IsBlock = isBlock;
                            block.Call_UserUUID = Manager_User.getUserUUID();
                            // The target UUID comes from the presenter, not from aSNUserChannel.
                            block.Call_UserUUID_Block = presenter.targetUserUuid;
                            // BlockResultListener receives both the presenter and the
                            // BlockStateCallback built from this listener, so results from the
                            // call go through them.
                            Tool_App.createCall(block).setResultListener(new UserInfoPresenter.BlockResultListener(presenter, callback)).start();
                        }
                    }
                });
                blockDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                blockDialog.setContentType(DialogBasic.ContentType.TEXT);
                // The texts are set before show, so the dialog appears with the wording for the
                // current state.
                blockDialog.titleView.setText(title);
                blockDialog.submitButton.setText(button);
                blockDialog.setContentHtml(msg);
                blockDialog.show();
            }
        });
    }
}
