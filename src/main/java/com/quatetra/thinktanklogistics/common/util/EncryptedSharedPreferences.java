/*
 * Wraps a SharedPreferences file so every key and stored value passes through CryptoHelper. Keys
 * and values are encrypted on write and values are decrypted on read. Ints, longs, floats and
 * booleans are stored as encrypted strings of their toString form and parsed back, so the typed
 * getters only ever look up strings. Because encryption is deterministic, encrypting the same key
 * again finds the same entry. Writes go through EncryptedEditor, which encrypts before passing
 * calls to the wrapped editor. Change listeners are registered on the wrapped file and therefore
 * see encrypted keys.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 对SharedPreferences进行包装，将key和value都进行加密(使用AES/ECB/PKCS5Padding)
 */
public class EncryptedSharedPreferences implements SharedPreferences {

    private static final String TAG = "com.quatetra.thinktanklogistics.common.util.m";
    private SharedPreferences prefs;
    /**
     * Passed to CryptoHelper.getInstance, which builds its key from a context only on the first
     * call in the process.
     */
    private Context context;

    /**
     * 包装SharedPreferences
     *
     * @param context 上下文
     * @param name    存储名称
     * @param mode    存储模式
     */
    public EncryptedSharedPreferences(Context context, String name, int mode) {
        this.context = context;
        // A null or empty name selects the default preferences file, and mode is then not used.
        if (TextUtils.isEmpty(name)) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(name, mode);
        }
    }

    @Override
    public Map<String, String> getAll() {
        // Both key and value of each entry are decrypted. Entries with null values are skipped,
        // and any part that fails to decrypt comes back as null.
        Map<String, ?> datas = prefs.getAll();
        HashMap<String, String> map = new HashMap<>();
        for(Map.Entry<String, ?> entry : datas.entrySet()) {
            if (entry.getValue() != null) {
                map.put(decryptValue(entry.getKey()), decryptValue(entry.getValue()
                        .toString()));
            }
        }
        return map;
    }

    /**
     * Used for values as well as keys, since both go through the same deterministic encryption.
     */
    private String encryptKey(String raw) {
        return CryptoHelper.getInstance(this.context).encrypt(raw);
    }

    private String decryptValue(String encrypted) {
        return CryptoHelper.getInstance(this.context).decrypt(encrypted);
    }

    @Override
    @Nullable
    public String getString(String key, String defaultValue) {
        // The stored string is fetched with a null default so a missing entry can be told apart
        // from a stored one, and only a stored one is decrypted.
        String ret = prefs.getString(encryptKey(key), null);
        return ret != null ? decryptValue(ret) : defaultValue;
    }

    @Override
    @Nullable
    public Set<String> getStringSet(String key, Set<String> defValues) {
        // Each member was encrypted on its own when written, so each is decrypted on its own. The
        // caller gets a new set.
        Set<String> strings = prefs.getStringSet(encryptKey(key), null);
        if (strings == null) {
            return defValues;
        }

        Set<String> dec = new HashSet<String>();
        for (String s : strings) {
            dec.add(decryptValue(s));
        }

        return dec;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String v = prefs.getString(encryptKey(key), null);
        if (v == null) {
            return defaultValue;
        }

        // The value was written as encrypted decimal text. If it decrypts to null or to
        // non-numeric text, parseInt throws NumberFormatException; the long and float getters
        // behave the same way.
        return Integer.parseInt(decryptValue(v));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String v = prefs.getString(encryptKey(key), null);
        if (v == null) {
            return defaultValue;
        }

        return Long.parseLong(decryptValue(v));
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        String v = prefs.getString(encryptKey(key), null);
        if (v == null) {
            return defaultValue;
        }

        return Float.parseFloat(decryptValue(v));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        String v = prefs.getString(encryptKey(key), null);
        if (v == null) {
            return defaultValue;
        }

        // parseBoolean returns true only for "true" in any case, so a value that fails to decrypt,
        // which comes back as null, reads as false.
        return Boolean.parseBoolean(decryptValue(v));
    }

    @Override
    public boolean contains(String key) {
        // This works only because the same key text always encrypts to the same ciphertext.
        return prefs.contains(encryptKey(key));
    }

    public EncryptedEditor newEditor() {
        return new EncryptedEditor();
    }

    @Override
    public Editor edit() {
        // Each call returns a fresh EncryptedEditor holding its own wrapped editor.
        return newEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Callbacks receive the encrypted key as stored, not the plain key given to put.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    final class EncryptedEditor implements Editor {

        private Editor delegate;

        private EncryptedEditor() {
            delegate = prefs.edit();
        }

        @Override
        public Editor putString(String key, String value) {
            // A null value fails inside encrypt, which returns null, and a null string passed to a
            // SharedPreferences editor removes that key.
            delegate.putString(encryptKey(key), encryptKey(value));
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            Set<String> dec = new HashSet<String>();
            // Each member is encrypted separately so getStringSet can decrypt them one by one; a
            // null set throws here.
            for (String s : values) {
                dec.add(encryptKey(s));
            }
            delegate.putStringSet(encryptKey(key), dec);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            // Stored with putString so the typed getters, which read with getString, can find it.
            delegate.putString(encryptKey(key), encryptKey(Integer.toString(value)));
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegate.putString(encryptKey(key), encryptKey(Long.toString(value)));
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegate.putString(encryptKey(key), encryptKey(Float.toString(value)));
            return this;
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            delegate.putString(encryptKey(key), encryptKey(Boolean.toString(value)));
            return this;
        }

        @Override
        public Editor remove(String key) {
            delegate.remove(encryptKey(key));
            return this;
        }

        @Override
        public Editor clear() {
            // On commit or apply this empties the whole wrapped file, including entries not
            // written through this class.
            delegate.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return delegate.commit();
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void apply() {
            // apply first appeared in API 9, so older systems fall back to the synchronous commit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                delegate.apply();
            } else {
                commit();
            }
        }

    }

}
