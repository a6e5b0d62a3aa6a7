/*
 * Verification message: the user's name, birthday, gender and verified ID go in with optional
 * protector details, and separate user and protector verified flags come back.
 */
package com.cyrerio.everysing.server.message;

public class JMM_User_Verification_Modify extends JMM____Common
{
    // NOTE : User
    public String Call_Name = "";
    public String Call_BirthDay = "";
    public String Call_Gender = "";
    public String Call_UserVerifiedID = "";

    // NOTE : User Protector
    public boolean Call_IsProtector = false;
    public String Call_ProtectorName = "";
    public String Call_ProtectorEmail = "";
    public String Call_ProtectorVerifiedID = "";

    public boolean Reply_IsUserVerified = false;
    public boolean Reply_IsProtectorVerified = false;
}
