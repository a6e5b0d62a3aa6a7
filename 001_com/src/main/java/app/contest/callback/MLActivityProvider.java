/*
 * Single getter interface returning the MLActivity an implementer is tied to.
 */
package app.contest.callback;

import com.cyrelix.lib.android.ml.MLActivity;

public interface MLActivityProvider {
    MLActivity getMLActivity();
}
