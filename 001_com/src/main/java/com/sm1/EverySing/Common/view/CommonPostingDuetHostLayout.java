/*
 * Posting row for a duet host, built on CommonPostingParentLayout. Construction inflates the duet
 * host layout, looks up an event badge, and makes the parent's duet icon and label visible.
 * setPartData writes the duet part name into the right nickname view and shows a second part label
 * only when one is produced.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.structure.SNDuet;

public class CommonPostingDuetHostLayout extends CommonPostingParentLayout {

	public CommonPostingDuetHostLayout(Context context) {
		super(context);
		mContext = context;
		createView();
	}

	public CommonPostingDuetHostLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		createView();
	}

	public CommonPostingDuetHostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		createView();
	}

	public CommonPostingDuetHostLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		createView();
	}

	public Context mContext = null;

	public TextView mTvEventBadge = null;

	public void createView() {
		super.createView(R.layout.listview_item_posting_total_duet_host_layout);
		if(mRootLayout != null) {
			mTvEventBadge = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_event_textview);
		}

		// These duet views come from the parent and are shown even when mRootLayout was not found,
		// so the parent must already have set them.
		mDuetImageView.setVisibility(View.VISIBLE);
		mDuetTextView.setVisibility(View.VISIBLE);
	}

	private void setUser2PartName(String singerName2) {
		// A null label hides the sub text entirely instead of leaving old text visible.
		if (singerName2 != null) {
			mRightSubTextView.setVisibility(VISIBLE);
			mRightSubTextView.setText(singerName2);
		} else {
			mRightSubTextView.setVisibility(GONE);
		}
	}

	public void setPartData(SNDuet snDuet, E_SongPartDisplayType userPartDisplayType) {
		// With a null duet nothing changes, so both views keep their earlier values.
		if(snDuet != null) {
			mRightNicknameTextView.setText(Tool_App.getDuetPartName(snDuet));
			setUser2PartName(Tool_App.getDuetPartLabel(snDuet, userPartDisplayType));
		}
	}
}
