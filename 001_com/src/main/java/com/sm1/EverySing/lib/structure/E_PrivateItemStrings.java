/*
 * Pairs each posting privacy setting with its main and sub display text, and finds the entry for a
 * given setting.
 */
package com.sm1.EverySing.lib.structure;

import com.sm1.EverySing.Common.LSA2;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;

public enum E_PrivateItemStrings {
    /**
     * Each get() runs once, when the enum constants are created, and the returned text is kept for
     * the life of the class.
     */
    PUBLIC(E_UserPosting_PrivacySetting.Public, LSA2.Song.Upload_Posting6.get(), LSA2.Song.Upload_Posting7.get()),
    SHARE(E_UserPosting_PrivacySetting.Unlisted, LSA2.Song.Upload_Posting8.get(), LSA2.Song.Upload_Posting9.get()),
    CLUB(E_UserPosting_PrivacySetting.Club, LSA2.Song.Upload_Posting10.get(), LSA2.Song.Upload_Posting11.get()),
    PRIVATE(E_UserPosting_PrivacySetting.Private, LSA2.Song.Upload_Posting12.get(), LSA2.Song.Upload_Posting13.get());

    public E_UserPosting_PrivacySetting mPrivateValue;
    public String mMainString = null;
    public String mSubString = null;

    E_PrivateItemStrings(E_UserPosting_PrivacySetting pPrivateValue, String pMainString, String pSubString) {
        mPrivateValue = pPrivateValue;
        mMainString = pMainString;
        mSubString = pSubString;
    }

    /**
     * Searches linearly by mPrivateValue; a null or unmatched setting returns PUBLIC rather than
     * null.
     */
    public static E_PrivateItemStrings getPrivateItemStrings(E_UserPosting_PrivacySetting pPrivate) {
        for (int i = 0; i < E_PrivateItemStrings.values().length; i++) {
            if (E_PrivateItemStrings.values()[i].mPrivateValue.equals(pPrivate)) {
                return E_PrivateItemStrings.values()[i];
            }
        }

        return E_PrivateItemStrings.PUBLIC;
    }
}
