/*
 * Contract for the host of a duet, exposing the duet type, duet and host posting data, and hooks
 * that set up duet settings and lyric preferences.
 */
package com.sm1.EverySing.GNB00_Singing;

import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public interface IDuetParent {
    public E_DuetType getDuetType();

    public void initDuetSetting();

    public SNDuet getDuetInfo();

    public SNUserPosting getHostPosting();

    public void setDuetLyricsPref();
}
