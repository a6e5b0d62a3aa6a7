/*
 * Opens the star user list for type 1 or the popular club screen for type 2, reading the parent
 * view's type on each click; other types open nothing.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.GNB04_Town.PopularClubMain;
import com.sm1.EverySing.GNB07_Feed.view.EverySingStarUserList;

import app.core.ContentStack;

public class TooltipButtonClickListener implements View.OnClickListener {
	public final FloatingTooltipView aParent;
	public TooltipButtonClickListener(FloatingTooltipView parent){
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		if(this.aParent.aType == 1){
			ContentStack.openContent(new EverySingStarUserList());
		}else if(this.aParent.aType == 2){
			ContentStack.openContent(new PopularClubMain());
		}
	}
}
