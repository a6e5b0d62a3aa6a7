/*
 * Builds the options dialog for one user posting in a list: a privacy section with Public,
 * Unlisted and Private rows, an edit row and a delete row, stacked in one vertical layout. The
 * constructor reads the posting's duet type and privacy setting to choose the section height,
 * which rows are dimmed and which row is highlighted, then attaches the click listeners. Privacy
 * taps act only for non-duet postings: they store the choice in a preference, change the list
 * item's icon, update the shared posting object, send a modify message and dismiss. The edit row
 * opens a text dialog whose submit writes the new text into the posting or into one duet entry and
 * sends a modify message. The delete row asks for confirmation, sends a delete message and, on
 * success, navigates back, sometimes after a notice.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_View;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.ICMListItemContainer;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * All layout and listener wiring happens in the constructor, so the dialog is complete as soon as
 * it is constructed.
 */
public class DialogS_CMListItem_PostingOption extends Dialog_Basic {
    /**
     * True when the posting's duet type is Duet. It dims most privacy rows and turns the three
     * privacy listeners into no-ops.
     */
    private boolean mIsDuet = false;
    /**
     * Set only for a duet whose privacy setting is Private. A non-duet posting keeps false even
     * when it is private, so the taller three-row layout is used for duets only.
     */
    private boolean mIsPrivacy = false;
    private float mIsDuetY = 0.0f;
    /**
     * The posting shown in the list. The listeners write to it in place (privacy setting, posting
     * text, duet comments) so the list can redraw from the same object.
     */
    private SNUserPosting mData;
    /**
     * Used to refresh the list after an edit and to reach the content that is sent back after a
     * delete.
     */
    private ICMListItemContainer mContainer;
    /**
     * Vertical root passed to init as the dialog body; the range, edit and delete sections are
     * appended to it in that order.
     */
    private MLLinearLayout mLL_Main;
    /**
     * Privacy icon of the list item. A privacy tap swaps its drawable so the row shows the new
     * state without reloading.
     */
    private ImageView mImage;

    /**
     * Logs at error level through JMLog with a class-name prefix so these lines can be filtered.
     */
    static void log(String pLog) {
        JMLog.e("DialogS_CMListItem_PostingOption__] " + pLog);
    }

    /**
     * pData must be non-null, and for a private duet its duet list must be non-null, because both
     * are read before any check.
     */
    public DialogS_CMListItem_PostingOption(MLContent pMLContent, SNUserPosting pData, ICMListItemContainer pContainer, ImageView pImage) {
        super(pMLContent);
        this.mData = pData;
        this.mContainer = pContainer;
        this.mImage = pImage;
        // Only the Duet type sets mIsPrivacy. For every other type both flags stay false and all
        // rows react to taps.
        if (pData.mDuetType == E_DuetType.Duet) {
            this.mIsDuet = true;
            if (E_UserPosting_PrivacySetting.Private == pData.mUserPosting_PrivacySetting) {
                this.mIsPrivacy = true;
            }
        } else {
            this.mIsDuet = false;
        }
        // The root must exist before init, which receives its view as the dialog content.
        this.mLL_Main = new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
        // The title comes from the ModifyPost string. The OnlyCancel style gives the dialog a
        // single cancel button, and the rows below act as the choices.
        init(LSA.Posting.ModifyPost.get(), this.mLL_Main.getView(), Dialog_Basic.MLDialog_Basic_Style.OnlyCancel);
        final MLScalableLayout lSL_RangeSetting;
        // A private duet needs 1000 units of height instead of 800, because its Private row is 400
        // tall to fit the extra partner line. Example: Private row at y 580 plus 400 reaches 980,
        // inside 1000.
        if (this.mIsDuet && this.mIsPrivacy) {
            lSL_RangeSetting = new MLScalableLayout(getMLContent(), 900.0f, 1000.0f);
        } else {
            lSL_RangeSetting = new MLScalableLayout(getMLContent(), 900.0f, 800.0f);
        }
        // Each section shares the vertical space with weight 1.
        this.mLL_Main.getView().addView(lSL_RangeSetting.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        // In China the whole privacy section is GONE rather than VISIBLE. Its rows then
        // take no space and cannot be tapped.
        if (Tool_App.getCountry() == JMCountry.China) {
            lSL_RangeSetting.getView().setVisibility(View.GONE);
        } else {
            lSL_RangeSetting.getView().setVisibility(View.VISIBLE);
        }
        // Header row of the privacy section: an icon at x 80 and a label from x 200, inside a 900
        // by 100 box placed at y 10.
        MLScalableLayout lSL_SettingWrapper = new MLScalableLayout(getMLContent(), 900.0f, 100.0f);
        lSL_SettingWrapper.addNewImageView(R.drawable.posting_setting_icon_p, 80.0f, 0.0f, 86.0f, 86.0f);
        MLTextView lTV_Setting = lSL_SettingWrapper.addNewTextView(LSA.My.PublicRangeSetting.get(), 55.0f, 200.0f, 0.0f, 500.0f, 86.0f);
        lTV_Setting.getView().setTextColor(Color.WHITE);
        lTV_Setting.getView().setGravity(Gravity.CENTER_VERTICAL);
        lSL_RangeSetting.addView(lSL_SettingWrapper.getView(), 0.0f, 10.0f, 900.0f, 100.0f);
        // For any duet the header is drawn at 20 percent opacity to show that the section cannot
        // be changed.
        if (this.mIsDuet) {
            lSL_SettingWrapper.getView().setAlpha(0.2f);
        }
        // Index 0 is Public, index 1 Unlisted and index 2 Private. Each entry is a 700-wide box
        // placed at x 110, and the listeners below are attached by these indexes.
        MLScalableLayout[] lSL_Range = new MLScalableLayout[3];
        lSL_Range[0] = new MLScalableLayout(getMLContent(), 700.0f, 200.0f);
        // The button drawable combines the _n and _p icons. The text colors below use the same
        // white or gray plus sky-light pairing, so a row without a highlight still reacts
        // visually.
        MLImageView lIV_Public = lSL_Range[0].addNewImageView(Tool_App.createButtonDrawable(R.drawable.posting_public_icon_n, R.drawable.posting_public_icon_p), 0.0f, 35.0f, 69.0f, 69.0f);
        MLTextView lTV_Public = lSL_Range[0].addNewTextView(LSA.My.PublicAll.get(), 54.0f, 80.0f, 0.0f, 500.0f, 80.0f);
        lTV_Public.setGravity(Gravity.CENTER_VERTICAL);
        lTV_Public.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
        MLTextView lTV_PublicSub = lSL_Range[0].addNewTextView(LSA.My.PublicAllSubText.get(), 40.0f, 90.0f, 80.0f, 600.0f, 100.0f);
        lTV_PublicSub.getView().setTextColor(Color.rgb(180, 180, 180));
        lTV_PublicSub.setGravity(Gravity.TOP);
        lTV_PublicSub.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
        // The Public row sits at y 140, just below the header, which ends at 110.
        lSL_RangeSetting.addView(lSL_Range[0].getView(), 110.0f, 140.0f, 700.0f, 200.0f);
        // A duet that is not private can only be public, so the Public row is highlighted here
        // with the _p icon and sky-light text. It also gets one more line of text at y 130 stating
        // that limit.
        if (this.mIsDuet && !this.mIsPrivacy) {
            lIV_Public.setImageDrawable(new RD_Resource(R.drawable.posting_public_icon_p));
            lTV_Public.setTextColor(Clrs.Text_Sky_Light.getARGB());
            lTV_PublicSub.setTextColor(Clrs.Text_Sky_Light.getARGB());
            MLTextView lTV_PublicSub2 = lSL_Range[0].addNewTextView(LSA.Posting.CanOnlyBePublishedAsPublic.get(), 37.0f, 90.0f, 130.0f, 810.0f, 50.0f);
            lTV_PublicSub2.getView().setTextColor(Color.WHITE);
            lTV_PublicSub2.setGravity(Gravity.TOP);
        }
        // For a private duet the Public row is dimmed instead, since the private state is the one
        // shown as current.
        if (this.mIsDuet && this.mIsPrivacy) {
            lSL_Range[0].getView().setAlpha(0.2f);
        }
        // The Unlisted row is 300 tall, against 200 for Public, and is placed at y 340.
        lSL_Range[1] = new MLScalableLayout(getMLContent(), 700.0f, 300.0f);
        MLImageView lIV_Unlisted = lSL_Range[1].addNewImageView(Tool_App.createButtonDrawable(R.drawable.posting_share_icon_n, R.drawable.posting_share_icon_p), 0.0f, 55.0f, 69.0f, 69.0f);
        MLTextView lTV_Unlisted = lSL_Range[1].addNewTextView(LSA.My.Unlisted.get(), 54.0f, 80.0f, 0.0f, 500.0f, 80.0f);
        lTV_Unlisted.setGravity(Gravity.CENTER_VERTICAL);
        lTV_Unlisted.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
        MLTextView lTV_UnlistedSub = lSL_Range[1].addNewTextView(LSA.My.UnlistedSubText.get(), 40.0f, 90.0f, 80.0f, 600.0f, 150.0f);
        lTV_UnlistedSub.getView().setTextColor(Color.rgb(180, 180, 180));
        lTV_UnlistedSub.setGravity(Gravity.TOP);
        lTV_UnlistedSub.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
        lSL_RangeSetting.addView(lSL_Range[1].getView(), 110.0f, 340.0f, 700.0f, 300.0f);
        // Unlisted is dimmed for every duet, private or not, because no duet branch lets it be
        // selected.
        if (this.mIsDuet) {
            lSL_Range[1].getView().setAlpha(0.2f);
        }
        // Private-duet layout: a taller Private row with an extra line naming the partner, which
        // the private state was set for.
        if (this.mIsDuet && this.mIsPrivacy) {
            lSL_Range[2] = new MLScalableLayout(getMLContent(), 700.0f, 400.0f);
            MLImageView lIV_Private = lSL_Range[2].addNewImageView(Tool_App.createButtonDrawable(R.drawable.posting_private_icon_n, R.drawable.posting_private_icon_p), 0.0f, 35.0f, 69.0f, 69.0f);
            MLTextView lTV_Private = lSL_Range[2].addNewTextView(LSA.My.Private.get(), 54.0f, 80.0f, 0.0f, 500.0f, 80.0f);
            lTV_Private.setGravity(Gravity.CENTER_VERTICAL);
            lTV_Private.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
            MLTextView lTV_PrivateSub = lSL_Range[2].addNewTextView(LSA.My.PrivateSubText.get(), 40.0f, 90.0f, 80.0f, 600.0f, 150.0f);
            lTV_PrivateSub.getView().setTextColor(Color.rgb(180, 180, 180));
            lTV_PrivateSub.setGravity(Gravity.TOP);
            lTV_PrivateSub.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
            // Nickname of the duet partner (the participant who is not the logged-in user)
            String otherNickName = "";
            log("postingtest mData.mList_Duets.size()=" + this.mData.mList_Duets.size());
            // The loop walks every duet entry and keeps the last one whose user UUID differs from
            // the logged-in user. With no such entry, otherNickName stays empty and the message is
            // built with it.
            for (int idx = 0; idx < this.mData.mList_Duets.size(); idx++) {
                SNDuet duet = this.mData.mList_Duets.get(idx);
                log("postingtest nickName=" + duet.mUser.mNickName);
                if (duet.mUser.mUserUUID != Manager_Login.getUser().mUserUUID) {
                    otherNickName = duet.mUser.mNickName;
                }
            }
            // The partner line starts at y 140, below the sub text at y 80, inside the 400-tall
            // row.
            MLTextView lTV_PrivateSub2 = lSL_Range[2].addNewTextView(LSA.Posting.HasBecomePrivate.get(otherNickName), 40.0f, 90.0f, 140.0f, 600.0f, 150.0f);
            lTV_PrivateSub2.getView().setTextColor(Color.WHITE);
            lTV_PrivateSub2.setGravity(Gravity.TOP);
            // Placed at y 580 in the 1000-tall section, so the divider drawn later at y 998 falls
            // below this row.
            lSL_RangeSetting.addView(lSL_Range[2].getView(), 110.0f, 580.0f, 700.0f, 400.0f);
            // Highlights the row that matches the stored setting. Any value other than Public or
            // Unlisted falls to the Private row.
            if (this.mData.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Public) {
                lIV_Public.setImageDrawable(new RD_Resource(R.drawable.posting_public_icon_p));
                lTV_Public.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_PublicSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
            } else if (this.mData.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Unlisted) {
                lIV_Unlisted.setImageDrawable(new RD_Resource(R.drawable.posting_share_icon_p));
                lTV_Unlisted.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_UnlistedSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
            } else {
                lIV_Private.setImageDrawable(new RD_Resource(R.drawable.posting_private_icon_p));
                lTV_Private.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_PrivateSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
            }
        } else {
            // Layout for every other case, non-duets and public duets: a 200-tall Private row at y
            // 580, matching the 800-tall section.
            lSL_Range[2] = new MLScalableLayout(getMLContent(), 700.0f, 200.0f);
            MLImageView lIV_Private2 = lSL_Range[2].addNewImageView(Tool_App.createButtonDrawable(R.drawable.posting_private_icon_n, R.drawable.posting_private_icon_p), 0.0f, 35.0f, 69.0f, 69.0f);
            MLTextView lTV_Private2 = lSL_Range[2].addNewTextView(LSA.My.Private.get(), 54.0f, 80.0f, 0.0f, 500.0f, 80.0f);
            lTV_Private2.setGravity(Gravity.CENTER_VERTICAL);
            lTV_Private2.getView().setTextColor(Tool_App.createColorDrawable(Color.WHITE, Clrs.Text_Sky_Light.getARGB()));
            MLTextView lTV_PrivateSub2 = lSL_Range[2].addNewTextView(LSA.My.PrivateSubText.get(), 40.0f, 90.0f, 80.0f, 600.0f, 150.0f);
            lTV_PrivateSub2.getView().setTextColor(Color.rgb(180, 180, 180));
            lTV_PrivateSub2.setGravity(Gravity.TOP);
            lTV_PrivateSub2.getView().setTextColor(Tool_App.createColorDrawable(Color.rgb(180, 180, 180), Clrs.Text_Sky_Light.getARGB()));
            lSL_RangeSetting.addView(lSL_Range[2].getView(), 110.0f, 580.0f, 700.0f, 200.0f);
            // Same highlight rule as the duet-private branch, but applied to this branch's own
            // Private views. Example: a non-duet Unlisted posting gets the share _p icon and
            // sky-light text on row 1 only.
            if (this.mData.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Public) {
                lIV_Public.setImageDrawable(new RD_Resource(R.drawable.posting_public_icon_p));
                lTV_Public.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_PublicSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
            } else if (this.mData.mUserPosting_PrivacySetting == E_UserPosting_PrivacySetting.Unlisted) {
                lIV_Unlisted.setImageDrawable(new RD_Resource(R.drawable.posting_share_icon_p));
                lTV_Unlisted.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_UnlistedSub.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
            } else {
                lIV_Private2.setImageDrawable(new RD_Resource(R.drawable.posting_private_icon_p));
                lTV_Private2.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
                lTV_PrivateSub2.getView().setTextColor(Clrs.Text_Sky_Light.getARGB());
            }
        }
        // In a public duet the Private row is dimmed, leaving Public as the only full-opacity row.
        if (this.mIsDuet && !this.mIsPrivacy) {
            lSL_Range[2].getView().setAlpha(0.2f);
        }
        // All three privacy listeners follow the same steps. They store the preference first, then
        // read it back into both the message and mData, so the server request and the local object
        // always agree.
        lSL_Range[0].getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For a duet the tap is ignored and the dialog stays open, which matches the
                // dimmed rows.
                if (!DialogS_CMListItem_PostingOption.this.mIsDuet) {
                    Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Public);
                    // The list item's icon is changed right away, before the server has answered,
                    // because the sender is started without a result listener.
                    DialogS_CMListItem_PostingOption.this.mImage.setImageDrawable(new RD_Resource(R.drawable.my_channel_public_icon));
                    JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
                    jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                    jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                    jmm.Call_Posting = DialogS_CMListItem_PostingOption.this.mData.mPosting;
                    // Title and posting text are sent unchanged from mData, so only the privacy
                    // setting changes on the server.
                    jmm.Call_Privacysetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
                    DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
                    // The request is sent without waiting for a result, and the dialog is
                    // dismissed right after.
                    Tool_App.createSender(jmm).start();
                    DialogS_CMListItem_PostingOption.this.dismiss();
                }
            }
        });
        // Same flow as the Public row, with Unlisted and the share icon.
        lSL_Range[1].getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!DialogS_CMListItem_PostingOption.this.mIsDuet) {
                    Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Unlisted);
                    DialogS_CMListItem_PostingOption.this.mImage.setImageDrawable(new RD_Resource(R.drawable.my_channel_share_icon));
                    JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
                    jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                    jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                    jmm.Call_Posting = DialogS_CMListItem_PostingOption.this.mData.mPosting;
                    jmm.Call_Privacysetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
                    DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
                    Tool_App.createSender(jmm).start();
                    DialogS_CMListItem_PostingOption.this.dismiss();
                }
            }
        });
        // Same flow as the Public row, with Private and the private icon.
        lSL_Range[2].getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!DialogS_CMListItem_PostingOption.this.mIsDuet) {
                    Manager_Pref.CSendToMyChannel_PrivacySetting.set(E_UserPosting_PrivacySetting.Private);
                    DialogS_CMListItem_PostingOption.this.mImage.setImageDrawable(new RD_Resource(R.drawable.my_channel_private_icon));
                    JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
                    jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                    jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                    jmm.Call_Posting = DialogS_CMListItem_PostingOption.this.mData.mPosting;
                    jmm.Call_Privacysetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
                    DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting = Manager_Pref.CSendToMyChannel_PrivacySetting.get();
                    Tool_App.createSender(jmm).start();
                    DialogS_CMListItem_PostingOption.this.dismiss();
                }
            }
        });
        // A 2-unit divider drawn over the last two units of the section: y 998 in the 1000-tall
        // layout or y 798 in the 800-tall one.
        if (this.mIsDuet && this.mIsPrivacy) {
            lSL_RangeSetting.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 80.0f, 998.0f, 740.0f, 2.0f);
        } else {
            lSL_RangeSetting.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 80.0f, 798.0f, 740.0f, 2.0f);
        }
        // The edit row is a 900 by 180 box. It is made clickable so that the whole area, not only
        // its children, receives taps.
        MLScalableLayout lSL_EditPostingWrapper = new MLScalableLayout(getMLContent(), 900.0f, 180.0f);
        lSL_EditPostingWrapper.getView().setClickable(true);
        lSL_EditPostingWrapper.getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This options dialog is dismissed before the policy check, so it closes whether
                // or not editing is allowed.
                DialogS_CMListItem_PostingOption.this.dismiss();
                // When the user's policy flag mReport is false, a toast appears instead of the
                // edit dialog.
                if (Manager_Login.getUserPolicy().mReport) {
                    // The editor receives mData to start from, and its submit callback decides
                    // which field gets the new text.
                    Dialog_View dialog = (Dialog_View) new DialogS_EditText(DialogS_CMListItem_PostingOption.this.mData, new DialogS_EditText.EditTextDialogResult() {
                        public void onSubmit(DialogS_EditText pDialog) {
                            if (DialogS_CMListItem_PostingOption.this.mIsDuet) {
                                // Reads entries 0 and 1 directly, so a duet posting needs at least
                                // two duet entries here.
                                SNDuet duet1 = DialogS_CMListItem_PostingOption.this.mData.mList_Duets.get(0);
                                SNDuet duet2 = DialogS_CMListItem_PostingOption.this.mData.mList_Duets.get(1);
                                JMM_UserPosting_Modify jmm;
                                // When both entries belong to the same user, the entry with mOrder
                                // 1 gets the text. If neither has mOrder 1, nothing is changed or
                                // sent.
                                if (duet1.mUser.mUserUUID == duet2.mUser.mUserUUID) {
                                    if (duet1.mOrder == 1) {
                                        // The text is written into the duet entry before
                                        // notifyDataSetChanged, so the list redraws with the new
                                        // comment.
                                        duet1.mComment = pDialog.mET.getText();
                                        DialogS_CMListItem_PostingOption.this.mContainer.notifyDataSetChanged();
                                        jmm = new JMM_UserPosting_Modify();
                                        jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                                        jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                                        jmm.Call_Posting = duet1.mComment;
                                        jmm.Call_Privacysetting = DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting;
                                        // Every duet branch sends Call_Order 1, along with the
                                        // stored privacy setting and the entry's new comment.
                                        jmm.Call_Order = 1;
                                        Tool_App.createSender(jmm).start();
                                    } else if (duet2.mOrder == 1) {
                                        duet2.mComment = pDialog.mET.getText();
                                        DialogS_CMListItem_PostingOption.this.mContainer.notifyDataSetChanged();
                                        jmm = new JMM_UserPosting_Modify();
                                        jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                                        jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                                        jmm.Call_Posting = duet2.mComment;
                                        jmm.Call_Privacysetting = DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting;
                                        jmm.Call_Order = 1;
                                        Tool_App.createSender(jmm).start();
                                    }
                                } else if (duet1.mUser.mUserUUID == Manager_Login.getUserUUID()) {
                                    duet1.mComment = pDialog.mET.getText();
                                    DialogS_CMListItem_PostingOption.this.mContainer.notifyDataSetChanged();
                                    jmm = new JMM_UserPosting_Modify();
                                    jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                                    jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                                    jmm.Call_Posting = duet1.mComment;
                                    jmm.Call_Privacysetting = DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting;
                                    jmm.Call_Order = 1;
                                    Tool_App.createSender(jmm).start();
                                } else {
                                    duet2.mComment = pDialog.mET.getText();
                                    DialogS_CMListItem_PostingOption.this.mContainer.notifyDataSetChanged();
                                    jmm = new JMM_UserPosting_Modify();
                                    jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                                    jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                                    jmm.Call_Posting = duet2.mComment;
                                    jmm.Call_Privacysetting = DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting;
                                    jmm.Call_Order = 1;
                                    Tool_App.createSender(jmm).start();
                                }
                            } else {
                                // A non-duet edit rewrites mData.mPosting and sends Call_Order 0.
                                // Like the duet branches, it keeps the posting's own privacy
                                // setting from mData.
                                DialogS_CMListItem_PostingOption.this.mData.mPosting = pDialog.mET.getText();
                                DialogS_CMListItem_PostingOption.this.mContainer.notifyDataSetChanged();
                                JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
                                jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                                jmm.Call_Title = DialogS_CMListItem_PostingOption.this.mData.mTitle;
                                jmm.Call_Posting = DialogS_CMListItem_PostingOption.this.mData.mPosting;
                                jmm.Call_Order = 0;
                                jmm.Call_Privacysetting = DialogS_CMListItem_PostingOption.this.mData.mUserPosting_PrivacySetting;
                                Tool_App.createSender(jmm).start();
                            }
                        }

                        // Cancelling the editor changes nothing. This options dialog is already
                        // dismissed at that point.
                        public void onCancel(DialogS_EditText pDialig) {
                        }
                    }).show();
                    // The editor can then be closed only through its own buttons, not by a tap
                    // outside.
                    dialog.getDialog().setCanceledOnTouchOutside(false);
                } else {
                    Tool_App.toast(LSA.My.YouCantUploadUserPosting.get());
                }
            }
        });
        // Icon at x 80 and label at x 200, both 86 tall from y 40, which centres them in the
        // 180-tall row.
        lSL_EditPostingWrapper.addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.posting_modify_icon_n, R.drawable.posting_modify_icon_p), 80.0f, 40.0f, 86.0f, 86.0f);
        MLTextView lTV_EditPost = lSL_EditPostingWrapper.addNewTextView(LSA.Posting.EditPost.get(), 55.0f, 200.0f, 40.0f, 500.0f, 86.0f);
        lTV_EditPost.setGravity(Gravity.CENTER_VERTICAL);
        lTV_EditPost.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
        // Divider on the last 2 units of the 180-tall edit row, separating it from the delete row.
        lSL_EditPostingWrapper.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 80.0f, 178.0f, 740.0f, 2.0f);
        // Added with the same weight as the other sections, after the privacy section and before
        // the delete row.
        this.mLL_Main.getView().addView(lSL_EditPostingWrapper.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        // The delete row is 160 tall and has no divider, because it is the last section.
        MLScalableLayout lSL_DeleteWrapper = new MLScalableLayout(getMLContent(), 900.0f, 160.0f);
        lSL_DeleteWrapper.getView().setClickable(true);
        lSL_DeleteWrapper.getView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This dialog closes first, then a separate confirmation dialog asks before
                // anything is deleted.
                DialogS_CMListItem_PostingOption.this.dismiss();
                new Dialog_Basic(LSA.Basic.Delete.get(), LSA.Basic.DoYouWantToDelete.get()).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                    public void onDialogResult(final Dialog_Basic pDialog) {
                        // The delete message carries only the posting UUID, and its result is
                        // handled in the listener below.
                        JMM_UserPosting_Delete jmm = new JMM_UserPosting_Delete();
                        jmm.Call_UserPostingUUID = DialogS_CMListItem_PostingOption.this.mData.mUserPostingUUID.getUUID();
                        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Delete>() {
                            public void onResult(JMM_UserPosting_Delete jmm) {
                                // Runs only on success. On failure the confirmation dialog stays
                                // open and no navigation happens.
                                if (jmm.isSuccess()) {
                                    // Tells the rest of the app that this posting was deleted,
                                    // before the confirmation dialog closes and the screen goes
                                    // back.
                                    Tool_App.doRefreshContents(Tool_App.RefreshContents_My_UserPosting_Delete, jmm);
                                    pDialog.dismiss();
                                    if (Tool_App.getCountry() == JMCountry.China) {
                                        // Clearing FLAG_FULLSCREEN before back() restores the
                                        // status bar. In China the delete notice is skipped
                                        // entirely.
                                        DialogS_CMListItem_PostingOption.this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                        DialogS_CMListItem_PostingOption.this.mContainer.getMLContent().back();
                                        return;
                                    }
                                    // Counts how often the delete notice has been shown, so it
                                    // appears on at most three deletes. Example: stored 2 becomes
                                    // 3, the notice shows once more, and later deletes go straight
                                    // back.
                                    long lNoticesCount = Manager_Pref.C3Town_Posting_Delete_Notices_Show.get();
                                    // The count is stored before the notice is shown, so it goes
                                    // up even if the notice is only dismissed.
                                    if (lNoticesCount < 3) {
                                        lNoticesCount++;
                                        Manager_Pref.C3Town_Posting_Delete_Notices_Show.set(lNoticesCount);
                                        // The submit button clears fullscreen and closes the
                                        // notice. Any dismissal then triggers back() through the
                                        // dismiss listener.
                                        new Dialog_Basic(LSA.Posting.DeletePostingNoticeTitle.get(), LSA.Posting.DeletePostingNotice.get()).setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
                                            public void onDialogResult(Dialog_Basic pDialog) {
                                                DialogS_CMListItem_PostingOption.this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                pDialog.dismiss();
                                            }
                                        }).setOnDismissListener(new OnDialogResultListener<Dialog_Basic>() {
                                            // Because back() runs on dismiss, the screen is left
                                            // however the notice is closed.
                                            public void onDialogResult(Dialog_Basic pDialog) {
                                                DialogS_CMListItem_PostingOption.this.mContainer.getMLContent().back();
                                            }
                                        }).show().getDialog().setCanceledOnTouchOutside(false);
                                        return;
                                    }
                                    // Path once the notice has been shown three times: it does the
                                    // same as the China branch, without any dialog.
                                    DialogS_CMListItem_PostingOption.this.getMLActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                    DialogS_CMListItem_PostingOption.this.mContainer.getMLContent().back();
                                }
                            }
                        }).start();
                    }
                }).show().getDialog().setCanceledOnTouchOutside(false);
            }
        });
        // Same icon and label positions as the edit row, which keeps the two rows aligned.
        lSL_DeleteWrapper.addNewImageView_Old(Tool_App.createButtonDrawable(R.drawable.posting_delete_icon_n, R.drawable.posting_delete_icon_p), 80.0f, 40.0f, 86.0f, 86.0f);
        MLTextView lTV_Delete = lSL_DeleteWrapper.addNewTextView(LSA.Posting.Delete.get(), 55.0f, 200.0f, 40.0f, 500.0f, 86.0f);
        lTV_Delete.setGravity(Gravity.CENTER_VERTICAL);
        lTV_Delete.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
        // Last section added, so the delete row is at the bottom of the dialog body.
        this.mLL_Main.getView().addView(lSL_DeleteWrapper.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
    }
}
