/*
 * Wraps one private SharedPreferences file, which subclasses choose through the protected
 * constructor. Each put or clear opens its own editor and saves with apply.
 */
package com.caltavio.sharepreferencelibrary.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储: 一个 SharedPreferences 文件的读写封装
 */
public class KeyValueStore {

    private final SharedPreferences preferences;

    protected KeyValueStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // following get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
