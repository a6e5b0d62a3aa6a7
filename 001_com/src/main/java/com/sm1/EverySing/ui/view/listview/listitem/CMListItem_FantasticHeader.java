/*
 * A list header row that shows a banner image for a duo UUID stored in preferences. createView
 * builds a vertical layout with the header background and one full-width ImageView. If the stored
 * UUID is non-zero, it builds an S3 key from it and loads the image through RD_S3_CloudFront;
 * otherwise it hides the image. setData does nothing and FantasticHeaderData has no fields, so
 * what the header shows is fixed when the view is created.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.Tool_Common;

public class CMListItem_FantasticHeader extends CMListItemViewParent<CMListItem_FantasticHeader.FantasticHeaderData, LinearLayout> {

	/**
	 * Set by the one-argument constructor; the banner is chosen in createView from the stored
	 * preference, not from this field.
	 */
	public long aUUID = 0;

	private ImageView mIV_FantasticBanner;

	private static final void log(String pLog) {
		JMLog.e("CMListItem_FantasticHeader] " + pLog);
	}

	public CMListItem_FantasticHeader(long pUUID) {
		aUUID = pUUID;
	}



	public CMListItem_FantasticHeader() {
		log("duo test CMListItem_FantasticHeader in=");
	}
	@Override
	public Class<FantasticHeaderData> getDataClass() {
		return FantasticHeaderData.class;
	}

	public static class FantasticHeaderData extends JMStructure {
	}

	@Override
	public void createView() {
		log("duo test createView in=");

		setView(new LinearLayout(getMLActivity()));
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setBackgroundColor(Clrs.Background_Header.getARGB());
		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		mIV_FantasticBanner = new ImageView(Tool_App.getContext());
		getView().addView(mIV_FantasticBanner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The banner is shown only when a duo UUID has been stored
		long duoUUID = Manager_Pref.czz_fantastic_duo_uuid.get();
		log("duo test duoUUID="+duoUUID);
		// A value of 0 means no UUID is stored, and the banner is set GONE so it takes no space.
		if (duoUUID != 0) {
			mIV_FantasticBanner.setVisibility(View.VISIBLE);
			String duoS3Key = Tool_Common.getS3Key_FD_Top_Image(duoUUID);
			mIV_FantasticBanner.setImageDrawable(new RD_S3_CloudFront(duoS3Key));

		} else {
			mIV_FantasticBanner.setVisibility(View.GONE);
		}


		// The header layout itself is always visible; only the banner toggles.
		getView().setVisibility(View.VISIBLE);
	}

	@Override
	public void setData(FantasticHeaderData pData) {

	}
}
