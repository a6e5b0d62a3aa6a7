/*
 * List kinds: NORMAL, or refreshing from the top, the bottom or both ends.
 */
package com.sm1.EverySing.Common.view.listview;

public enum E_ListviewType
{
	NORMAL,
	REFRESH_TOP,
	REFRESH_BOTTOM,
	REFRESH_BOTH,
}
