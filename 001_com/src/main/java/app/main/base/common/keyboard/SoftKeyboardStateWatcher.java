// Tells listeners when the soft keyboard opens or closes, judged from how much of the root view's height the window loses.
package app.main.base.common.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
	public interface Listener {
		void onKeyboardShow(int keyboardHeight);
		void onKeyboardHide();
	}

	public final List<Listener> listeners = new ArrayList<>();
	private final View rootView;
	private boolean isShown = false;

	public SoftKeyboardStateWatcher(Context context, View rootView) {
		this.rootView = rootView;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		Rect visible = new Rect();
		rootView.getWindowVisibleDisplayFrame(visible);
		int fullHeight = rootView.getRootView().getHeight();
		int keyboardHeight = fullHeight - visible.bottom;
		// More than a quarter of the screen hidden counts as the keyboard.
		if (!isShown && keyboardHeight > fullHeight / 4) {
			isShown = true;
			for (Listener listener : new ArrayList<>(listeners)) listener.onKeyboardShow(keyboardHeight);
		} else if (isShown && keyboardHeight <= fullHeight / 4) {
			isShown = false;
			for (Listener listener : new ArrayList<>(listeners)) listener.onKeyboardHide();
		}
	}
}
