/*
 * Maps each mail category to a fixed list of recipient strings, held in the public mMails array;
 * EC2Instance has an empty list.
 */
package com.cyrerio.everysing.server.structure;

public enum E_MailType
{
    NONE(new String[] { "user1@mail.example", "user2@mail.example" }),
    EC2Instance(new String[] { }),
    DEV2(new String[] { "user1@mail.example", "user3@mail.example", "user4@mail.example" }),
    DEV2_WEB(new String[] { "user1@mail.example", "user2@mail.example", "user4@mail.example", "user5@mail.example", "user6@mail.example", "user3@mail.example" }),
    Monitoring(new String[] { "user1@mail.example", "user2@mail.example" }),
    Service_Fault(new String[] { "user1@mail.example", "user2@mail.example" }),
    Service_Warning(new String[] { "user1@mail.example", "user2@mail.example" }),
    Log(new String[] { "user1@mail.example" });

    /**
     * Public and not final, so a constant's array can be replaced at run time, which changes it
     * for every user of that constant.
     */
    public String[] mMails;

    E_MailType(String[] pMails)
    {
        mMails = pMails;
    }
}
