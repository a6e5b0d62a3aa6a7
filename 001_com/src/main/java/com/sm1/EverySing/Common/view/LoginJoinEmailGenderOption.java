/*
 * Provides one radio-style row for a radio group, shown as an image whose selected state is the
 * radio state, next to a title. createView builds a FrameLayout root and inflates the row into it.
 * The view fields stay null until then, so createView has to run before any state or data call.
 * setRadioButtonData fills the title and installs the item's click listener on the row.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class LoginJoinEmailGenderOption extends CommonRadioGroupItemParent<LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem, FrameLayout> {

    public View mView = null;

    public ImageView mRadioImageView = null;
    public TextView mTvRadioTitle = null;

    public LoginJoinEmailGenderOption() {
    }

    /**
     * Data for one row: the displayed title and an optional click listener that setRadioButtonData
     * hands to the row's view.
     */
    public static class LoginJoinEmailGenderOptionItemLayoutItem {

        public String mTitle = null;
        public View.OnClickListener aClickListener;

        public LoginJoinEmailGenderOptionItemLayoutItem() {}

        public LoginJoinEmailGenderOptionItemLayoutItem(String mTitle) {
            this.mTitle = mTitle;
        }
        public LoginJoinEmailGenderOptionItemLayoutItem(String mTitle, View.OnClickListener aClickListener) {
            this.mTitle = mTitle;
            this.aClickListener = aClickListener;
        }


    }
    /**
     * Inflates with attachToRoot false and adds the result to the FrameLayout that createView set
     * just before, so getView must already be non-null here.
     */
    private void initView() {

        mView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.login_join_email_gender_option, getView(), false);

        mRadioImageView = (ImageView) mView.findViewById(R.id.club_manage_change_leader_user_list_radiobutton);
        mTvRadioTitle = (TextView) mView.findViewById(R.id.club_manage_join_option_radio_title_textview);

        getView().addView(mView);
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getContext()));
        initView();
    }

    /**
     * The radio state is not stored separately; it is read back from the image view's selected
     * flag, which also drives any selector drawable on it.
     */
    @Override
    public boolean getRadioButtonState() {

        return mRadioImageView.isSelected();
    }

    /**
     * Returns the selected flag as read after setting it, so callers get the state the view
     * actually holds.
     */
    @Override
    public boolean setRadioButtonState(boolean aBoolean) {

        mRadioImageView.setSelected(aBoolean);
        return mRadioImageView.isSelected();
    }

    /**
     * A null listener in the item is passed through unchanged to setOnViewClickListener.
     */
    @Override
    public void setRadioButtonData(LoginJoinEmailGenderOptionItemLayoutItem dataItem) {
        mTvRadioTitle.setText(dataItem.mTitle);
        setOnViewClickListener(dataItem.aClickListener);
    }

    public LoginJoinEmailGenderOption(Context context) {
        super(context);
    }


}
