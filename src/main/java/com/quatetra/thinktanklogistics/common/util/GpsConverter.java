/*
 * Shifts a latitude and longitude pair. It turns the pair into a radius and an angle in the plane,
 * nudges both with small sine and cosine terms of the inputs, then converts back and adds fixed
 * offsets of 0.006 to latitude and 0.0065 to longitude. The result comes back as a new GPS object.
 */
package com.quatetra.thinktanklogistics.common.util;

import com.quatetra.thinktanklogistics.common.bean.GPS;

public class GpsConverter {
    public static double PI = 3.1415926535897932384626D;
    public static double SEMI_MAJOR_AXIS = 6378245.0D;
    public static double ECCENTRICITY_SQUARED = 0.00669342162296594323D;

    /**
     * 对GPS定位数据进行偏移
     *
     * @param latitude  纬度数据
     * @param longitude 经度数据
     * @return GPS对象
     */
    public static GPS applyCoordinateOffset(double latitude, double longitude) {
        // 对经度和纬度进行偏移计算
        double latitudeOffset = Math.sqrt(latitude * latitude + longitude * longitude) + Math.sin(PI * 3000.0 / 180.0 * latitude) * 0.00002;  // 偏移计算公式

        // 计算偏移后的经度和纬度
        double tempLongitude = Math.atan2(latitude, longitude) + Math.cos(longitude * PI * 3000.0 / 180.0) * 0.000003;  // 偏移计算公式
        // atan2 received latitude as y and longitude as x, so the cosine rebuilds longitude and
        // the sine rebuilds latitude.
        double dLongitude = latitudeOffset * Math.cos(tempLongitude) + 0.0065;
        double dLatitude = latitudeOffset * Math.sin(tempLongitude) + 0.006;

        // 创建GPS对象，并设置偏移后的经度和纬度
        return new GPS(dLatitude, dLongitude);
    }


}
