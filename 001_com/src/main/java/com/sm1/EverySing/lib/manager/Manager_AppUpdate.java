/*
 * Decides from a server list of update entries whether to prompt for an app update, and shows a
 * mandatory or optional dialog. Entries are split by mIsForce, and for each kind the highest
 * version newer than the installed one is kept; a forced pick wins over an optional one. The
 * optional prompt is throttled through preferences. The listener's onFinished is called when no
 * dialog is shown or when the optional dialog is closed, and the submit path of either dialog
 * opens the store.
 */
package com.sm1.EverySing.lib.manager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNAppUpdate;


public class Manager_AppUpdate {

    public interface AppUpdateListener {
        void onFinished();
    }

    public MLActivity activity = null;
    public AppUpdateListener listener = null;
    public DialogBasic dialog = null;

    /**
     * All the work happens in the constructor. When no update applies, the listener's onFinished
     * is called.
     */
    public Manager_AppUpdate(MLActivity activity, JMVector<SNAppUpdate> updateList, AppUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;

        SNAppUpdate forceUpdate = null;
        SNAppUpdate notForceUpdate = null;

        int totalSize = updateList.size();

        // For example, with the app at 1.5.0 and forced entries 1.4.0, 1.6.0 and 1.7.1 in that
        // order: 1004000 is not above 1005000 and is skipped, 1.6.0 is taken, then 1007001 beats
        // 1006000 and 1.7.1 replaces it. Once a pick exists, later entries are compared with it,
        // not with the app version.
        for (int i = 0; i < totalSize; i++) {

            String mLastVersion = updateList.get(i).mMinVersion;

            if (updateList.get(i).mIsForce == true) {

                if (forceUpdate == null) {
                    // Versions compare as integers of three parts, each worth 1000 of the next.
                    // For example, "1.10.2" becomes 1010002 and "1.9.0" becomes 1009000.
                    if (parseVersion(mLastVersion) > parseVersion(JMProject_AndroidApp.getAppVersionName())) {
                        forceUpdate = updateList.get(i);
                    }
                } else {
                    if (parseVersion(mLastVersion) > parseVersion(forceUpdate.mMinVersion)) {
                        forceUpdate = updateList.get(i);
                    }
                }

            } else {

                if (notForceUpdate == null) {
                    if (parseVersion(mLastVersion) > parseVersion(JMProject_AndroidApp.getAppVersionName())) {
                        notForceUpdate = updateList.get(i);
                    }
                } else {
                    if (parseVersion(mLastVersion) > parseVersion(notForceUpdate.mMinVersion)) {
                        notForceUpdate = updateList.get(i);
                    }
                }

            }

        }

        // A forced update shows its dialog and returns: no throttling prefs are written and the
        // listener is not called here.
        if (forceUpdate != null) {
            showUpdateDialog(true, forceUpdate.mContent);
        } else {

            long now = JMDate.getCurrentTime();

            if (notForceUpdate != null) {
                int lastVersion = parseVersion(notForceUpdate.mMinVersion);
                boolean isShow = false;

                // Case 01 - 같은 업데이트는 6시간 마다 한번식만 업데이트
                if (lastVersion == Manager_Pref.CZZ_Update_Last_Version.get()) {
                    // Example: with 1009000 stored and shown at time T, the same version at T plus
                    // five hours is 18,000,000 ms later, under 21,600,000, so no dialog appears;
                    // at T plus six hours it shows again.
                    if ((now - Manager_Pref.CZZ_Update_Last_DateTime.get()) >= 21600000L) {
                        isShow = true;
                    }
                } else if (lastVersion > Manager_Pref.CZZ_Update_Last_Version.get()) {
                    isShow = true;
                }

                // The shown version and time are stored only when the dialog appears; onFinished
                // then waits for the cancel listener, and the submit path does not call it.
                if (isShow) {
                    showUpdateDialog(false, notForceUpdate.mContent);
                    Manager_Pref.CZZ_Update_Last_Version.set(lastVersion);
                    Manager_Pref.CZZ_Update_Last_DateTime.set(now);
                } else {
                    this.listener.onFinished();
                }

            } else {
                this.listener.onFinished();
            }

        }

    }

    /**
     * Replaces any earlier dialog reference and builds the new dialog on the current MLContent;
     * the content string is rendered as HTML.
     */
    public final void showUpdateDialog(boolean isForce, String content) {
        if (isForce) {
            if (this.dialog != null) {
                this.dialog = null;
            }

            this.dialog = new ForceDialog(Tool_App.getCurrentMLContent());
            this.dialog.contentTextView.setText(Html.fromHtml(content));
            this.dialog.show();
        } else {
            if (this.dialog != null) {
                this.dialog = null;
            }

            this.dialog = new DialogBasic(Tool_App.getCurrentMLContent());
            this.dialog.titleView.setText(LSA.Settings.NewVersion.get());
            this.dialog.contentTextView.setText(Html.fromHtml(content));
            this.dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);
            this.dialog.submitButton.setText(LSA.Settings.Update.get());
            this.dialog.cancelButton.setText(LSA.Basic.Close.get());
            this.dialog.setOnSubmitListener(new onChoiceDialogSubmitListener()).setOnCancelListener(new onDialogCancelListener()).show();
        }
    }

    /**
     * Submit on the optional dialog opens the store without calling onFinished.
     */
    public class onChoiceDialogSubmitListener implements OnDialogResultListener {
        @Override
        public void onDialogResult(Dialog__Progenitor dialog) {
            this.proceed();

        }

        public void proceed() {

            // The tooltip flags are set only when a listener was given.
            if (Manager_AppUpdate.this.listener != null) {
                Manager_Pref.CZZ_Is_Show_Town_Tooltip.set(true);
                Manager_Pref.CZZ_Is_Show_Feed_Tooltip.set(true);
            }
            Manager_AppUpdate.openStore(Manager_AppUpdate.this);
        }
    }

    public class onDialogCancelListener implements OnDialogResultListener {
        @Override
        public void onDialogResult(Dialog__Progenitor dialog) {

            ((DialogBasic) dialog).dismiss();
            // Closing the optional dialog is what lets the caller go on, through onFinished.
            if (Manager_AppUpdate.this.listener != null) {
                Manager_AppUpdate.this.listener.onFinished();

            }

        }
    }

    /**
     * Every character but digits and dots is removed, and null yields 0. The first three parts
     * count, a missing one as 0, so "1.9.10" gives 1009010 and "2" gives 2000000. A string with
     * no digits, or an empty part, makes Integer.parseInt throw NumberFormatException.
     */
    public final int parseVersion(String ver) {
        if (ver != null) {
            String[] tmp = ver.replaceAll("[^0-9.]", "").split("\\.");
            int version = 0;
            for (int i = 0; i < 3; i++) {
                // A part above 999 carries into the next: "1.1000.0" gives 2000000, the same as
                // "2.0.0".
                version = version * 1000 + (i < tmp.length ? Integer.parseInt(tmp[i]) : 0);
            }
            return version;
        } else {
            return 0;
        }

    }

    /**
     * The Samsung store scheme is used when that preference is on, otherwise the market scheme; if
     * no app handles the intent, the web store page is opened instead.
     */
    public static void openStore(Manager_AppUpdate manager) {
        try {
            if (Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE.get()) {
                manager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.sm1.EverySing")));
            } else {
                manager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sm1.EverySing")));
            }
        } catch (ActivityNotFoundException e) {
            manager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sm1.EverySing")));
        }
    }

    /**
     * Mandatory variant: a single Update button, no dismissal by touching outside, and Back
     * finishes the whole activity.
     */
    public class ForceDialog extends DialogBasic {
        public ForceDialog(MLContent content) {
            super(content);
            this.titleView.setText(LSA.Settings.NewVersion.get());
            this.hideButton(ButtonLayout.OnlySubmit);
            this.submitButton.setText(LSA.Settings.Update.get());
            this.setOnSubmitListener(new onForceDialogSubmitListener());
            this.getDialog().setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean onPressed_Back() {

            this.getMLActivity().finish();

            return false;
        }
    }

    public class onForceDialogSubmitListener implements OnDialogResultListener {
        @Override
        public void onDialogResult(Dialog__Progenitor dialog) {
            this.proceed();

        }

        /**
         * Same steps as the optional submit; this path never calls onFinished either.
         */
        public void proceed() {

            if (Manager_AppUpdate.this.listener != null) {
                Manager_Pref.CZZ_Is_Show_Town_Tooltip.set(true);
                Manager_Pref.CZZ_Is_Show_Feed_Tooltip.set(true);
            }
            Manager_AppUpdate.openStore(Manager_AppUpdate.this);

        }
    }
}
