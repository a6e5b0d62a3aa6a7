/*
 * Gives callers the MLActivity behind an object through one getter.
 */
package app.contest.callback;

import com.cyrelix.lib.android.ml.MLActivity;

public interface MLActivityAccessor {
    MLActivity getMLActivity();
}
