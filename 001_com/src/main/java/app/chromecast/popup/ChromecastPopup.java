/*
 * Shows a one-time hint popup near the top right of the root view. The constructor builds the
 * window and its text; show displays it only while neither the in-memory dismissed flag nor the
 * stored preference is set. Dismissing it sets both, so it is not shown again after a restart.
 */
package app.chromecast.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class ChromecastPopup {
    public Context context = null;
    public View contentView = null;
    public PopupWindow popupWindow = null;

    public boolean dismissed = false;

    public ChromecastPopup(Context context){

        this.context = context;
        LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflate.inflate(R.layout.chromecast_connectable_popup_layout, null);
        // The final true makes the window focusable, so while open it takes key events such as
        // back.
        this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // set text
        TextView textView = (TextView)this.contentView.findViewById(R.id.chromecast_connnectable_popup_textview);
        textView.setText(LSA2.Chromecast.Connection1.get());

        // set transition effects
        this.popupWindow.setAnimationStyle(-1);

        // set touch event
        this.popupWindow.setOutsideTouchable(true);
        // With outside touch enabled, a background drawable is what lets a tap outside the window
        // dismiss it on older platform versions.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // set dismiss listener
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissed = true;
                Manager_Pref.CZZ_Dismissed_ChromecastPopup.set(true);
            }
        });

    }

    public void show(){

        if(!Manager_Pref.CZZ_Dismissed_ChromecastPopup.get() && !dismissed) {

            if (this.popupWindow != null && !this.popupWindow.isShowing()) {

                // Posting to the root view defers showing until its message queue runs, when it
                // can serve as the anchor for showAtLocation.
                C00Root_View.sMainInstance.getRoot().post(new Runnable() {
                    @Override
                    public void run() {

                        int heightMargin = context.getResources().getDimensionPixelSize(R.dimen.chromecast_connetable_popup_layout_top_margin);
                        // status bar height plus the top margin
                        int marginY = JMProject_AndroidApp.getDisplayHeight() - JMProject_AndroidApp.getDisplayHeightWithoutStatusBar(Tool_App.getCurrentMLContent().getMLActivity()) + heightMargin;
                        int rightMargin = context.getResources().getDimensionPixelSize(R.dimen.chromecast_connetable_popup_layout_right_margin);
                        // With Gravity.RIGHT the x offset counts from the right edge, so
                        // rightMargin is the gap there; for example, a 1920 display, 1857 without
                        // the status bar and a 24 top margin give marginY 87.
                        popupWindow.showAtLocation(C00Root_View.sMainInstance.getRoot(), Gravity.TOP | Gravity.RIGHT, rightMargin, marginY);
                    }
                });
            }
        }
    }
}
