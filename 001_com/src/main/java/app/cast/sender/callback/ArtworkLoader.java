/*
 * Once a background bitmap load finishes, the bitmap is put under the art key in the owning
 * CastSession's media session metadata and handed back through that session. The existing metadata
 * is copied when there is any, so its other entries survive. The owner's artworkLoader reference
 * is cleared afterwards in every case, including a null bitmap or a missing session.
 */
package app.cast.sender.callback;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

public class ArtworkLoader extends d.h.b.e.a.a.k.a {
    public final CastSession owner;
    public ArtworkLoader(CastSession session, int imgWidth, int imgHeight, boolean centerCrop) {
        super(imgWidth, imgHeight, centerCrop);
        owner = session;
    }

    @Override
    public void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            MediaSessionCompat musicSession = owner.mediaSession;
            if (musicSession != null) {
                MediaMetadataCompat currentMetadata = musicSession.b.a();
                MediaMetadataCompat.Builder metaBuilder;
				if (currentMetadata == null) {
					metaBuilder = new MediaMetadataCompat.Builder();
				} else {
					metaBuilder = new MediaMetadataCompat.Builder(currentMetadata);
				}
                String metaDataKey = MediaMetadataCompat.METADATA_KEY_ART;
                owner.mediaSession.a_5.g(metaBuilder.putBitmap(metaDataKey, bitmap).build());
            }

        }
        owner.artworkLoader = null;
    }
}
