/*
 * Abstract callback for a finished consume, given the purchase token and the Purchase.
 */
package billing.service;

public abstract class ResponseListener {
    public abstract void onConsumeResponse(String purchaseToken, Purchase purchase);

}
