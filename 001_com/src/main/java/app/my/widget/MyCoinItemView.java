/*
 * Builds one row of the coin list. It inflates my_coin_item_layout, keeps its date, title and
 * point text views as public fields, and lets callers fill all three through setTexts.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyCoinItemView extends FrameLayout {
	public View rootView = null;
	public Context context = null;
	public TextView dateView = null;
	public TextView titleView = null;
	public TextView pointView = null;

	public MyCoinItemView(Context context) {
		super(context);

		this.context = context;

		rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_coin_item_layout, this, false);
		dateView = rootView.findViewById(R.id.my_star_item_date_textview);
		titleView = rootView.findViewById(R.id.my_star_item_title_textview);
		pointView = rootView.findViewById(R.id.my_star_item_point_textview);

		// The explicit MATCH_PARENT params replace whatever width and height the layout's root
		// declares, so the row fills this FrameLayout.
		addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * A null argument leaves that view's current text as it is, while an empty string clears it;
	 * for example setTexts(null, "Gift", "10") changes only the title and point.
	 */
	public void setTexts(String date, String title, String point) {
		if(date != null)
			dateView.setText(date);
		if(title != null)
			titleView.setText(title);
		if(point != null)
			pointView.setText(point);
	}
} //end class
