/*
 * Combines player, media source and DRM session event callbacks into one interface, so a single
 * object can receive all three.
 */
package player.session;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public interface CompositeListener extends Player.Listener, MediaSourceEventListener, DrmSessionEventListener {

}
