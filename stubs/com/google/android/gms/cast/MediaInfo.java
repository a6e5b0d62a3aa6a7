// Stand-in for the Google Cast SDK's MediaInfo (play-services-cast is not served): holds what the app sets, as the cast manager stand-in hands it to the TV.
package com.google.android.gms.cast;

import org.json.JSONObject;

public class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final String contentId;
    private int streamType = STREAM_TYPE_NONE;
    private String contentType;
    private MediaMetadata metadata;
    private JSONObject customData;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() { return contentId; }
    public int getStreamType() { return streamType; }
    public String getContentType() { return contentType; }
    public MediaMetadata getMetadata() { return metadata; }
    public JSONObject getCustomData() { return customData; }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            if (contentId == null) throw new IllegalArgumentException("contentID cannot be null");
            info = new MediaInfo(contentId);
        }

        /**
         * Any int is kept, with no check against the stream type constants, where the SDK rejects
         * other values with IllegalArgumentException.
         */
        public Builder setStreamType(int streamType) { info.streamType = streamType; return this; }
        public Builder setContentType(String contentType) { info.contentType = contentType; return this; }
        public Builder setMetadata(MediaMetadata metadata) { info.metadata = metadata; return this; }
        public Builder setCustomData(JSONObject customData) { info.customData = customData; return this; }
        public MediaInfo build() { return info; }
    }
}
