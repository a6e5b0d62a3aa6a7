package app.contest.apply;

import app.contest.callback.ToggleCallback;
import app.contest.callback.ToggleScreen;

public class ContestDelegate implements ToggleCallback {
    public ToggleScreen handler = null;

    /**
     * The uuid argument is not kept, and handler starts null.
     */
    public ContestDelegate(long uuid) {
    }

}
