/*
 * Ends the app from the rooted-device dialog built in requestMainData. It disconnects the cast
 * session, closes the dialog, finishes every activity in the task and then exits the process.
 */
package com.sm1.EverySing.GNB00_Root;

import androidx.core.app.ActivityCompat;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

import app.analytics.ChromecastManager;

public class RootedExitListener implements OnDialogResultListener<DialogBasic>
{
   public final C00Root_View rootView;

   public RootedExitListener(C00Root_View aRoot)
   {
      rootView = aRoot;
   }

   @Override
   public void onDialogResult(DialogBasic aDialog)
   {
      ChromecastManager.getInstance().disconnect();
      aDialog.dismiss();
      ActivityCompat.finishAffinity(rootView.getMLActivity());
      System.exit(0);
   }
}
