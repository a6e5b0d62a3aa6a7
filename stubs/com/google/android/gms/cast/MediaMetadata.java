// Stand-in for the Google Cast SDK's MediaMetadata (play-services-cast is not served): a plain key/value holder.
package com.google.android.gms.cast;

import android.os.Bundle;

/**
 * Keys go into a plain Bundle unchecked; the SDK throws IllegalArgumentException when a well-known
 * key gets a value of the wrong type.
 */
public class MediaMetadata {
    public static final int MEDIA_TYPE_GENERIC = 0;
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final int MEDIA_TYPE_TV_SHOW = 2;
    public static final int MEDIA_TYPE_MUSIC_TRACK = 3;
    public static final int MEDIA_TYPE_PHOTO = 4;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";
    public static final String KEY_ARTIST = "com.google.android.gms.cast.metadata.ARTIST";
    public static final String KEY_ALBUM_TITLE = "com.google.android.gms.cast.metadata.ALBUM_TITLE";

    private final int mediaType;
    private final Bundle values = new Bundle();

    public MediaMetadata() {
        this(MEDIA_TYPE_GENERIC);
    }

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() { return mediaType; }
    public boolean containsKey(String key) { return values.containsKey(key); }
    public void putString(String key, String value) { values.putString(key, value); }
    public String getString(String key) { return values.getString(key); }
    public void putInt(String key, int value) { values.putInt(key, value); }
    public int getInt(String key) { return values.getInt(key); }
}
