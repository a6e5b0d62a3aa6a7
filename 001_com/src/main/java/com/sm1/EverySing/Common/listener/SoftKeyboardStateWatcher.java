// The keyboard watcher with the opened/closed listener that drawers use.
package com.sm1.EverySing.Common.listener;

import android.content.Context;
import android.view.View;

/**
 * Lets screens use a two-method opened/closed listener on top of the base watcher's own listener
 * type.
 */
public class SoftKeyboardStateWatcher extends app.main.base.common.keyboard.SoftKeyboardStateWatcher {
	public interface SoftKeyboardStateListener {
		void onSoftKeyboardOpened(int keyboardHeightInPx);
		void onSoftKeyboardClosed();
	}

	public SoftKeyboardStateWatcher(Context context, View rootView) {
		super(context, rootView);
	}

	/**
	 * Wraps the listener in a base-class Listener and adds the wrapper to the inherited listeners
	 * collection. Show maps to opened with the height passed through, and hide maps to closed.
	 */
	public void addSoftKeyboardStateListener(final SoftKeyboardStateListener listener) {
		listeners.add(new Listener() {
			@Override public void onKeyboardShow(int keyboardHeight) { listener.onSoftKeyboardOpened(keyboardHeight); }
			@Override public void onKeyboardHide() { listener.onSoftKeyboardClosed(); }
		});
	}
}
