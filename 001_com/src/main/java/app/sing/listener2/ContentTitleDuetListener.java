/*
 * Click listener that opens the duet joining screen on the content stack. It logs no analytics and
 * takes nothing from the content title item it is built with.
 */
package app.sing.listener2;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB03_Sing.SingJoinDuetLetJoin;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemContentTitle;

public class ContentTitleDuetListener implements View.OnClickListener {
	public ContentTitleDuetListener(ListViewItemContentTitle listViewItemContentTitle) {
		super();
	}

	public void onClick(View v) {
		ContentStack.openContent(new SingJoinDuetLetJoin());
	}

}
