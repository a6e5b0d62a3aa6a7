// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: purchase-flow callback.
package billing.service;

public interface PurchaseListener {
}
