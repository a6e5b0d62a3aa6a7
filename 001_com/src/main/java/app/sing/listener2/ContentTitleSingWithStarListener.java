/*
 * Click listener that opens the sing-with-star main screen on the content stack. The content title
 * item passed in is not stored, and no analytics event is logged.
 */
package app.sing.listener2;

import android.view.View;

import app.core.ContentStack;
import com.sm1.EverySing.GNB01_Now.SingWithStarMain;
import com.sm1.EverySing.GNB03_Sing.view.listview_item.ListViewItemContentTitle;

public class ContentTitleSingWithStarListener implements View.OnClickListener {
	public ContentTitleSingWithStarListener(ListViewItemContentTitle listViewItem_ContentTitle) {
		super();
	}

	@Override
	public void onClick(View v) {
		ContentStack.openContent(new SingWithStarMain());
	}
}
