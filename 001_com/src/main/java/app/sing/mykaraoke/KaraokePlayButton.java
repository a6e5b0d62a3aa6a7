/*
 * Builds the My karaoke sing button as a FrameLayout. It takes the full parent width, inflates its
 * own layout, sets a fixed label and gives the inner button layout a KaraokeStartClickListener
 * that is built around this button.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

/**
 * My 노래방 '노래하기' 버튼 View class.
 */
public class KaraokePlayButton extends FrameLayout {
    public Context context = null;
    public View rootView = null;

    public LinearLayout buttonLayout = null;
    public TextView buttonTextView = null;

    /**
     * Constructor
     *
     * @param context 상위 Context.
     */
    public KaraokePlayButton(Context context) {
        super(context);

        this.context = context;
        this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false keeps the XML layout params, and the view is added
        // exactly once by the explicit addView that follows.
        this.rootView = inflater.inflate(R.layout.sing_mysong_karaoke_play_button_layout, this, false);
        this.addView(this.rootView);

        buttonLayout = (LinearLayout) this.rootView.findViewById(R.id.common_button_type4_btn1_layout);
        // The listener sits on the inner layout, so only taps inside the inflated button area fire
        // it, not taps on the outer FrameLayout.
        buttonLayout.setOnClickListener(new KaraokeStartClickListener(this));

        buttonTextView = (TextView) this.rootView.findViewById(R.id.common_button_type4_btn1_layout_textview);
        // This label is set after inflation, so it replaces any text that the layout file gives
        // the view.
        buttonTextView.setText("노래하기");
    }
}
