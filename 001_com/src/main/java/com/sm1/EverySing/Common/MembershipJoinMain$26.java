package com.sm1.EverySing.Common;

import android.view.View;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.PermissionRequester;

/**
 * Tap handler for the profile picture. It builds a two-item menu (pick an image, reset) and keeps
 * at most one menu, held in main.dialogList.
 */
public class MembershipJoinMain$26
  implements View.OnClickListener
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$26(MembershipJoinMain main) {
    this.main = main;
  }
  
  @Override
  public void onClick(View view)
  {
    // If a menu is already showing, the tap does nothing, so repeated taps do not stack dialogs.
    if ((this.main.dialogList == null) || (!this.main.dialogList.isShowing(this.main.getMLContent())))
    {
      this.main.dialogList = new DialogList(this.main.getMLContent());
      this.main.dialogList.setTitle(LSA2.My.Channel14.get());
      // Clearing the field on dismiss lets the next tap build a fresh menu.
      this.main.dialogList.setOnDismissListener(new OnDialogResultListener()
      {
        
        protected void clearDialog() {
            MembershipJoinMain$26.this.main.dialogList = null;
        }
        
        @Override
        public void onDialogResult(Dialog__Progenitor progenitor)
        { clearDialog(); }
      });
      this.main.dialogList.addItem(LSA2.My.Channel15.get(), new View.OnClickListener()
      {
        
        @Override
        public void onClick(View itemView)
        {
          MembershipJoinMain main = MembershipJoinMain$26.this.main;
          if (main.dialogList != null)
          {
            // dialogList is checked again after this call because the request may already have
            // cleared it.
            PermissionRequester.requestStorage(new MembershipJoinMain$39(main), PermissionRequester.StorageMode.CHOICE_PICTURE);
            if (main.dialogList != null) {
              main.dialogList.dismiss();
            }
          }
        }
      }, true);
      this.main.dialogList.addItem(LSA2.My.Channel16.get(), new View.OnClickListener()
      {
        
        @Override
        public void onClick(View itemView)
        {
          MembershipJoinMain main = MembershipJoinMain$26.this.main;
          if (main.dialogList != null)
          {
            // After a reset, later steps see no uploaded image (tempS3Key is null) and no SSO
            // picture path.
            Manager_User.resetProfile();
            main.signUpInfoStep.ivUserImg.deleteUserProfileImage();
            main.tempS3Key = null;
            if (main.aUserTmpSSOLogin != null) {
              main.aUserTmpSSOLogin.mTMP_PicturePath = null;
            }
            if (main.dialogList != null) {
              main.dialogList.dismiss();
            }
          }
        }
      }, false);
      // The menu appears only from the warning dialog's callback. main.dialogList is read when the
      // callback runs, not when it is set up here.
      Tool_App.showRecordingWarningDialog(this.main.getMLContent(), () -> this.main.dialogList.show());
    }
  }
}
