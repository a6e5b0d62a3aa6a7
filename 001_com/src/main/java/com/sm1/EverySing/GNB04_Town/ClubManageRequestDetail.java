/*
 * Shows one club join request in detail: the applicant's profile image with an admin or VIP badge,
 * nickname, sign-up date, request date and reason. If the request was opened in a Cancel, Accept
 * or Reject state, setResult hides both action buttons and shows the matching result text instead.
 * Approve sends a JMM_Club_Join_Confirm with Call_IsConfirm true through a
 * JoinConfirmAcceptCallback. On completion it reads the shared presenter's joinResult to choose
 * between the accepted text and a state dialog plus the rejected text, then leaves the screen.
 * Reject opens a text-input dialog whose submit click is handled by JoinRequestConfirmClick.
 */
package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.JoinConfirmAcceptCallback;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn1TextView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.message.JMM_Club_Join_Confirm;
import com.cyrerio.everysing.server.structure.SNClubJoinRequest;

import app.network.callback.LoadingCallback;
import app.club.listener.JoinRequestConfirmClick;
import app.analytics.AnalyticsEvents;
import app.core.ContentStack;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;

public class ClubManageRequestDetail extends MLContent_Loading {
    /**
     * Position of this request's row in the list screen. It is handed to JoinConfirmAcceptCallback
     * when approving.
     */
    public int aListItemindex = 0;
    public SNClubJoinRequest aJoinRequest = null;
    public Context mContext = null;
    /**
     * State of the request when the screen was opened. Cancel, Accept and Reject replace the
     * buttons with a result text; any other value, including null, leaves the buttons shown.
     */
    public E_ClubJoinRequestType aStateType = null;

    public View contentView = null;
    public CommonUserCircleImageView userImage = null;
    public ImageView vipBadgeView = null;
    public TextView nameText = null;
    public TextView everysingJoinDayText = null;
    public TextView clubJoinDayText = null;
    public TextView joinReasonText = null;
    public CommonType1Btn3TextView approveButton = null;
    public CommonType2Btn1TextView rejectButton = null;
    public LinearLayout resultLayout = null;
    public TextView resultText = null;

    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubManageRequestDetail() {
    }

    /**
     * The reject reason dialog shows a text plus an edit field, limited to 300 characters. Its
     * submit click goes to a JoinRequestConfirmClick, which receives both this screen and the
     * dialog.
     */
    public static void showRejectDialog(final ClubManageRequestDetail action) {
        DialogBasic aDialog = new DialogBasic(action.getMLContent());
        aDialog.setContentType(DialogBasic.ContentType.TEXT_AND_EDITTEXT);
        aDialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
        aDialog.submitButton.setText(LSA2.Town.Club141.get());
        aDialog.cancelButton.setText(LSA2.Common.Dialog7.get());
        aDialog.setEditHint(LSA2.Town.Club140.get());
        aDialog.titleView.setText(LSA2.Town.Club138.get());
        aDialog.setMaxLength(300);
        JoinRequestConfirmClick confirmClick = new JoinRequestConfirmClick(action, aDialog);
        TextView submitButton = aDialog.submitButton;
        if (submitButton != null) {
            submitButton.setOnClickListener(confirmClick);
        }
        aDialog.show();

    }

    /**
     * Only two results produce a dialog. ALREADY_CANCELED uses texts Club136 and Club137, and
     * MEMBER_LIMITIED uses Club123 and Club124_3. Any other result returns before a dialog is
     * built.
     */
    public static void showStateDialog(final ClubManageRequestDetail action, ClubInfoPresenter.JoinResult rst) {
        String titleString = "";
        String contentString = "";

        if (rst == ClubInfoPresenter.JoinResult.ALREADY_CANCELED) {
            titleString = LSA2.Town.Club136.get();
            contentString = LSA2.Town.Club137.get();
        } else if (rst == ClubInfoPresenter.JoinResult.MEMBER_LIMITIED) {
            titleString = LSA2.Town.Club123.get();
            contentString = LSA2.Town.Club124_3.get();
        } else {
            return;
        }

        DialogBasic aDialog = new DialogBasic(action.getMLContent());
        aDialog.setContentType(DialogBasic.ContentType.TEXT);
        aDialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
        aDialog.titleView.setText(titleString);
        // The single submit button closes the dialog through StateDialogDismiss. The body is set
        // as HTML, so markup in the localized string is rendered.
        aDialog.setOnSubmitListener(new ClubManageRequestDetail.StateDialogDismiss(action)).setContentHtml(contentString);
        aDialog.show();
    }

    /**
     * presenter must be non-null, and this screen becomes its loading target. listItemIndex is
     * later passed to JoinConfirmAcceptCallback along with the approve result.
     */
    public ClubManageRequestDetail(ClubInfoPresenter presenter, SNClubJoinRequest requestData, Context context, E_ClubJoinRequestType est, int listItemIndex) {
        aClubInfoPresenter = presenter;
        aClubInfoPresenter.loading = this;
        aJoinRequest = requestData;
        mContext = context;
        aStateType = est;
        aListItemindex = listItemIndex;
    }

    @Override
    public void on0Create() {
        super.on0Create();
        AnalyticsEvents.logScreenView("club_management_join_detail");

        TitleBarLayout title = new TitleBarLayout(getMLActivity());
        title.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentStack.popContent();
            }
        }).setTitleText(LSA2.Town.Club131.get());
        // The title bar is added to the root ahead of the inflated content view.
        getRoot().addView(title);

        contentView = ((LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_manage_request_detail_layout, getRoot(), false);
        getRoot().addView(contentView);

        userImage = contentView.findViewById(R.id.listview_item_user_layout_userImg_imageview);
        vipBadgeView = contentView.findViewById(R.id.listview_item_user_layout_uservipbadge_imageview);
        nameText = contentView.findViewById(R.id.club_manage_request_detail_user_name_textview);
        everysingJoinDayText = contentView.findViewById(R.id.club_manage_request_detail_everysing_join_day_textview);
        clubJoinDayText = contentView.findViewById(R.id.club_manage_request_detail_club_join_day_textview);
        joinReasonText = contentView.findViewById(R.id.club_manage_request_detail_join_reason_textview);
        approveButton = contentView.findViewById(R.id.club_manage_request_detail_approve_textview);
        approveButton.setText(LSA2.Town.Club133.get());
        rejectButton = contentView.findViewById(R.id.club_manage_request_detail_reject_textview);
        rejectButton.setText(LSA2.Town.Club134.get());
        resultLayout = (LinearLayout) contentView.findViewById(R.id.club_manage_request_detail_result_linearlayout);
        resultText = (TextView) contentView.findViewById(R.id.club_manage_request_detail_result_textview);

        // All profile fields and the image click are set only when a request was passed in. With a
        // null request the views keep their layout defaults.
        if (aJoinRequest != null) {
            userImage.setUserProfileImage(aJoinRequest.mUser);
            // Admin star type takes precedence over VIP status: an admin gets the official badge
            // even if also VIP. With neither, the badge is INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            if (aJoinRequest.mUser != null && aJoinRequest.mUser.mUserStarType == E_UserStarType.Admin) {
                vipBadgeView.setVisibility(View.VISIBLE);
                vipBadgeView.setImageResource(R.drawable.badge_official_01);
            } else if (Manager_User.isVipUser(aJoinRequest.mUser)) {
                vipBadgeView.setVisibility(View.VISIBLE);
                vipBadgeView.setImageResource(R.drawable.badge_premium_profile);
            } else {
                vipBadgeView.setVisibility(View.INVISIBLE);
            }
            nameText.setText(aJoinRequest.mUser.mNickName);
            // Both dates are formatted as year-month-day and inserted into localized templates.
            // One is the applicant's sign-up date and the other is when the join request was made.
            everysingJoinDayText.setText(LSA2.Town.Club132_1.get(Tool_App.formatYearMonthDay(aJoinRequest.mUser.mDateTime_Joined)));
            clubJoinDayText.setText(LSA2.Town.Club132_2.get(Tool_App.formatYearMonthDay(aJoinRequest.mDateTime_Requested)));
            joinReasonText.setText(aJoinRequest.mRequestDescription);

            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the profile image opens the applicant's user channel, passing true
                    // as the second argument.
                    UserChannelParent.openUserChannel(aJoinRequest.mUser.mUserUUID, true);
                }
            });
        }

        // These checks run on one value, so at most one result text is set. For example, a request
        // opened as Reject shows only Club142, with no buttons.
        if(aStateType == E_ClubJoinRequestType.Cancel){
            setResult(LSA2.Town.Club135.get());
        }

        if(aStateType == E_ClubJoinRequestType.Accept){
            setResult(LSA2.Town.Club143.get());
        }
        if(aStateType == E_ClubJoinRequestType.Reject){
            setResult(LSA2.Town.Club142.get());
        }

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied before the request so the callback and JoinConfirmAcceptCallback use the values
                // from the moment of the tap.
                long requestUUID = aJoinRequest.mRequestUUID;
                int listItemIndex = aListItemindex;
                LoadingCallback callback = new LoadingCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, MLContent_Loading showingParent) {
                        // The outcome comes from the presenter's joinResult rather than from
                        // isSuccess. NONE means accepted; any other result shows the state dialog
                        // and the rejected text. The screen is popped in both cases.
                        ClubInfoPresenter.JoinResult joinResult = aClubInfoPresenter.joinResult;
                        if (joinResult == ClubInfoPresenter.JoinResult.NONE) {
                            setResult(LSA2.Town.Club143.get());
                        } else {
                            showStateDialog(ClubManageRequestDetail.this, joinResult);
                            setResult(LSA2.Town.Club142.get());
                        }
                        ContentStack.popContent();
                    }
                };

                // When offline, onFailed is called, no confirm message is sent, and the buttons
                // stay visible.
                if (!JMProject_AndroidApp.isNetworkAvailable()) {
                    callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, aClubInfoPresenter.loading);
                } else {
                    JMM_Club_Join_Confirm confirm = new JMM_Club_Join_Confirm();
                    // The confirm message is stored on the presenter before it is sent.
                    aClubInfoPresenter.joinConfirmRequest = confirm;
                    confirm.Call_RequestUUID = requestUUID;
                    confirm.Call_IsConfirm = true;
                    Tool_App.createRequest(confirm).setResultListener(new JoinConfirmAcceptCallback(aClubInfoPresenter, listItemIndex, callback)).start();
                }
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRejectDialog(ClubManageRequestDetail.this);
            }
        });

    }

    /**
     * Hides both buttons with GONE, so they take no space. The text is set as HTML only when str
     * is non-null; with null, the result layout is shown with whatever text it already had.
     * setResult is used both when opening an already decided request and after an approve.
     */
    public final void setResult(String str) {
        approveButton.setVisibility(View.GONE);
        rejectButton.setVisibility(View.GONE);
        if (str != null) {
            resultText.setText(Html.fromHtml(str));
        }
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dialog listener used by showStateDialog. On submit it only dismisses the dialog it is
     * handed.
     */
    public static class StateDialogDismiss implements OnDialogResultListener<DialogBasic> {
        public final ClubManageRequestDetail action;

        public StateDialogDismiss(ClubManageRequestDetail action) {
            this.action = action;
        }

        @Override
        public void onDialogResult(DialogBasic mDialog__Progenitor) {
            mDialog__Progenitor.dismiss();
        }
    }
}
