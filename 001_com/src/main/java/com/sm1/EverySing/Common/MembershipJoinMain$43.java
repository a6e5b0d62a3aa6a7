package com.sm1.EverySing.Common;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.textchecker.AbstractChecker;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDate;

import app.analytics.EverySingSignUpTask;
import app.analytics.SignUpKakaoTalkTask;
import app.analytics.SignUpWithKakaoTalkTask;
import app.server.account.api.signup.ApiHelper;

import java.util.HashMap;

/**
 * Runs when signup is submitted. It validates the form, then sends the signup request that matches
 * the login route.
 */
public class MembershipJoinMain$43
  extends AsyncTask_IndeterminateProgress_OnMLContent
{
  public final MembershipJoinMain main;

  public MembershipJoinMain$43(MembershipJoinMain main, MLContent content)
  {
    super(content);
    this.main = main;
  }
  
  // Stops at the first failing field; a filled field without a warning text ends the checks as passed
  @Override
  public void task2_InBackground()
    throws Throwable
  {
    // mIsCheckOK maps a view id to its check result. Checks run only when some entry is FALSE, so
    // an all-TRUE or empty map passes.
    boolean isValid = true;
    HashMap<Integer, Boolean> checks = this.main.validationState.mIsCheckOK;
    validation:
    if (checks.containsValue(Boolean.FALSE))
    {
      // Fields are checked in this order: email, password, password confirm, name, nickname. Only
      // the first failing field is reported, and a field whose id is missing from the map is
      // skipped.
      if ((checks.containsKey(this.main.signUpInfoStep.etEmail.getId())) && (!checks.get(this.main.signUpInfoStep.etEmail.getId())))
      {
        if ((this.main.signUpInfoStep.etEmail.getText() != null) && (this.main.signUpInfoStep.etEmail.getText().length() > 0))
        {
          if (this.main.signUpInfoStep.tvEmailWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvEmailWarn.getText());
            isValid = false;
          }
          break validation;
        }
        // An empty field shows a fixed prompt instead of its warning text.
        JMProject_AndroidApp.toast(LSA2.Sign.Login2.get());
        isValid = false;
        break validation;
      }
      if ((checks.containsKey(this.main.signUpInfoStep.etPw.getId())) && (!checks.get(this.main.signUpInfoStep.etPw.getId())))
      {
        if ((this.main.signUpInfoStep.etPw.getText() != null) && (this.main.signUpInfoStep.etPw.getText().length() > 0))
        {
          if (this.main.signUpInfoStep.tvPwWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvPwWarn.getText());
            isValid = false;
          }
          break validation;
        }
        JMProject_AndroidApp.toast(LSA2.Sign.Login3.get());
        isValid = false;
        break validation;
      }
      if ((checks.containsKey(this.main.signUpInfoStep.etPwCheck.getId())) && (!checks.get(this.main.signUpInfoStep.etPwCheck.getId())))
      {
        if ((this.main.signUpInfoStep.etPwCheck.getText() != null) && (this.main.signUpInfoStep.etPwCheck.getText().length() > 0))
        {
          if (this.main.signUpInfoStep.tvPwCheckWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvPwCheckWarn.getText());
            isValid = false;
          }
          break validation;
        }
        JMProject_AndroidApp.toast(LSA2.Sign.Join17.get());
        isValid = false;
        break validation;
      }
      if ((checks.containsKey(this.main.signUpInfoStep.etName.getId())) && (!checks.get(this.main.signUpInfoStep.etName.getId())))
      {
        // The name is enforced only for Korea. Elsewhere, a failing name check ends the checks as
        // passed, and the nickname is never checked.
        if (Tool_App.getCurrentCountry() == JMCountry.Korea)
        {
          if ((this.main.signUpInfoStep.etName.getText() == null) || (this.main.signUpInfoStep.etName.getText().length() <= 0))
          {
            JMProject_AndroidApp.toast(LSA2.Sign.Join19.get());
            isValid = false;
            break validation;
          }
          if (this.main.signUpInfoStep.tvNameWarn.getText() != null)
          {
            JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvNameWarn.getText());
            isValid = false;
            break validation;
          }
        }
        break validation;
      }
      // When nickNameValue is set, the birth warning is checked instead of the nickname. A
      // non-null warning fails the form.
      if (this.main.nickNameValue)
      {
        if (this.main.signUpInfoStep.tvBirthWarn.getText() != null)
        {
          JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvBirthWarn.getText());
          isValid = false;
        }
      }
      else if ((checks.containsKey(this.main.signUpInfoStep.etNickName.getId())) && (!checks.get(this.main.signUpInfoStep.etNickName.getId())))
      {
        if ((this.main.signUpInfoStep.etNickName.getText() == null) || (this.main.signUpInfoStep.etNickName.getText().length() <= 0))
        {
          JMProject_AndroidApp.toast(LSA2.Sign.Join28.get());
          isValid = false;
        }
        else if (this.main.signUpInfoStep.tvNickNameWarn.getText() != null)
        {
          JMProject_AndroidApp.toast(this.main.signUpInfoStep.tvNickNameWarn.getText());
          isValid = false;
        }
      }
    }
    // Cancelling makes task9_InPostExecute return early, so no signup request is sent.
    if (!isValid) {
      this.cancelAsyncTask();
    }
  }
	
  
  @Override
  public void task9_InPostExecute(Throwable e, boolean isCancelled)
  {
    super.task9_InPostExecute(e, isCancelled);
    if (isCancelled) {
      return;
    }
    // Reached only when validation passed.
    MembershipJoinMain.bindActivityResultListener(this.main);
    this.main.startLoading();
    Boolean isAgreeOptionalPrivacy = this.main.isAgreeOptionalPrivacy;
    String protectorName = null;
    String protectorEmail = null;
    boolean hasProtector = false;
    // A protector counts only when the protector name is filled. The email is taken as typed, even
    // if it is empty.
    if ((this.main.protectorStep.etProtectorName.getText() != null) && (this.main.protectorStep.etProtectorName.getText().length() > 0))
    {
      hasProtector = true;
      protectorName = MembershipJoinMain.normalizeName(this.main.protectorStep.etProtectorName.getText().toString());
      protectorEmail = this.main.protectorStep.etProtectorEmail.getText().toString();
    }
    // With no temporary SSO login this is an email signup. Otherwise mSNS_Type chooses the
    // request, and a type not listed here sends nothing.
    if (this.main.aUserTmpSSOLogin == null)
    {
      // "M" or "F" from the selected button, or "" when neither is selected.
      String gender = this.main.signUpInfoStep.tvGenderMaleBtn.isSelected() ? "M" : this.main.signUpInfoStep.tvGenderFemaleBtn.isSelected() ? "F" : "";
      // The password is passed as bytes from AbstractChecker.toPasswordBytes rather than as a
      // String.
      new EverySingSignUpTask(this.main.getMLContent(), new JMM_User_SignUp_With_EverySing(), this.main.joinProfileFile, null, new MembershipJoinMain$44(this.main), this.main.getEmailText(), AbstractChecker.toPasswordBytes(this.main.signUpInfoStep.etPw.getText()), this.main.getNameText(), this.main.getNickNameText(), this.main.getBirthSNDate(), gender, isAgreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
    } 
    else {
      if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.KAKAO)
      {
        MLContent content = this.main.getMLContent();
        String name = this.main.getNameText();
        String email = this.main.getEmailText();
        String nickName = this.main.getNickNameText();
        SNDate birth = this.main.getBirthSNDate();
        String gender = this.main.getGenderCode();
        String ssoId = this.main.aUserTmpSSOLogin.mTMP_ID;
        String picturePath = this.main.aUserTmpSSOLogin.mTMP_PicturePath;
        boolean hasUploadedImage = this.main.tempS3Key != null;
        // Unboxing requires isAgreeOptionalPrivacy to be non-null on this path.
        boolean agreeOptionalPrivacy = isAgreeOptionalPrivacy;
        MembershipJoinMain$45 listener = new MembershipJoinMain$45(this.main);
        // An uploaded profile image sends the picked file, otherwise the SSO picture path is used
        if (hasUploadedImage) {
          new SignUpKakaoTalkTask(content, new JMM_User_SignUp_With_KaKaoTalk(), this.main.joinProfileFile, null, listener, birth, email, gender, name, nickName, ssoId, hasProtector, protectorName, protectorEmail);
        } else {
          // Without an upload, no local file is sent and picturePath is passed twice. Only this
          // branch passes agreeOptionalPrivacy.
          new SignUpWithKakaoTalkTask(content, new JMM_User_SignUp_With_KaKaoTalk(), null, picturePath, listener, birth, email, gender, name, nickName, ssoId, picturePath, agreeOptionalPrivacy, hasProtector, protectorName, protectorEmail);
        }
      } else if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.FACEBOOK)
      {
        ApiHelper.signUpWithFacebook(this.main.getMLContent(), this.main.getEmailText(), this.main.getNameText(), this.main.getNickNameText(), this.main.getBirthSNDate(), this.main.getGenderCode(), this.main.aUserTmpSSOLogin.mTMP_ID, false, this.main.joinProfileFile, this.main.aUserTmpSSOLogin.mTMP_PicturePath, this.main.tempS3Key != null, hasProtector, protectorName, protectorEmail, isAgreeOptionalPrivacy, new MembershipJoinMain$46(this.main));
      } else if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.GOOGLE)
      {
        ApiHelper.signUpWithGoogle(this.main.getMLContent(), this.main.getEmailText(), this.main.getNameText(), this.main.getNickNameText(), this.main.getBirthSNDate(), this.main.getGenderCode(), this.main.aUserTmpSSOLogin.mTMP_ID, this.main.joinProfileFile, this.main.aUserTmpSSOLogin.mTMP_PicturePath, this.main.tempS3Key != null, hasProtector, protectorName, protectorEmail, isAgreeOptionalPrivacy, new MembershipJoinMain$47(this.main));
      } else if (this.main.aUserTmpSSOLogin.mSNS_Type == E_SNS_Type.CYRERIO)
      {
        // A null aIsNation counts as false and takes the Japan call, which sends no SSO id.
        if ((this.main.aIsNation == null) || (!this.main.aIsNation)) {
          ApiHelper.signUpWithPartnerSsoJapan(this.main.getMLContent(), this.main.getNameText(), this.main.getEmailText(), this.main.getNickNameText(), this.main.getBirthSNDate(), this.main.getGenderCode(), this.main.joinProfileFile, this.main.aUserTmpSSOLogin.mTMP_PicturePath, this.main.tempS3Key != null, hasProtector, protectorName, protectorEmail, isAgreeOptionalPrivacy, new MembershipJoinMain$49(this.main));
        } else {
          ApiHelper.signUpWithPartnerSso(this.main.getMLContent(), this.main.getNameText(), this.main.getEmailText(), this.main.getNickNameText(), this.main.getBirthSNDate(), this.main.getGenderCode(), this.main.aUserTmpSSOLogin.mTMP_ID, this.main.joinProfileFile, this.main.aUserTmpSSOLogin.mTMP_PicturePath, this.main.tempS3Key != null, hasProtector, protectorName, protectorEmail, isAgreeOptionalPrivacy, new MembershipJoinMain$48(this.main));
        }
      }
    }
  }
}
