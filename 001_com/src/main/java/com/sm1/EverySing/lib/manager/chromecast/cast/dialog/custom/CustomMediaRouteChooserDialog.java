/*
 * Lets the user pick a cast device from the routes MediaRouter reports. refreshRoutes drops
 * default, Bluetooth, disabled and non-matching routes and sorts the rest by name. It then applies
 * the list through updateRouteList at most once per 300 ms, deferring later lists through the
 * handler. Tapping a row only marks selectedRoute. Submit selects that route on the router,
 * notifies connectingCallback and dismisses. The router callback is registered in setSelector
 * while the dialog shows, refreshes the list on route changes, and is removed along with pending
 * messages on dismiss.
 */
package com.sm1.EverySing.lib.manager.chromecast.cast.dialog.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

import app.chromecast.listener.ConnectionListener;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouter.RouteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomMediaRouteChooserDialog extends DialogBasic
{
    public final Context context;
    public final MediaRouterCallback mCallback;
    public final MediaRouter mediaRouter;
    /**
     * Uptime in ms of the last applied list; refreshRoutes uses it to throttle updates.
     */
    public long lastUpdateTime;
    public MediaRouteSelector selector = MediaRouteSelector.EMPTY;
    /**
     * Backing list of the adapter, so clearing and refilling it in updateRouteList changes the
     * rows shown.
     */
    public ArrayList<RouteInfo> routes;
    public RouteAdapter adapter;
    public ListView listView;
    /**
     * Kept across list rebuilds and only replaced by a tap or by the first-row default, so it can
     * outlive the route's presence in the list.
     */
    public RouteInfo selectedRoute = null;

    /**
     * Handles only what == 1, the deferred list built in refreshRoutes. The no-argument Handler
     * binds to the looper of the thread that builds the dialog.
     */
    public final Handler handler = new Handler() {
        public void handleMessage(Message msg)
        {
            if(msg.what == 1)
            {
                updateRouteList((List) msg.obj);
            }

        }
    };
    /**
     * Optional; when null, submit still selects the route and dismisses.
     */
    public ConnectionListener connectingCallback = null;

    public CustomMediaRouteChooserDialog(Context context)
    {
        super(Tool_App.getCurrentMLContent());
        this.context = context;
        this.mediaRouter = MediaRouter.getInstance(context);
        this.mCallback = new MediaRouterCallback();
        setOnDismissListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                releaseRouter();
            }

            // Removing MSG_UPDATE_ROUTES stops a deferred list from being applied after the dialog
            // is gone.
            void releaseRouter() {
                mediaRouter.removeCallback(mCallback);
                handler.removeMessages(MSG_UPDATE_ROUTES);
            }
        });

        setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                // Nothing happens when no route is selected or it is disabled; the dialog
                // then stays open.
                if (selectedRoute != null && selectedRoute.isEnabled()) {
                    selectedRoute.select();
                    if (connectingCallback != null)
                        connectingCallback.onConnecting();
                    dialog.dismiss();
                }
            }
        });
        titleView.setText(LSA2.Chromecast.Connection2.get());
        this.routes = new ArrayList();
        this.adapter = new RouteAdapter(this.context, this.routes);
        this.listView = new ListView(this.context);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this.adapter);
        this.listView.setDividerHeight(0);
        this.listView.setSelector(android.R.color.transparent);
        // The dialog's default content is replaced by the route list.
        contentLayout.removeAllViews();
        contentLayout.addView(this.listView);
    }

    public void refreshRoutes()
    {
        // Nothing happens while the dialog is hidden, including the refresh at the end of
        // setSelector.
        if(this.isShowing(this.getMLContent()))
        {
            ArrayList routes = new ArrayList(this.mediaRouter.getRoutes());

            // Walking backwards keeps the indices still to be visited valid after each remove.
            for(int index = routes.size() - 1; index >= 0; --index)
            {
                RouteInfo routeInfo1 = (RouteInfo)routes.get(index);
                if(routeInfo1.isDefaultOrBluetooth() || !routeInfo1.isEnabled() || !routeInfo1.matchesSelector(this.selector))
                {
                    routes.remove(index);
                }
            }

            Collections.sort(routes, RouteComparator.sInstance);
            // Example: last update at 1000 ms and a refresh at 1100 ms. 100 < 300, so the list is
            // posted for 1300 ms. A refresh at 1350 ms applies at once.
            if(SystemClock.uptimeMillis() - this.lastUpdateTime >= 300L)
            {
                this.updateRouteList((List)routes);
            }
            else
            {
                // Dropping the pending message first means only the newest deferred list is
                // applied.
                this.handler.removeMessages(1);
                Message msg = this.handler.obtainMessage(1, routes);
                this.handler.sendMessageAtTime(msg, this.lastUpdateTime + 300L);
            }

        }
    }

    /**
     * A null selector throws. An equal selector changes nothing, so no callback re-registration
     * and no refresh happen.
     */
    public void setSelector(MediaRouteSelector selector)
    {
        if(selector == null)
        {
            throw new IllegalArgumentException("selector must not be null");
        }
        else
        {
            if(!this.selector.equals(selector))
            {
                this.selector = selector;
                if(this.isShowing(this.getMLContent()))
                {
                    this.mediaRouter.removeCallback(this.mCallback);
                    // Re-registers the callback under the new selector; flag 1 is MediaRouter's
                    // active-scan flag.
                    this.mediaRouter.addCallback(selector, this.mCallback, 1);
                }

                this.refreshRoutes();
            }

        }
    }

    public void updateRouteList(List<RouteInfo> routes)
    {
        // Stamping the time here covers both immediate and deferred updates, so the 300 ms window
        // always counts from the last applied list.
        this.lastUpdateTime = SystemClock.uptimeMillis();
        this.routes.clear();
        this.routes.addAll(routes);
        RouteAdapter adapter = this.adapter;
        // Select the first route when nothing is selected yet
        if (CustomMediaRouteChooserDialog.this.selectedRoute == null && adapter.getCount() > 0) {
            CustomMediaRouteChooserDialog.this.selectedRoute = adapter.getItem(0);
            adapter.notifyDataSetChanged();
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Doubles as the list's click listener, registered in the constructor.
     */
    public final class RouteAdapter extends ArrayAdapter<RouteInfo> implements AdapterView.OnItemClickListener {
        public final LayoutInflater mInflater;

        public RouteAdapter(Context context, List<RouteInfo> routes) {
            super(context, 0, routes);
            this.mInflater = LayoutInflater.from(context);
            TypedArray styledAttributes = getContext().obtainStyledAttributes(new int[]{R.attr.mediaRouteDefaultIconDrawable, R.attr.mediaRouteTvIconDrawable, R.attr.mediaRouteSpeakerIconDrawable, R.attr.mediaRouteSpeakerGroupIconDrawable});
            styledAttributes.getDrawable(0);
            styledAttributes.getDrawable(1);
            styledAttributes.getDrawable(2);
            styledAttributes.getDrawable(3);
            styledAttributes.recycle();
        }

        /**
         * Returning false makes the ListView ask isEnabled for each row, so disabled routes cannot
         * be tapped.
         */
        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Rows whose route is disabled are disabled.
         */
        public boolean isEnabled(int position) {
            return getItem(position).isEnabled();
        }

        /**
         * Recycles convertView when given. Every recycled row gets its text, color and icon reset,
         * so old selection styling does not carry over.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (convertView == null) {
                itemView = this.mInflater.inflate(R.layout.dialog_chromecast_list_item_layout, parent, false);
            }
            RouteInfo route = getItem(position);
            TextView textView = (TextView) itemView.findViewById(R.id.dialog_chromecast_device_select_text_textview);
            textView.setText(route.getName());

            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView3);
            // The selection is matched on the route ids ignoring case, not by reference.
            if ((CustomMediaRouteChooserDialog.this.selectedRoute != null && CustomMediaRouteChooserDialog.this.selectedRoute.getId().equalsIgnoreCase(getItem(position).getId()))) {
                textView.setTextColor(Tool_App.getCompatColor(getMLActivity(), R.color.font_common_fp4_default));
                imageView.setImageResource(R.drawable.ic_equipment_sel);
            } else {
                textView.setTextColor(Tool_App.getCompatColor(getMLActivity(), R.color.font_common_fp14_normal));
                imageView.setImageResource(R.drawable.ic_equipment_nor);
            }
            return itemView;
        }

        /**
         * Changes only the highlight; the route is selected on the router only when submit is
         * pressed.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CustomMediaRouteChooserDialog.this.selectedRoute = getItem(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts by name with case-sensitive compareTo; a null name would throw.
     */
    public static final class RouteComparator implements Comparator<RouteInfo> {
        /**
         * Single shared comparator used by refreshRoutes; it holds no state.
         */
        public static final RouteComparator sInstance;

        static {
            sInstance = new RouteComparator();
        }

        public int compare(RouteInfo lhs, RouteInfo rhs) {
            return lhs.getName().compareTo(rhs.getName());
        }
    }


    /**
     * Same value as the literal 1 used by the handler and refreshRoutes.
     */
    private static final int MSG_UPDATE_ROUTES = 1;

    /**
     * Added, removed and changed routes rebuild the list; a selected route closes the dialog.
     */
    public final class MediaRouterCallback extends MediaRouter.Callback {
        @Override
        public void onRouteAdded(MediaRouter router, RouteInfo route) {
            refreshRoutes();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
            refreshRoutes();
        }

        @Override
        public void onRouteChanged(MediaRouter router, RouteInfo route) {
            refreshRoutes();
        }

        @Override
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
            // Fires for any route selection reported by the router, including the one submit
            // makes. Dismissing also runs the dismiss listener, which unregisters the callback.
            CustomMediaRouteChooserDialog.this.dismiss();
        }
    }
}
