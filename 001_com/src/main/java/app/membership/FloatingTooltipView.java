/*
 * Custom view that inflates a floating button with an optional tooltip bubble and sets both up
 * from a type code and a show flag given at construction. Type 1 or 2 picks the button icon and
 * the tooltip message, while type 0 or below hides both. Clicking the bubble hides it through
 * TooltipCloseClickListener, and clicking the button opens a screen through
 * TooltipButtonClickListener. Both listeners read aType from this view at click time.
 */
package app.membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sm1.EverySing.R;

public class FloatingTooltipView extends RelativeLayout {
	public ConstraintLayout rootLayout = null;
	public LinearLayout tooltipLayout = null;
	public TextView tooltipText = null;
	public ImageView floatingButton = null;
	public int aType = 0; // 0 == no button, 1 == feed, 2 == town
	public boolean aIsShowTooltip = false;

	public Context context;

	public FloatingTooltipView(Context context, int aType, boolean aIsShowTooltip) {
		super(context);
		this.context = context;
		this.aType = aType;
		this.aIsShowTooltip = aIsShowTooltip;

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and attached below with addView, so the inflater applies no
		// layout params from the XML root.
		this.rootLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.layout_floating_tooltip, null, false);
		this.tooltipLayout = (LinearLayout) this.rootLayout.findViewById(R.id.ll_root_tooltip);
		this.tooltipText = (TextView) this.rootLayout.findViewById(R.id.tv_root_tooltip);
		this.floatingButton = (ImageView) this.rootLayout.findViewById(R.id.root_floating_button);
		this.addView(this.rootLayout);

		// Any positive type other than 1 or 2 shows the button with the layout's default image and
		// leaves the tooltip text unset.
		if(this.aType > 0){
			this.floatingButton.setVisibility(View.VISIBLE);
			if(this.aType == 1){
				this.floatingButton.setImageResource(R.drawable.icon_floating_follow);
			}else if(this.aType == 2){
				this.floatingButton.setImageResource(R.drawable.icon_flating_club);
			}
			if(aIsShowTooltip){
				if(this.aType == 1){
					this.tooltipText.setText(context.getResources().getString(R.string.feed_follow_star_floating_meesage));
				}else if(this.aType == 2){
					this.tooltipText.setText(context.getResources().getString(R.string.town_club_floating_message));
				}
				this.tooltipLayout.setVisibility(View.VISIBLE);
			}else{
				this.tooltipLayout.setVisibility(View.GONE);
			}
		}else{
			this.floatingButton.setVisibility(View.GONE);
			this.tooltipLayout.setVisibility(View.GONE);
		}

		// Listeners are attached even when both views are GONE.
		this.tooltipLayout.setOnClickListener(new TooltipCloseClickListener(this));
		this.floatingButton.setOnClickListener(new TooltipButtonClickListener(this));
	}
}
