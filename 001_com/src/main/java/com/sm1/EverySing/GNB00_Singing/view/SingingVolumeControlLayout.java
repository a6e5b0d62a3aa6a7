/*
 * Inflates a volume layout and keeps its root as volumeLayout, next to a map from Integer keys to
 * VolumeSeekBarLayout controls. MixTrack names three tracks: MR, Voice and Eco_Reverb.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.R;

import app.filter.view.VolumeSeekBarLayout;

import java.util.HashMap;
import java.util.Map;

public class SingingVolumeControlLayout extends FrameLayout
{
	public LinearLayout volumeLayout;
	public Map<Integer, VolumeSeekBarLayout> volumeControls;

	public SingingVolumeControlLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		volumeLayout = null;
		volumeControls = null;


		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View resultView = vi.inflate(R.layout.singing_sound_controller_volume_control_layout, this, false);
		addView(resultView);
		
		// The cast requires the inflated root to be a LinearLayout; any other root type throws
		// ClassCastException during construction.
		volumeLayout = (LinearLayout)resultView;
		
		// The map starts empty; nothing in this class adds entries to it.
		volumeControls = new HashMap<Integer, VolumeSeekBarLayout>();
	}
	
	public static enum MixTrack
	{
		MR,
		Voice,
		Eco_Reverb
	}
}
