/*
 * Keeps a recent-search list of at most ten strings, loaded lazily from a preference as JSON and
 * written back after every change. A new search goes to the front, and one already present stays
 * where it is. Entries beyond ten are cut from the end, so the oldest are dropped first.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.IOException;

public class Manager_DeviceData {

	private static JMVector<String> sSearch_History;

	public static void insertSearch(String search) {
		boolean isInsert;

		isInsert = false;

		for (int i = 0; i < getDeviceData().size(); i++) {
			if (getDeviceData().get(i).compareTo(search) == 0) {
				isInsert = true;
			}
		}

		if (!isInsert) {
			getDeviceData().add(0, search);
		}

		while (getDeviceData().size() > 10) {
			getDeviceData().remove((getDeviceData().size() - 1));
		}

		updateDeviceData();
	}
	
	public static JMVector<String> getSearch_History() {
		return getDeviceData();
	}
	
	public static void remove_History(int index) {
		getDeviceData().remove(index);
		updateDeviceData();
	}
	
	public static void clearSearch_History() {
		while(getDeviceData().size() > 0) {
			getDeviceData().remove(0);
		}
		updateDeviceData();
	}
	
	private static synchronized void updateDeviceData() {
		try {
			Manager_Pref.Search_History.set(sSearch_History.toJSON());
		} catch (IOException e) {
			JMLog.ex(e);
			Manager_Pref.Search_History.set("");
		}
	}

	/**
	 * If the stored JSON cannot be read, the preference is cleared and the list starts empty.
	 */
	private static synchronized JMVector<String> getDeviceData() {
		if (sSearch_History == null) {
			sSearch_History = new JMVector<String>(String.class);

			try {
				sSearch_History.fromJSON(Manager_Pref.Search_History.get());
			} catch (IOException e) {
				JMLog.ex(e);
				Manager_Pref.Search_History.set("");
				sSearch_History = new JMVector<String>(String.class);
			}
		}
		return sSearch_History;
	}

}
