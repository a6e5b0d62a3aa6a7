package com.sm1.EverySing.GNB05_My.view;

import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.dialog.DialogBasic;

/**
 * Submit handler for the new-song confirm dialog. It is only attached to a DialogBasic, so the
 * cast holds.
 */
public class SettingRequestSong$4 implements OnDialogResultListener
{
	public final SettingRequestSong			source;
	
	public SettingRequestSong$4(SettingRequestSong source)
	{
		this.source = source;
	}
	
	@Override
	public void onDialogResult(Dialog__Progenitor d)
	{
        DialogBasic db = (DialogBasic) d;
        db.dismiss();
        // Clears only song, artist and nation; name and email keep their values, and isFormEmpty
        // becomes true.
        source.songNameInput.setText("");
        source.artistNameInput.setText("");
        source.nationInput.setText("");
	}
}
