/*
 * Shows a full-screen thank-you popup for a VIP purchase, with the user's profile image, nickname,
 * a congratulation text and a close button. The static show() reuses the instance held in mDB: the
 * first call builds it, later calls show it again, and onDismiss clears the field so the next call
 * builds afresh. The constructor places every element on a 1080 by 1920 scalable layout in design
 * coordinates.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog__Parent_Blank;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_ThanksVIPPopup extends Dialog__Parent_Blank
{
    /**
     * The popup while it is open. A call while it is open shows the same dialog again; once it is
     * dismissed, the next call builds a new one with that call's MLContent.
     */
    private static DialogS_ThanksVIPPopup mDB;


    static void log(String pLog)
    {
        JMLog.e("DialogS_ThanksVIPPopup] " + pLog);
    }


    public static void show(MLContent pMLContent)
    {
        if (mDB == null)
        {
            mDB = new DialogS_ThanksVIPPopup(pMLContent);
            // Only a new popup gets the outside-touch setting here; a reused popup keeps the one
            // it already has.
            mDB.show().getDialog().setCanceledOnTouchOutside(false);
        }
        else
        {
            mDB.show();
        }
    }


    public DialogS_ThanksVIPPopup(MLContent pMLContent)
    {
        super(pMLContent);

        // The back key can cancel the popup, but touches outside it cannot.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // A dim amount of 0.85 on the 0 to 1 scale. It is set over the copied attributes, so
            // only size and dimming change.
            lp.dimAmount = 0.85f;
            window.setAttributes(lp);
        }

        getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        getRoot().setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.FILL));
        getRoot().setGravity(Gravity.CENTER);

        // Total
        MLScalableLayout lSL_Total = new MLScalableLayout(getMLContent(), 1080, 1920);
        // -2 wraps the width, -1 matches the height, and weight 1 gives it the root's remaining
        // space.
        getRoot().addView(lSL_Total.getView(), new LinearLayout.LayoutParams(-2, -1, 1f));
        {
            MLTextView lTV_Title = lSL_Total.addNewTextView(LSA.VIP.ThanksPopupTitle.get(), 84, 0, 420, 1080, 120);
            lTV_Title.setGravity(Gravity.TOP | Gravity.CENTER);
            lTV_Title.setTextBold();
            lTV_Title.getView().setTextColor(Color.rgb(255, 198, 0));

            // Image positions are x, y, width, height in the 1080-wide space. 372.5 + 335 / 2 =
            // 540, half of 1080, so the picture is centred. The frame added next spans x 300 to
            // 780 and y 565 to 1002, enclosing the picture's 372.5 to 707.5 and 590 to 925.
            MLImageView lIV_UserProfileImage = lSL_Total.addNewImageView((Drawable) null, 372.5f, 590, 335, 335);
            lIV_UserProfileImage.setImageDrawable(Manager_Login.getUserProfileDrawable().addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
            {
                // 프로파일 프레임
                lSL_Total.addNewImageView(R.drawable.c0main_purchasevip_profile, 300, 565, 480, 437);
            }

            MLTextView lTV_Nickname = lSL_Total.addNewTextView("", 60, 0, 1042, 1080, 100);
            // The nickname is filled into the localized template.
            lTV_Nickname.setText(LSA.VIP.ThanksPopupNickname.get(Manager_Login.getUser().mNickName));
            lTV_Nickname.setGravity(Gravity.CENTER_HORIZONTAL);
            lTV_Nickname.setTextBold();
            lTV_Nickname.getView().setTextColor(Color.WHITE);

            MLTextView lTV_Text = lSL_Total.addNewTextView("", 52, 0, 1148, 1080, 150);
            // Parsed as HTML, so markup in the localized string shows as formatting.
            lTV_Text.setText(Html.fromHtml(LSA.VIP.ThanksPopupCongratulation.get()));
            lTV_Text.setGravity(Gravity.TOP | Gravity.CENTER);
            lTV_Text.setTextBold();
            lTV_Text.getView().setTextColor(Color.WHITE);

            // 닫기 버튼
            MLScalableLayout lSL_CloseButton = new MLScalableLayout(getMLContent(), 622, 122);
            // The button's own 622 by 122 space matches its slot, so its children use the same
            // units as the slot. 229 + 622 / 2 = 540 centres it.
            lSL_Total.addView(lSL_CloseButton.getView(), 229, 1306, 622, 122);
            {
                lSL_CloseButton.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c0main_purchasevip_button_n, R.drawable.c0main_purchasevip_button_p), 0, 0, 622, 122);

                // The label spans x 0 to 522, leaving the right end for the arrow at x 516 to 606.
                MLTextView lTV_Button = lSL_CloseButton.addNewTextView(LSA.VIP.ThanksPopupEnjoy.get(), 40, 0, 0, 522, 122);
                lTV_Button.setGravity(Gravity.CENTER);
                lTV_Button.setTextColor(Color.WHITE);
                lTV_Button.setTextBold();

                lSL_CloseButton.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c0main_purchasevip_arrow_n, R.drawable.c0main_purchasevip_arrow_p), 516, 16, 90, 90);
            }

            // The whole button area takes the click. Dismissing clears mDB, so show() builds a new
            // popup next time.
            lSL_CloseButton.getView().setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    // Dismissing leads to onDismiss below, which releases mDB.
                    getDialog().dismiss();
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface pDialogInterface)
    {
        super.onDismiss(pDialogInterface);
        // Clears mDB only while it still points at this popup, so dismissing a popup built
        // directly with the constructor does not drop the one show() keeps.
        if (mDB == this)
            mDB = null;
    }
}
