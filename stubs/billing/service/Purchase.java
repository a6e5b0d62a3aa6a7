// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: one purchase record.
package billing.service;

public class Purchase {
    public final String originalJson;
    public final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }
}
