/*
 * Message extending JMM____Common with only Call_ fields: device strings, a duration, and a fast
 * count and duration for each of two channels.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZZ_Android_SyncProblem extends JMM____Common
{
	public String											Call_AppVersionName;
	public String											Call_Brand;
	public String											Call_Model;

	public long												Call_Duration;

	public long												Call_Channel0_fast_count;
	public long												Call_Channel0_fast_duration;

	public long												Call_Channel1_fast_count;
	public long												Call_Channel1_fast_duration;

	public JMM_ZZZ_Android_SyncProblem()
	{
		// Superclass setup runs first; then every field declared here gets an empty string or 0l.
		super();
		
		Call_AppVersionName						= "";
		Call_Brand								= "";
		Call_Model								= "";

		Call_Duration							= 0l;

		Call_Channel0_fast_count				= 0l;
		Call_Channel0_fast_duration				= 0l;

		Call_Channel1_fast_count				= 0l;
		Call_Channel1_fast_duration				= 0l;
	}
}
