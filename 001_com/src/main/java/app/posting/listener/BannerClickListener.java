/*
 * Turns a tap on a banner list item into navigation inside the app. The banner's stored URL is
 * parsed. For the app's own scheme it either opens an audition detail page, hands an external url
 * to another app, or opens a page chosen by the type query parameter through RunDeepLinkAndPush.
 * Links with any other scheme do nothing.
 */
package app.posting.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item.ListViewItemFujiBanner;

import com.sm1.EverySing.lib.RunDeepLinkAndPush;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;

public class BannerClickListener implements View.OnClickListener {

    private final ListViewItemFujiBanner.ListViewItem_Banner_Data bannerData;
    private final ListViewItemFujiBanner fujiBanner;

    public BannerClickListener(ListViewItemFujiBanner fujiBanner, ListViewItemFujiBanner.ListViewItem_Banner_Data bannerData){
        this.fujiBanner = fujiBanner;
        this.bannerData = bannerData;
    }

    @Override
    public void onClick(View v){
        // The item is needed only for its activity, which starts the external viewer intent.
        CMListItemViewParent item = this.fujiBanner;
        Uri uri = Uri.parse(this.bannerData.aS3KeyBannerImage.mURL);
        // Only links with the app's own scheme are handled
        if (uri.getScheme().equalsIgnoreCase("everysing")) {
            String host = uri.getHost();
            // Both the host and the full link text are checked, so an audition link without
            // audition_detail opens nothing.
            if (host.equalsIgnoreCase("audition") && uri.toString().contains("audition_detail")) {
                // The uuid follows "audition_detail/", as in everysing://audition/audition_detail/42.
                RunDeepLinkAndPush.runDeepLink(E_PageType.Audition, Long.parseLong(uri.toString().substring(uri.toString().indexOf("audition_detail") + 16)), null);
            } else if (host.equalsIgnoreCase("everysing")) {
                String type = uri.getQueryParameter("type");
                // With type "external", the url query parameter is opened by whichever app handles
                // ACTION_VIEW. Without a url parameter, or without a type, nothing happens.
                if ("external".equalsIgnoreCase(type)) {
                    if (uri.getQueryParameter("url") != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri.getQueryParameter("url")));
                        item.getMLActivity().startActivity(intent);
                    }
                } else if (type != null) {
                    long id;
                    // uuid wins over id, so a link carrying uuid=7 and id=9 opens id 7.
                    if (uri.getQueryParameter("uuid") != null) {
                        id = Long.parseLong(uri.getQueryParameter("uuid"));
                    } else if (uri.getQueryParameter("id") != null) {
                        id = Long.parseLong(uri.getQueryParameter("id"));
                    } else {
                        id = 0L;
                    }
                    // Zero means neither parameter was present, or one was literally 0; in either
                    // case no page is opened.
                    if (id != 0L) {
                        RunDeepLinkAndPush.runDeepLink(RunDeepLinkAndPush.getDeepLinkPageType(type), id, null);
                    }
                }
            }
        }
    }
}
