/*
 * Resizes and decorates a recording row's thumbnail once the image size is known. It holds the
 * MyRecordItemView and the SNUserRecorded it shows, and acts only when the image is not vertical.
 */
package app.my.widget;

import android.content.Context;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

public class MyRecordThumbnailCallback implements Manager_Glide.SizeReadyCallback {

	public final MyRecordItemView itemView;
	public final SNUserRecorded recorded;

	public MyRecordThumbnailCallback(MyRecordItemView itemView, SNUserRecorded recorded) {
		super();
		this.itemView = itemView;
		this.recorded = recorded;
	}

	@Override
	public void onSizeReady(boolean onVertical, int width, int height) {
		Context context = itemView.getContext();
		// For a vertical image nothing is changed, so the thumbnail keeps its layout size and no
		// blurred copy is loaded.
		if(!onVertical) {
			// 80 dp turned into pixels; at a density of 2.0 this gives 160 px for both sides,
			// making a square.
			int size = (int)((context.getResources().getDisplayMetrics().density * 80));
			itemView.thumbnailView.getLayoutParams().width = size;
			itemView.thumbnailView.getLayoutParams().height = size;

			// The blurred song image goes into blurView, while thumbnailView keeps whatever image
			// the caller set.
			Manager_Glide.getInstance().loadImage(itemView.blurView, Tool_App.getSongImageUrl(recorded.mSong), new jp.wasabeef.glide.transformations.BlurTransformation(itemView.getContext()));
		}
	}
}
