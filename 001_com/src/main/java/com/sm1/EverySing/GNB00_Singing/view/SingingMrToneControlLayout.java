/*
 * A compound view that picks an MR tone offset from -3 to +3. Three key images on the left side
 * map to -3, -2 and -1, three on the right map to +1, +2 and +3, and the centre image stands for
 * 0. A key click clears every selection, selects the clicked image, stores its value in offset,
 * refreshes the centre marker and tells toneListener. The centre, plus and minus views get
 * listener classes built with this layout, and the static helpers take the layout as an argument
 * to change its offset or selection or to show a limit toast.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;

import app.filter.view.MrToneClickListener;
import app.filter.view.ToneDownClickListener;
import app.filter.view.ToneUpClickListener;

public class SingingMrToneControlLayout extends FrameLayout
{
	public OpacityImageView minusButton = null;
	public OpacityImageView plusButton = null;
	
	/**
	 * Indexed [ToneSide ordinal][key], the key index being the order in which the image was added
	 * to that side's layout.
	 */
	public ImageView[][] keyImages = null;
	public LinearLayout[] keyLayouts = null;
	public ImageView centerSelectImage = null;
	public int offset = 0;
	public int keyCount = 3;
	/**
	 * Key clicks whose offset has a larger absolute value than this are ignored.
	 */
	public int toneRange = 3;

	public OnToneChangedListener toneListener = null;

	public SingingMrToneControlLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.singing_sound_controller_key_control_layout, this, false);
		this.addView(rootView);
		
		View centerImageView = rootView.findViewById(R.id.singing_sound_controller_key_control_layout_center_imageview);
		centerImageView.setOnClickListener(new MrToneClickListener(this));

		this.centerSelectImage = (ImageView)rootView.findViewById(R.id.singing_sound_controller_key_control_layout_center_select_imageview);

		this.keyLayouts = new LinearLayout[ToneSide.values().length];

		this.minusButton = (OpacityImageView)rootView.findViewById(R.id.singing_sound_controller_key_control_layout_minus_imageview);
		this.plusButton = (OpacityImageView)rootView.findViewById(R.id.singing_sound_controller_key_control_layout_plus_imageview);

		this.keyLayouts[ToneSide.Left.ordinal()] = (LinearLayout)rootView.findViewById(R.id.singing_sound_controller_key_control_layout_minus_layout);
		this.keyLayouts[ToneSide.Right.ordinal()] = (LinearLayout)rootView.findViewById(R.id.singing_sound_controller_key_control_layout_plus_layout);
		this.minusButton.setOnClickListener(new ToneDownClickListener(this));
		this.plusButton.setOnClickListener(new ToneUpClickListener(this));

		setMrToneImages(3);
	}
	
	//음 이미지 설정
	private void setMrToneImages(int keyCount)
	{
		// 이미지 초기화
		this.keyCount = keyCount;
		this.keyImages = new ImageView[ToneSide.values().length][this.keyCount];
		
		float parentWidth = this.getContext().getResources().getDimension(R.dimen.singing_sound_controller_key_control_layout_key_layout_width);
		float keyWidth = this.getContext().getResources().getDimension(R.dimen.singing_sound_controller_key_control_layout_key_imageview_width_height);
		// keyCount must be at least 2, since spacing divides by keyCount - 1; for example a 100 px
		// parent with three 20 px keys gives (100 - 60) / 2 = 20 px gaps.
		float spacing = (parentWidth - (this.keyCount * keyWidth)) / (this.keyCount - 1);

		// 음 표시
		for(int j = 0; j < this.keyCount; j++)
		{
			for(int i = 0; i < ToneSide.values().length; i++)
			{
				this.keyImages[i][j] = new ImageView(this.getContext());
				this.keyImages[i][j].setImageResource(R.drawable.ic_key_selector);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)keyWidth, (int)keyWidth);

				if(j != 0)
				{
					params.leftMargin = (int)spacing;
				}

				final int side = i;
				final int key = j;

				// Views are added without removing earlier ones; the constructor is the only
				// caller.
				this.keyLayouts[i].addView(this.keyImages[i][j], params);

				this.keyImages[i][j].setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						int offsetValue = 0;

						if(side == ToneSide.Left.ordinal())
						{
							// With keyCount 3 the left keys 0, 1 and 2 give -3, -2 and -1.
							offsetValue = key - SingingMrToneControlLayout.this.keyCount;
						}
						else
						{
							// The right keys 0, 1 and 2 give +1, +2 and +3.
							offsetValue = key + 1;
						}

						// Clicking the key already selected does nothing and does not notify the
						// listener.
						if(offsetValue != SingingMrToneControlLayout.this.offset)
						{
							if(Math.abs(offsetValue) > SingingMrToneControlLayout.this.toneRange) 		// 음역 가장자리를 벗어나는 곳 클릭
							{
								return;
							}

							// This also sets offset to 0 and shows the centre marker; both are
							// overwritten just below.
							resetSelection(SingingMrToneControlLayout.this);

							arg0.setSelected(true);
							SingingMrToneControlLayout.this.offset = offsetValue;

							updateCenterSelect();

							// The listener hears the new offset.
							if(SingingMrToneControlLayout.this.toneListener != null)
							{
								SingingMrToneControlLayout.this.toneListener.onToneChanged(SingingMrToneControlLayout.this.offset);
							}
						}
					}
				});

			}
		}
	}

	public static int incrementOffset(SingingMrToneControlLayout layout)
	{
		// Post-increment returns the old value, so offset 2 returns 2 and leaves 3; key images and
		// the centre marker are not updated here.
		return layout.offset++;
	}

	public static int decrementOffset(SingingMrToneControlLayout layout)
	{
		return layout.offset--;
	}

	public static void resetSelection(SingingMrToneControlLayout layout)
	{
		for(int key = 0; key < layout.keyCount; key++)
		{
			for(int i = 0; i < ToneSide.values().length; i++)
			{
				layout.keyImages[i][key].setSelected(false);
			}
		}

		layout.offset = 0;
		layout.updateCenterSelect();
	}

	public static void showLimitToast(SingingMrToneControlLayout layout)
	{
		// A toneRange of 3 shows one message and 1 or less shows another; 2, or anything above 3,
		// shows none.
		if(layout.toneRange == 3) //3Key 모드의 경우 음역 초과한다는 표시를 다르게 보여줌
		{
			JMProject_AndroidApp.toast(LSA2.Song.Setting8_2.get());
		}
		else
		{
			if(layout.toneRange <= 1)
			{
				JMProject_AndroidApp.toast(LSA2.Song.Setting8_1.get());
			}
		}
	}

	public final void updateCenterSelect()
	{
		if(this.offset == 0)
		{
			this.centerSelectImage.setVisibility(View.VISIBLE);
		}
		else
		{
			this.centerSelectImage.setVisibility(View.GONE);
		}
	}

	public enum ToneSide
	{
		Left,
		Right
	}

	/**
	 * Hears the MR tone offset chosen on this layout.
	 */
	public interface OnToneChangedListener
	{
		void onToneChanged(int tone);
	}
}
