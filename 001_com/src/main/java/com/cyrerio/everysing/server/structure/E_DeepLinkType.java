/*
 * Names the deep-link targets and turns a string into one of them, falling back to a default when
 * the text matches no constant exactly.
 */
package com.cyrerio.everysing.server.structure;

@SuppressWarnings("unused")
public enum E_DeepLinkType
{
    None, Main, My, Sing, NewestSongs, SingTop100, Town, Artist, Audition, Theme, Notice, Event, Channel, Posting, FDPosting, Song, DuetJoinList, PostingSecret, Promotion, Club, ClubJoin, Notification, External;

    /**
     * This overload falls back to Promotion, not None, so a wrong-case name such as "main" yields
     * Promotion.
     */
    public static E_DeepLinkType getValue(String pStringValue)
    {
        return getValue(pStringValue, Promotion);
    }

    public static E_DeepLinkType getValue(String pStringValue, E_DeepLinkType pDefault)
    {
        E_DeepLinkType aDeepLinkType = pDefault;

        try
        {
            // valueOf is case-sensitive and throws for unknown names or null; the empty catch
            // keeps pDefault.
            aDeepLinkType = E_DeepLinkType.valueOf(pStringValue);
        }
        catch (Throwable e)
        {

        }

        return aDeepLinkType;
    }

    /**
     * Returns declaration position like ordinal(); None is 0, External is 22.
     */
    public int getIndex()
    {
        for(int i = 0;i < E_DeepLinkType.values().length;i++)
        {
            if(this.equals(E_DeepLinkType.values()[i]))
            {
                return i;
            }
        }

        return -1;
    }
}
