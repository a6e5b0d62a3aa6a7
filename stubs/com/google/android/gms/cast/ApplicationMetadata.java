// Stand-in for Google Cast's ApplicationMetadata (play-services-cast is not served): carries nothing.
package com.google.android.gms.cast;

public class ApplicationMetadata {
}
