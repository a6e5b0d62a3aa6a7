/*
 * Radio-group row that shows one club join option. createView builds a FrameLayout root, inflates
 * the row into it and keeps the radio image and two text views in fields. setRadioButtonData then
 * fills the texts from a JoinOptionData, and the radio image's selected flag serves as the row's
 * on/off state. createView must run before the other overrides, because they use the fields it
 * assigns and would throw NullPointerException on null.
 */
package app.town.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;

public class ClubJoinOptionItem extends CommonRadioGroupItemParent {
    public View itemView = null;

    public ImageView radioButton = null;

    public TextView titleText = null;

    public TextView subInfoText = null;

    public ClubJoinOptionItem(Context context) {
        super(context);
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getContext()));
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the root only supplies layout params here; the inflated row is
        // added to the root by hand at the end of this method.
        this.itemView = vi.inflate(R.layout.club_manage_join_option_item_list, (ViewGroup) getView(), false);

        radioButton = this.itemView.findViewById(R.id.club_manage_change_leader_user_list_radiobutton);

        this.titleText = (TextView) this.itemView.findViewById(R.id.club_manage_join_option_radio_title_textview);
        this.subInfoText = (TextView) this.itemView.findViewById(R.id.club_manage_join_option_radio_subinfo_textview);

        ((FrameLayout) getView()).addView(itemView);
    }

    @Override
    public void setRadioButtonData(Object data) {
        // The data must be a JoinOptionData; any other type throws ClassCastException here.
        JoinOptionData option = (JoinOptionData)data;
        this.titleText.setText(option.mTitle);
        this.subInfoText.setText(option.mSubInfo);
    }

    @Override
    public boolean setRadioButtonState(boolean bOn) {
        radioButton.setSelected(bOn);
        return radioButton.isSelected();
    }


    @Override
    public boolean getRadioButtonState() {
        return radioButton.isSelected();
    }

    /**
     * Holds the title and sub-info strings that setRadioButtonData puts into the two text views.
     */
    public static class JoinOptionData {
        public String mTitle = null;
        public String mSubInfo = null;

        public JoinOptionData(String mTitle, String mSubInfo) {
            this.mTitle = mTitle;
            this.mSubInfo = mSubInfo;
        }
    }
}
