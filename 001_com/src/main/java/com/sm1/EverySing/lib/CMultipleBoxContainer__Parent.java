/*
 * Base class for screens built around a CMOptionBoxContainer. Volume keys always change the music
 * stream and show the system volume UI. The back key first closes whichever box is open, and only
 * when none is open does it fall through to the default handling. Resume and pause start and end
 * the IGAWorks session when that preference is enabled.
 */
package com.sm1.EverySing.lib;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.igaworks.IgawCommon;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMBox__Parent;
import com.sm1.EverySing.ui.view.optionboxcontainer.CMOptionBoxContainer;

public class CMultipleBoxContainer__Parent extends MLContent
{
	/**
	 * Left unset here; subclasses are expected to assign it before any key arrives, because the
	 * back key reads it.
	 */
	protected CMOptionBoxContainer mContainer;
	public CMOptionBoxContainer getContainer()
	{
		return mContainer;
	}

	public AudioManager getAudioManager()
	{
		return (AudioManager) getMLActivity().getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Volume keys and a back press that closes a box report the key as handled, so the default
		// handling never sees them.
		boolean handled = true;
		switch (keyCode)
		{
			case (KeyEvent.KEYCODE_VOLUME_UP):
				getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				break;

			case (KeyEvent.KEYCODE_VOLUME_DOWN):
				getAudioManager().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				break;
			case (KeyEvent.KEYCODE_BACK):
			{
				// Back closes an open box first, otherwise falls back to default handling
				CMBox__Parent lBox = mContainer.getOpenedBox();
				if (lBox != null)
					lBox.closeBoxes();
				else
					handled = super.onKeyDown(keyCode, event);
			}
				break;
			default:
				handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.startSession(Tool_App.getContext());
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
		if (Manager_Pref.CZZ_IGAWork_Enable.get())
			IgawCommon.endSession();
	}

}
