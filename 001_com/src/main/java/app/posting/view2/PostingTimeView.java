/*
 * Builds a full-width horizontal row showing a posting's date, its privacy label and a more
 * button. The constructor inflates the row and forces the time text and divider visible. The
 * setters then fill the date, map the privacy setting to a label, and attach the more-button
 * listener directly to its image view.
 */
package app.posting.view2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;

public class PostingTimeView extends LinearLayout {

	public TextView timeTextView = null;
	public TextView privateTextView = null;
	public OpacityImageView moreImageView = null;
	public ImageView dividerImageView = null;

	public PostingTimeView(Context context) {
		super(context);
		// Orientation, size and background are set in code here, on this container, rather than
		// taken from the inflated layout's root.
		setOrientation(HORIZONTAL);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.pale_lavender));

		View layout = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.posting_time_and_private_and_more_layout, this, false);
		addView(layout);

		timeTextView = (TextView) layout.findViewById(R.id.posting_date_and_private_and_more_layout_time_textview);
		privateTextView = (TextView) layout.findViewById(R.id.posting_time_and_private_and_more_layout_private_textview);
		moreImageView = (OpacityImageView) layout.findViewById(R.id.posting_time_and_private_and_more_layout_more_imageview);
		dividerImageView = (ImageView) layout.findViewById(R.id.posting_time_and_private_and_more_layout_divider);

		timeTextView.setVisibility(VISIBLE);
		dividerImageView.setVisibility(VISIBLE);
	}

	public void setDateTextView(String dateTime) {
		timeTextView.setText(dateTime);
	}

	public void setPrivateTextView(E_UserPosting_PrivacySetting privacySetting) {
		String privateText;
		// The label is chosen by enum ordinal, so reordering E_UserPosting_PrivacySetting changes
		// which text shows. Ordinals 0, 1 and 3 have their own text, and every other ordinal,
		// including 2, gets Posting1. A null setting throws NullPointerException here.
		switch (privacySetting.ordinal()) {
			case 0:
				privateText = LSA2.Detail.Posting4.get();
				break;
			case 1:
				privateText = LSA2.Detail.Posting2.get();
				break;
			case 3:
				privateText = LSA2.Detail.Posting3.get();
				break;
			default:
				privateText = LSA2.Detail.Posting1.get();
				break;
		}
		privateTextView.setText(privateText);
	}

	public void setMoreOnclickListener(OnClickListener onClickListener) {
		moreImageView.setOnClickListener(onClickListener);
	}
}
