// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: owned-purchases callback.
package billing.service;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
