/*
 * Empty interface; PostingListLoader keeps its callback under this type.
 */
package app.posting.callback;

public interface PostingStateHandler {}
