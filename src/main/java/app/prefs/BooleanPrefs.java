/*
 * Wraps one private SharedPreferences file. Typed getters write the given default on first read,
 * and putters apply each change at once through one Editor that is made in the constructor and
 * reused.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. A read of a key that is not there yet stores the default it was given
 * and returns it, so a generated default (such as the Realm key) stays the same on later reads.
 */
public final class BooleanPrefs {

    private final SharedPreferences sharedPreferences;
    /**
     * All puts go through this single editor, and each calls apply, which updates the in-memory
     * values at once and writes to disk in the background.
     */
    private final SharedPreferences.Editor editor;

    public BooleanPrefs(Context context, String fileName) {
        this.sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // For example, getInt("x", 3) on a file without "x" stores 3, so a later getInt("x", 7)
        // returns 3.
        if (!sharedPreferences.contains(key)) putBoolean(key, defaultValue);
        // The value applied above is already in memory, so this read returns the stored value
        // rather than falling back.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        if (!sharedPreferences.contains(key)) putInt(key, defaultValue);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        if (!sharedPreferences.contains(key)) putLong(key, defaultValue);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        if (!sharedPreferences.contains(key)) putString(key, defaultValue);
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        // Same effect as putBoolean.
        putBoolean(key, value);
    }

    /** Kotlin's {@code prefs[key] = value}. */
    public void set(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void put(String key, int value) {
        // Same effect as putInt.
        putInt(key, value);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }
}
