/*
 * A compound view holding a title, a detail line and a toggle that switches the MR track on or
 * off. Owners read the state with getMrOnOffToggleChecked, change it with setMrOnOffToggleChecked
 * and hear user changes through setMrOnOffToggleClickListener. Only setMrOnOffToggleChecked ties
 * the detail line to the toggle, hiding it while checked.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonToggle;
import com.sm1.EverySing.R;

import app.util.text.StringUtils;

public class SingingMixstudioMROnOffController extends FrameLayout
{
    public TextView titleView = null;
    public TextView detailView = null;
    public CommonToggle toggle = null;

    public SingingMixstudioMROnOffController(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.singing_mixing_audio_mr_onoff_layout, this, false);
        addView(rootView);

        titleView = (TextView) rootView.findViewById(R.id.singing_mixing_audio_mr_onoff_title);
        // Each helper call gets a string entry, the view found just before and the next id, and
        // its return is cast, so the layout must put a TextView and a CommonToggle under these
        // ids.
        detailView = (TextView) StringUtils.setTextAndFindView(LSA2.Song.Mixing_Studio14_4, titleView, rootView, R.id.singing_mixing_audio_mr_onoff_detail);
        toggle = (CommonToggle) StringUtils.setTextAndFindView(LSA2.Song.Mixing_Studio14_3, detailView, rootView, R.id.singing_mixing_audio_mr_onoff_toggle);
        // Unchecks through the toggle directly, so the detail line keeps the visibility set in the
        // layout.
        toggle.setToggleCheck(false);
    }

    public boolean getMrOnOffToggleChecked()
    {
        return toggle.isChecked();
    }

    public void setMrOnOffToggleChecked(boolean isChecked)
    {
        toggle.setToggleCheck(isChecked);

        if(isChecked)
        {
            detailView.setVisibility(GONE);
        }
        else
        {
            detailView.setVisibility(VISIBLE);
        }
    }

    public void setMrOnOffToggleClickListener(CompoundButton.OnCheckedChangeListener listener)
    {
        // A null listener is ignored, so this method cannot clear a listener set earlier.
        if(listener != null)
        {
            toggle.setOnCheckedChangeListener(listener);
        }
    }
}
