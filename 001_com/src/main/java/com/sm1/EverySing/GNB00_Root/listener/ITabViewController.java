/*
 * Contract for marking a tab, given by its index, selected or unselected.
 */
package com.sm1.EverySing.GNB00_Root.listener;

public interface ITabViewController {
	public void setUnSelectTab(int nTab);
	public void setSelectTab(int nTab);
}
