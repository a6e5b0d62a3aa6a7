/*
 * Builds one row of the recording list. It inflates listview_item_my_record_layout on a white
 * background and exposes each child view (thumbnail, blur overlay, type icon, title, artist, duet
 * type and style, date, duration, memo area) as a public field for callers to fill. The isMine
 * flag is stored as given and is not read inside this class. MyRecordThumbnailCallback works on
 * the same object, resizing thumbnailView and loading a blurred image into blurView once the image
 * size is known.
 */
package app.my.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class MyRecordItemView extends FrameLayout {
	public View rootView = null;
	public ImageView thumbnailView = null;
	public ImageView blurView = null;
	public ImageView typeView = null;
	public TextView titleView = null;
	public TextView artistView = null;
	public TextView duetTypeView = null;
	public TextView duetStyleView = null;
	public TextView dateView = null;
	public TextView durationView = null;
	public LinearLayout memoLayout = null;
	public TextView memoView = null;
	/**
	 * Set once from the constructor argument; false unless the caller passes true.
	 */
	public boolean isMine = false;

	public MyRecordItemView(Context context, boolean isMine) {
		super(context);

		this.isMine = isMine;

		// The layout is inflated against this view with attachToRoot false, so its root keeps the
		// layout params from its XML, and addView below attaches it with them.
		rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_item_my_record_layout, this, false);
		// The background is painted on the inflated root, not on this FrameLayout, so only the row
		// content is white.
		rootView.setBackgroundColor(Color.WHITE);
		addView(rootView);
		//녹음 썸네일
		thumbnailView = rootView.findViewById(R.id.listview_item_my_record_layout_thumbnail_imageview);
		//녹음 썸네일 블러
		blurView = rootView.findViewById(R.id.listview_item_my_record_layout_thumbnail_imageview_blur);
		//녹음 타입
		typeView = rootView.findViewById(R.id.listview_item_my_record_layout_record_type_imageview);
		//녹음 제목
		titleView = rootView.findViewById(R.id.listview_item_my_record_layout_title_textview);
		//녹음 아티스트
		artistView = rootView.findViewById(R.id.listview_item_my_record_layout_artist_textview);
		//녹음 듀엣 타입
		duetTypeView = rootView.findViewById(R.id.listview_item_my_record_layout_duet_type_textview);
		//녹음 듀엣 스타일
		duetStyleView = rootView.findViewById(R.id.listview_item_my_record_layout_duet_style_textview);
		//녹음 날짜
		dateView = rootView.findViewById(R.id.listview_item_my_record_layout_date_textview);
		//녹음 길이
		durationView = rootView.findViewById(R.id.listview_item_my_record_layout_duration_textview);
		//녹음 부가설명 레이어
		memoLayout = rootView.findViewById(R.id.listview_item_my_record_layout_memo_layout);
		//녹음 부가설명
		memoView = rootView.findViewById(R.id.listview_item_my_record_layout_memo_textview);
	}
}
