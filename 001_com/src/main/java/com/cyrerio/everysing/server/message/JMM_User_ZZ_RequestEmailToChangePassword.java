package com.cyrerio.everysing.server.message;

public class JMM_User_ZZ_RequestEmailToChangePassword extends JMM____Common
{
    public String Call_Email = "";
    /**
     * Defaults to true.
     */
    public boolean Call_IsSES = true;

    // NOTE : for Find Password Email Language.
    public String Call_LanguageISO = "";
}
