/*
 * Splits the server record mode into off, audio, and front or back camera video, and maps each
 * back to its server value.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

public enum E_RecordModeEx {
    OFF(E_RecordMode.None), AUDIO(E_RecordMode.Audio), VIDEO_FRONT(E_RecordMode.Video),  VIDEO_BACK(E_RecordMode.Video);

    E_RecordMode mIndex;

    E_RecordModeEx(E_RecordMode pIndex) {
        mIndex = pIndex;
    }

    public E_RecordMode getRealValue() {
        return mIndex;
    }

    /**
     * Returns the first match, so Video always gives VIDEO_FRONT and never VIDEO_BACK; an
     * unmatched mode gives AUDIO.
     */
    public static E_RecordModeEx getPart(E_RecordMode pIndex) {
        int count = E_RecordModeEx.values().length;

        for (int i = 0; i < count; i++) {
            if (E_RecordModeEx.values()[i].getRealValue() == pIndex) {
                return E_RecordModeEx.values()[i];
            }
        }

        return E_RecordModeEx.AUDIO;
    }
}
