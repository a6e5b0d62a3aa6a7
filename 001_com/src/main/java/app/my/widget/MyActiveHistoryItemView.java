/*
 * Builds one row of the activity history list. It inflates my_active_history_item_layout into this
 * FrameLayout and exposes its image, text and time views as public fields, which callers fill in
 * directly.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyActiveHistoryItemView extends FrameLayout {
	public View rootView = null;
	public ImageView imageView = null;
	public TextView textView = null;
	public TextView timeView = null;

	public MyActiveHistoryItemView(Context context) {
		super(context);

		// Inflating with this as parent but attachToRoot false lets the root get layout params
		// built from its XML attributes; addView below then attaches it with those params.
		rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_active_history_item_layout, this, false);
		addView(rootView);

		imageView = rootView.findViewById(R.id.my_active_history_item_imageview);
		textView = rootView.findViewById(R.id.my_active_history_item_textview);
		timeView = rootView.findViewById(R.id.my_active_history_item_time_textview);
	}
}
