/*
 * Mutable holder for one payload string, which the acknowledge request reads.
 */
package billing.service;

public final class PayloadHolder {
    public String payload;
}
