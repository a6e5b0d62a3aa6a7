/*
 * Keeps ContentStack's keyboard flags in step with the keyboard: while it is shown, pops are
 * deferred. When it hides, any queued pending actions run and the deferred pop is dropped; if none
 * are queued, a deferred pop is carried out. The constructor ignores its argument.
 */
package app.core;

import app.network.callback.KeyboardWatcher;

public class ContentStackListener implements KeyboardWatcher.KeyboardListener {

    public ContentStackListener(ContentStack contentStack) {
    }

    @Override
    public void onKeyboardShow(int keyboardSize) {
        ContentStack.inTransition = true;
    }

    @Override
    public void onKeyboardHide() {
        ContentStack.inTransition = false;
        if (ContentStack.pendingActions.size() > 0) {
            ContentStack.deferredPop = false;
            for (ContentStack.PendingAction pendingAction : ContentStack.pendingActions) {
                pendingAction.run();
            }
            ContentStack.pendingActions.clear();
            return;
        }
        if (ContentStack.deferredPop) {
            ContentStack.popContent();
        }
    }
}
