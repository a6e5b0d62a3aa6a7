/*
 * Pairs an enabled flag with paging through hasMore and requestPostings(refresh).
 */
package app.contest.callback;

public interface ToggleCallback {
    boolean isEnabled();
    void setEnabled(boolean enabled);
    boolean hasMore();
    void requestPostings(boolean refresh);
}
