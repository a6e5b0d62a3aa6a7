/*
 * Banner list message: a banner type (Main by default) goes in; the reply holds SNWebPageBanner
 * entries and a delay that starts at 3.0, with the list capped at 40.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_BannerType;
import com.cyrerio.everysing.server.structure.SNWebPageBanner;

public class JMM_WebPage_BannerImage_Get_List extends JMM____Common
{
    public E_BannerType Call_BannerType = E_BannerType.Main;

    public double Reply_Banner_Delay = 3.0d;
    public JMVector<SNWebPageBanner> Reply_List_Banners = new JMVector<>(SNWebPageBanner.class);

    public JMM_WebPage_BannerImage_Get_List()
    {
        super();

        List_Call_ListMaxCount = 40;
    }
}
