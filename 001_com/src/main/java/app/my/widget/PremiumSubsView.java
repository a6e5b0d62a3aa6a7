/*
 * Holds the fields of a premium subscription screen and offers a static restore entry point. The
 * constructor only creates the FrameLayout; it inflates nothing and sets none of the views, so
 * every field stays as declared until a caller assigns it.
 */
package app.my.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.BillingManager;
import app.analytics.VipTicketRestoreListener;
import app.my.state.VipState;
import com.sm1.EverySing.lib.MLContent_Loading;

public class PremiumSubsView extends FrameLayout {

	public View rootView = null;

	public MLContent_Loading loadingView = null;
	public TextView titleView = null;
	public TextView priceView = null;
	public TextView descView = null;
	public TextView badgeView = null;
	public ConstraintLayout listLayout = null;
	public ConstraintLayout contentLayout;

	public VipState presenter = null;

	public PremiumSubsView(Context context) {
		super(context);
	}

	// Queries the owned subscriptions to restore them
	public static void subscribe(PremiumSubsView subsView) {
		// The singleton is the same BillingManager that VipTicketView uses, so both restore paths
		// share one billing client.
		BillingManager mInstance = BillingManager.getInstance();
		RestoreResultCallback callback = new RestoreResultCallback(subsView);
		// Results go to a RestoreResultCallback that holds subsView, with the product type
		// fixed to "subs".
		mInstance.billingClient.queryPurchasesAsync("subs", new VipTicketRestoreListener(mInstance, callback));
	}

	public void setIOnItemShopVipTicketListener(PremiumSubsListener listener) {
	}

	public interface PremiumSubsListener {

	}
}
