// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: one item id to query.
package billing.service;

public class SkuItem {
    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
