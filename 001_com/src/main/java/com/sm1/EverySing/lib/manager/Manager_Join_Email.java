/*
 * Validates sign-up form fields. Each check returns false after showing a long toast with a
 * localized error message, or returns true when the value is accepted.
 */
package com.sm1.EverySing.lib.manager;

import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;

public class Manager_Join_Email {
    /**
     * Checks the trimmed address in order: it must be non-empty, contain both "@" and ".", and
     * finally pass Tool_App.isEmailValid. The last two failures show the same format message.
     */
    public boolean checkEmail(String p_Email) {
        p_Email = p_Email.trim();
        if (p_Email.length() < 1) {
            Tool_App.toastL(LSA.Error.PleaseEnterIDEmail.get());
            return false;
        } else if(p_Email.contains("@")==false
                ||p_Email.contains(".")==false){
            Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
            return false;
        }else if (Tool_App.isEmailValid(p_Email) == false) {
            Tool_App.toastL(LSA.Error.EmailWrittenInNotSuitableFormat.get());
            return false;
        }
        return true;
    }

    /**
     * The trimmed length must be 6 to 32 inclusive. For example, "  abc12  " trims to 5 characters
     * and is rejected as too short.
     */
    public boolean checkPassword(String p_Password) {
        p_Password = p_Password.trim();
        if (p_Password.length() < 1) {
            Tool_App.toastL(LSA.Error.PleaseEnterPassword.get());
            return false;
        }else if(p_Password.length()<6){
            Tool_App.toastL(LSA.Error.PasswordTooShort.get());
            return false;
        }else if(p_Password.length()>32){
            Tool_App.toastL(LSA.Error.PasswordTooLong.get());
            return false;
        }

        return true;
    }

    /**
     * Compares the trimmed values without showing any toast, so surrounding spaces do not cause a
     * mismatch.
     */
    public boolean checkPasswordSame(String p_Password, String p_Password2) {
        p_Password = p_Password.trim();
        p_Password2 = p_Password2.trim();
        return p_Password.equals(p_Password2);
    }

    /**
     * The name is not trimmed, so a single space passes this check.
     */
    public boolean checkName(String p_Name) {
        if (p_Name.length() < 1) {
            Tool_App.toastL(LSA.Error.NameTooShort.get());
            return false;
        }
        return true;
    }
    /**
     * Shows the same too-short message as checkName.
     */
    public boolean checkNickName(String nickName) {
        if (nickName.length() < 1) {
            Tool_App.toastL(LSA.Error.NameTooShort.get());
            return false;
        }
        return true;
    }

    /**
     * Accepts every value.
     */
    public boolean checkBirth(String birth){
        return true;
    }



}
