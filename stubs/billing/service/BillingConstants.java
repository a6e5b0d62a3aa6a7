// Stand-in for the Play billing library internals (renamed under billing.*), which are not served: fixed results.
package billing.service;

public class BillingConstants {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature is not supported by this client.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5, "Invalid arguments.");
}
