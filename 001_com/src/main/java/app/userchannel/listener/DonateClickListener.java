/*
 * Installs the donation flow on a user-channel header once the content's root container has been
 * laid out. The global-layout callback adds a full-size overlay frame to the header and attaches a
 * donate tap handler to the profile view. The first tap builds a DonationMain panel below the
 * profile, and later taps only animate that panel open. A completed donation shows a
 * GiftPopupLayout in the overlay, driven by DonationCallback. The global navigation bar is hidden
 * while the panel is up and shown again on close or donation.
 */
package app.userchannel.listener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.view.listview.ListViewItemElasticFrameLayout;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_UserChannel.view.listview_item.ListViewItemUserChannelMainHeader;
import com.sm1.EverySing.GNB05_My.ItemShop;
import com.sm1.EverySing.lib.donation.DonationMain;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.cyrerio.everysing.server.structure.LSA2;

import app.analytics.AnalyticsEvents;
import app.donator.drawer.DonateCountListener;
import app.posting.view2.GiftPopupLayout;

public class DonateClickListener implements ViewTreeObserver.OnGlobalLayoutListener{

    private final ListViewItemUserChannelMainHeader header;
    /**
     * Extra pixels added to the root container's measured height when computing the panel and
     * popup offsets.
     */
    private final int offset;

    public DonateClickListener(ListViewItemUserChannelMainHeader header, final int offset){
        this.header = header;
        this.offset = offset;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes the setup run only once; left registered, every later layout
        // pass would add another overlay frame and replace the donate handler.
        header.getMLContent().getRootContainer().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        header.contentFrame = new FrameLayout(header.getMLActivity());
        ((ListViewItemElasticFrameLayout) header.getView()).addView(header.contentFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        header.profileView.setDonateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEventWithParam("channel_user_support", String.valueOf(header.aUserInfoPresenter.userChannel.mUserUUID));
                // A null donationMain marks the first tap; the panel built here is kept on the
                // header and reused by later taps.
                if (header.donationMain == null) {
                    C00Root_View.sMainInstance.setGnbVisible(false);
                    // Example: root height 1800, offset 120 and profile height 600 give topOffset
                    // 1920 and donationOffset 1320; topOffset is later handed to DonationCallback
                    // to size the gift popup.
                    final int topOffset = header.getMLContent().getRootContainer().getMeasuredHeight() + offset;
                    int donationOffset = topOffset - header.profileView.getViewHeight();
                    FrameLayout viewDonationContainer = new FrameLayout(header.getMLActivity());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // A top margin equal to the profile height places the donation container just
                    // below the profile view.
                    layoutParams.topMargin = header.profileView.getViewHeight();
                    viewDonationContainer.setLayoutParams(layoutParams);
                    header.getMLContent().getRootContainer().addView(viewDonationContainer);
                    header.donationMain = new DonationMain(header.getMLActivity(), header.getMLContent(), donationOffset, 0L, header.aUserInfoPresenter.userChannel.mUser);
                    FrameLayout.LayoutParams loutparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    viewDonationContainer.addView(header.donationMain.getRootView(), loutparam);
                    header.donationMain.donationView.setCloseListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            header.donationMain.reset();
                            C00Root_View.sMainInstance.setGnbVisible(true);
                        }
                    });
                    header.donationMain.donationListener = new DonateCountListener() {
                        @Override
                        public void onDonated(int donationAmount) {
                            // The popup goes into the contentFrame created in onGlobalLayout, and
                            // DonationCallback later removes it from that same frame.
                            header.headerHolder = new GiftPopupLayout(header.getMLActivity(), donationAmount);
                            header.headerHolder.setListener(new DonationCallback(header, topOffset));
                            header.contentFrame.addView(header.headerHolder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            header.headerHolder.addChildViews();
                            header.headerHolder.setGravity(Gravity.CENTER);
                            Bundle bundle = new Bundle();
                            bundle.putString("receiver", String.valueOf(header.aUserInfoPresenter.userChannel.mUserUUID));
                            bundle.putString("value", String.valueOf(donationAmount));
                            AnalyticsEvents.logEventWithBundle("channel_user_support_complete", bundle);
                            JMProject_AndroidApp.toast(LSA2.Contest.Donate5.get());
                            header.donationMain.reset();
                            C00Root_View.sMainInstance.setGnbVisible(true);
                        }
                    };
                    header.donationMain.donationView.setChargeListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            AnalyticsEvents.logEventWithParam("channel_user_support_purchase", String.valueOf(header.aUserInfoPresenter.userChannel.mUserUUID));
                            // Purchases need a signed-in user; otherwise the login screen opens
                            // instead of the item shop.
                            if (Manager_Login.isLoggedIn()) {
                                AnalyticsEvents.logScreenView("posting_support_purchase");
                                header.getMLActivity().startActivity(new ItemShop(true, 2, true, true));
                            } else {
                                header.getMLActivity().startActivity(new LoginMain(false));
                            }
                        }
                    });
                    // The first tap only builds the panel. It does not reach animateTo(1).
                    return;
                }
                // Later taps reuse the panel built on the first tap, hiding the bar before
                // animating it open.
                C00Root_View.sMainInstance.setGnbVisible(false);
                header.donationMain.donationView.animateTo(1);
            }
        });
    }
}
