// Cast route button of the title bar: tells its ConnectionListener when the selected route starts connecting.
package com.sm1.EverySing.lib.manager.chromecast.cast.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import app.chromecast.listener.ConnectionListener;

public class CustomMediaRouteButton extends MediaRouteButton {
    private ConnectionListener mConnectListener = null;

    private final MediaRouter.Callback mConnectCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            notifyConnecting(route);
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            if (route.isSelected()) {
                notifyConnecting(route);
            }
        }
    };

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
    public void setRouteSelector(MediaRouteSelector selector) {
        super.setRouteSelector(selector);
        MediaRouter router = MediaRouter.getInstance(getContext());
        router.removeCallback(mConnectCallback);
        if (selector != null && !selector.isEmpty()) {
            router.addCallback(selector, mConnectCallback);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setRouteSelector(getRouteSelector());
    }

    @Override
    public void onDetachedFromWindow() {
        MediaRouter.getInstance(getContext()).removeCallback(mConnectCallback);
        super.onDetachedFromWindow();
    }

    private void notifyConnecting(MediaRouter.RouteInfo route) {
        if (mConnectListener != null && route.isConnecting()) {
            mConnectListener.onConnecting();
        }
    }
}
