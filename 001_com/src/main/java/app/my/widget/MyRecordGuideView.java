/*
 * Shows a guide message with a close button. The constructor inflates layout_my_record_guide, puts
 * the given message into its text view and keeps the close image as a field; callers then attach
 * the close action through setCloseClickListener.
 */
package app.my.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyRecordGuideView extends FrameLayout {
	public Context context = null;
	public View contentView = null;
	public TextView textView = null;
	public ImageView closeView = null;
	public String message = "";
	

	public MyRecordGuideView(final Context context, String str) {
		super(context);
		this.context = context;
		// The message is stored first so the text view set below shows it straight away.
		this.message = str;
		contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(R.layout.layout_my_record_guide, this, false);
		addView(contentView);
		
		if(contentView != null) {
			textView = (TextView)contentView.findViewById(R.id.layout_my_record_guide_txt);
			closeView = (ImageView)contentView.findViewById(R.id.layout_my_record_guide_closed);
			textView.setText(message);
		}
	}

	/**
	 * Relies on the constructor having found the close image; this only passes the listener on and
	 * does not dismiss or remove the view itself.
	 */
	public void setCloseClickListener(OnClickListener onClickListener) {
		closeView.setOnClickListener(onClickListener);
	}
}
