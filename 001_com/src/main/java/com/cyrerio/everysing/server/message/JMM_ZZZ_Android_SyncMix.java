/*
 * Message extending JMM____Common with only Call_ fields: app version, brand and model strings, a
 * vocal timing offset in milliseconds, a volume percent and an effect type defaulting to None.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.E_FXType;

public class JMM_ZZZ_Android_SyncMix extends JMM____Common
{
	public String											Call_AppVersionName												= "";
	public String											Call_Brand														= "";
	public String											Call_Model														= "";

	public int												Call_Vocal_TimingOffsetInMilliSec								= 0;
	public int												Call_Vocal_VolumePercent										= 0;
	public E_FXType											Call_FXType														= E_FXType.None;
}
