// Plain stand-in for the freight-monitoring platform SDK: no platform is reached; it checks what is passed and answers through the listener.
package com.hdgq.locationlib;

import android.content.Context;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.HashSet;
import java.util.Set;

public class LocationOpenApi {
    private static boolean initialized;
    private static final Set<String> shipping = new HashSet<>();

    public static void init(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity)
                || TextUtils.isEmpty(enterpriseSenderCode)) {
            listener.onFailure("100001", "context, appId, appSecurity and enterpriseSenderCode are required");
        } else if (!"debug".equals(environment) && !"release".equals(environment)) {
            listener.onFailure("100002", "environment must be debug or release");
        } else {
            initialized = true;
            listener.onSuccess();
        }
    }

    /** Starts tracking each waybill; all must be complete, and none already started. */
    public static void start(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        String error = check(context, notes);
        for (int i = 0; error == null && i < notes.length; i++) {
            if (shipping.contains(notes[i].getShippingNoteNumber())) error = "already started: " + notes[i].getShippingNoteNumber();
        }
        if (error != null) {
            listener.onFailure("100003", error);
            return;
        }
        for (ShippingNoteInfo note : notes) shipping.add(note.getShippingNoteNumber());
        listener.onSuccess();
    }

    /** Stops tracking each waybill; all must have been started. */
    public static void stop(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        String error = check(context, notes);
        for (int i = 0; error == null && i < notes.length; i++) {
            if (!shipping.contains(notes[i].getShippingNoteNumber())) error = "not started: " + notes[i].getShippingNoteNumber();
        }
        if (error != null) {
            listener.onFailure("100003", error);
            return;
        }
        for (ShippingNoteInfo note : notes) shipping.remove(note.getShippingNoteNumber());
        listener.onSuccess();
    }

    /** Whether the waybill is between start and stop. */
    public static boolean isShipping(String shippingNoteNumber) {
        return shipping.contains(shippingNoteNumber);
    }

    private static String check(Context context, ShippingNoteInfo[] notes) {
        if (!initialized) return "init has not succeeded";
        if (context == null || notes == null || notes.length == 0) return "context and at least one waybill are required";
        for (ShippingNoteInfo note : notes) {
            if (note == null || TextUtils.isEmpty(note.getShippingNoteNumber()) || TextUtils.isEmpty(note.getSerialNumber())
                    || TextUtils.isEmpty(note.getStartCountrySubdivisionCode())
                    || TextUtils.isEmpty(note.getEndCountrySubdivisionCode())) {
                return "each waybill needs its number, serial number and start and end area codes";
            }
        }
        return null;
    }
}
