/*
 * Shows a circle image with a ring, a text and a "new" badge. The two setters switch the badge and
 * the ring between VISIBLE and GONE. imageView and textView are exposed for callers to fill.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class NewCircleView extends FrameLayout {

    public ImageView imageView = null;

    public ImageView circleImageView = null;

    public TextView textView = null;

    public ImageView newIconImageView = null;


    /* constructor */
    public NewCircleView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.new_circle_big_imageview, this, false);

        addView(view);

        this.imageView = (ImageView) view.findViewById(R.id.new_circle_image_imageview);
        this.circleImageView = (ImageView) view.findViewById(R.id.new_circle_circle_imageview);
        this.textView = (TextView) view.findViewById(R.id.new_circle_textview);
        this.newIconImageView = (ImageView) view.findViewById(R.id.new_circle_new_icon_imageview);
    }


    /* public functions */
    public void setInitalValuesNewIcon(boolean isNew) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space; the same holds for
        // the ring below.
        if (isNew) {
            newIconImageView.setVisibility(VISIBLE);
        } else {
            newIconImageView.setVisibility(GONE);
        }
    }

    public void setIvNewCircle(boolean isNew) {
        if (isNew) {
            circleImageView.setVisibility(VISIBLE);
        } else {
            circleImageView.setVisibility(GONE);
        }
    }
}
