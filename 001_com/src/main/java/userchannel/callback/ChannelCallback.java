package userchannel.callback;

/**
 * Told by a posting row whose encoding failed: retry it (onLoadMore with the posting id and its
 * contest flag) or delete it (onDelete with the posting id).
 */
public interface ChannelCallback {
	void onLoadMore(long aId, boolean aIsContest);

	void onDelete(long aId);
}
