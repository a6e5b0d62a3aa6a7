/*
 * Shows one list row for either a town notification or a town action (history) entry, with a
 * thumbnail, a badge icon, an HTML message and a date. createView builds the row once around a
 * reused View_Notice, and setData passes the wrapped structure to View_Notice.setData.
 * View_Notice.setData rebuilds the outer mUserPosting (and, for notifications, mUser) before
 * calling setImage, because the drawables are built from those fields. A click reads the same
 * fields through getData() to open the posting. For a notification, the click first marks it
 * clicked, sends a click message to the server and refreshes the list so the row repaints as read.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_11UserPosting;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront_Http;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_Click;
import com.cyrerio.everysing.server.structure.E_Town_NotificationAndHistory_Type;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUser_TownAction;
import com.cyrerio.everysing.server.structure.SNUser_TownNotification;

public class CMListItem_NotificationAndHistory extends CMListItemViewParent<CMListItem_NotificationAndHistory.CMListItemData_NotificationAndHistory, LinearLayout>
{
	/**
	 * Prefixes each message with the class name and writes it at error level through JMLog.e.
	 */
	static void log(String pLog)
	{
		JMLog.e("CMListItem_NotificationAndHistory] " + pLog);
	}

	/**
	 * T is expected to be SNUser_TownNotification or SNUser_TownAction: View_Notice.setData casts
	 * any structure that is not a notification to SNUser_TownAction.
	 */
	public static class CMListItemData_NotificationAndHistory<T extends JMStructure>
	{
		public T mTownStructure;
		public CMListItemData_NotificationAndHistory(T pTownStructure)
		{
			mTownStructure=pTownStructure;
		}
	}

	@Override
	public Class<CMListItemData_NotificationAndHistory> getDataClass()
	{return CMListItemData_NotificationAndHistory.class;}

	/**
	 * Rebuilt from the sender UUID only when a notification is bound. setImage reads it for
	 * comment and like notifications.
	 */
	private SNUser mUser;
	/**
	 * Holds only the posting UUID and is rebuilt on every bind. setImage builds thumbnails from
	 * it, and the click handler opens the posting with it.
	 */
	private SNUserPosting mUserPosting;
	private View_Notice mContents;

    /**
     * Chooses how a click opens the posting: through C3Town_11UserPosting.startContent when true,
     * otherwise by switching the root to tab 3 with a new C3Town_11UserPosting.
     */
    public boolean aIsTown=false;
    /**
     * When non-empty, each click also reports the screen "/town/<aTownUrl>/posting" to analytics;
     * an empty string skips that. It must not be null, since the click handler calls length() on
     * it.
     */
    public String aTownUrl="";

	/**
	 * Defaults to opening postings through the root tab, with no analytics screen.
	 */
	public CMListItem_NotificationAndHistory()
	{
        this(false, "");
	}

    public CMListItem_NotificationAndHistory(boolean pIsTown, String pTownUrl)
    {
        this.aIsTown=pIsTown;
        this.aTownUrl=pTownUrl;
    }

	@Override
	public void createView()
	{
		setView(new LinearLayout(getMLActivity()){});
		getView().setOrientation(LinearLayout.VERTICAL);
		getView().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The 262-unit base height leaves a 2-unit strip below the 1080x260 View_Notice, which is
		// placed at 0,0.
		MLScalableLayout lSL_Contents = new MLScalableLayout(getMLContent(), 1080, 262);
		{
			getView().setBackgroundColor(Color.rgb(221, 221, 221));
			getView().addView(lSL_Contents.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			{
				// Created once per row view and reused for every later setData on that view.
				mContents = new View_Notice(getMLContent(),false);
				lSL_Contents.addView(mContents.getView(), 0, 0, mContents.getScaleWidth(), mContents.getScaleHeight());
			}
		}

	}

	@Override
	public void setData(final CMListItemData_NotificationAndHistory pData)
	{
		// Every visual part is reassigned on each bind, because the list reuses row views.
		mContents.setData(pData.mTownStructure);
	}


	/**
	 * An inner, non-static class, so it reads and writes the outer item's mUser, mUserPosting,
	 * aIsTown, aTownUrl and getData().
	 */
	private class View_Notice extends MLScalableLayout
	{
		private MLImageView mIV_Thumbnail;
		private MLImageView mIV_Thumbnail_Innershadow;
		private MLImageView mIV_Badge;
		private MLTextView mTV_Content;
		private MLTextView mTV_Date;

        public View_Notice(MLContent pMLContent, boolean pIsNeedToLogin)
        {
            // The coordinates in the addView calls below are in this 1080x260 base space.
            super(pMLContent, 1080, 260);
            ((ScalableLayout) getView()).setBackgroundColor(Color.WHITE);
            {
                mIV_Thumbnail = new MLImageView(getMLContent());
                // The inner-shadow image uses the same 185x185 box at (35, 37.5), so it lies over
                // the thumbnail. The badge box at (160, 163), size 92, spans 160–252 by 163–255
                // and overlaps the thumbnail's lower-right corner, which ends at 220 by 222.5.
                addView(mIV_Thumbnail.getView(), 35, 37.5f, 185, 185);

                mIV_Thumbnail_Innershadow = new MLImageView(getMLContent());
                mIV_Thumbnail_Innershadow.setImageDrawable(new RD_Resource(R.drawable.zl_town_img_innershadow));
                addView(mIV_Thumbnail_Innershadow.getView(), 35, 37.5f, 185, 185);

                mIV_Badge = new MLImageView(getMLContent());
                addView(mIV_Badge.getView(), 160, 163, 92, 92);

                // Holds the message, capped at three lines.
                mTV_Content = addNewTextView("", 38, 290, 40, 746, 145);
                mTV_Content.getView().setMaxLines(3);
                mTV_Content.getView().setTextColor(Color.rgb(126, 126, 126));

                MLImageView mIV_Icon_Clock = new MLImageView(getMLContent());
                mIV_Icon_Clock.setImageDrawable(new RD_Resource(R.drawable.now_watch_icon));
                addView(mIV_Icon_Clock.getView(), 290, 193, 38.4f, 38.4f);

                mTV_Date = addNewTextView("", 35, 342, 185, 680, 50);
                mTV_Date.getView().setTextColor(Color.rgb(157, 157, 157));

                ((ScalableLayout) getView()).setBackgroundDrawable(Tool_App.createButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.rgb(240, 240, 240))));
                ((ScalableLayout) getView()).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The type is checked again at click time, so the action follows whatever
                        // structure is bound when the row is tapped.
                        if(getData().mTownStructure instanceof SNUser_TownNotification)
                        {
                            SNUser_TownNotification lUser_TownNotification=(SNUser_TownNotification)getData().mTownStructure;

                            // mark as read locally and report the click to the server
                            lUser_TownNotification.mIsClicked=true;
                            JMM_User_TownNotification_History_Click jmm=new JMM_User_TownNotification_History_Click();
                            jmm.Call_UserPostingUUID=lUser_TownNotification.mUserPostingUUID;
                            jmm.Call_User_From=lUser_TownNotification.mUserUUID_From;
                            jmm.Call_TownNotificationType=lUser_TownNotification.mTownNotificationType;
                            Tool_App.createSender(jmm).start();
                            // Refreshing the list rebinds this row, and setData then paints it
                            // grey (240, 240, 240) now that mIsClicked is true.
                            CMListItem_NotificationAndHistory.this.getContainer().notifyDataSetChanged();

                            // The two branches call startContent the same way except for the
                            // boolean: true for notifications and false for history rows.
                            if(aIsTown)
                                C3Town_11UserPosting.startContent(getMLContent(), mUserPosting.mUserPostingUUID, true);
                            else
                                C00Root.setTab(3, false, new C3Town_11UserPosting(mUserPosting));
                        }
                        else
                        {
                            if(aIsTown)
                                C3Town_11UserPosting.startContent(getMLContent(), mUserPosting.mUserPostingUUID, false);
                            else
                                C00Root.setTab(3, false, new C3Town_11UserPosting(mUserPosting));
                        }

                        // Runs after navigation for both kinds of row.
                        if(aTownUrl.length()>0)
                            Manager_Analytics.sendScreen("/town/"+aTownUrl+"/posting");
                    }
                });
            }
        }

		/**
		 * Works only on the types named in the class comment. The else branch casts without
		 * checking, so any other structure fails there.
		 */
		public void setData(JMStructure pStructure)
		{
            if(pStructure instanceof SNUser_TownNotification)
			{
				SNUser_TownNotification lUser_TownNotification = (SNUser_TownNotification) pStructure;

				mUserPosting = new SNUserPosting();
				// mUserPosting must be set before setImage below, which builds the thumbnail
				// drawables from it.
				mUserPosting.mUserPostingUUID.setUUID(lUser_TownNotification.mUserPostingUUID);

				mUser = new SNUser();
				// mUser must be set before setImage, which builds the sender avatar for comment
				// and like notifications from it.
				mUser.mUserUUID = lUser_TownNotification.mUserUUID_From;

				setImage(lUser_TownNotification, E_Town_NotificationAndHistory_Type.Notification);

				mTV_Content.setText(Html.fromHtml(lUser_TownNotification.mMessage));
				// older than a week: show the date, otherwise the relative time
                if(lUser_TownNotification.mDateTime_TownNotification.getTime() < JMDate.getCurrentTime() - 604800000L)
                    mTV_Date.setText(lUser_TownNotification.mDateTime_TownNotification.toStringForDate());
                else
                    mTV_Date.setText(lUser_TownNotification.mDateTime_TownNotification.formatBefore());

				// Set on every bind because views are reused. A read row gets the same grey as the
				// pressed colour of the button drawable.
				if(lUser_TownNotification.mIsClicked)
					((ScalableLayout) getView()).setBackgroundColor(Color.rgb(240, 240, 240));
				else
					((ScalableLayout) getView()).setBackgroundColor(Color.WHITE);
			}
			else
			{
				// History rows do not touch mUser, so it keeps the value from the last
				// notification bound to this view.
				SNUser_TownAction lUser_TownAction = (SNUser_TownAction) pStructure;

				mUserPosting = new SNUserPosting();
				mUserPosting.mUserPostingUUID.setUUID(lUser_TownAction.mUserPostingUUID);

				setImage(lUser_TownAction, E_Town_NotificationAndHistory_Type.History);

				mTV_Content.setText(Html.fromHtml(lUser_TownAction.mMessage));
                // Uses the same cutoff of 604800000 ms (7 × 24 × 3600 × 1000) as notifications.
                // For example, an action 8 days old shows toStringForDate, and one 2 days old
                // shows formatBefore.
                if(lUser_TownAction.mDateTime_TownAction.getTime() < JMDate.getCurrentTime() - 604800000L)
                    mTV_Date.setText(lUser_TownAction.mDateTime_TownAction.toStringForDate());
                else
				    mTV_Date.setText(lUser_TownAction.mDateTime_TownAction.formatBefore());
			}
		}

		/**
		 * Only the listed enum cases set images. For any other type, the thumbnail and badge keep
		 * whatever an earlier bind left on this reused view.
		 */
		public void setImage(JMStructure pUser, E_Town_NotificationAndHistory_Type pType)
		{
			if(pType == E_Town_NotificationAndHistory_Type.Notification)
			{
				SNUser_TownNotification lUser = (SNUser_TownNotification)pUser;

				// Made visible first on every bind. Only the comment and like cases hide it again.
				mIV_Thumbnail_Innershadow.setVisibility(View.VISIBLE);

				switch(lUser.mTownNotificationType)
				{
					// Both comment kinds show the sender's avatar in a white-stroked circle with
					// the comment badge.
					case UserPosting_Comment:
					case UserPostingComment_Direct:
						mIV_Thumbnail_Innershadow.setVisibility(View.GONE);
						mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(mUser).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_comment));
						break;
					case UserPosting_Like:
						mIV_Thumbnail_Innershadow.setVisibility(View.GONE);
						mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(mUser).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_like));
						break;
					// The badge cases show the posting thumbnail, with c3town_img_waiting_icon as
					// the default bitmap, and leave the inner shadow visible. Only the badge icon
					// differs between these cases.
					case UserPosting_Badge_Audition:
						mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(mUserPosting, mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_audition));
						break;
					case UserPosting_Badge_EditorPick:
						mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(mUserPosting, mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_editor));
						break;
					case UserPosting_Badge_King:
						mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(mUserPosting, mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_king));
						break;
					case UserPosting_Badge_Monthly:
						mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(mUserPosting, mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_monthly));
						break;
					case UserPosting_Badge_Weekly:
						mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(mUserPosting, mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_weekly));
						break;
				}
			}
			else
			{
				SNUser_TownAction lUser = (SNUser_TownAction)pUser;
                // History rows always show the posting thumbnail with the inner shadow. Only the
                // badge depends on the action type, and types other than comment and like keep the
                // previous badge.
                mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(mUserPosting, mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));

				mIV_Thumbnail_Innershadow.setVisibility(View.VISIBLE);

				switch(lUser.mTownActionType)
				{
					case UserPosting_Comment:
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_comment));
						break;
					case UserPosting_Like:
						mIV_Badge.setImageDrawable(new RD_Resource(R.drawable.zl_town_icon_like));
						break;
				}
			}
		}

	}
}
