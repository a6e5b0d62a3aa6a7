/*
 * Single-method callback that receives the BillingResult of an operation.
 */
package billing.service;

public interface ResultListener {
    void onResult(BillingResult billingResult);
}
