// Plain stand-in for AMap search: the outcome code of a search (1000 is success).
package com.amap.api.services.core;

/**
 * Not an Exception here, unlike AMap's class.
 */
public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_NO_RESULT = 1900;

    private final int errorCode;

    public AMapException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
