/*
 * Recording choices with their server mode; both video options share E_RecordMode.Video, so the
 * mode alone cannot tell front from back.
 */
package app.core.duet;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

public enum RecordOption
{
    OFF(E_RecordMode.None), AUDIO(E_RecordMode.Audio), VIDEO_FRONT(E_RecordMode.Video), VIDEO_BACK(E_RecordMode.Video);

    RecordOption(E_RecordMode mode)
	{
		this.recordMode = mode;
	}
    public E_RecordMode recordMode;
}
