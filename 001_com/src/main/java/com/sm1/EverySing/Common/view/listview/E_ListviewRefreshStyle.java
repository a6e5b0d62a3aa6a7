/*
 * Refresh styles a list can use: DEFAULT or ELASTIC.
 */
package com.sm1.EverySing.Common.view.listview;

public enum E_ListviewRefreshStyle
{
	DEFAULT,
	ELASTIC,
}
