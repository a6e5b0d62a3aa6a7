/*
 * Holds the form for requesting a new song: requester name and email, song name, artist name and
 * nation. submitRequest joins the three song fields into one labelled text. It sends that text
 * through the presenter as a RequestNewSong inquiry, with a SettingRequestSongCallback that holds
 * this view. showConfirmDialog shows the artist and song in a dialog, and that dialog's submit
 * clears the song fields.
 */
package com.sm1.EverySing.GNB05_My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.CommonEditTextParent;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType1Btn3TextView;
import com.sm1.EverySing.GNB05_My.presenter.CustomerCenterPresenter;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.dbstr_enum.E_InquiryType;

import app.my.widget.SettingRequestSongCallback;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;

public class SettingRequestSong extends FrameLayout
{

	public View				rootView						= null;
	public MLContent_Loading loadingContent						= null;

	public CustomerCenterPresenter customerCenterPresenter = null;

	public CommonType1Btn1TextView	submitButton					= null;
	public TextView nameLabel = null;
	public TextView artistLabel = null;
	public CommonEditTextParent nameInput = null;;
	public TextView emailLabel = null;
	public CommonEditTextParent emailInput = null;
	public CommonEditText songNameInput = null;;
	public CommonEditText artistNameInput = null;;
	public CommonEditText nationInput = null;;
	public CommonType1Btn3TextView cancelButton = null;


	public SettingRequestSong(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Returns true when any of the three song inputs is missing, or when all three trimmed values
	 * are empty. One filled field is enough: song name "A" with an empty artist and nation gives
	 * false.
	 */
	public boolean isFormEmpty() {
		if(songNameInput == null || artistNameInput == null || nationInput == null) {
			return true;
		}
		String name = getSongName();
		String tag = getArtistName();
		String url = getNation();
		return !(name.length() != 0 || tag.length() != 0 || url.length() != 0);
	}

	public static String readName(SettingRequestSong view)
	{
		return view.getNameValue();
	}
	
	public static String readEmail(SettingRequestSong view)
	{
		return view.getEmailValue();
	}

	public static String readSongName(SettingRequestSong view)
	{
		return view.getSongName();
	}

	public static String readArtistName(SettingRequestSong view)
	{
		return view.getArtistName();
	}

	public static String readNation(SettingRequestSong view)
	{
		return view.getNation();
	}

	public String inquiryText = null;

	public static void submitRequest(final SettingRequestSong view)
	{
		// Rebuilt from empty on each call, so earlier text is not kept. The result is stored on
		// the view and also passed to the presenter. It holds three labelled lines for song,
		// artist and nation, and only the last has no line break after it.
		view.inquiryText = "";
		view.inquiryText += "\ub178\ub798 \uc774\ub984 : " + view.getSongName() + "\n";		//노래 이름
		view.inquiryText += "\uc544\ud2f0\uc2a4\ud2b8 \uc774\ub984 : " + view.getArtistName() + "\n";		//아티스트 이름
		view.inquiryText += "\uc544\ud2f0\uc2a4\ud2b8 \uad6d\uac00 : " + view.getNation();		//아티스트 국가

		// Name and email come from their own getters, and the inquiry type is always
		// RequestNewSong here.
		view.customerCenterPresenter.sendInquiry(view.getNameValue(), view.getEmailValue(), view.inquiryText, E_InquiryType.RequestNewSong, new SettingRequestSongCallback(view) );
	}

	public static void showConfirmDialog(final SettingRequestSong view) {

		DialogBasic d										= new DialogBasic(view.loadingContent);
		d.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
		// The artist name goes first and the song name second, as the arguments of the message
		// template.
		d.setContentHtml(LSA2.My.Setting117.get(view.getArtistName(), view.getSongName()));
		// On submit, SettingRequestSong.RequestDoneDialogListener dismisses the dialog and clears the song fields.
		d.setOnSubmitListener(new SettingRequestSong.RequestDoneDialogListener(view)).show();
	}


	/**
	 * Each of these getters returns an empty string when emailInput is null or nameInput has no
	 * text, before it reads its own field.
	 */
	private String getNameValue()
	{
		if(emailInput == null || nameInput.getText() == null) {
			return "";
		}
		return nameInput.getText().toString().trim();
	}

	private String getEmailValue(){
		if(emailInput == null || nameInput.getText() == null){
			return "";
		}
		return emailInput.getText().toString().trim();
	}

	private String getSongName()
	{
		if(emailInput == null || nameInput.getText() == null){
			return "";
		}
		return songNameInput.getText().toString().trim();
	}


	private String getArtistName()
	{
		if(emailInput == null || nameInput.getText() == null){
			return "";
		}
		return artistNameInput.getText().toString().trim();
	}

	private String getNation()
	{
		if(emailInput == null || nameInput.getText() == null){
			return "";
		}
		return  nationInput.getText().toString().trim();
	}

	/**
	 * Submit handler for the confirmation dialog; it keeps a reference to the form that it clears.
	 */
	public static class RequestDoneDialogListener implements OnDialogResultListener
	{
		public final SettingRequestSong			source;
	
		public RequestDoneDialogListener(SettingRequestSong source)
		{
			this.source = source;
		}
	
		@Override
		public void onDialogResult(Dialog__Progenitor d)
		{
	        // The cast assumes the listener is attached to a DialogBasic, as showConfirmDialog
	        // attaches it.
	        DialogBasic db = (DialogBasic) d;
	        db.dismiss();
	        // Only the song fields are cleared; name and email stay filled for another request.
	        source.songNameInput.setText("");
	        source.artistNameInput.setText("");
	        source.nationInput.setText("");
		}
	}
}
