/*
 * A club admin uses this screen to choose how people join a club: radio index 0 maps to
 * E_ClubType.Public and any other index maps to E_ClubType.Permission. The radio items are built
 * from the options array, and the current selection is taken from the shared presenter's clubType.
 * That happens only on refresh code -100 or in reloadPage, and both need on0Create to have run
 * first. The check button and the back key turn the radio index into selectedClubType and compare
 * it with the presenter's clubType. A confirm dialog opens only when the two differ, and its
 * buttons get listeners that receive this screen and the dialog.
 */
package com.sm1.EverySing.GNB04_Town;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;

import app.analytics.AnalyticsEvents;
import app.club.listener.ClubJoinOptionCancelClickListener;
import app.club.listener.ClubJoinOptionClick;
import app.club.listener.ClubJoinOptionConfirmClickListener;
import app.club.listener.DialogDismissClick;
import app.core.ContentStack;
import app.town.feed.ClubJoinOptionItem;

/**
 * Every handler reads aClubInfoPresenter, which only the one-argument constructor sets, so the
 * screen needs a presenter before on0Create runs.
 */
public class ClubManageJoinOption extends MLContent_Loading {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // member
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public View joinOptionView = null;
    public CommonRadioGroupLayout radioGroup = null;

    /**
     * The two entries are built in on0Create, and their order must match the index mapping: entry
     * 0 is the Public choice and entry 1 the Permission choice.
     */
    public ClubJoinOptionItem.JoinOptionData[] options = null;
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * Written from the radio index by the check button and by onPressed_Back, before the dialog
     * listeners are handed this screen.
     */
    public E_ClubType selectedClubType = null;
    /**
     * Only the check button sets this, and it becomes the HTML body of the confirm dialog.
     */
    public String clubTypeDescription = null;

    public ClubManageJoinOption() {}
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // override
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("club_management_subscription_settings");

        {
            TitleBarLayout titleBar = new TitleBarLayout(this.getMLActivity());
            // This back button pops the content directly, with no comparison against the
            // presenter's clubType.
            titleBar.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentStack.popContent();
                }
            }).setTitleText(LSA2.Town.Club154.get());

            titleBar.addCheckButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 0 gives Public and every other index gives Permission, so an index of
                    // 1 or anything else counts as Permission.
                    if(radioGroup.getSelectedIndex() == 0){
                        selectedClubType = E_ClubType.Public;
                        clubTypeDescription = LSA2.Town.Club163.get();
                    }
                    else{
                        selectedClubType = E_ClubType.Permission;
                        clubTypeDescription = LSA2.Town.Club161.get();
                    }

                    // When the choice equals the club's current type, pressing check does nothing:
                    // no dialog opens and the screen stays open.
                    if (selectedClubType != aClubInfoPresenter.clubType) {
                        final DialogBasic dialog = new DialogBasic(getMLContent());
                        dialog.titleView.setText(LSA2.Town.Club160.get());
                        dialog.setContentHtml(clubTypeDescription);
                        dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
                        dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
                        if (dialog.cancelButton != null)
                            dialog.cancelButton.setOnClickListener(new DialogDismissClick(ClubManageJoinOption.this, dialog));
                        dialog.submitButton.setText(LSA2.Town.Club162.get());
                        if (dialog.submitButton != null)
                            dialog.submitButton.setOnClickListener(new ClubJoinOptionClick(ClubManageJoinOption.this, dialog));
                        dialog.show();
                    }
                }
            });
            this.getRoot().addView(titleBar);
        }

        {
            // content view
            this.joinOptionView = ((LayoutInflater) this.getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_manage_join_option_layout, this.getRoot(), false);
            this.radioGroup = (CommonRadioGroupLayout) joinOptionView.findViewById(R.id.club_manage_join_option_radio_group);
            this.radioGroup.setViewClass(new ClubJoinOptionItem(this.getMLActivity()));
            this.getRoot().addView(this.joinOptionView);

            // The array is fixed at two entries because the radio index mapping above has only two
            // outcomes.
            this.options = new ClubJoinOptionItem.JoinOptionData[2];
            this.options[0] = new ClubJoinOptionItem.JoinOptionData(LSA2.Town.Club156.get(), LSA2.Town.Club157.get());
            this.options[1] = new ClubJoinOptionItem.JoinOptionData(LSA2.Town.Club158.get(), LSA2.Town.Club159.get());
        }
    }

    @Override
    public boolean onPressed_Back() {
        // The type is worked out again here because the user may have moved the radio without
        // pressing check.
        if(radioGroup.getSelectedIndex() == 0){
            this.selectedClubType = E_ClubType.Public;
        }
        else{
            this.selectedClubType = E_ClubType.Permission;
        }
        // A selection that differs from the saved type asks before leaving. For example, if the
        // club is Public and index 1 is selected, selectedClubType becomes Permission, the values
        // differ, and the dialog opens instead of the screen closing.
        if (this.aClubInfoPresenter.clubType != this.selectedClubType) {
            final DialogBasic dialog = new DialogBasic(this.getMLContent());
            dialog.titleView.setText(LSA2.Town.Feed13.get());
            dialog.setContentHtml(LSA2.Common.Dialog4.get());
            dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
            dialog.cancelButton.setText(LSA2.Common.Dialog7.get());
            if (dialog.cancelButton != null)
                dialog.cancelButton.setOnClickListener(new ClubJoinOptionCancelClickListener(this, dialog));
            dialog.submitButton.setText(LSA2.Common.Dialog5.get());
            if (dialog.submitButton != null)
                dialog.submitButton.setOnClickListener(new ClubJoinOptionConfirmClickListener(this, dialog));
            dialog.show();
        } else {
            ContentStack.popContentWith(true);
        }
        // Both branches return true, so this method always handles the back press itself.
        return true;
    }

    @Override
    public void onRefreshContents(int refreshType, Object... datas) {
        super.onRefreshContents(refreshType, datas);

        switch (refreshType) {
            case -100:
                // The items are created only here and in reloadPage, so the radio group stays
                // empty until one of them runs.
                this.radioGroup.createItems(this.options);
                // Any type other than Public selects index 1, which matches the reverse mapping
                // used by the check button.
                if(this.aClubInfoPresenter.clubType == E_ClubType.Public)
                    this.radioGroup.setSelectIndex(0);
                else
                    this.radioGroup.setSelectIndex(1);
            // Case -100 has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        // This builds the items and sets the selection the same way as refresh code -100.
        this.radioGroup.createItems(this.options);
        if(this.aClubInfoPresenter.clubType == E_ClubType.Public)
            this.radioGroup.setSelectIndex(0);
        else
            this.radioGroup.setSelectIndex(1);
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // public
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public ClubManageJoinOption(ClubInfoPresenter aClubInfoPresenter){
        this.aClubInfoPresenter = aClubInfoPresenter;
        // The constructor makes this screen the presenter's loading target.
        this.aClubInfoPresenter.loading = this;
    }
}
