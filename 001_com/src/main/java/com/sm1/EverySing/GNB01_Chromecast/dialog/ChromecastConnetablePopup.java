/*
 * Shows a one-time popup at the top right of the app's root view with the Chromecast connection
 * text. The constructor builds the window and records any dismissal both in this instance and in a
 * stored preference. show() opens the window only if neither record says it was dismissed. Once
 * the popup has been dismissed, no later instance shows it again.
 */
package com.sm1.EverySing.GNB01_Chromecast.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class ChromecastConnetablePopup
{
    private Context mContext = null;
    private View mPopupView = null;
    private PopupWindow mPopupWindow = null;
    private boolean mIsDismissed = false;

    public ChromecastConnetablePopup(Context context)
    {
        mContext = context;
        mPopupView = (View) View.inflate(mContext, R.layout.chromecast_connectable_popup_layout, null);
        mPopupWindow = new PopupWindow (mPopupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

        TextView text = (TextView)mPopupView.findViewById(R.id.chromecast_connnectable_popup_textview);
        text.setText(LSA2.Chromecast.Connection1.get());

        // Per PopupWindow, -1 selects the platform's default window animation, while 0 would turn
        // animation off.
        mPopupWindow.setAnimationStyle(-1);

        mPopupWindow.setOutsideTouchable(true);
        // Outside-touch dismissal relies on a background drawable being set on older platform
        // versions, so an empty one is supplied.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Setting both flags means show() refuses to reopen the popup in this instance and
                // in every later instance that reads the preference.
                mIsDismissed = true;
                Manager_Pref.CZZ_Dismissed_ChromecastPopup.set(true);
            }
        });
    }

    public void show()
    {
        if (!Manager_Pref.CZZ_Dismissed_ChromecastPopup.get() && !mIsDismissed)
        {
            if (mPopupWindow != null && !mPopupWindow.isShowing())
            {
                // Posting to the root view defers showAtLocation until the root is attached, since
                // the popup needs its window token.
                C00Root_View.get00RootInstance().getRoot().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The second term is the status bar height, e.g. margin 48 + (1920 − 1845)
                        // = 123 px from the top.
                        int top = mContext.getResources().getDimensionPixelSize(R.dimen.chromecast_connetable_popup_layout_top_margin) +
                                (Tool_App.getDisplayHeight() - Tool_App.getDisplayHeightWithoutStatusBar(Tool_App.getCurrentMLContent().getMLActivity()));
                        int right = mContext.getResources().getDimensionPixelSize(R.dimen.chromecast_connetable_popup_layout_right_margin);

                        // With Gravity.RIGHT, the x offset is measured inward from the right edge.
                        mPopupWindow.showAtLocation(C00Root_View.get00RootInstance().getRoot(), Gravity.TOP | Gravity.RIGHT, right, top);
                    }
                });
            }
        }
    }
}
