/*
 * Holds a tab count of six, matching the six ordered tab constants.
 */
package com.sm1.EverySing.GNB00_Root.model;

public class C00Root_Model {
	/** Tab Management **/
	public static int TAB_COUNT = 6;
	public enum TAB_ORDINARY {
		CHROMECAST,
		SING,
		CONTEST,
		TOWN,
		FEED,
		MORE,
	}
}
