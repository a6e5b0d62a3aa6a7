/*
 * Hides the tooltip bubble and, for type 1 or 2, stores false in the matching feed or town tooltip
 * preference; other types only hide it.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.lib.manager.Manager_Pref;

public class TooltipCloseClickListener implements View.OnClickListener {
	public final FloatingTooltipView aParent;
	public TooltipCloseClickListener(FloatingTooltipView parent){
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		this.aParent.tooltipLayout.setVisibility(View.GONE);
		if(this.aParent.aType == 1){
			Manager_Pref.CZZ_Is_Show_Feed_Tooltip.set(false);
		}else if(this.aParent.aType == 2){
			Manager_Pref.CZZ_Is_Show_Town_Tooltip.set(false);
		}
	}
}
