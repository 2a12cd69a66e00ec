/*
 * Gives the app one encrypted preferences store named security_prefs, opened in private mode
 * through a lazily created singleton. It saves and reads strings and booleans by key, and
 * EncryptedSharedPreferences handles all encryption.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatetra.thinktanklogistics.MyApplication;

public class SecurityPrefs {

    /**
     * Static, but assigned only in the private constructor, so it is set once getInstance has
     * first run.
     */
    private static EncryptedSharedPreferences encryptedPrefs;
    private static SecurityPrefs instance;

    public static SecurityPrefs getInstance() {
        if (instance == null) {
            synchronized (SecurityPrefs.class) {
                if (instance == null) {
                    instance = new SecurityPrefs();
                }
            }
        }
        return instance;
    }

    private SecurityPrefs() {
        encryptedPrefs = new EncryptedSharedPreferences(MyApplication.getAppContext(), "security_prefs", Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = encryptedPrefs.newEditor();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = encryptedPrefs.newEditor();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return encryptedPrefs.getString(key, defValue);
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        // defValue is unboxed for the wrapped getter, so a null default throws
        // NullPointerException; a non-null Boolean is always returned otherwise.
        return encryptedPrefs.getBoolean(key, defValue);
    }
}
