/*
 * Builds a white settings row that shows a label, the current posting privacy choice and a
 * right-pointing caret, and opens a three-option dialog for changing that choice when tapped. The
 * choice is read from and written to the shared preference
 * Manager_Pref.CSendToMyChannel_PrivacySetting, and mTV_Range mirrors it as text. Taps on the row
 * reach the dialog-building listener through onClick, which forwards to whatever
 * refreshToDefaultClick stored. When the row is built as not clickable, the preference is forced
 * to Public and a tap only shows a toast.
 */
package com.sm1.EverySing.ui.view.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class VS_SettingRange extends MLLinearLayout implements View.OnClickListener {

    /**
     * Defaults to a clickable row, so the privacy dialog opens on tap.
     */
    public VS_SettingRange(MLContent pMLContent, MLLinearLayout.MLLinearLayout_Style pStyle) {
        this(pMLContent, pStyle, true);
    }

    /**
     * Set by refreshToDefaultClick; the row's own onClick forwards to it.
     */
    private View.OnClickListener mClickListener;
    /**
     * Rebuilt as a new three-element array each time the dialog opens: 0 is Public, 1 is Unlisted,
     * 2 is Private.
     */
    private MLScalableLayout[] mRB_Range;
    /**
     * Shows the chosen privacy level as text; the dialog's row listeners update it.
     */
    private TextView mTV_Range;
    private boolean mIsClickable;

    public VS_SettingRange(MLContent pMLContent, MLLinearLayout.MLLinearLayout_Style pStyle, boolean isClickable) {
        super(pMLContent, pStyle);

        mIsClickable = isClickable;

        setView(new LinearLayout(getMLActivity()));
        getView().setPadding(Tool_App.dp(15), Tool_App.dp(3), Tool_App.dp(15), Tool_App.dp(3));
        getView().setOnClickListener(this);
        getView().setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundDrawable(new ColorDrawable(Clrs.fromRgb(255, 255, 255).getARGB()));

        // Adds the name label and caret first (child indexes 0 and 1), which the insert of
        // mTV_Range at index 1 below depends on. The listener reads mTV_Range only when clicked,
        // by which point the constructor has already assigned it further down.
        refreshToDefaultClick(LSA.My.PublicRange.get(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsClickable == false) {
                    Tool_App.toast(LSA.Posting.CanOnlyBePublishedAsPublic.get());
                } else {

                    // Dialog content in an 860 x 865 scale space; the three option rows are placed
                    // at y 50, 330 and 640, each starting at x 90 and 700 wide.
                    final MLScalableLayout i_SL = new MLScalableLayout(getMLContent(), 860, 865);
                    mRB_Range = new MLScalableLayout[3];
                    mRB_Range[0] = new MLScalableLayout(getMLContent(), 700, 200);
                    final ImageView lIV_Public = mRB_Range[0].addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.posting_public_icon_n, R.drawable.posting_public_icon_p), 0, 35, 69, 69);
                    final MLTextView lTV_Public = mRB_Range[0].addNewTextView(LSA.My.PublicAll.get(), 52, 80, 0, 500, 80);
                    lTV_Public.setGravity(Gravity.CENTER_VERTICAL);
                    lTV_Public.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
                    final MLTextView lTV_PublicSub = mRB_Range[0].addNewTextView(LSA.My.PublicAllSubText.get(), 40, 90, 80, 600, 100);
                    lTV_PublicSub.getView().setTextColor(Color.rgb(180, 180, 180));
                    lTV_PublicSub.setGravity(Gravity.TOP);
                    lTV_PublicSub.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
                    i_SL.addView(mRB_Range[0].getView(), 90, 50, 700, 200);

                    // The Unlisted row is 230 tall, not 200, to fit its 150-tall sub text; its
                    // icon sits at y 55 instead of 35.
                    mRB_Range[1] = new MLScalableLayout(getMLContent(), 700, 230);
                    final MLImageView lIV_Unlisted = mRB_Range[1].addNewImageView(Tool_App.createButtonDrawable(R.drawable.posting_share_icon_n, R.drawable.posting_share_icon_p), 0, 55, 69, 69);
                    final MLTextView lTV_Unlisted = mRB_Range[1].addNewTextView(LSA.My.Unlisted.get(), 52, 80, 0, 500, 80);
                    lTV_Unlisted.setGravity(Gravity.CENTER_VERTICAL);
                    lTV_Unlisted.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
                    final MLTextView lTV_UnlistedSub = mRB_Range[1].addNewTextView(LSA.My.UnlistedSubText.get(), 40, 90, 80, 600, 150);
                    lTV_UnlistedSub.getView().setTextColor(Color.rgb(180, 180, 180));
                    lTV_UnlistedSub.setGravity(Gravity.TOP);
                    lTV_UnlistedSub.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
                    i_SL.addView(mRB_Range[1].getView(), 90, 330, 700, 230);

                    mRB_Range[2] = new MLScalableLayout(getMLContent(), 700, 200);
                    final MLImageView lIV_Private = mRB_Range[2].addNewImageView(Tool_App.createButtonDrawable(R.drawable.posting_private_icon_n, R.drawable.posting_private_icon_p), 0, 35, 69, 69);
                    final MLTextView lTV_Private = mRB_Range[2].addNewTextView(LSA.My.Private.get(), 52, 80, 0, 500, 80);
                    lTV_Private.setGravity(Gravity.CENTER_VERTICAL);
                    lTV_Private.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
                    final MLTextView lTV_PrivateSub = mRB_Range[2].addNewTextView(LSA.My.PrivateSubText.get(), 40, 90, 80, 600, 100);
                    lTV_PrivateSub.getView().setTextColor(Color.rgb(180, 180, 180));
                    lTV_PrivateSub.setGravity(Gravity.TOP);
                    lTV_PrivateSub.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
                    i_SL.addView(mRB_Range[2].getView(), 90, 640, 700, 200);

                    final Dialog_Basic lDB = new Dialog_Basic(LSA.My.PublicRangeSetting.get(), i_SL.getView(), false, Dialog_Basic.MLDialog_Basic_Style.OnlyCancel);

                    // Lets the Private title text size itself toward the bottom instead of keeping
                    // the fixed 80-unit height.
                    i_SL.getView().setTextView_WrapContent(lTV_Private.getView(), ScalableLayout.TextView_WrapContent_Direction.Bottom, true);

                    // Highlights the option that is currently saved. Any value other than Public
                    // or Unlisted lands in the last branch and highlights Private, matching the
                    // label mapping in the constructor.
                    if (Manager_Pref.CSendToMyChannel_PrivacySetting.get() == E_UserPosting_PrivacySetting.Public) {
                        lIV_Public.setImageResource(R.drawable.posting_public_icon_p);
                        lTV_Public.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                        lTV_PublicSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                    } else if (Manager_Pref.CSendToMyChannel_PrivacySetting.get() == E_UserPosting_PrivacySetting.Unlisted) {
                        lIV_Unlisted.setImageDrawable(new RD_Resource(R.drawable.posting_share_icon_p));
                        lTV_Unlisted.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                        lTV_UnlistedSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                    } else {
                        lIV_Private.setImageDrawable(new RD_Resource(R.drawable.posting_private_icon_p));
                        lTV_Private.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                        lTV_PrivateSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                    }

                    ((ScalableLayout) mRB_Range[0].getView()).setOnClickListener(
                            new View.OnClickListener() {
                                // Each option row saves its level to the preference, sets the
                                // summary label to the same text the constructor would choose for
                                // that level, then closes the dialog.
                                @Override
                                public void onClick(View v) {
                                    Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Public);
                                    mTV_Range.setText(LSA.My.PublicAll.get());
                                    lDB.dismiss();
                                }
                            }
                    );
                    ((ScalableLayout) mRB_Range[1].getView()).setOnClickListener(
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Unlisted);
                            // Unlisted uses the short label in the summary, while the dialog row
                            // shows the full Unlisted text.
                            mTV_Range.setText(LSA.My.UnlistedShort.get());
                            lDB.dismiss();
                        }
                    }
                    );
                    ((ScalableLayout) mRB_Range[2].getView()).setOnClickListener(
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Private);
                            mTV_Range.setText(LSA.My.Private.get());
                            lDB.dismiss();
                        }
                    }
                    );

                    // Cancel only closes the dialog and leaves the saved setting as it was.
                    // Touching outside the dialog is turned off, so only Cancel or picking an
                    // option closes it.
                    lDB.setOnCancelListener(new OnDialogResultListener<Dialog_Basic>() {

                        @Override
                        public void onDialogResult(Dialog_Basic pDialog) {
                            pDialog.dismiss();
                        }
                    }).getDialog().setCanceledOnTouchOutside(false);
                    lDB.show();

                }
            }
        });

        mTV_Range = new TextView(getMLActivity());

        // When the range cannot be changed, posting is forced to public
        if (mIsClickable == false) {
            Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Public);
            mTV_Range.setText(LSA.My.PublicAll.get());
        } else if (Manager_Pref.CSendToMyChannel_PrivacySetting.get() == E_UserPosting_PrivacySetting.Public) {
            mTV_Range.setText(LSA.My.PublicAll.get());
        } else if (Manager_Pref.CSendToMyChannel_PrivacySetting.get() == E_UserPosting_PrivacySetting.Unlisted) {
            mTV_Range.setText(LSA.My.UnlistedShort.get());
        } else {
            mTV_Range.setText(LSA.My.Private.get());
        }

        // Right-aligned blue text at 13dp, given 5dp on the left and 10dp on the right.
        mTV_Range.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mTV_Range.setTextColor(Color.rgb(86, 183, 231));
        mTV_Range.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(13));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llp.rightMargin = Tool_App.dp(10);
        llp.leftMargin = Tool_App.dp(5);
        // Index 1 puts the value between the name label (index 0) and the caret, which moves to
        // index 2.
        getView().addView(mTV_Range, 1, llp);

    }

    /**
     * Whole-row click handler; it does nothing while no listener is stored.
     */
    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onClick(v);
        }
    }

    /**
     * Stores the click listener and appends the name label and then the 7.6 x 12.8 dp caret to the
     * row, in that order.
     */
    protected void refreshToDefaultClick(String pName, View.OnClickListener pClickListener) {

        mClickListener = pClickListener;

        TextView lTV_Name = new TextView(getMLActivity());
        lTV_Name.setText(pName);
        lTV_Name.setGravity(Gravity.CENTER_VERTICAL);
        lTV_Name.setTextColor(Clrs.Text_Settings_GrayDark.getARGB());
        lTV_Name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(13));
        getView().addView(lTV_Name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        ImageView lIV_Caret = new ImageView(getMLActivity());
        lIV_Caret.setImageDrawable(new RD_Resource(R.drawable.zl_list_icon_arrow_right));
        lIV_Caret.setScaleType(ImageView.ScaleType.FIT_XY);
        getView().addView(lIV_Caret, new LinearLayout.LayoutParams(Tool_App.dp(7.6f), Tool_App.dp(12.8f)));

    }

}
