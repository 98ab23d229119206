// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store), pure Java because the served AAR's
// native library runs on Android devices only. Each store is a java.util.Properties file
// <root>/<id>.properties, rewritten on every change; each value is kept as a type letter followed by
// its text (s String, i int, l long, b boolean, f float, d double, S string set). The system property mmkv.dir, when set,
// takes the place of the root given to initialize(): the start command keeps the stores there between runs.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    private static final String SET_SEPARATOR = "\u001f";
    private static String rootDir;
    /** Loaded stores by file path; an MMKV object always works on the store under the current root. */
    private static final Map<String, Properties> loaded = new HashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String root) {
        root = System.getProperty("mmkv.dir", root);
        new File(root).mkdirs();
        rootDir = root;
        return root;
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(mmapID);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private File file() {
        return new File(rootDir, mmapID + ".properties");
    }

    private Properties values() {
        File file = file();
        Properties props = loaded.get(file.getPath());
        if (props == null) {
            props = new Properties();
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            loaded.put(file.getPath(), props);
        }
        return props;
    }

    private void save() {
        File file = file();
        try (OutputStream out = new FileOutputStream(file)) {
            values().store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private boolean put(String key, char type, String text) {
        synchronized (MMKV.class) {
            if (text == null) values().remove(key);
            else values().setProperty(key, type + text);
            save();
            return true;
        }
    }

    /** The stored text of key when it was stored with one of the given type letters, else null. */
    private String get(String key, String types) {
        synchronized (MMKV.class) {
            String v = values().getProperty(key);
            return v != null && types.indexOf(v.charAt(0)) >= 0 ? v.substring(1) : null;
        }
    }

    public boolean encode(String key, String value) {
        return put(key, 's', value);
    }

    public boolean encode(String key, int value) {
        return put(key, 'i', String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, 'l', String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, 'b', String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, 'f', String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, 'd', String.valueOf(value));
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, 'S', value == null ? null : String.join(SET_SEPARATOR, value));
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s");
        return v != null ? v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, "il");
        return v != null ? (int) Long.parseLong(v) : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, "il");
        return v != null ? Long.parseLong(v) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b");
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key, "fd");
        return v != null ? Float.parseFloat(v) : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key, "fd");
        return v != null ? Double.parseDouble(v) : defaultValue;
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        String v = get(key, "S");
        if (v == null) return defaultValue;
        return v.isEmpty() ? new LinkedHashSet<>() : new LinkedHashSet<>(Arrays.asList(v.split(SET_SEPARATOR, -1)));
    }

    public boolean containsKey(String key) {
        synchronized (MMKV.class) {
            return values().containsKey(key);
        }
    }

    public String[] allKeys() {
        synchronized (MMKV.class) {
            return values().stringPropertyNames().toArray(new String[0]);
        }
    }

    public void removeValueForKey(String key) {
        put(key, 's', null);
    }

    public void clearAll() {
        synchronized (MMKV.class) {
            values().clear();
            save();
        }
    }

    /** SharedPreferences.Editor style: clears at once; commit() then has nothing left to write. */
    public MMKV clear() {
        clearAll();
        return this;
    }

    public boolean commit() {
        return true;
    }
}
