package app.analytics;

public class DiskCacheHolder {
    public static DiskCacheHolder instance;

    /**
     * Created lazily on first call; the lock makes all callers get the same instance.
     */
    public static DiskCacheHolder getInstance() {
        synchronized (DiskCacheHolder.class) {
            if (instance == null) {
                synchronized (DiskCacheHolder.class) {
                    if (instance == null) {
                        instance = new DiskCacheHolder();
                    }
                }
            }

            return instance;
        }

    }

    public com.daimajia.swipe.SwipeLayout diskCache;

    // Closes the previously held instance when a different one is set
    public void setDiskCache(com.daimajia.swipe.SwipeLayout diskLruCache) {
        // Setting the same instance again leaves it open. Setting null closes the held cache and
        // clears it.
        if (this.diskCache != null) {
            if (this.diskCache != diskLruCache) {
                this.diskCache.close(false);
            }
        }

        this.diskCache = diskLruCache;
    }

}
