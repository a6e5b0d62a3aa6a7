package app.analytics;

public class SwipeLayoutHolder {
    public static SwipeLayoutHolder instance;

    /**
     * Created lazily on first call; the lock makes all callers get the same instance.
     */
    public static SwipeLayoutHolder getInstance() {
        synchronized (SwipeLayoutHolder.class) {
            if (instance == null) {
                synchronized (SwipeLayoutHolder.class) {
                    if (instance == null) {
                        instance = new SwipeLayoutHolder();
                    }
                }
            }

            return instance;
        }

    }

    public com.daimajia.swipe.SwipeLayout swipeLayout;

    // Closes the previously held instance when a different one is set
    public void setSwipeLayout(com.daimajia.swipe.SwipeLayout layout) {
        // Setting the same instance again leaves it open. Setting null closes the held layout and
        // clears it.
        if (this.swipeLayout != null) {
            if (this.swipeLayout != layout) {
                this.swipeLayout.close(false);
            }
        }

        this.swipeLayout = layout;
    }

}
