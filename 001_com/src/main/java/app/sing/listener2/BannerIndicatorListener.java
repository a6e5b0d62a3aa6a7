/*
 * Listens to a banner slider's indicator events and acts only on clicks. The clicked index selects
 * an SNBanner from the shared vector, and that banner's deep link is run; move and change events
 * are ignored.
 */
package app.sing.listener2;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.slide.ESwipeMotionEvent;
import com.sm1.EverySing.Common.view.slide.IIndicatorListener;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemSingMR;
import com.cyrerio.everysing.server.structure.SNBanner;
import com.sm1.EverySing.lib.RunDeepLinkAndPush;

public class BannerIndicatorListener implements IIndicatorListener {

    /**
     * Elements are cast to SNBanner on click, so the vector must hold only SNBanner objects.
     */
    public final JMVector banners;

    public BannerIndicatorListener(ListViewItemSingMR listItem, JMVector banners) {
        this.banners = banners;
    }

    @Override
    public void onMove(ESwipeMotionEvent event) {
    }

    @Override
    public void onChanged(int now) {
    }

    @Override
    public void onClick(int idx) {
        // idx must be a valid index into banners.
        RunDeepLinkAndPush.runDeepLink(((SNBanner) banners.get(idx)).mDeepLinkURL);
    }
}
