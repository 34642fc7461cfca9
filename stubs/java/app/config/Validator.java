// Stand-in for the in-app video-ad SDK (not served; its strings hidden): checks (kind 0) that its media cache can be kept, and opens it (MediaCache.source).
package app.config;
import android.content.Context;

import java.io.File;

import app.storage.FileStore;

public final class Validator {
    public final int kind;
    public final Context context;

    public Validator(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public Object check() {
        File dir = new File(context.getCacheDir(), "sdk_media");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return Boolean.FALSE;
        }
        MediaCache.source = new FileStore(dir.getPath());
        return Boolean.TRUE;
    }
}
