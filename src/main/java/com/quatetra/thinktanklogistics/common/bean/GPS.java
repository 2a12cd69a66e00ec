/*
 * A mutable pair of double coordinates, set at construction.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class GPS {
    public double lat;
    public double lon;

    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
