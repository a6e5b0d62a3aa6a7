/*
 * Builds one radio-group row for a punch in/out song option on top of CommonRadioGroupItemParent.
 * createView must run before the other overrides, which use the views it sets. The selected state
 * is the radio ImageView's selected flag, which also picks the title colour.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PunchInOutSongOptionView extends CommonRadioGroupItemParent {

    /**
     * Carries the title shown by setRadioButtonData; the no-arg constructor leaves it null.
     */
    public static class Option {

        public String mTitle = null;

        public Option() {
        }

        public Option(String title) {
            this.mTitle = title;
        }
    }

    public View itemView = null;
    public ImageView radioButton = null;
    public TextView titleTextView = null;


    /* constructor */
    public PunchInOutSongOptionView(Context context) {
        super(context);
    }


    /* override functions */
    @Override
    public void createView() {
        // The FrameLayout wrapper is set first because inflate uses getView() as its parent.
        setView(new FrameLayout(getContext()));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemView = inflater.inflate(R.layout.punch_in_out_song_option, (ViewGroup) getView(), false);

        this.radioButton = (ImageView) this.itemView.findViewById(R.id.punch_in_out_song_option_radiobutton);
        this.titleTextView = (TextView) this.itemView.findViewById(R.id.punch_in_out_song_option_textview);

        ((FrameLayout) getView()).addView(this.itemView);
    }

    @Override
    public boolean getRadioButtonState() {
        return this.radioButton.isSelected();
    }

    @Override
    public void setRadioButtonData(Object radioButtonData) {
        // Any data that is not an Option throws ClassCastException at this cast.
        Option option = (Option) radioButtonData;
        this.titleTextView.setText(option.mTitle);
    }

    @Override
    public boolean setRadioButtonState(boolean isSelected) {
        this.radioButton.setSelected(isSelected);
        if (isSelected) {
            this.titleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.singing_punch_in_out_radio_text_p));
        } else {
            this.titleTextView.setTextColor(Tool_App.getCompatColor(getContext(), R.color.singing_punch_in_out_radio_text_n));
        }

        // Returns the state read back from the radio button after setting it.
        return this.radioButton.isSelected();
    }
}
