/*
 * A lazily created singleton that remembers the most recently registered SwipeLayout. Registering
 * a different layout closes the previous one, so only the newest can stay open.
 */
package com.sm1.EverySing.lib.manager;

import com.daimajia.swipe.SwipeLayout;

public class Manager_SwipeView {

    private static Manager_SwipeView sInstance = null;

    private SwipeLayout mSwipeLayout = null;


    public static synchronized Manager_SwipeView getInstance() {
        if (sInstance == null) {
            synchronized (Manager_SwipeView.class) {
                if (sInstance == null) {
                    sInstance = new Manager_SwipeView();
                }
            }
        }
        return sInstance;
    }

    public void setSwipeLayout(SwipeLayout swipeLayout)
    {
        // Registering the same layout again leaves it open, because only a different, non-null
        // previous layout is closed.
        if (mSwipeLayout != null && mSwipeLayout != swipeLayout) {
            mSwipeLayout.close(false);
        }

        mSwipeLayout = swipeLayout;
    }

    public void closeCurrentSwipeLayout()
    {
        if (mSwipeLayout != null) {
            mSwipeLayout.close(false);
        }
    }
}
