// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: parameters of one purchase flow.
package billing.service;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public String oldSkuPurchaseToken;
    public int prorationMode;
    public List productDetailsParamsList = new ArrayList();
    public ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
    public boolean vrPurchaseFlow;
}
