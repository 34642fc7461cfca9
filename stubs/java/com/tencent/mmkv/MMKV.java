// Stand-in for Tencent MMKV (served with native code only): a key-value store kept in a file under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the folder the stores live in (files/mmkv); returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        synchronized (MMKV.class) {
            rootDir = dir.getAbsolutePath();
            defaultInstance = null;
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    /**
     * Every encode rewrites the whole store file, whereas the real MMKV appends to a memory-mapped
     * file.
     */
    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? removeValueForKey(key) : put(key, value); }

    /**
     * A value stored under another type yields the default here, and any stored number converts
     * through Number in the int, long, float and double readers; the real MMKV keeps no type tag
     * and reads the stored bytes as asked.
     */
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /**
     * The return value here tells whether the file was saved, whereas the real MMKV's
     * removeValueForKey returns nothing.
     */
    public synchronized boolean removeValueForKey(String key) {
        values.remove(key);
        return save();
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    // File format: per entry a type letter, the key and the value (strings as length + UTF-8 bytes).
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                char type = in.readChar();
                String key = readString(in);
                Object value;
                switch (type) {
                    case 'Z': value = in.readBoolean(); break;
                    case 'I': value = in.readInt(); break;
                    case 'J': value = in.readLong(); break;
                    case 'F': value = in.readFloat(); break;
                    case 'D': value = in.readDouble(); break;
                    default: value = readString(in); break;
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            // An unreadable or truncated file leaves the store empty.
            values.clear();
        }
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                char type = v instanceof Boolean ? 'Z' : v instanceof Integer ? 'I' : v instanceof Long ? 'J'
                        : v instanceof Float ? 'F' : v instanceof Double ? 'D' : 'S';
                out.writeChar(type);
                writeString(out, e.getKey());
                switch (type) {
                    case 'Z': out.writeBoolean((Boolean) v); break;
                    case 'I': out.writeInt((Integer) v); break;
                    case 'J': out.writeLong((Long) v); break;
                    case 'F': out.writeFloat((Float) v); break;
                    case 'D': out.writeDouble((Double) v); break;
                    default: writeString(out, (String) v); break;
                }
            }
        } catch (IOException e) {
            return false;
        }
        // The whole map is first written to a .tmp file and then renamed over the store, so a
        // failed write leaves the previous file in place.
        return tmp.renameTo(file);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
