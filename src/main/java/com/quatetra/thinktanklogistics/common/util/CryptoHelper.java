/*
 * Encrypts and decrypts strings with AES, using a key derived once per process from a device
 * identifier. The single instance is built on the first getInstance call. It hashes the hardware
 * serial, or the secure Android ID when the serial is empty or unreadable, plus a fixed suffix
 * with SHA-256, and keeps the first 16 hex characters as the key. encrypt returns Base64 text
 * without line breaks and decrypt reverses it. Both return null on any exception instead of
 * throwing.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * Created lazily on first request; the Context passed on any later getInstance call is
     * ignored.
     */
    private static CryptoHelper instance;
    private String key; //由设备ID通过sha256生成

    private CryptoHelper(Context context) {
        // sha256Hex yields 64 hex characters, and the first 16 are ASCII, so key.getBytes() gives
        // 16 bytes, which makes the cipher AES-128. Because the input includes the device
        // identifier, text encrypted on one device does not decrypt with the key built on another.
        key = sha256Hex(getDeviceId(context) + "#$GWYPX$Y%L^YiDongXueXi").substring(0, 16);
    }

    public static CryptoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CryptoHelper.class) {
                if (instance == null) {
                    instance = new CryptoHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备的硬件设标识
     *
     * @return 设备的硬件序列号
     */
    @SuppressLint("HardwareIds")
    private String getDeviceId(Context context) {
        try {
            Class<?> build = Build.class;
            // Build.SERIAL is read by reflection, and any exception thrown there falls back to the
            // Android ID.
            Field field = build.getField("SERIAL");
            String serialNumber = (String) field.get(null);
            if (TextUtils.isEmpty(serialNumber)) {
                return Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } else {
                return serialNumber;
            }
        } catch (Exception e) {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
    }

    // SHA-256 摘要，转为十六进制字符串
    private String sha256Hex(String src) {
        // Null or empty input returns null without hashing, as does a missing SHA-256 provider.
        if (null != src && src.length() > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(src.getBytes());
                byte[] digest = md.digest();
                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    // Masking with 0xFF turns the signed byte into 0..255, and a one-digit result
                    // gets a leading '0', so every byte becomes exactly two characters: 0x0A gives
                    // "0a" and -1 gives "ff".
                    String hex = Integer.toHexString(digest[i] & 0xFF);
                    if (hex.length() == 1) {
                        hexString.append('0');
                    }
                    hexString.append(hex);
                }
                return hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //加密算法AES
    public String encrypt(String content) {
        try {
            // ECB with PKCS5 padding needs no IV, so the same plaintext under the same key always
            // gives the same ciphertext. EncryptedSharedPreferences depends on that to look up
            // encrypted keys.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            // getBytes here and new String in decrypt both use the platform default charset, so
            // text round-trips only when both run with the same one.
            byte[] bytes = cipher.doFinal(content.getBytes());
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String decrypt(String encrypted) {
        try {
            // Malformed Base64, a different key or bad padding all end in the catch, and the
            // method then returns null.
            byte[] buffer = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] bytes = cipher.doFinal(buffer);
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
