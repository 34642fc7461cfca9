// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its player's volume (position is the music stream's volume).
package app.playback;
import android.content.Context;
import android.media.AudioManager;

public final class PlayerController {
    private final AudioManager audioManager;

    public PlayerController(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getPosition() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setPosition(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
