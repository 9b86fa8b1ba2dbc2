/*
 * Wraps one SharedPreferences file, named by Constant.APP_SHARD_NAME, behind a lazily created
 * singleton. Every put and delete goes through a single shared Editor and calls commit, so each
 * change is written synchronously before the method returns. Reads go straight to the
 * SharedPreferences object.
 */
package com.calroren.android.goldenwood.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calroren.android.goldenwood.AppApplication;
import com.calroren.android.goldenwood.Constant;

public class SharedPreferencesUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile SharedPreferencesUtil sInstance;
    private SharedPreferences sharedReadable;
    /**
     * One Editor is reused by all writers; because each write commits at once, edits from one call
     * are not left pending for another.
     */
    private SharedPreferences.Editor sharedWritable;

    private SharedPreferencesUtil() {
        // AppApplication.getContext must already return a context when getInstance is first
        // called.
        sharedReadable = AppApplication.getContext().getSharedPreferences(Constant.APP_SHARD_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        sharedWritable = sharedReadable.edit();
    }

    public static SharedPreferencesUtil getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferencesUtil();
                }
            }
        }
        return sInstance;
    }

    public String getString(String key) {
        // Returns an empty string, not null, for a missing key.
        return sharedReadable.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedWritable.putString(key, value);
        sharedWritable.commit();
    }

    public void putInt(String key, int value) {
        sharedWritable.putInt(key, value);
        sharedWritable.commit();
    }

    public void putLong(String key, long value) {
        sharedWritable.putLong(key, value);
        sharedWritable.commit();
    }

    public void putFloat(String key, float value) {
        sharedWritable.putFloat(key, value);
        sharedWritable.commit();
    }

    public void putBoolean(String key, boolean value) {
        sharedWritable.putBoolean(key, value);
        sharedWritable.commit();
    }

    /**
     * Read the preferences from the file
     */
    public int getInt(String key, int defValue) {
        return sharedReadable.getInt(key, defValue);
    }

    public Long getLong(String key, long defValue) {
        // The stored primitive long is boxed into a Long on return.
        return sharedReadable.getLong(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return sharedReadable.getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedReadable.getBoolean(key, defValue);
    }

    public void delete(String key) {
        sharedWritable.remove(key);
        sharedWritable.commit();
    }
}
