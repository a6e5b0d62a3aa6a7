package com.sm1.EverySing.ui.view.listview.listitem;

import android.view.View;
import android.widget.ImageView;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CMListItem_PostingOption;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

/**
 * Menu click on a feed posting: the owner gets the posting options, anyone else gets a one-row
 * report menu.
 */
class CMListItem_UserPosting_Feed$14 implements View.OnClickListener {
    final CMListItem_UserPosting_Feed mFeed;

    CMListItem_UserPosting_Feed$14(CMListItem_UserPosting_Feed pFeed) {
        this.mFeed = pFeed;
    }

    public void onClick(View arg0) {
        if (Manager_Login.getUserUUID() == ((CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed) this.mFeed.getData()).mUserPosting.mUser.mUserUUID) {
            new DialogS_CMListItem_PostingOption(this.mFeed.getMLContent(), ((CMListItem_UserPosting_Feed.CMListItemData_UserPosting_Feed) this.mFeed.getData()).mUserPosting, this.mFeed.getContainer(), (ImageView) this.mFeed.mIV_PrivacySetting.getView()).show().getDialog().setCanceledOnTouchOutside(false);
            return;
        }
        // 92 matches the 92-unit height of the row layout below.
        Dialog_MultipleItemView reportDialog = new Dialog_MultipleItemView(LSA.Posting.ReportPosting.get(), 92);
        // The row is laid out in a 512 x 92 scaled space; the text box coordinates below are in
        // those units.
        MLScalableLayout lSL_reportWrapper = new MLScalableLayout(this.mFeed.getMLContent(), 512.0f, 92.0f);
        // The whole row, not just the text, takes the click.
        lSL_reportWrapper.getView().setClickable(true);
        lSL_reportWrapper.getView().setOnClickListener(new CMListItem_UserPosting_Feed$14$1(this, reportDialog));
        MLTextView lTV_EditPost = lSL_reportWrapper.addNewTextView(LSA.Posting.Report.get(), 30.0f, 34.0f, 28.0f, 300.0f, 40.0f);
        // 16 is Gravity.CENTER_VERTICAL.
        lTV_EditPost.setGravity(16);
        lTV_EditPost.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
        reportDialog.addView(lSL_reportWrapper.getView());
        // Only the row or back closes this dialog; outside touches are ignored.
        reportDialog.show().getDialog().setCanceledOnTouchOutside(false);
    }
}
