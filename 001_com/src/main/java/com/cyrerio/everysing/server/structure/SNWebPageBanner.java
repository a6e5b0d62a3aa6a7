/*
 * Describes one web page banner: id, type, background and font colors, description, link URL,
 * display index and image URL. The index starts at -1, not 0, and the type defaults to Main.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.dbstr_enum.E_BannerType;

public class SNWebPageBanner extends JMStructure
{
    public long mBannerUUID;
    public E_BannerType mBannerType;
    public String mBackgroundColor;
    public String mFontColor;
    public String mDescription;
    public String mURL;
    public int mBannerIndex;
    public String mBannerImageURL;

    public SNWebPageBanner()
    {
        super();

        mBannerUUID = 0L;
        mBannerType = E_BannerType.Main;
        mBackgroundColor = "";
        mFontColor = "";
        mDescription = "";
        mURL = "";
        mBannerIndex = -1;
        mBannerImageURL = "";
    }
}
