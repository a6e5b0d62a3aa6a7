package app.my.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sm1.EverySing.lib.manager.Manager_Pref;

/**
 * Update button of the app-version screen: opens the app's store page (the Samsung store when that
 * setting is on, else the Play store; its web page if no store app answers), as Manager_AppUpdate does.
 */
public class AppUpdateClickListener implements View.OnClickListener {
    public final AppVersionCheckTask task;

    public AppUpdateClickListener(AppVersionCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Activity activity = task.versionScreen.getMLActivity();
        try {
            if (Manager_Pref.CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE.get()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/com.sm1.EverySing")));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sm1.EverySing")));
            }
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sm1.EverySing")));
        }
    }
}
