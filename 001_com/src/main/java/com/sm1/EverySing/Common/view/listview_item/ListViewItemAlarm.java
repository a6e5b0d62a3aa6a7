/*
 * Renders one notification-history entry as a list row. createView builds a FrameLayout holding a
 * CommonAlarmItemLayout once. setData later copies the entry's image URL, message and time into
 * that layout and attaches the caller's click listener. createView must run before setData,
 * because setData writes to the layout field that createView creates.
 */
package com.sm1.EverySing.Common.view.listview_item;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonAlarmItemLayout;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.structure.SNNotificationHistory;

public class ListViewItemAlarm
		extends CMListItemViewParent<ListViewItemAlarm.ListViewItem_Alarm_Data, FrameLayout>
{

	private CommonAlarmItemLayout mCommonAlarmLayout = null;

	@Override
	public Class<ListViewItem_Alarm_Data> getDataClass()
	{
		return ListViewItem_Alarm_Data.class;
	}

	@Override
	public void createView()
	{
		setView(new FrameLayout(getMLActivity()));

		mCommonAlarmLayout = new CommonAlarmItemLayout(getMLActivity());
		getView().addView(mCommonAlarmLayout);

	}

	@Override
	public void setData(ListViewItem_Alarm_Data data)
	{
		// A null data object or a null history entry skips the bind, so the row keeps whatever it
		// was last bound with, listener included.
		if (data == null || data.aNotificationHistory == null)
			return;

		mCommonAlarmLayout.setImage(data.aNotificationHistory.mS3Key_Image.mCloudFrontUrl);
		mCommonAlarmLayout.setString(data.aNotificationHistory.mMessage);
		mCommonAlarmLayout.setTime(data.aNotificationHistory.mDateTime_Notification);
		mCommonAlarmLayout.setOnClickListener(data.aClickListener);
	}

	/**
	 * Row payload: the history entry to show, plus the listener that is handed to the layout on
	 * each bind.
	 */
	public static class ListViewItem_Alarm_Data
			extends JMStructure
	{
		public SNNotificationHistory aNotificationHistory;
		public View.OnClickListener aClickListener;

		public ListViewItem_Alarm_Data()
		{

		}

		public ListViewItem_Alarm_Data(SNNotificationHistory pNotificationHistory, View.OnClickListener pClickListener)
		{
			aNotificationHistory = pNotificationHistory;
			aClickListener = pClickListener;
		}
	}
}
