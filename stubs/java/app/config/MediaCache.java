// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its media cache: the file a media URL is kept under, and the download written there.
package app.config;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.storage.FileStore;

public final class MediaCache {
    public static FileStore source;
    public static final String prefix = "sdk_media_";

    private MediaCache() {
    }

    public static String fileNameFor(String url) {
        return prefix + Integer.toHexString(url.hashCode());
    }

    public static Boolean save(InputStream in, String url) throws Exception {
        if (source == null) {
            return Boolean.FALSE;
        }
        File file = new File(source.directory, fileNameFor(url));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return Boolean.TRUE;
    }
}
