/*
 * Holds a media URI with its Format and group string; MasterPlaylist reads url when collecting
 * distinct URIs and skips null ones.
 */
package media.playlist;

import com.google.android.exoplayer2.Format;

import android.net.Uri;

public final class PlaylistEntry {
    public final Format format;
    public final String groupId;
    public final Uri url;

    public PlaylistEntry(Uri uri, Format format, String group) {
        this.url = uri;
        this.format = format;
        this.groupId = group;
    }
}
