/*
 * Callback through which media steps report a fatal error with a typed throwable and report
 * controller state changes, and from which they get the current content and song.
 */
package com.sm1.EverySing.lib.media;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.structure.SNSong;

public interface IMediaListener 
{
    void                onCMMedia_FatalException(IMediaStep pTarget, String pErrorMessage, MediaExeptionThrowable pException);
	void                onCMMedia_StateChanged(MediaController.MediaControllerState pState);
	MLContent           getMLContent();
    SNSong              getSong();
}
