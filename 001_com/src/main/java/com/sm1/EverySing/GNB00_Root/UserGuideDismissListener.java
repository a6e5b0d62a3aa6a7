/*
 * Runs after an intro or update guide dialog from showUserGuideOrUpdate closes. It saves the app
 * version, with dots and the letter g removed, as the guide version, so the update check no longer
 * matches this version. A logged-in user then gets the event list; anyone else is sent to the
 * login screen for a result with request code 1532.
 */
package com.sm1.EverySing.GNB00_Root;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class UserGuideDismissListener implements OnDialogResultListener
{
   public final C00Root_View rootView;

   public UserGuideDismissListener(C00Root_View aRoot)
   {
      rootView = aRoot;
   }

   public void applyVersionAndLogin()
   {
      String tVersionString = JMProject_AndroidApp.getAppVersionName().replace(".", "");
      // For example, 2.1.0g becomes 210, the same number showUserGuideOrUpdate compares against.
      Manager_Pref.CZZ_Setting_Version.set(Integer.parseInt(tVersionString.replace("g", "")));
      if (Manager_Login.isLoggedIn())
      {
         DialogEvent.loadEventList(rootView.getMLContent());
      }
      else
      {
         // The result for request code 1532 comes back through the activity, where
         // showUserGuideOrUpdate registered its result listener before this dialog was shown.
         rootView.getMLActivity().startActivityForResult(new LoginMain(false), 1532);
      }
   }

   @Override
   public void onDialogResult(Dialog__Progenitor aD)
   {
      DialogBlank tBlank = (DialogBlank) aD;
      applyVersionAndLogin();
   }
}
