/*
 * Groups a list of SNBanner entries with one width and one height value, both zero by default.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNBannerList extends JMStructure {

    //  배너 리스트
    public JMVector<SNBanner> mBannerList = new JMVector<>(SNBanner.class);

    //  배너 높이
    public int mBannerHeight = 0;

    //  배너 넓이
    public int mBannerWidth = 0;
}
