/*
 * Handles a tap on a posting's option control. If the logged-in user's UUID matches the posting
 * author's, it opens the posting-options dialog and passes it the posting's privacy-setting image
 * view. Otherwise, unless the posting is marked as blocked, it builds a one-item menu whose only
 * entry, Report, leads through ReportItemClickListener to the report form.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.view.Gravity;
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
import com.cyrerio.everysing.server.structure.SNUserPosting;

class PostingClickListener implements View.OnClickListener {

	final CMListItem_UserPosting mPosting;

	PostingClickListener(CMListItem_UserPosting posting) {
		super();
		mPosting = posting;
	}

	@Override
	public void onClick(View view) {
		if(Manager_Login.getUserUUID() == ((SNUserPosting) mPosting.getData()).mUser.mUserUUID){
			mPosting.log("usertest myposting ");
			new DialogS_CMListItem_PostingOption(mPosting.getMLContent(), mPosting.getData(), mPosting.getContainer(), (ImageView) mPosting.mIV_PrivacySetting.getView()).show().getDialog().setCanceledOnTouchOutside(false);
		}else{
			mPosting.log("usertest other posting");
			// A blocked posting gets only a toast, and no dialog is opened.
			if(mPosting.mIsBlock){
				Tool_App.toast(LSA.Follow.BlockedCannotProceedOnThisAction.get());
			}
			else{
				final Dialog_MultipleItemView reportDialog = new Dialog_MultipleItemView(LSA.Posting.ReportPosting.get(), 92);
				// The 512 by 92 wrapper matches the 92-unit item height given to the menu. The
				// whole wrapper takes the click, not just the label.
				final MLScalableLayout lSL_reportWrapper = new MLScalableLayout(mPosting.getMLContent(), 512, 92);
				lSL_reportWrapper.getView().setClickable(true);
				// Passing this listener and the menu lets the next step dismiss the menu and reach
				// the posting through mListener.mPosting.
				lSL_reportWrapper.getView().setOnClickListener(new ReportItemClickListener(this, reportDialog));

				MLTextView lTV_EditPost = lSL_reportWrapper.addNewTextView(LSA.Posting.Report.get(), 30, 34.0f, 28.0f, 300.0f, 40.0f);
				lTV_EditPost.setGravity(Gravity.CENTER_VERTICAL);
				lTV_EditPost.getView().setTextColor(Tool_App.createColorDrawable(Clrs.Text_White.getARGB(), Clrs.Text_Sky_Light.getARGB()));
				reportDialog.addView(lSL_reportWrapper.getView());
				reportDialog.show().getDialog().setCanceledOnTouchOutside(false);
			}

		}
	}
}
