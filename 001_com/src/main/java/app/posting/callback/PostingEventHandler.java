/*
 * Empty interface: it declares no methods for implementers to provide.
 */
package app.posting.callback;

public interface PostingEventHandler {}
