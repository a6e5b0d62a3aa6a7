/*
 * Pairs each server privacy setting with a main and a sub label, fetched from LSA2.Song strings
 * once when the enum initializes. fromPrivacy returns the constant whose setting equals the
 * argument and falls back to PUBLIC when none does, null included.
 */
package app.core.duet;

import com.sm1.EverySing.Common.LSA2;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;

//게시물 공개 설정
public enum PostPrivacy
{
    PUBLIC(E_UserPosting_PrivacySetting.Public, LSA2.Song.Upload_Posting6.get(), LSA2.Song.Upload_Posting7.get()),
    SHARE(E_UserPosting_PrivacySetting.Unlisted, LSA2.Song.Upload_Posting8.get(), LSA2.Song.Upload_Posting9.get()),
    CLUB(E_UserPosting_PrivacySetting.Club, LSA2.Song.Upload_Posting10.get(), LSA2.Song.Upload_Posting11.get()),
    PRIVATE(E_UserPosting_PrivacySetting.Private, LSA2.Song.Upload_Posting12.get(), LSA2.Song.Upload_Posting13.get());

    public E_UserPosting_PrivacySetting mPrivateValue;
    public String mMainString = null;
    public String mSubString = null;

    PostPrivacy(E_UserPosting_PrivacySetting mPrivateValue, String mMainString, String mSubString)
    {
        this.mPrivateValue = mPrivateValue;
        this.mMainString = mMainString;
        this.mSubString = mSubString;
    }

    public static PostPrivacy fromPrivacy(E_UserPosting_PrivacySetting privacy)
    {
        for(int i=0; i<PostPrivacy.values().length; i++)
        {
            if(PostPrivacy.values()[i].mPrivateValue.equals(privacy))
                return PostPrivacy.values()[i];
        }

        return PostPrivacy.PUBLIC;
    }
}
