package media.playlist;

import H2.Q_2;

import android.net.Uri;

/**
 * Rendition entry whose url may be null; MasterPlaylist.addUniqueUris skips null URLs.
 */
public final class PlaylistEntry {
    public final Q_2 format;
    public final String groupId;
    public final Uri url;

    public PlaylistEntry(Uri uri, Q_2 format, String str) {
        this.url = uri;
        this.format = format;
        this.groupId = str;
    }
}
