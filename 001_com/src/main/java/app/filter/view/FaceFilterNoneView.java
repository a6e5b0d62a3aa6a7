/*
 * Inflates the singing_face_filter_none layout and adds it as a child; the view has no fields or
 * methods beyond its constructor.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sm1.EverySing.R;

public class FaceFilterNoneView extends FrameLayout {

    public FaceFilterNoneView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.singing_face_filter_none, this, false);

        addView(view);
    }
}
