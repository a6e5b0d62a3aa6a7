// Stand-in for the Tapjoy offerwall SDK, which is not served: it never connects and has no content.
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {
	void onGetCurrencyBalanceResponse(String currencyName, int balance);
	void onGetCurrencyBalanceResponseFailure(String error);
}
