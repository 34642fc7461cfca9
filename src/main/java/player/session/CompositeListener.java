package player.session;

import drm.DrmEventListener;
import media.PlayerListener;
import source.SourceEventListener;

public interface CompositeListener extends PlayerListener, SourceEventListener, DrmEventListener {

}
