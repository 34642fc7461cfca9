package media.playlist;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Both methods return a playlist parser; resolve takes a master and media playlist together.
 */
public interface PlaylistResolver {

    ParsingLoadable.Parser resolve(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist);

    ParsingLoadable.Parser getLoader();
}
