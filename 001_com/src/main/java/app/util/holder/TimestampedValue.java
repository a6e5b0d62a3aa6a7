/*
 * Pairs a value with a long timestamp; both fields are final.
 */
package app.util.holder;

public class TimestampedValue<E> {
    public final long timestamp;
    public final E value;

    public TimestampedValue(long timestamp, E value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
