/*
 * Provides emptiness checks across strings, arrays, Java collections and maps, and Android sparse
 * containers. It also checks JSON text, formats resource strings and offers simple path string
 * helpers. isEmpty is the core check: emptyIfNull and zeroIfEmpty use it to replace null or empty
 * strings, and OrderValidator calls it on each form value.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.os.Build;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.quatetra.thinktanklogistics.MyApplication;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidationUtils {
    /**
     * 判断一个字符串是否为合法的JSON数据。
     *
     * @param json 待验证的字符串
     * @return 如果字符串是合法的JSON数据则返回true，否则返回false
     */
    public static boolean isValidJson(String json) {
        // Null or empty text is rejected before either parser runs.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonParser parser = new JsonParser();
            // Gson's parser is tried first, and if it throws, org.json gets a second chance, first
            // as an object and then as an array. Text that either parser accepts counts as JSON.
            parser.parse(json);
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        try {
            JSONObject obj = new JSONObject(json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                JSONArray arr = new JSONArray(json);
                return true;
            } catch (JSONException e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 将指定资源ID的字符串与另一个字符串参数组合成一个新字符串，并返回结果。
     *
     * @param stringId 字符串资源ID
     * @param s        另一个字符串参数
     * @return 组合后的新字符串
     */
    public static String getFormattedString(int stringId, String s) {
        // The resource string is expected to hold a format specifier such as %s. One without any
        // specifier comes back unchanged, and s is ignored.
        String baseString = MyApplication.getResString(stringId);
        return String.format(baseString, s);
    }

    /**
     * 检查对象是否为空
     *
     * @param object 要检查的对象
     * @return 如果对象为空，则返回true；否则返回false
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }

        // Only zero length counts here; whitespace-only text is not empty.
        if ((object instanceof CharSequence) && (object.toString().length() == 0)) {
            return true;
        }

        // Checked by reflection, so arrays of any element type, primitive ones included, are
        // covered.
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }

        if ((object instanceof Collection) && ((Collection) object).isEmpty()) {
            return true;
        }

        if ((object instanceof Map) && ((Map) object).isEmpty()) {
            return true;
        }

        if ((object instanceof SimpleArrayMap) && ((SimpleArrayMap) object).isEmpty()) {
            return true;
        }

        if ((object instanceof SparseArray) && ((SparseArray) object).size() == 0) {
            return true;
        }

        if ((object instanceof SparseBooleanArray) && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }

        if ((object instanceof SparseIntArray) && ((SparseIntArray) object).size() == 0) {
            return true;
        }

        // SparseLongArray is checked only on API 18 and later, where that class exists.
        if (Build.VERSION.SDK_INT >= 18
                && (object instanceof SparseLongArray)
                && ((SparseLongArray) object).size() == 0) {
            return true;
        }

        if ((object instanceof LongSparseArray) && ((LongSparseArray) object).size() == 0) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= 16 && (object instanceof LongSparseArray)
                && ((LongSparseArray) object).size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * 去掉所有的斜杠
     */
    public static String removeSlashes(String input) {
        // Removes every '/', so "a/b/" gives "ab"; null input throws NullPointerException.
        return input.replace("/", "");
    }

    /**
     * 返回路径的最后一段
     */
    public static String getLastPathSegment(String path) {
        // split drops trailing empty strings, so "a/b/" gives "b". "/" splits to an empty array,
        // so the path itself is returned, and "" yields [""], which returns "".
        String[] pathSegments = path.split("/");
        if (pathSegments.length >= 1) {
            return pathSegments[pathSegments.length - 1];
        } else {
            return path;
        }
    }

    /*
     * <p>检查是否是空</p>
     *
     * @param value 字符串值
     * @return 如果是空返回空字符串 如果不是空返回原值
     */
    public static String emptyIfNull(String value) {
        // For a String argument, isEmpty means null or zero length, so "  " is returned as it is.
        if (isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    /*
     * <p>检查是否是空</p>
     *
     * @param value 字符串值
     * @return 如果是空返回0 如果不是空返回原值
     */
    public static String zeroIfEmpty(String value) {
        // Null or "" becomes "0"; any other text, even non-numeric, passes through unchanged.
        if (isEmpty(value)) {
            return "0";
        } else {
            return value;
        }
    }

}
