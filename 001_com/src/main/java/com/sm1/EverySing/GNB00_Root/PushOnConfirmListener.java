/*
 * Applies consent to push notifications once the confirmation shown after agreeing is submitted.
 * It dismisses the dialog and switches the general and town push preferences on. It then sends the
 * event, song update, club, badge and posting settings as true through the shared
 * SettingPresenter, each in its own call with no callback, and finally loads the event list for
 * the root.
 */
package com.sm1.EverySing.GNB00_Root;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.GNB01_Now.dialog.DialogEvent;
import com.sm1.EverySing.GNB05_My.presenter.SettingPresenter;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.E_User_PushSetting;

public class PushOnConfirmListener implements OnDialogResultListener<DialogBasic>
{
   public PushOnConfirmListener(SettingPresenter aSettingPresenter, C00Root_View aRoot)
   {
      parent = aSettingPresenter;
      root = aRoot;
   }

   @Override
   public void onDialogResult(DialogBasic aDialog)
   {
      aDialog.dismiss();
      // The preferences are set before the server calls, so the device state holds even if a call
      // does not succeed.
      Manager_Pref.CZZ_Setting_ReceivePush.set(true);
      Manager_Pref.CZZ_Setting_ReceiveTownPush.set(true);
      parent.modifyPushSetting(E_User_PushSetting.IsAllowEvent, true, null);
      parent.modifyPushSetting(E_User_PushSetting.IsAllowSongUpdate, true, null);
      parent.modifyPushSetting(E_User_PushSetting.IsAllowClub, true, null);
      parent.modifyPushSetting(E_User_PushSetting.IsAllowBadge, true, null);
      parent.modifyPushSetting(E_User_PushSetting.IsAllowPosting, true, null);
      DialogEvent.loadEventList(root.getMLContent());
   }
   public final SettingPresenter parent;
   public final C00Root_View root;
}
