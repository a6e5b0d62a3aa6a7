/*
 * Applies the chosen join option to a club. It reads the club UUID and the selected club type,
 * then sends a club modify request for the type. When offline, it reports a network error straight
 * to the loading callback instead. On success the callback posts a club-state refresh, dismisses
 * the dialog, writes the type into the presenter's cached club and posts a join-option refresh.
 */
package app.club.listener;

import com.sm1.EverySing.GNB04_Town.presenter.ClubTypeModifyCallback;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB04_Town.ClubManageJoinOption;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;
import com.cyrerio.everysing.server.message.JMM_Club_Modify;

import app.network.callback.LoadingCallback;

public class ClubJoinOptionClick implements View.OnClickListener {

    public final ClubManageJoinOption option;
    public final DialogBasic dialog;

    public ClubJoinOptionClick(ClubManageJoinOption option, DialogBasic dialog) {
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClubInfoPresenter presenter = option.aClubInfoPresenter;
        long clubUUID = presenter.club.mClubUUID;
        // The type is captured at click time. The callback uses this local copy, so a later change
        // to option.selectedClubType does not alter what is cached on success.
        E_ClubType selectedType = option.selectedClubType;
        
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean isAlreadyLoaded, MLContent_Loading contentLoading) {
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                dialog.dismiss();

                // Only Permission is kept as is. Any other selected type is stored locally as
                // Public.
                if (selectedType == E_ClubType.Permission) {
                    option.aClubInfoPresenter.club.mClubType = E_ClubType.Permission;
                } else {
                    option.aClubInfoPresenter.club.mClubType = E_ClubType.Public;
                }
                // This refresh is posted after mClubType is updated, so whatever it triggers sees
                // the new type.
                Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubJoinOptionChanged);
            }
        };
        
        // When offline, no request is built and onFailed gets NETWORK_DISABLE with the presenter's
        // loading object.
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            JMM_Club_Modify modify = new JMM_Club_Modify();
            // The request is stored on the presenter before it is filled and started.
            presenter.modifyRequest = modify;
            modify.Call_ClubUUID = clubUUID;
            modify.Call_IsModifyClubType = true;
            modify.Call_ClubType = selectedType;
            // ClubTypeModifyCallback receives the presenter, the captured type and the callback
            // above.
            Tool_App.createRequest(modify)
                    .setResultListener(new ClubTypeModifyCallback(presenter, selectedType, callback)).start();
        }
    }
}
