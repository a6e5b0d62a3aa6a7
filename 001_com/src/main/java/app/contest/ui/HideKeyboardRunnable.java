/*
 * Hides the soft keyboard for the window that holds the host's memo field, using the host
 * activity's input method service.
 */
package app.contest.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardRunnable implements Runnable {
    public final ContestApplyView host;

    public HideKeyboardRunnable(ContestApplyView view) {
        host = view;
    }

    @Override
    public void run() {
        // Any failure, including a null activity or memo field, is swallowed and the keyboard
        // stays as it was.
        try {
            ((InputMethodManager) host.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(host.memoContent.getWindowToken(), 0);
        } catch (Exception ignored) {}
    }
}
