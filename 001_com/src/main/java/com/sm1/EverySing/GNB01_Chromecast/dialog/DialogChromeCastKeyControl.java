/*
 * Shows a dialog for picking a song key offset and a gender key variant, then sends the choice to
 * the cast receiver. Callers set up the state with setKeyPosition and setGenderState before show.
 * The minus and plus buttons move keyIndex over seven dot views, and the two gender buttons toggle
 * isOriginalGender. On submit, if enabled and songKeyData is set, it updates the
 * ChromecastManager's shared SongRequest and replays the song at the current position. If not, and
 * reserveInfo is set and the choice differs from the saved one, it sends a "reserve" JSON message;
 * the dialog dismisses either way.
 */
package com.sm1.EverySing.GNB01_Chromecast.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.Common.view.SelectorTextView;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.ChromecastManager;
import app.cast.sender.CastSongSender;
import app.core.duet.SongRequest;

import org.json.JSONObject;

public class DialogChromeCastKeyControl extends Dialog__Parent<DialogChromeCastKeyControl>
{
	public TextView titleTextView = null;
	public OpacityImageView minusImageView = null;
	public OpacityImageView plusImageView = null;
	public TextView originKeyTextView = null;
	public TextView womanKeyTextView = null;
	public ImageView[] dotImages = null;
	public SelectorTextView submitTextView = null;
	public SelectorTextView cancelTextView = null;

	/**
	 * Ranges 0..6 with 3 as the original key; the sent offset is keyIndex - 3, so index 5 sends +2
	 * and index 1 sends -2.
	 */
	public int keyIndex = 3;
	public boolean isOriginalGender = true;
	/**
	 * Limits how far minus and plus may move from the centre; 3 allows the full 0..6 span, 1
	 * allows only 2..4.
	 */
	public int keyRange = 3;
	public boolean enabled = true;
	public SongRequest songKeyData = null;
	public JSONObject reserveInfo = null;

	/**
	 * Compared with the chosen gender string on the reserve path to decide whether anything
	 * changed.
	 */
	public String keyGender = "Original";
	/**
	 * Holds an offset (compared with keyIndex - 3), not a dot index.
	 */
	public int savedKeyIndex = 0;

	public DialogChromeCastKeyControl(MLContent pMLContent)
	{
		super(pMLContent,new MLContent());

		getRoot().setBackgroundColor(Color.TRANSPARENT);
		View aContentView = ((LayoutInflater)getMLActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_chromecast_key_controller_layout,getRoot(),false);
		getRoot().addView(aContentView);
		// Seven slots; slot 3 is the centre dot, whose image this class never changes.
		this.dotImages = new ImageView[7];

		this.titleTextView = (TextView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_title_textview);
		this.titleTextView.setText(LSA2.Chromecast.Controller3.get());
		this.originKeyTextView = (TextView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_key_origin_textview);
		this.womanKeyTextView = (TextView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_key_woman_textview);
		this.minusImageView = (OpacityImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_minus_imageview);
		this.plusImageView = (OpacityImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_plus_imageview);

		this.dotImages[0] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot1_imageview);
		this.dotImages[1] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot2_imageview);
		this.dotImages[2] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot3_imageview);
		this.dotImages[3] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot_center_imageview);
		this.dotImages[4] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot4_imageview);
		this.dotImages[5] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot5_imageview);
		this.dotImages[6] = (ImageView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_dot6_imageview);

		this.cancelTextView = (SelectorTextView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_cancel_textview);
		this.cancelTextView.setText(LSA2.Common.Dialog7.get());
		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		this.submitTextView = (SelectorTextView)aContentView.findViewById(R.id.dialog_chromecast_key_controller_submit_textview);
		this.submitTextView.setText(LSA2.Common.Dialog5.get());
		submitTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// keyIndex 3 is the original key; the key variation sent is the offset from it
				if(enabled && songKeyData != null) {
					ChromecastManager manager = ChromecastManager.getInstance();
					SNSong song = songKeyData.mSong;
					int keyVariation = keyIndex - 3;
					String gender = isOriginalGender ? "Original" : "Original_Easy_OtherGender";
					// The current playback position is passed to playSong so the song resumes
					// where it was instead of restarting.
					int position = (int) ChromecastManager.getInstance().getPosition();
					// Mutates the manager's shared SongRequest in place, so other holders of that
					// object see the new key and gender.
					SongRequest songData = manager.mSongData;
					songData.mSongKey = keyVariation;
					songData.mKeyGender = gender;
					CastSongSender sender = manager.castSongSender;
					if(sender != null) {
						sender.playSong(song, keyVariation, gender, position, 0);
					}
				}else if(reserveInfo != null){
					// Sends only when the offset or the gender differs from the saved values;
					// otherwise the dialog just dismisses.
					if(savedKeyIndex != keyIndex - 3 || keyGender != (isOriginalGender ? "Original" : "Original_Easy_OtherGender")) {
						ChromecastManager manager = ChromecastManager.getInstance();
						JSONObject reserve = reserveInfo;
						int keyVariation = keyIndex - 3;
						String gender = isOriginalGender ? "Original" : "Original_Easy_OtherGender";
						CastSongSender sender = manager.castSongSender;
						if(sender != null) {
							try {
								SNSong song = new SNSong();
								song.fromJSON(reserve.optString("mSong"));
								String reserveIdx = reserve.optString("mReserveIDX");
								// The message starts from the sender's normalized copy of the
								// reserve info, and the song, index and key fields are then
								// written over it.
								JSONObject message = sender.normalizeUserInfo(reserve);
								message.put("type", "reserve");
								message.put("mSong", song.toJSON());
								message.put("mReserveIDX", reserveIdx);
								message.put("mSongKeyInfo", gender);
								message.put("mSongKeyVariation", keyVariation);
								sender.sendMessage(message.toString());
							} catch (Throwable e) {
								JMLog.ex(e);
							}
						}
					}
				}
				dismiss();
			}
		});

		this.originKeyTextView.setSelected(true);
		this.isOriginalGender = true;

		minusImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				// Lower bound is 3 - keyRange; with keyRange 2, index 1 cannot go to 0. The toast
				// appears only when the range is 1.
				if(keyIndex - 1 < 3 - keyRange) {
					if(keyRange == 1) {
						JMProject_AndroidApp.toast(LSA2.Song.Setting8_1.get());
					}
					return;
				}
				// This guard keeps the array index in bounds even if keyRange is larger than 3.
				if(keyIndex > 0)
				{
					// The centre dot is skipped both when it is deselected and when it is
					// selected.
					if(keyIndex != 3) dotImages[keyIndex].setImageResource(R.drawable.ic_key_nor_01);
					keyIndex --;
					if(keyIndex != 3) dotImages[keyIndex].setImageResource(R.drawable.ic_key_sel_01);
				}
			}
		});

		plusImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Upper bound is 3 + keyRange; with keyRange 1, index 4 cannot go to 5.
				if(keyIndex + 1 > 3 + keyRange) {
					if(keyRange == 1) {
						JMProject_AndroidApp.toast(LSA2.Song.Setting8_1.get());
					}
					return;
				}
				// This guard keeps the index at most 6, whatever keyRange is.
				if(keyIndex < 6)
				{

					if(keyIndex != 3) dotImages[keyIndex].setImageResource(R.drawable.ic_key_nor_01);
					keyIndex ++;
					if(keyIndex != 3) dotImages[keyIndex].setImageResource(R.drawable.ic_key_sel_01);
				}
			}
		});

		originKeyTextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Acts only on a real change, so repeated taps do nothing.
				if(isOriginalGender == false)
				{
					isOriginalGender = true;
					originKeyTextView.setSelected(true);
					womanKeyTextView.setSelected(false);
				}
			}
		});


		womanKeyTextView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(isOriginalGender == true)
				{
					isOriginalGender = false;
					womanKeyTextView.setSelected(true);
					originKeyTextView.setSelected(false);
				}
			}
		});
	}

	/**
	 * Labels the alternate-gender button by singer type, or hides it when the type is neither
	 * Female nor Male. It then selects the button that matches keyGender; any value other than
	 * "Original" (ignoring case) selects the alternate. keyGender must be non-null, and the
	 * parameter shadows the field, which stays unchanged.
	 */
	public final void setGenderState(E_SongGender_FMD singerType, String keyGender)
	{
		if(singerType == E_SongGender_FMD.Female)
		{

			womanKeyTextView.setText(LSA2.Chromecast.Controller12.get());
		}else if(singerType == E_SongGender_FMD.Male) {
			womanKeyTextView.setText(LSA2.Chromecast.Controller11.get());
		}else {
			womanKeyTextView.setVisibility(View.GONE);
		}

		originKeyTextView.setText(LSA2.Chromecast.Controller10.get());

		if(keyGender.equalsIgnoreCase("Original")) {
			this.isOriginalGender = true;
			originKeyTextView.setSelected(true);
			womanKeyTextView.setSelected(false);
		} else {
			this.isOriginalGender = false;
			originKeyTextView.setSelected(false);
			womanKeyTextView.setSelected(true);
		}
	}

	/**
	 * Converts an offset to an index, so range 2 and position -1 give keyIndex 2. It then marks
	 * only that dot as selected and resets the others, skipping the centre. 3 + position must stay
	 * within 0..6, or the dot loop would never match and the buttons would index outside the
	 * array.
	 */
	public final void setKeyPosition(int range, int position)
	{
		this.keyRange = range;
		this.keyIndex = 3 + position;

		for(int i = 0; i < dotImages.length; i++) {
			if(i == 3) continue;
			if(i == keyIndex) {
				dotImages[i].setImageResource(R.drawable.ic_key_sel_01);
			} else {
				dotImages[i].setImageResource(R.drawable.ic_key_nor_01);
			}
		}
	}

	/**
	 * After the dialog shows, it forces a relayout of both roots and turns off dismissal by an
	 * outside touch.
	 */
	@Override
	public DialogChromeCastKeyControl show()
	{
		DialogChromeCastKeyControl retVal = super.show();

		retVal.getRoot().requestLayout();
		retVal.getRoot().forceLayout();

		retVal.getDialogRoot().requestLayout();
		retVal.getDialogRoot().forceLayout();

		retVal.getDialog().setCanceledOnTouchOutside(false);

		return retVal;
	}
}
