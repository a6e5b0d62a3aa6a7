/*
 * Builds a confirmation dialog asking whether to unblock a user, showing their circular profile
 * picture under a mask, above a white, centered question that includes their nickname. Everything
 * sits in an 850 by 660 scale layout that is handed to Dialog_Basic.init with the unblock title
 * and the submit-and-cancel style.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.view.Gravity;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

public class DialogS_UnBlock extends Dialog_Basic
{
	static void log(String pLog) { JMLog.e("DialogS_Block] " + pLog); }

	public DialogS_UnBlock(SNUser pUser)
	{
		// The picture at x 255 with width 340 is centered across the width, since 255 + 340 + 255
		// = 850; the mask uses the same rectangle, so it lies exactly over the picture.
		MLScalableLayout lSL = new MLScalableLayout(Tool_App.getCurrentMLContent(), 850f, 660f);
		MLImageView mIV_Thumbnail = new MLImageView(this.getMLContent());
		lSL.addView(mIV_Thumbnail.getView(), 255f, 60f, 340f, 340f);
		mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pUser).addOption(new RDOption_StrokeCircle(0, 0.04f)));
		
		MLImageView mIV_Thumbnail_Mask = new MLImageView(this.getMLContent());
		lSL.addView(mIV_Thumbnail_Mask.getView(), 255f, 60f, 340f, 340f);
		mIV_Thumbnail_Mask.setImageDrawable(new RD_Resource(R.drawable.zz_followcancel_profile_mask));
		
		// Top gravity with horizontal centering makes the text start at the top of its box,
		// however many lines the nickname produces.
		MLTextView lTV_Cancel = lSL.addNewTextView(LSA.Follow.DoYouWishToUnBlock.get(pUser.mNickName), 45f, 50f, 460f, 750f, 200f);
		lTV_Cancel.setTextColor(Color.WHITE);
		lTV_Cancel.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lSL.setScale_TextSize(lTV_Cancel.getView(), 45f);
		
		this.init(LSA.Follow.UnblockUser.get(), lSL.getView(), true, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
	}
}
