package app.filter.listener;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface FilterListener {
}
