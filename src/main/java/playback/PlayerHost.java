package playback;

/**
 * A view that hosts the player.
 */
public interface PlayerHost {
}
