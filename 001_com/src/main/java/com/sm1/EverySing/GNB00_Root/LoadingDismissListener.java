/*
 * Runs a stored start action when a dialog closes. initializeMain attaches it to the permission
 * dialog, so dismissing that dialog starts the main flow. The action is run through
 * C00Root_View.runDismissAction, which ignores a null action.
 */
package com.sm1.EverySing.GNB00_Root;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;

import app.core.ContentStack.PendingAction;

public class LoadingDismissListener implements OnDialogResultListener
{
   public final PendingAction dismissAction;
   public final C00Root_View rootView;


   public LoadingDismissListener(C00Root_View aRoot, PendingAction aDismissAction)
   {
      rootView = aRoot;
      dismissAction = aDismissAction;
   }

   public void runDismissAction()
   {
      C00Root_View.runDismissAction(rootView, this.dismissAction);
   }

   @Override
   public void onDialogResult(Dialog__Progenitor aD)
   {
      DialogBlankWithLoading tBlank = (DialogBlankWithLoading) aD;
      runDismissAction();
   }
}
