/*
 * Social sign-in providers, each carrying a display label that getType returns.
 */
package com.cyrerio.everysing.server.structure;

public enum E_SNS_Type
    {
        Default(""),
        FACEBOOK("Facebook"),
        GOOGLE("Google+"),
        CYRERIO("CyreRio"),
        KAKAO("Kakao"),
        WEIBO("Weibo"),
        QQ("QQ");

    /**
     * Public and not final, so the label can be reassigned, and getType returns the current value.
     */
    public String type;
    private E_SNS_Type(String type)
    {
        this.type = type;
    }
    public String getType()
    {
        return type;
    }
}
