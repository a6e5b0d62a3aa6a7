/*
 * Immutable wrapper around one string value given at construction.
 */
package billing.service;

public final class ValueHolder {
    public final String value;

    public ValueHolder(String value, String errorMessage) {
        this.value = value;

    }

}
