/*
 * Formats a Date as dotted year.month.day text, or the same followed by the two-digit 24-hour
 * hour. A new SimpleDateFormat is built on every call, using the default time zone and locale.
 */
package com.quatetra.thinktanklogistics.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        return formatter.format(date);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH");
        return formatter.format(date);
    }
}
