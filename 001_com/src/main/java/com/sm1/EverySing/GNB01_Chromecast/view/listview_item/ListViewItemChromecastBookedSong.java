/*
 * Builds one row of the list of songs booked for a Chromecast session and binds it to a
 * booked-song JSON object. createView must run first, because setData fills the
 * ChromecastSongItemLayout that createView wraps in a FrameLayout. setData parses the song, key
 * info and key variation into public fields. It wires a tap that sends the whole JSON through
 * ChromecastManager's castSongSender after a confirmation, and shows a key label with a signed
 * variation when getGenderLabel returns one. The row passes itself to its delete and volume
 * listeners, so they can read those same fields.
 */
package com.sm1.EverySing.GNB01_Chromecast.view.listview_item;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.structure.SNSong;

import app.analytics.ChromecastManager;
import app.cast.sender.CastSongSender;
import app.chromecast.controller.ChromecastSongItemLayout;
import app.chromecast.booked.BookedSongCancelListener;
import app.chromecast.booked.BookedSongKeyListener;

import java.io.IOException;

import org.json.JSONObject;

public class ListViewItemChromecastBookedSong extends CMListItemViewParent {
	public ChromecastSongItemLayout contentView = null;

	/**
	 * json data of the booked song
	 **/
	public JSONObject bookedData = null;
	/**
	 * Filled by setData: song comes from the JSON string under mSong, songKeyInfo from
	 * mSongKeyInfo (optString gives an empty string when the key is absent), and keyVariation from
	 * parsing mSongKeyVariation.
	 */
	public SNSong song = null;
	public String songKeyInfo = null;
	public int keyVariation = 0;


	/**
	 * Wrapper handed to setData, whose type getDataClass reports; a null wrapper or a null
	 * mJSONObject makes setData change nothing.
	 */
	public static class BookedSongData {
		public JSONObject mJSONObject = null;

		public BookedSongData(){}
		public BookedSongData(JSONObject jsonObject) {
			this.mJSONObject =jsonObject;
		}
	}

	@Override
	public Class<BookedSongData> getDataClass() { return BookedSongData.class; }

	@Override
	public void createView() {
		// The row is a FrameLayout holding contentView, sized with AbsListView.LayoutParams
		// because it sits in a list.
		this.setView(new FrameLayout(getMLActivity()));


		this.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.contentView = new ChromecastSongItemLayout(getMLActivity());
		((FrameLayout)this.getView()).addView(this.contentView);
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	/**
	 * Returns the key label text, or null to hide it. A songKeyInfo other than Original (case
	 * ignored) gives, for a Female song, Controller12 text in Korea or M elsewhere, and for a Male
	 * song, Controller11 text or F; any other gender gives null. For Original, variation 0 gives
	 * null and any other value gives Controller10 text in Korea or O elsewhere. songKeyInfo must
	 * not be null.
	 */
	public final String getGenderLabel(E_SongGender_FMD songGender, String songKeyInfo, int keyVariation) {
		if (!songKeyInfo.equalsIgnoreCase("Original"))  {
			if (songGender == E_SongGender_FMD.Female) {
				if (Tool_App.getCurrentCountry() == JMCountry.Korea) {
					return LSA2.Chromecast.Controller12.get();
				}
				return "M";
			}

			if (songGender == E_SongGender_FMD.Male) {
				if (Tool_App.getCurrentCountry() == JMCountry.Korea) {
					return LSA2.Chromecast.Controller11.get();
				}
				return "F";
			}
		} else {
			if (keyVariation == 0) {
				return null;
			}

			if (Tool_App.getCurrentCountry() == JMCountry.Korea) {
				return LSA2.Chromecast.Controller10.get();
			}
			return "O";
		}
		return null;
	}

	@Override
	public void setData(Object data) {
		BookedSongData readData = (BookedSongData)data;
		if (readData != null) {
			if (readData.mJSONObject != null) {
				try {
					this.bookedData = readData.mJSONObject;

					this.song = new SNSong();
					this.song.fromJSON(this.bookedData.optString("mSong"));

					this.songKeyInfo = this.bookedData.optString("mSongKeyInfo");
					// A non-numeric or empty mSongKeyVariation throws NumberFormatException, which
					// the IOException handler below does not catch, so it leaves setData.
					this.keyVariation = Integer.parseInt(this.bookedData.optString("mSongKeyVariation"));
					// the user UUID must be numeric
					Long.parseLong(this.bookedData.optString("mUserUUID"));

					final String songTitle = this.song.mSongName;

					String songArtist = Tool_App.getArtistDisplayName(this.song.mArtist);
					final String imageUrl = Tool_App.getSongImageUrl(this.song);

					// Tapping the row opens a confirmation dialog. Only on submit is the whole
					// booked JSON sent through castSongSender, and nothing is sent while that
					// sender is null.
					this.contentView.setData(this.song.mSongUUID.mUUID, null, songTitle, songArtist, imageUrl, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogBasic dialog = new DialogBasic(getMLContent());
							String title = LSA2.Chromecast.Sing6.get();
							dialog.titleView.setText(title);
							String message = LSA2.Chromecast.Sing7.get();
							dialog.setContentHtml(message);
							OnDialogResultListener listener2 = new OnDialogResultListener() {
								@Override
								public void onDialogResult(Dialog__Progenitor dialog) {
									DialogBasic dialogBasic=(DialogBasic)dialog;
									ChromecastManager chromecastManager = ChromecastManager.getInstance();
									JSONObject json = bookedData;
									CastSongSender sender = chromecastManager.castSongSender;
									if (sender != null) sender.castSong(json);

									dialogBasic.dismiss();
								}
							};

							dialog.setOnSubmitListener(listener2);
							dialog.show();
						}
					});

					this.contentView.setFavoriteBadge(Manager_User.isSongFavorite(song.mSongUUID.mUUID));
					this.contentView.setUGCBadge(song.mIsUserUpload);
					this.contentView.showSwipeImg();

					// Turns the variation into a signed string: 3 gives +3, -2 gives -2, and 0
					// gives 0.
					String mark = "";
					String num = "0";
					if (keyVariation > 0) {
						mark  = "+";
						num = mark + String.valueOf(keyVariation);
					} else if (keyVariation < 0) {
						mark = "-";
						num = mark + String.valueOf(-keyVariation);
					} else {
						num = "0";
					}

					// show the key label and variation only when there is a label
					ChromecastSongItemLayout itemLayout = this.contentView;
					// For example, Original with variation 0 gives null, so the key layout is set
					// GONE and a label shown earlier in this layout is hidden again.
					String genderLabel = getGenderLabel(song.mSongGender_FMD, this.songKeyInfo, this.keyVariation);
					if (genderLabel != null) {
						TextView keyLabelView = itemLayout.keyNameView;
						if (keyLabelView != null) {
							keyLabelView.setText(genderLabel);
						}
						TextView keyValueView = itemLayout.keyValueView;
						if (keyValueView != null) {
							keyValueView.setText(num);
						}
						LinearLayout keyLayout = itemLayout.keyInfoLayout;
						if (keyLayout != null) {
							keyLayout.setVisibility(View.VISIBLE);
						}
					} else {
						LinearLayout keyLayout = itemLayout.keyInfoLayout;
						if (keyLayout != null) {
							keyLayout.setVisibility(View.GONE);
						}
					}

					// Both listeners receive this row, so they see the bookedData, song,
					// songKeyInfo and keyVariation set above.
					this.contentView.setDeleteClickListener(new BookedSongCancelListener(this));
					this.contentView.setVolumeClickListener(new BookedSongKeyListener(this));

				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
