/*
 * Mutable pair of public Uri fields, an original and a thumbnail, which the constructor sets
 * together.
 */
package com.sm1.EverySing.GNB00_Singing.structure;

import android.net.Uri;

public class ImageUriInfo {
	public Uri mOriginalUri = null;
	public Uri mThumbnailUri = null;

	public ImageUriInfo( Uri pOriginal, Uri pThumbnail ) {
		mOriginalUri = pOriginal;
		mThumbnailUri = pThumbnail;
	}
}
