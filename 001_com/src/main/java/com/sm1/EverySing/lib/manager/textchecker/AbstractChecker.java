package com.sm1.EverySing.lib.manager.textchecker;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;

import java.nio.charset.StandardCharsets;

/**
 * Base of the form-field checkers: startCheck()/checkValueAndRefreshUI() run checkInBackground off
 * the main thread (a loading dialog shows only if it takes over half a second), then
 * updateResultView on the main thread.
 */
public abstract class AbstractChecker {

    /** The typed text as UTF-8 bytes (how passwords are handed on). */
    public static byte[] toUtf8Bytes(CharSequence text) {
        return text == null ? new byte[0] : text.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] toPasswordBytes(CharSequence text) {
        return toUtf8Bytes(text);
    }

    public MLContent getContent() {
        return getRootMLContent();
    }

    public MLContent getRootMLContent() {
        return null;
    }

    public String getInputText() {
        return getText();
    }

    public String getText() {
        return null;
    }

    /** A second text some checks compare with (none by default). */
    public String get2ndText() {
        return null;
    }

    /** Works out the field's state; true when the value is valid. Runs off the main thread. */
    public boolean checkInBackground(AsyncTaskIndeterminateDialog task) {
        return false;
    }

    public void updateResultView(boolean isFinalLoop, boolean needRequestLayoutForScroll) {
        refreshUI_InMainThread(!isFinalLoop, needRequestLayoutForScroll);
    }

    public void refreshUI_InMainThread(boolean isWaitingMode, boolean useTransition) {
    }

    public void startCheck() {
        new AsyncTaskIndeterminateDialog(getContent(), 500L) {
            @Override
            public void task2_InBackground() throws Throwable {
                checkInBackground(this);
            }

            @Override
            public void task9_InPostExecute(Throwable error, boolean is_cancelled) {
                super.task9_InPostExecute(error, is_cancelled);
                if (!is_cancelled) updateResultView(true, false);
            }
        }.executeAsyncTask();
    }

    public void checkValueAndRefreshUI() {
        startCheck();
    }
}
