/*
 * Shows a fixed warning message. The constructor inflates a layout, sets its warning text from
 * LSA2.Detail.Posting42 and adds it as the only child. There are no setters, so the text stays as
 * it was set at construction.
 */
package app.posting.view2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

public class PostingSecretInfoView extends FrameLayout {
	
	public PostingSecretInfoView(Context context) {
		super(context);
		
		View layout = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.posting_secret_info_layout, this, false);
		TextView warningTextView = (TextView) layout.findViewById(R.id.posting_secret_info_layout_warning_textview);
		warningTextView.setText(LSA2.Detail.Posting42.get());
		addView(layout);
	}
}
