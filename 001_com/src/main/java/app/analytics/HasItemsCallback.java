/*
 * Stores on the shared BillingManager whether a purchase query returned any purchases, by setting
 * its purchasing flag.
 */
package app.analytics;

import java.util.List;

import billing.service.BillingResult;
import billing.service.Purchase;
import billing.service.PurchasesResponseListener;

public class HasItemsCallback implements PurchasesResponseListener {
    public final BillingManager holder;
    public HasItemsCallback( BillingManager billingManager)
    {
        holder = billingManager;
    }
    // 목록에 항목이 있는지 여부를 기록
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // The billing result is not consulted; only whether the list has entries decides the flag.
        if (!purchases.isEmpty()) {
            holder.purchasing = true;
        } else {
            holder.purchasing = false;
        }
    }
}
