/*
 * When a load completes, sets the new-mark badge on the MORE tab button: visible when the main
 * presenter reports unread items and gone otherwise.
 */
package app.root;

import android.view.View;

import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.MLContent_Loading;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import app.root.tab.TabConfig;
import app.root.target.ViewTargetHolder;

public class RootNewMarkUpdater extends LoadingCallback {

    public final C00Root_View rootView;

    public RootNewMarkUpdater(C00Root_View c00Root_View) {
        rootView = c00Root_View;
    }

    @Override
    public void onComplete(boolean result, MLContent_Loading loading) {
        ViewTargetHolder targetHolder;
        int visibility;
        if (rootView.myMainPresenter.hasUnread()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // The badge is set on the content stack's root navigator holder, not on rootView, and
        // nothing changes if no holder is registered. The index is MORE's ordinal, which is 4 in
        // TabType order.
        targetHolder = ContentStack.rootNavigatorHolder;
        if (targetHolder != null) {
            ((C00Root_View) targetHolder)
                    .gnbButtons[TabConfig.TabType.MORE.ordinal()]
                    .setNewMarkVisible(visibility);
        }
    }
}
