/*
 * Handles the reply to a posting delete sent by DeleteClickListener. On success it sets the
 * screen's deleted flag, closes the dialog, pauses and detaches the player, shows the GNB, tells
 * other screens to refresh and closes the posting screen. On failure it runs the base failure
 * handling and closes the dialog.
 */
package com.sm1.EverySing.GNB00_Posting;

import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;

import app.network.callback.LoadingCallback;

public class DeleteCallback extends LoadingCallback
{
	public final DeleteClickListener owner;

	public DeleteCallback(DeleteClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onComplete(boolean isIgnoredRequest, MLContent_Loading content)
	{
		owner.parent.deleted = true;
		owner.dialog.dismiss();

		owner.parent.aManagerPlayer.pause();
		owner.parent.aManagerPlayer.setUserPosting(null);
		C00Root_View.sMainInstance.setGnbVisible(true);

		// Other screens are told to refresh with the posting delete flag before this screen closes.
		Tool_App.postRefreshContents(Tool_App.RefreshContents_My_UserPosting_Delete);

		owner.parent.getMLContent().back();
	}

	@Override
	public void onFailed(LoadingCallback.ErrorType errorType, MLContent_Loading content)
	{
		super.onFailed(errorType, content);
		owner.dialog.dismiss();
	}
}
