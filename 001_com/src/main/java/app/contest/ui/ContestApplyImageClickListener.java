/*
 * Handles a tap on the contest application's image. It first calls ContestApplyView.scheduleClick
 * for the owner. It then asks PermissionRequester for storage access in picture-choice mode,
 * passing a BackgroundPickerCallback built on the owner's presenter.
 */
package app.contest.ui;

import android.view.View;

import com.sm1.EverySing.GNB06_Contest.presenter.ContestApplyPresenter;

import app.contest.apply.BackgroundPickerCallback;
import app.analytics.PermissionRequester;

public class ContestApplyImageClickListener implements View.OnClickListener {

    // Final
    public final ContestApplyView owner;

    public ContestApplyImageClickListener( ContestApplyView owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
        ContestApplyView.scheduleClick( owner );
        // The cast requires the owner's presenter to be a ContestApplyPresenter; any other
        // presenter type throws ClassCastException here.
        ContestApplyPresenter presenter = ( ContestApplyPresenter ) owner.presenter;
        PermissionRequester.requestStorage( new BackgroundPickerCallback( presenter ), PermissionRequester.StorageMode.CHOICE_PICTURE );
    }

}
