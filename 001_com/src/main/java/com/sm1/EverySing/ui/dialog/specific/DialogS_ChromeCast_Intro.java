/*
 * Shows a full-screen, heavily dimmed Chromecast intro dialog with a single OK button, and decides
 * when it appears. showIf opens it only when no tutorial or event dialog is up, Chromecast is
 * available, the "don't show" preference is zero or less, and at least one media route exists. It
 * then saves the current time into that preference, so later checks fail. The caller's listener
 * fires once: with the dialog when the intro is dismissed, or at once with null when the intro was
 * not shown. If a tutorial or event dialog is showing, the listener is not called at all.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_ChromeCast_Intro extends Dialog__Parent_Blank {

    static void log(String pLog) {
        JMLog.e("DialogS_ChromeCast_Intro] " + pLog);
    }

    public DialogS_ChromeCast_Intro(MLContent pMLContent) {
        super(pMLContent);

        LayoutInflater lInfater = (LayoutInflater) Tool_App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = lInfater.inflate(R.layout.chromecast_intro, null);

        ImageView imageViewIntro = (ImageView) layout.findViewById(R.id.sl_imageView_intro);
        ImageView imageViewArrow = (ImageView) layout.findViewById(R.id.sl_imageView_arrow);
        ImageView imageViewIcon = (ImageView) layout.findViewById(R.id.sl_imageView_icon);

        TextView lTV_Intro = (TextView) layout.findViewById(R.id.sl_textview_intro);
        TextView lTV_Button = (TextView) layout.findViewById(R.id.textView_Button);

        lTV_Intro.setText(LSA.ChromeCast.Intro.get());
        lTV_Intro.setGravity(Gravity.CENTER_HORIZONTAL);
        lTV_Intro.setBackgroundColor(Color.TRANSPARENT);

        // Light blue normally and a darker blue as the second drawable, built the same way as
        // other buttons in the app.
        lTV_Button.setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.rgb(89, 185, 232)), new ColorDrawable(Color.rgb(50, 113, 142))));
        lTV_Button.setGravity(Gravity.CENTER);
        lTV_Button.setText(LSA.Basic.OK.get());
        lTV_Button.setTextSize(20f);
        lTV_Button.setTextColor(Color.WHITE);
        getDialog().setContentView(layout);
		lTV_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
                dismiss();
            }
        });

        // Copies the current window attributes before overriding them, so only the size and dim
        // amount change. The window fills the screen and the content behind is dimmed at 0.9.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(window.getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.dimAmount=0.9f;
        window.setAttributes(windowParams);
    }

    /**
     * The intro currently open, or null. The dismiss listener clears it, so a second call to
     * showIf while the intro is open does not stack another copy.
     */
    private static DialogS_ChromeCast_Intro sIntro_Dialog = null;

    public static void showIf(MLContent pMLContent, final OnDialogResultListener<Dialog__Parent_Blank> onDialogResultListener) {

        boolean lIsShowDialog = false;

        // Returns without calling the listener, unlike every other path through this method.
        if (DialogS_Tutorial.isShowing() || DialogS_Event.isShowing()) {
            return ;
        }

        // Once the intro has been shown, the preference holds a saved time, so this condition
        // fails from then on.
        if (Tool_App.isAbleToChromecast() && Manager_Pref.C0Chromecast_Guide_DateTime_DontShow.get() <= 0) {
            if (Manager_ChromeCast.getMediaRouteCount() > 0) {
                if (sIntro_Dialog == null) {
                    sIntro_Dialog = new DialogS_ChromeCast_Intro(Tool_App.getCurrentMLContent());
                    sIntro_Dialog.setOnDismissListener(new OnDialogResultListener<Dialog__Parent_Blank>() {
                        @Override
                        public void onDialogResult(Dialog__Parent_Blank pDialog) {
                            sIntro_Dialog = null;

                            if (onDialogResultListener != null) {
                                onDialogResultListener.onDialogResult(pDialog);
                            }
                        }
                    });
                    sIntro_Dialog.show();
                    Manager_Pref.C0Chromecast_Guide_DateTime_DontShow.set(JMDate.getCurrentTime());
                    lIsShowDialog = true;
                }
            }
        }

        // Also reached when an intro is already open; in that case the caller gets null right away
        // rather than waiting for that dialog to close.
        if (lIsShowDialog == false && onDialogResultListener != null) {

            onDialogResultListener.onDialogResult(null);
        }
    }
}
