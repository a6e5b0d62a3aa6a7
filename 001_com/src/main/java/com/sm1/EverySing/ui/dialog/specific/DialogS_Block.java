/*
 * Draws a scalable 850 by 660 panel with the user's circular thumbnail, a mask image over it and
 * the localized question naming the user. That panel becomes the body of a submit-and-cancel
 * dialog titled with the block-user text. The constructor sets no submit or cancel listener.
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

/**
 * Confirmation dialog for blocking a user, with submit and cancel buttons; the caller sends the
 * block on submit. Laid out as DialogS_UnBlock.
 */
public class DialogS_Block extends Dialog_Basic
{
	static void log(String pLog) { JMLog.e("DialogS_Block] " + pLog); }

	public DialogS_Block(SNUser pUser)
	{
		MLScalableLayout lSL = new MLScalableLayout(Tool_App.getCurrentMLContent(), 850f, 660f);
		MLImageView mIV_Thumbnail = new MLImageView(this.getMLContent());
		// The thumbnail is a 340-unit square at x 255, which centres it across the panel: (850 -
		// 340) / 2 = 255.
		lSL.addView(mIV_Thumbnail.getView(), 255f, 60f, 340f, 340f);
		mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pUser).addOption(new RDOption_StrokeCircle(0, 0.04f)));

		MLImageView mIV_Thumbnail_Mask = new MLImageView(this.getMLContent());
		// The mask uses the same rectangle as the thumbnail and is added after it, so it is drawn
		// on top.
		lSL.addView(mIV_Thumbnail_Mask.getView(), 255f, 60f, 340f, 340f);
		mIV_Thumbnail_Mask.setImageDrawable(new RD_Resource(R.drawable.zz_followcancel_profile_mask));

		// The text box starts at y 460, below the image, which ends at 60 + 340 = 400. It spans x
		// 50 to 800, leaving equal 50-unit margins on both sides.
		MLTextView lTV_Block = lSL.addNewTextView(LSA.Follow.DoYouWishToBlock.get(pUser.mNickName), 45f, 50f, 460f, 750f, 200f);
		lTV_Block.setTextColor(Color.WHITE);
		lTV_Block.getView().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lSL.setScale_TextSize(lTV_Block.getView(), 45f);

		this.init(LSA.Follow.BlockUser.get(), lSL.getView(), true, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
	}
}
