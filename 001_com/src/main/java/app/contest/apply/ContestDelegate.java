package app.contest.apply;

import app.contest.callback.ToggleCallback;
import app.contest.callback.PostingPreviewCallback;

public class ContestDelegate implements ToggleCallback {
    public PostingPreviewCallback handler = null;
    public boolean enabled = true;

    /**
     * The uuid argument is not kept, and handler starts null.
     */
    public ContestDelegate(long uuid) {
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Pages go on until one comes back empty, which the preview checks itself.
     */
    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public void requestPostings(boolean refresh) {
        loadPostings(refresh);
    }

    /**
     * Loads one page and hands it to the handler; the feeds override it.
     */
    public void loadPostings(boolean refresh) {
    }

    public boolean isRecentFeed() {
        return false;
    }

}
