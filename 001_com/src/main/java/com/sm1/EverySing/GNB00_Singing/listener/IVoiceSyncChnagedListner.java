/*
 * Callback interface that hands its implementer one integer sync value.
 */
package com.sm1.EverySing.GNB00_Singing.listener;

public interface IVoiceSyncChnagedListner {
	void onChangedSync( int pSyncValue );
}
