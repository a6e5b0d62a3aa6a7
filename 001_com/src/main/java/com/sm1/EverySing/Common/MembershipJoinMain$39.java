package com.sm1.EverySing.Common;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;

import d.i.a.b;

import java.io.File;
import java.util.ArrayList;

/**
 * Passed to PermissionRequester.requestStorage from the profile picture menu. a(list) does
 * nothing.
 */
public class MembershipJoinMain$39
  implements b
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$39(MembershipJoinMain main) {
    this.main = main;
  }
  
  // Opens the gallery to pick a profile image and uploads the chosen file
  @Override
  public void b()
  {
    // The listener removes itself on its first callback, whatever the request code, so it handles
    // a single result. Each pick registers a new one.
    this.main.activityResultListener = new PreferenceManager.OnActivityResultListener()
    {
      
      @Override
      public boolean onActivityResult(int requestCode, int resultCode, Intent data)
      {
        MembershipJoinMain$39.this.main.getMLActivity().removeOnActivityResultListener(MembershipJoinMain$39.this.main.activityResultListener);
        MembershipJoinMain$39.this.main.activityResultListener = null;
        // 2152 must match the request code passed to startActivityForResult below. -1 is
        // Activity.RESULT_OK.
        if ((requestCode == 2152) && (resultCode == -1) && (data != null))
        {
          ArrayList<String> images = data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
          // Only the first selected path is used. An empty list leaves the current image
          // unchanged.
          if ((images.size() > 0) && (images.get(0) != null))
          {
            final File imageFile = new File(images.get(0));
            new AsyncTaskProgressDialog(MembershipJoinMain$39.this.main.getMLContent(), false) {
              @Override
              public void task2_InBackground()
                throws Throwable
              {
                // A non-null tempS3Key marks an uploaded image for the signup request and for
                // requestProfileSet after signup.
                MembershipJoinMain$39.this.main.tempS3Key = Tool_App.uploadTempFileToS3(imageFile, this);
              }
              
              @Override
              public void task9_InPostExecute(Throwable e, boolean isCancelled)
              {
                super.task9_InPostExecute(e, isCancelled);
                // The preview changes only after an upload that succeeded and was not cancelled.
                if ((e == null) && (!isCancelled)) {
                  MembershipJoinMain$39.this.main.signUpInfoStep.ivUserImg.setUserProfileImage(imageFile);
                }
              }
            }.executeAsyncTask();
          }
        }
        return false;
      }
    };
    // Registered before the activity starts, so the result cannot arrive with no listener
    // attached.
    this.main.getMLContent().getMLActivity().addOnActivityResultListener(this.main.activityResultListener);
    MLActivity mlActivity = this.main.getMLContent().getMLActivity();
    E_CropType cropType = E_CropType.CIRCLE;
    String text = LSA2.My.Channel17.get();
    mlActivity.startActivityForResult(new ImageOneChoiceFromGallary(0, text), 2152);
  }

  @Override
  public void a(ArrayList<String> list) {}
}
