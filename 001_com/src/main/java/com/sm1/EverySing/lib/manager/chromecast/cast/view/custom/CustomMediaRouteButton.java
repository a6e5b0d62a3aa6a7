// Cast route button of the title bar: a tap opens the app's own device chooser, which tells the ConnectionListener when the chosen route starts connecting, or, while a Cast route is selected, the app's disconnect dialog.
package com.sm1.EverySing.lib.manager.chromecast.cast.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.chromecast.cast.dialog.custom.CustomMediaRouteChooserDialog;
import com.sm1.EverySing.lib.manager.chromecast.cast.dialog.custom.CustomMediaRouteDisconnectDialog;

import app.chromecast.listener.ConnectionListener;

public class CustomMediaRouteButton extends MediaRouteButton {
    private ConnectionListener mConnectListener = null;

    public CustomMediaRouteButton(Context context) {
        super(context);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConnectListener(ConnectionListener pListener) {
        mConnectListener = pListener;
    }

    @Override
    public boolean showDialog() {
        MediaRouter.RouteInfo route = MediaRouter.getInstance(getContext()).getSelectedRoute();
        if (route.isDefaultOrBluetooth() || !route.matchesSelector(getRouteSelector())) {
            CustomMediaRouteChooserDialog chooser = new CustomMediaRouteChooserDialog(getContext());
            chooser.connectingCallback = mConnectListener;
            chooser.setSelector(getRouteSelector());
            chooser.show();
        } else {
            new CustomMediaRouteDisconnectDialog(Tool_App.getCurrentMLContent()).show();
        }
        return true;
    }
}
