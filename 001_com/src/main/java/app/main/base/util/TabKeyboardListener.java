// While the keyboard is up the tab stack defers back pops (ContentStack.inTransition); when it goes down a deferred pop runs.
package app.main.base.util;

import app.core.ContentStack;
import app.main.base.common.keyboard.SoftKeyboardStateWatcher;

public class TabKeyboardListener implements SoftKeyboardStateWatcher.Listener {
	public final ContentStack contentStack;

	public TabKeyboardListener(ContentStack contentStack) {
		this.contentStack = contentStack;
	}

	@Override
	public void onKeyboardShow(int keyboardHeight) {
		ContentStack.inTransition = true;
	}

	@Override
	public void onKeyboardHide() {
		ContentStack.inTransition = false;
		if (ContentStack.deferredPop) {
			ContentStack.popContent();
		}
	}
}
