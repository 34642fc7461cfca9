// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its file store: a directory of cached media, and the lists and texts it keeps in the app's files.
package app.storage;
import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.model.ResultItem;

public final class FileStore {
    public final String directory;
    public boolean useDefault;
    public Object defaultName;

    public FileStore(String directory) {
        this.directory = directory;
    }

    /** The cached file of that name, or null. */
    public File read(String name) {
        File file = new File(directory, name);
        return file.isFile() ? file : null;
    }

    public static List list(Context context, String folder, String key) {
        File dir = new File(context.getFilesDir(), folder + File.separator + key);
        List<ResultItem> items = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                items.add(new ResultItem(file.getName(), file.getPath()));
            }
        }
        return items;
    }

    public static String read(Context context, String folder, String key) throws Exception {
        return new String(Files.readAllBytes(new File(context.getFilesDir(), folder + File.separator + key).toPath()), StandardCharsets.UTF_8);
    }
}
