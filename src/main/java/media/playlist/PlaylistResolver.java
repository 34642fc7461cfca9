package media.playlist;

import E3.O_2;

/**
 * Both methods return O_2; resolve takes a master and media playlist together.
 */
public interface PlaylistResolver {

    O_2 resolve(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist);

    O_2 getLoader();
}
