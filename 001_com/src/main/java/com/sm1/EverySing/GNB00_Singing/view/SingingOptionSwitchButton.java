/*
 * Provides a two-state solo/duet selector. When singing is enabled, tapping the unselected label
 * slides both labels with a pair of animations. Each label is restyled as its animation starts and
 * gets new gravity as it ends, and the choice is then reported to a SoloDuetListener. Otherwise
 * the switch is hidden, a single mode label is shown and solo is forced. The constructor only
 * inflates the layout and fills the labels, so click handling and animations exist only after
 * setButtons runs, and soloSelected is the state both click handlers read and flip.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.LSA2;


public class SingingOptionSwitchButton extends FrameLayout
{
	/**
	 * The four animations stay null until setButtons(true) loads them; each gets a listener that
	 * restyles one label when it starts and repositions it when it ends.
	 */
	public Animation soloMoveRightAnim;
	public Animation duetMoveRightAnim;
	/**
	 * Starts false, so right after setButtons(true) only a tap on the solo label does anything; a
	 * duet tap is ignored until solo has been chosen once.
	 */
	public boolean soloSelected;
	public TextView soloText;
	public TextView duetText;
	public SoloDuetListener listener;
	public Animation duetMoveLeftAnim;
    public Animation soloMoveLeftAnim;
	public View switchView; 
	public FrameLayout buttonLayout;
	
	public TextView recordModeText;

	/**
	 * The layout is inflated with attachToRoot false and added explicitly, so switchView is this
	 * frame's child; the solo label and the record mode label both take their text from
	 * LSA2.Song.Setting4.
	 */
	public SingingOptionSwitchButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		switchView = null;
		buttonLayout = null;
		soloText = null;
		duetText = null;
		recordModeText = null;
		
		soloMoveRightAnim = null;
		duetMoveRightAnim = null;
		duetMoveLeftAnim = null;
		soloMoveLeftAnim = null;
		soloSelected = false;
		listener = null;
		
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		switchView = vi.inflate(R.layout.sing_option_main_layout_solo_duet_layout, this, false);
		buttonLayout = (FrameLayout)switchView.findViewById(R.id.sing_option_main_layout_solo_duet_layout_two_btn_layout);
		soloText = (TextView)switchView.findViewById(R.id.sing_option_main_layout_solo_textview);
		soloText.setText(LSA2.Song.Setting4.get());
		duetText = (TextView)switchView.findViewById(R.id.sing_option_main_layout_duet_textview);
		duetText.setText(LSA2.Song.Setting5.get());
		recordModeText = (TextView)switchView.findViewById(R.id.sing_option_main_layout_record_mode_textview);
		recordModeText.setText(LSA2.Song.Setting4.get());
		addView(switchView);
	}

	/**
	 * Each call reloads the animations and replaces the click and animation listeners rather than
	 * stacking new ones. With false, the listener is notified at once, so it must be registered
	 * through setOnSoloDuetChangedListener before this call or that solo event is not heard.
	 */
	public void setButtons(boolean isSinging)
	{
		if(isSinging){
			buttonLayout.setVisibility(View.VISIBLE);
			recordModeText.setVisibility(View.GONE);

			// Assigned before the animations are loaded below, which works because a tap can only
			// be handled after setButtons has returned.
			soloText.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					if (!soloSelected)
					{
						// Raises the solo label above the duet label in the FrameLayout's drawing
						// order so it stays on top while the two overlap during the slide.
						soloText.bringToFront();
						soloText.startAnimation(soloMoveRightAnim);
						duetText.startAnimation(duetMoveRightAnim);
						// The flag flips when the slide starts, not when it ends, so a repeated
						// solo tap during the slide is ignored while a duet tap can start the
						// reverse slide at once.
						soloSelected = true;
						// The listener hears true for solo.
						if (listener != null)
						{
							listener.onSwitchChanged(true);
						}
					}
				}
			});
			
			soloMoveRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.move_right_center);
			duetMoveRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.move_right_center_fast);
			duetMoveLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.move_left_center);
			soloMoveLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.move_left_center_fast);

			// Duet yields here: it takes the normal background, colour and text size as the slide
			// begins and is pinned to the right edge once it ends.
			duetMoveRightAnim.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation arg0)
				{
					duetText.setBackgroundResource(R.drawable.btn_mr_nor);
					duetText.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fo39_normal));
					duetText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_common_fo39_normal));
				}

				@Override
				public void onAnimationRepeat(Animation arg0)
				{
				}

				@Override
				public void onAnimationEnd(Animation arg0)
				{
					// If the label has no layout params yet, fresh wrap-content ones are created;
					// either way the gravity is set and the params are reapplied so the
					// FrameLayout lays the label out in its new place.
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)duetText.getLayoutParams();
					if (param == null)
					{
						param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						duetText.setLayoutParams(param);
					}
					param.gravity = Gravity.RIGHT;
					duetText.setLayoutParams(param);
				}

			});
			
			// Solo becomes the selected label: selected background, colour and size at the start,
			// centred when the slide finishes.
			soloMoveRightAnim.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation arg0)
				{
					soloText.setBackgroundResource(R.drawable.btn_mr_sel);
					soloText.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fo39_select));
					soloText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_common_fo39_select));
				}

				@Override
				public void onAnimationRepeat(Animation arg0)
				{
				}

				@Override
				public void onAnimationEnd(Animation arg0)
				{
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)soloText.getLayoutParams();
					if (param == null)
					{
						param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						soloText.setLayoutParams(param);
					}
					param.gravity = Gravity.CENTER;
					soloText.setLayoutParams(param);
				}

			});
			

			// Mirror of the solo handler: it acts only while solo is selected, brings duet to the
			// front, slides both labels left and reports false.
			duetText.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (soloSelected)
					{
						duetText.bringToFront();
						duetText.startAnimation(duetMoveLeftAnim);
						soloText.startAnimation(soloMoveLeftAnim);
						soloSelected = false;
						if (listener != null)
						{
							listener.onSwitchChanged(false);
						}
					}
				}
			});
			
			// Solo yields on the leftward slide: normal styling at the start, then LEFT gravity at
			// the end.
			soloMoveLeftAnim.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation arg0)
				{
					soloText.setBackgroundResource(R.drawable.btn_mr_nor);
					soloText.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fo39_normal));
					soloText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_common_fo39_normal));
				}

				@Override
				public void onAnimationRepeat(Animation arg0)
				{
				}

				@Override
				public void onAnimationEnd(Animation arg0)
				{
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)soloText.getLayoutParams();
					if (param == null)
					{
						param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						soloText.setLayoutParams(param);
					}
					param.gravity = Gravity.LEFT;
					soloText.setLayoutParams(param);
				}

			});
			
			// Duet becomes selected: selected styling, then CENTER gravity, matching what solo
			// gets on the rightward slide.
			duetMoveLeftAnim.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation arg0)
				{
					duetText.setBackgroundResource(R.drawable.btn_mr_sel);
					duetText.setTextColor(Tool_App.getCompatColor(getContext(), R.color.font_common_fo39_select));
					duetText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.font_common_fo39_select));
				}

				@Override
				public void onAnimationRepeat(Animation arg0)
				{
				}

				@Override
				public void onAnimationEnd(Animation arg0)
				{
					FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)duetText.getLayoutParams();
					if (param == null)
					{
						param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						duetText.setLayoutParams(param);
					}
					param.gravity = Gravity.CENTER;
					duetText.setLayoutParams(param);
				}

			});
		}else{
			// Only the single record mode is offered; solo is forced
			recordModeText.setVisibility(View.VISIBLE);
			// Tapping the lone mode label only shows a toast with the LSA2.Song.Setting10 text; it
			// never changes the selection.
			recordModeText.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					JMProject_AndroidApp.toast(LSA2.Song.Setting10.get());
				}
			});
			buttonLayout.setVisibility(View.GONE);
			// Because this forces soloSelected to true, a later setButtons(true) starts with a
			// duet tap working straight away and a solo tap ignored.
			soloSelected = true;
			if (listener != null)
			{
				listener.onSwitchChanged(true);
			}
		}
	}
	
	/**
	 * Replaces any earlier listener; null turns notifications off, since every notifying call
	 * checks for null first.
	 */
	public void setOnSoloDuetChangedListener(SoloDuetListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Told the new choice: true for solo, false for duet.
	 */
	public static interface SoloDuetListener
	{
		void onSwitchChanged(boolean isSolo);
	}
}
