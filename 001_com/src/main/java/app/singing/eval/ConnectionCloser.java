/*
 * Runnable that disconnects each open connection of the download held at
 * songDownload.this$0.download and sets each of those slots to null, so a second pass skips them.
 */
package app.singing.eval;

import com.sm1.EverySing.GNB00_Singing.dialog.SongDownload$1$1;

public class ConnectionCloser implements Runnable {
    public final SongDownload$1$1 songDownload;

    public ConnectionCloser(SongDownload$1$1 songDownload) {
        this.songDownload = songDownload;
    }

    @Override
    public void run() {
        try {
            // An exception anywhere in the loop ends the loop and is only printed, so any later
            // connections stay open.
            for (int i = 0; i < songDownload.this$0.download.s3Keys.length; i++) {
                if (songDownload.this$0.download.connections[i] != null) {
                    songDownload.this$0.download.connections[i].disconnect();
                    songDownload.this$0.download.connections[i] = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
