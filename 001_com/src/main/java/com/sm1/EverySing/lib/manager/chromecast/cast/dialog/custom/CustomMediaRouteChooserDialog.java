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

import f.s.l.e_2;
import f.s.l.f_2;
import f.s.l.f_2.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Route picker built on DialogBasic. The list is refreshed from media router callbacks, and submit
 * acts on the highlighted route.
 */
public class CustomMediaRouteChooserDialog extends DialogBasic
{
    public final Context context;
    public final MediaRouterCallback mCallback;
    public final f_2 mediaRouter;
    public long lastUpdateTime;
    public e_2 selector = e_2.c;
    public ArrayList<g_2> routes;
    public RouteAdapter adapter;
    public ListView listView;
    public g_2 selectedRoute = null;

    /**
     * Receives route lists deferred by refreshRoutes under what 1.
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
    public ConnectionListener connectingCallback = null;

    public CustomMediaRouteChooserDialog(Context context)
    {
        super(Tool_App.getCurrentMLContent());
        this.context = context;
        this.mediaRouter = f_2.e(context);
        this.mCallback = new MediaRouterCallback();
        // On dismiss the router callback is removed and any pending deferred update is dropped, so
        // no list update runs after the dialog closes.
        setOnDismissListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                releaseRouter();
            }

            void releaseRouter() {
                mediaRouter.j(mCallback);
                handler.removeMessages(MSG_UPDATE_ROUTES);
            }
        });

        setOnSubmitListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor dialog) {
                // Nothing happens when no route is selected or its g flag is false; the dialog
                // then stays open.
                if (selectedRoute != null && selectedRoute.g) {
                    selectedRoute.i();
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
        contentLayout.removeAllViews();
        contentLayout.addView(this.listView);
    }

    /**
     * Rebuilds the list only while the dialog is showing. It works on a copy so filtering never
     * touches the router's list, and it walks backwards so removals don't shift indices still to
     * be visited.
     */
    public void refreshRoutes()
    {
        if(this.isShowing(this.getMLContent()))
        {
            ArrayList routes = new ArrayList(this.mediaRouter.g());

            for(int index = routes.size() - 1; index >= 0; --index)
            {
                g_2 routeInfo1 = (g_2)routes.get(index);
                if(routeInfo1.b() || !routeInfo1.g || !routeInfo1.e(this.selector))
                {
                    routes.remove(index);
                }
            }

            Collections.sort(routes, RouteComparator.sInstance);
            // Updates at most once per 300 ms. If the last update was at 1000 and a call comes at
            // 1100, the list is posted for 1300. Another call before then replaces the pending
            // message, so only the newest list is applied.
            if(SystemClock.uptimeMillis() - this.lastUpdateTime >= 300L)
            {
                this.updateRouteList((List)routes);
            }
            else
            {
                this.handler.removeMessages(1);
                Message msg = this.handler.obtainMessage(1, routes);
                this.handler.sendMessageAtTime(msg, this.lastUpdateTime + 300L);
            }

        }
    }

    public void setSelector(e_2 selector)
    {
        if(selector == null)
        {
            throw new IllegalArgumentException("selector must not be null");
        }
        else
        {
            // An equal selector changes nothing. While the dialog is showing, the callback is
            // re-registered with the new selector.
            if(!this.selector.equals(selector))
            {
                this.selector = selector;
                if(this.isShowing(this.getMLContent()))
                {
                    this.mediaRouter.j(this.mCallback);
                    this.mediaRouter.a(selector, this.mCallback, 1);
                }

                this.refreshRoutes();
            }

        }
    }

    /**
     * Stamps the time the throttle in refreshRoutes measures from.
     */
    public void updateRouteList(List<g_2> routes)
    {
        this.lastUpdateTime = SystemClock.uptimeMillis();
        this.routes.clear();
        this.routes.addAll(routes);
        RouteAdapter adapter = this.adapter;
        // Select the first route when nothing is selected yet
        if (CustomMediaRouteChooserDialog.this.selectedRoute == null && adapter.getCount() > 0) {
            // The first route is picked so submit has a target. An existing selection is kept even
            // if its route no longer appears in the list.
            CustomMediaRouteChooserDialog.this.selectedRoute = adapter.getItem(0);
            adapter.notifyDataSetChanged();
        }
        this.adapter.notifyDataSetChanged();
    }

    public final class RouteAdapter extends ArrayAdapter<g_2> implements AdapterView.OnItemClickListener {
        public final LayoutInflater mInflater;

        public RouteAdapter(Context context, List<g_2> routes) {
            super(context, 0, routes);
            this.mInflater = LayoutInflater.from(context);
            TypedArray styledAttributes = getContext().obtainStyledAttributes(new int[]{R.attr.mediaRouteDefaultIconDrawable, R.attr.mediaRouteTvIconDrawable, R.attr.mediaRouteSpeakerIconDrawable, R.attr.mediaRouteSpeakerGroupIconDrawable});
            styledAttributes.getDrawable(0);
            styledAttributes.getDrawable(1);
            styledAttributes.getDrawable(2);
            styledAttributes.getDrawable(3);
            styledAttributes.recycle();
        }

        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Rows whose route has a false g flag are disabled.
         */
        public boolean isEnabled(int position) {
            return getItem(position).g;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            // Inflates only when no recycled row is supplied.
            if (convertView == null) {
                itemView = this.mInflater.inflate(R.layout.dialog_chromecast_list_item_layout, parent, false);
            }
            g_2 route = getItem(position);
            TextView textView = (TextView) itemView.findViewById(R.id.dialog_chromecast_device_select_text_textview);
            textView.setText(route.d_5);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView3);
            // The selection is matched on the c strings ignoring case, not by reference.
            if ((CustomMediaRouteChooserDialog.this.selectedRoute != null && CustomMediaRouteChooserDialog.this.selectedRoute.c.equalsIgnoreCase(getItem(position).c))) {
                textView.setTextColor(Tool_App.getCompatColor(getMLActivity(), R.color.font_common_fp4_default));
                imageView.setImageResource(R.drawable.ic_equipment_sel);
            } else {
                textView.setTextColor(Tool_App.getCompatColor(getMLActivity(), R.color.font_common_fp14_normal));
                imageView.setImageResource(R.drawable.ic_equipment_nor);
            }
            return itemView;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CustomMediaRouteChooserDialog.this.selectedRoute = getItem(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts by d_5 with case-sensitive compareTo; a null d_5 would throw.
     */
    public static final class RouteComparator implements Comparator<g_2> {
        public static final RouteComparator sInstance;

        static {
            sInstance = new RouteComparator();
        }

        public int compare(g_2 lhs, g_2 rhs) {
            return lhs.d_5.compareTo(rhs.d_5);
        }
    }


    /**
     * Must equal the literal 1 used in the handler and refreshRoutes, or dismiss would not drop
     * pending updates.
     */
    private static final int MSG_UPDATE_ROUTES = 1;

    /**
     * Callbacks d, e and f rebuild the list; g closes the dialog.
     */
    public final class MediaRouterCallback extends f_2.a {
        @Override
        public void d(f_2 router, g_2 route) {
            refreshRoutes();
        }

        @Override
        public void e(f_2 router, g_2 route) {
            refreshRoutes();
        }

        @Override
        public void f(f_2 router, g_2 route) {
            refreshRoutes();
        }

        @Override
        public void g(f_2 router, g_2 route) {
            CustomMediaRouteChooserDialog.this.dismiss();
        }
    }
}
