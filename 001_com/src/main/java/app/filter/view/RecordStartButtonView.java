/*
 * Shows a button text and a bottom line image inflated from record_start_button_layout. setBtnText
 * ignores null and keeps the previous text. bottomLine is exposed but not changed here.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class RecordStartButtonView extends FrameLayout {

    public TextView buttonTextView = null;

    public ImageView bottomLine;

    public RecordStartButtonView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.record_start_button_layout, this, false);

        addView(view);

        this.buttonTextView = (TextView) view.findViewById(R.id.posting_duetjoin_layout_btn_textview);
        this.bottomLine = (ImageView) view.findViewById(R.id.posting_duetjoin_layout_bottom_line);
    }


    /* public functions */
    public void setBtnText(String str) {
        if (str != null) {
            this.buttonTextView.setText(str);
        }
    }
}
