// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: item-details callback.
package billing.service;

public interface SkuDetailsResponseListener {
}
