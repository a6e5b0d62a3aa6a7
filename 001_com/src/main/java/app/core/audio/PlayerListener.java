// The screen a PlayerController plays for: gives the song and hears state changes and errors.
package app.core.audio;

import com.cyrerio.everysing.server.structure.SNSong;

public interface PlayerListener {
    SNSong getSong();

    void onStateChanged(PlayerController.PlayerState state);

    void onError(PlayerComponent source, String message, PlayerException errorCode);
}
