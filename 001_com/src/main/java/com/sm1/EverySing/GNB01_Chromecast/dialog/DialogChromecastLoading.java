/*
 * Shows a full-screen loading dialog with the upcoming song's jacket, title and artist, plus an
 * animated loading drawable. The animation starts in show or showWithAnimation and stops in
 * dismiss. The back key is consumed. A caller's dismiss listener is only stored, and an internal
 * listener calls it after unbinding the view references.
 */
package com.sm1.EverySing.GNB01_Chromecast.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBlankWithLoading;
import com.sm1.EverySing.Common.view.drawable.DialogLoadingDrawable;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNSong;

import com.sm1.EverySing.lib.ViewUnbindHelper;

public class DialogChromecastLoading extends DialogBlankWithLoading
{
	/**
	 * Comes from DialogLoadingDrawable.getInstance(), and this dialog starts and stops it.
	 */
	public AnimationDrawable loadingAnimation = null;
	public OnDialogResultListener dismissListener = null;
	public DialogChromecastLoading(MLContent pMLContent, SNSong song)
	{
		super(pMLContent);
		// The root fills its parent so the background covers the whole dialog area.
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


		getRoot().setBackgroundResource(R.drawable.chromecast_loading_bg);
		View aContentView = ((LayoutInflater)getMLActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chromecast_loading_dialog_layout,getRoot(),false);
		getRoot().addView(aContentView);

		TextView nextMusic = (TextView)aContentView.findViewById(R.id.chromecast_loading_dialog_layout_next_textview);
		nextMusic.setText(LSA2.Chromecast.Controller5.get());
		ImageView jacket = (ImageView)aContentView.findViewById(R.id.chromecast_loading_dialog_layout_jacket_imageview);
		Manager_Glide.getInstance().loadUrl(jacket, Tool_App.getSongImageUrl(song));

		((TextView)aContentView.findViewById(R.id.chromecast_loading_dialog_layout_title_textview)).setText(song.mSongName);

		((TextView)aContentView.findViewById(R.id.chromecast_loading_dialog_layout_artist_textview)).setText(Tool_App.getArtistDisplayName(song.mArtist));


		ImageView loadingImage = (ImageView)aContentView.findViewById(R.id.chromecast_loading_dialog_layout_loading_imageview);
		loadingAnimation = DialogLoadingDrawable.getInstance();
		loadingImage.setImageDrawable(loadingAnimation);

		// Registered through super because this class's own setOnDismissListener only stores into
		// the field.
		super.setOnDismissListener(new OnDialogResultListener()
		{
			@Override
			public void onDialogResult(Dialog__Progenitor dialog)
			{
				// The views are unbound before the caller's listener runs, so that listener should
				// not rely on this dialog's views.
				ViewUnbindHelper.unbindReferences(getRoot());
				if(dismissListener != null) {

					dismissListener.onDialogResult(dialog);
				}

			}
		});
	}

	/**
	 * Behaves the same as show: it starts the animation, then shows.
	 */
	public DialogBlankWithLoading showWithAnimation()
	{

		loadingAnimation.start();

		return super.show();
	}

	@Override
	public boolean onPressed_Back()
	{
		// Returning true consumes the back press, so this dialog cannot be closed with the back
		// key.
		return true;
	}

	@Override
	public void dismiss()
	{
		// The shared animation is stopped before the dialog closes, so it does not keep running
		// after dismissal.
		loadingAnimation.stop();
		super.dismiss();
	}

	/**
	 * The listener is kept only in this field; super.setOnDismissListener is not called. The
	 * cleanup listener registered in the constructor calls it after the cleanup.
	 */
	@Override
	public DialogBlankWithLoading setOnDismissListener(final OnDialogResultListener<DialogBlankWithLoading> dismissListener)
	{

		this.dismissListener = dismissListener;

		return this;
	}

	@Override
	public DialogBlankWithLoading show()
	{
		loadingAnimation.start();
		return super.show();
	}
}
