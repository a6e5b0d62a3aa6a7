/*
 * Operations to append or insert items, clear the list, and signal refresh completion and the
 * start and end of loading.
 */
package com.sm1.EverySing.Common.view.listview;

public interface IListView
{
	abstract public void						addItem(Object object);
	abstract public void						addItem(int position, Object object);
	
    abstract public void						clear();
	
	abstract public void						onRefreshComplete();

	abstract public void						gettingStart();
	abstract public void						gettingEnd();

}
