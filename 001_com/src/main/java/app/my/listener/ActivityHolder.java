/*
 * Holds one mutable MLActivity reference, set from the constructor argument.
 */
package app.my.listener;

import com.cyrelix.lib.android.ml.MLActivity;

public class ActivityHolder {
    public MLActivity activity = null;

    public ActivityHolder(MLActivity activity) {
        this.activity = activity;
    }
}
