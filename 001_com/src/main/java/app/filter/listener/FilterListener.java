package app.filter.listener;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface FilterListener {
    /** Hears the path of a newly chosen thumbnail; listeners that need nothing keep this default. */
    default void onThumbnailChanged(String path) {
    }
}
