package com.alraro.argear.media;

import com.alraro.argear.debug.Logger;
import com.alraro.argear.utils.FileUtils;

import java.io.IOException;

/**
 * It manages the url and name of the file played from the Player.
 */
public class PlayerDataSource {

    public String directory = null;
    public String filePath = null;
    public String fileName = null;
    public int trackId = -1;
    public MediaPlayerWrapper player;

    public static String TAG = "a";

    public PlayerDataSource() {
        player = new MediaPlayerWrapper();
    }

    /**
     * @param directory directory name composed of file path.
     * @param path      file name of a music.
     * @param id        id of a music.
     * @description Check for duplicate of data file, and then stop the existing file and set it with the new file.
     */
    public boolean setSource(String directory, String path, String id) {

        //same music file
        if (this.fileName != null || !path.isEmpty()) {
            // A non-empty path equal to the current file in the same directory returns false
            // without touching playback.
            if (this.fileName == null || !this.fileName.equals(path) || !this.directory.equals(directory)) {
            }else {
                return false;
            }
        }

        //empty or a different music file.
        if ((this.fileName != null && path.isEmpty()) || (this.fileName != null && !this.fileName.equals(path))) {
            // Stops the current track when clearing or switching files.
            stop();
        }

        //only clear and return
        if (path.isEmpty()) {
            // An empty path clears every field and also returns false.
            this.directory = null;
            this.filePath = null;
            this.fileName = null;
            this.trackId = -1;
            return false;
        }

        this.directory = directory;
        // With directory "d", path "a.mp3" and a "/" separator, this gives getItemsDir() +
        // "d/a.mp3".
        this.filePath = FileUtils.getItemsDir() + directory + System.getProperty("file.separator") + path;
        this.fileName = path;
        // id must parse as an int. If it does not, a NumberFormatException leaves the new name and
        // path set but the old trackId.
        this.trackId = Integer.valueOf(id);

        return true;
    }

    public void stop() {
        player.stop();
    }

    public void pause() {
        player.pause();
    }

    public void start() {
        player.start();
    }

    public void release() {
        player.release();
    }

    public void prepare() {
        try {
            // reset returns the player to idle, the only state in which the wrapper accepts
            // setDataSource.
            player.reset();
            player.setDataSource(this.filePath);
            // Loops only when no track id is set (-1).
            player.setLooping((this.trackId == -1) ? true : false);
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            // Failures are only logged, so the player may be left unprepared.
            Logger.error(TAG, "setDataSource failed.", e);
        }
    }
}
