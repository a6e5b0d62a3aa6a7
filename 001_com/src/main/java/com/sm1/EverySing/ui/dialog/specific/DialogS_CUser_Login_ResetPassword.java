/*
 * Builds a password-reset dialog with a title bar, an e-mail field, a description line and a row
 * with Cancel and OK buttons. The constructor runs init, which creates every view the setters and
 * getters use, so they are only valid after construction. Setters return the dialog itself so
 * calls can be chained. The Cancel button calls cancel() and the OK button calls submit(). Callers
 * read the entered address through getContentText.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class DialogS_CUser_Login_ResetPassword extends Dialog__Parent<DialogS_CUser_Login_ResetPassword>
{
    /**
     * Shows the OK string until setTitleText or setTitle replaces it; both write this same view.
     */
    private TextView mTV_Title;
    private MLButton mBTN_Submit;
    private MLEditText mET_Content;
    private TextView mTV_Description;

    @Override
    public DialogS_CUser_Login_ResetPassword setTitleText(String pTitleText)
    {
        mTV_Title.setText(pTitleText);

        return this;
    }
    /**
     * Strips leading and trailing whitespace, so an entry made only of spaces comes back as an
     * empty string.
     */
    public String getContentText()
    {
        return mET_Content.getText().toString().trim();
    }
    public DialogS_CUser_Login_ResetPassword setDefaultText(String pText)
    {
        mET_Content.setText(pText);

        return this;
    }
    /**
     * Both flags change together, so a locked field neither takes input nor receives focus.
     */
    public DialogS_CUser_Login_ResetPassword setEditMode(boolean pIsEdit)
    {
        if(pIsEdit)
        {
            mET_Content.getView().setEnabled(true);
            mET_Content.getView().setFocusable(true);
        }
        else
        {
            mET_Content.getView().setEnabled(false);
            mET_Content.getView().setFocusable(false);
        }

        return this;
    }

    /**
     * Stacks the title, e-mail field, description and button row vertically in the dialog root.
     * The order of the addView calls sets the order on screen.
     */
    private void init()
    {
        MLLinearLayout lLL = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        getRoot().addView(lLL.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        //슉, 타이틀
        {
            MLScalableLayout lAB_Title = new MLScalableLayout(getMLContent(), 512.0F, 83.0F);
            lLL.addView(lAB_Title.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

            // The title spans the whole 512 by 83 area, so the sky background image fills the top
            // bar.
            mTV_Title = lAB_Title.getView().addNewTextView("", 32.0F, 0.0F, 0.0F, 512.0F, 83.0F);
            mTV_Title.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_sky));
            mTV_Title.setTextColor(Color.WHITE);
            mTV_Title.setTypeface(Typeface.DEFAULT_BOLD);
            mTV_Title.setGravity(Gravity.CENTER);
            mTV_Title.setText(LSA.Basic.OK.get());
        }


        mET_Content = new MLEditText(getMLContent());
        mET_Content.getView().setTextColor(Color.rgb(55, 55, 55));
        mET_Content.getView().setHint("E-mail");
        // Has 20 units of margin on the left, top and right and none below, so the description
        // sits just under it.
        lLL.addView(mET_Content.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 20.0F, 20.0F, 20.0F, 0.0F);

        mTV_Description = new TextView(getMLActivity());
        mTV_Description.setTextColor(Clrs.Text_BlackLight.getARGB());
        mTV_Description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
        // Passed through Html.fromHtml so markup in the localized prompt is rendered instead of
        // shown as raw text.
        mTV_Description.setText(Html.fromHtml(LSA.My.PleaseTypeYourRegisteredEMail.get() ));
        lLL.addView(mTV_Description, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 20, 12, 20, 0);

        MLScalableLayout lAB_Buttons = new MLScalableLayout(getMLContent(), 512.0F, 96.0F);
        lLL.addView(lAB_Buttons.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

        MLButton lBTN_Cancel = new MLButton(getMLContent(), MLButton.MLButton_Style.Rect_Gray_Dark);
        lBTN_Cancel.setText(LSA.Basic.Cancel.get());
        lBTN_Cancel.getTextView().setTextSize(16.0f);
        lBTN_Cancel.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                cancel();
            }
        });
        // Both buttons are 210 wide in the 512-wide row. Cancel runs from 30 to 240, then a
        // 32-unit gap leads to OK at 272 to 482, which leaves 30 on the right to mirror the left
        // margin.
        lAB_Buttons.getView().addView(lBTN_Cancel.getView(), 30.0F, 20.0F, 210.0F, 65.0F);

        mBTN_Submit = new MLButton(getMLContent(), MLButton.MLButton_Style.Rect_Sky);
        mBTN_Submit.setText(LSA.Basic.OK.get());
        mBTN_Submit.getTextView().setTextSize(16.0f);
        mBTN_Submit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                submit();
            }
        });
        lAB_Buttons.getView().addView(mBTN_Submit.getView(), 272.0F, 20.0F, 210.0F, 65.0F);
    }
    /**
     * The parent is built with a fresh MLContent before init runs, because init reads
     * getMLContent() and getRoot().
     */
    public DialogS_CUser_Login_ResetPassword()
    {
        super(new MLContent());
        init();
    }
    public DialogS_CUser_Login_ResetPassword setSubmitText(String pText)
    {
        mBTN_Submit.setText(pText);
        return this;
    }
    public DialogS_CUser_Login_ResetPassword setTitle(String pTitle)
    {
        mTV_Title.setText(pTitle);
        return this;
    }

    public MLButton getSubmitButton()
    {
        return mBTN_Submit;
    }

    /**
     * Returns the e-mail field wrapper, not the dialog's root view.
     */
    public MLEditText getView()
    {
        return mET_Content;
    }
}
