/*
 * A compound view that lets the user nudge a voice sync offset in milliseconds with a down and an
 * up button, and writes every new value straight into the studio player. Each button gets its own
 * RepeatingSyncTouchListener. A tap moves the offset by 10, and a long press starts a
 * self-reposting run loop that moves it by 20 every 80 ms until the finger lifts or the gesture is
 * cancelled. setOnSyncChangedListener must be called with a SingResultsPlayListener before setSync
 * can reach the player.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.SingResultsPlayParent;
import com.sm1.EverySing.R;

import app.sing.callback.SingResultsPlayListener;
import app.filter.listener.FilterCallback;
import app.util.text.StringUtils;

public class SingingMixstudioVoiceSyncController extends FrameLayout
{
	public TextView titleView = null;
	public ImageView downButton = null;
	public ImageView upButton = null;
	public TextView syncTextView = null;

	/**
	 * Milliseconds, shown divided by 1000; it may go negative and nothing here bounds it.
	 */
	public int sync = 0;
	
	public FilterCallback syncChangedListener = null;
	
	public SingingMixstudioVoiceSyncController(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.singing_mixing_voice_sync_layout, this, false);
		this.addView(rootView);
		
		this.titleView = (TextView)rootView.findViewById(R.id.singing_mixing_voice_sync_title_textview);
		
		this.downButton = (ImageView)rootView.findViewById(R.id.singing_mixing_voice_sync_down_imageview);
		this.downButton.setOnTouchListener(new RepeatingSyncTouchListener(SyncDirection.Left));
		
		this.upButton = (ImageView)rootView.findViewById(R.id.singing_mixing_voice_sync_up_imageview);
		this.upButton.setOnTouchListener(new RepeatingSyncTouchListener(SyncDirection.Right));
		
		this.syncTextView = (TextView)rootView.findViewById(R.id.singing_mixing_voice_sync_textview);
	}
	
	public int getCurrentSync()
	{
		return this.sync;
	}
	
	public String getTimingText()
	{
		StringBuilder builder = StringUtils.newBuilderWithString((this.sync < 0) ? "- " : " ");
		// For sync = -1250 this gives "- 1.25s", and for 30 it gives " 0.03s"; String.format uses
		// the default locale, so the decimal mark may differ.
		return StringUtils.concatPair(builder.append(String.format("%.2f", Float.valueOf(Math.abs((float)this.sync / 1000f)))).toString(), "s");
	}
	
	public void setOnSyncChangedListener(FilterCallback listener)
	{
		this.syncChangedListener = listener;
	}
	
	public void setSync(int sync)
	{
		this.sync = sync;
		this.syncTextView.setText(this.getTimingText());
		
		if(this.syncChangedListener != null)
		{
			// The listener is used only to reach its studio, so any other FilterCallback type
			// makes this cast throw; without a listener the label still updates but the player
			// does not.
			SingResultsPlayParent studio = ((SingResultsPlayListener) this.syncChangedListener).studio;
			studio.player.setEffectDelay(studio.trackKey, sync);
		}
	}
	
	public void setTitleText(String title)
	{
		this.titleView.setText(title);
	}
	
	public enum SyncDirection
	{
		Left,
		Right
	}
	
	public class RepeatingSyncTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, Runnable
	{
		public SyncDirection direction = null;
		public GestureDetector gestureDetector = null;
		public boolean repeating = false;
		
		public RepeatingSyncTouchListener(SyncDirection direction)
		{
			this.gestureDetector = new GestureDetector(SingingMixstudioVoiceSyncController.this.getContext(), this);
			this.direction = direction;
			this.repeating = false;
		}
		
		@Override
		public void onLongPress(MotionEvent e)
		{
			super.onLongPress(e);
			// Set before posting so the first run sees it and keeps going.
			this.repeating = true;
			JMProject_AndroidApp.post(this);
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent e)
		{
			if(this.direction == SyncDirection.Left)
			{
				// A tap moves by 10 ms, half of one repeat step.
				setSync(SingingMixstudioVoiceSyncController.this.sync - 10);
			}
			else
			{
				setSync(SingingMixstudioVoiceSyncController.this.sync + 10);
			}
			
			return true;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Fed first so the tap and long-press callbacks run before the action switch below.
			this.gestureDetector.onTouchEvent(event);
			
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
				{
					if(this.direction == SyncDirection.Left)
					{
					
					}
					else
					{
					
					}
					
					break;
				}
				
				case MotionEvent.ACTION_UP:
				{
					// Clearing the flag ends the loop at its next run, which then does not post
					// itself again.
					this.repeating = false;
					
					if(this.direction == SyncDirection.Left)
					{
					
					}
					else
					{
					
					}
					
					break;
				}
			
				case MotionEvent.ACTION_MOVE:
				{
					if(this.direction == SyncDirection.Left)
					{
					
					}
					else
					{
					
					}
					
					break;
				}
			
				case MotionEvent.ACTION_CANCEL:
				{
					this.repeating = false;
					
					if(this.direction == SyncDirection.Left)
					{
					
					}
					else
					{
					
					}
					
					break;
				}
			}
			
			// Always consumes the event, so the button's own click handling never runs.
			return true;
		}

		@Override
		public void run()
		{
			if(this.repeating)
			{
				if(this.direction == SyncDirection.Left)
				{
					setSync(SingingMixstudioVoiceSyncController.this.sync - 20);
				}
				else
				{
					setSync(SingingMixstudioVoiceSyncController.this.sync + 20);
				}

				// At 20 ms per 80 ms, holding for one second moves the offset by about 250 ms.
				JMProject_AndroidApp.postDelayed(this, 80);
			}
		}
	}
	
}
