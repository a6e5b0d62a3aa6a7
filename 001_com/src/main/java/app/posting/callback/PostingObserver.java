/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.posting.callback;

public interface PostingObserver {}
