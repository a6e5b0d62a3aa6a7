/*
 * Callback interface that hands its implementer one image path string.
 */
package com.sm1.EverySing.GNB00_Singing.listener;

public interface IThumbnailChangedListener {
	void onChangedListener( String pImagePath );
}
