/*
 * Shows a loading state made of a static image, a text from LSA2.Song.Filter1_1 and a downloading
 * image animated by an AnimationDrawable. startLoading hides the static image and text and starts
 * the animation. stopLoading hides the animated image and stops it, but leaves the static image
 * and text hidden.
 */
package app.filter.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.drawable.DialogLoadingDrawable;
import com.sm1.EverySing.R;

public class FaceLoadingView extends FrameLayout {

    public ImageView loadingImageView = null;

    public ImageView downloadingImageView = null;

    public TextView textView = null;

    public AnimationDrawable loadingDrawable = null;


    /* constructor */
    public FaceLoadingView(Context context) {
        super(context);

        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater from = (LayoutInflater) getContext().getSystemService("layout_inflater");
        View view = from.inflate(R.layout.singing_face_loading, this, false);
        this.loadingImageView = (ImageView) view.findViewById(R.id.singing_face_loading_imageview);
        this.textView = (TextView) view.findViewById(R.id.singing_face_loading_textview);
        this.downloadingImageView = (ImageView) view.findViewById(R.id.singing_face_loading_downloading_imageview);

        // Kept in a field so startLoading and stopLoading act on the same drawable the downloading
        // image displays.
        AnimationDrawable loadingDrawable = DialogLoadingDrawable.getInstance();
        this.loadingDrawable = loadingDrawable;
        this.downloadingImageView.setImageDrawable(loadingDrawable);

        this.textView.setText(LSA2.Song.Filter1_1.get());
        addView(view);
    }


    /* public functions */
    public void startLoading() {
        this.downloadingImageView.setVisibility(VISIBLE);
        this.loadingImageView.setVisibility(GONE);
        this.textView.setVisibility(GONE);

        this.loadingDrawable.start();
    }

    public void stopLoading() {
        this.downloadingImageView.setVisibility(GONE);

        this.loadingDrawable.stop();
    }
}
