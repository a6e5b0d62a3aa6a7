/*
 * Continues root loading once a permission prompt is answered. Outside Japan, a grant goes
 * straight to checkRootAndLoad with the stored rebuild and reload flags. In Japan it first posts a
 * storage-permission request and loads only after that is granted too, starting a recordings
 * cleanup thread when the last cache check is outside the interval. A denial at either step
 * finishes the activity.
 */
package app.root;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.analytics.PermissionRequester;
import app.analytics.RecordCleanupThread;

import app.permission.ConfirmAction;

import java.util.ArrayList;

public class RootPermissionCallback implements ConfirmAction {

    public final C00Root_View rootView;
    public final boolean rebuildRoot;
    public final boolean forceReload;

    public RootPermissionCallback(C00Root_View rootView, boolean rebuildRoot, boolean forceReload) {
        this.rootView = rootView;
        this.rebuildRoot = rebuildRoot;
        this.forceReload = forceReload;
    }

    @Override
    public void onGranted() {
        if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
            JMProject_AndroidApp.post(new Runnable() {
                @Override
                public void run() {
                    PermissionRequester.requestStorage(new ConfirmAction() {
                        @Override
                        public void onGranted() {
                            if (Tool_App.getCurrentCountry() == JMCountry.Japan) {
                                if (Tool_Common.isNotInInterval(Manager_Pref.CZZZ_Cache_LastCheckDateTime_Japan.get(), 300000L)) {
                                    // The timestamp is saved before the thread starts, so another
                                    // grant within the interval skips the cleanup.
                                    Manager_Pref.CZZZ_Cache_LastCheckDateTime_Japan.set(JMDate.getCurrentTime());
                                    new RecordCleanupThread().start();
                                }
                            }
                            RootPermissionCallback rpc = RootPermissionCallback.this;
                            // Loading continues whether or not the cleanup ran.
                            C00Root_View.checkRootAndLoad(rpc.rootView, rpc.rebuildRoot, rpc.forceReload);
                        }
                        @Override
                        public void onDenied(ArrayList<String> noGranted) {
                            // Refusing storage in Japan closes the activity, the same as refusing
                            // the first permission.
                            rootView.getMLActivity().finish();
                        }
                    }, PermissionRequester.StorageMode.GET_RECORED_SONG);
                }
            });
        } else {
            C00Root_View.checkRootAndLoad(rootView, rebuildRoot, forceReload);
        }
    }

    @Override
    public void onDenied(ArrayList<String> noGranted) {
        rootView.getMLActivity().finish();
    }
}
