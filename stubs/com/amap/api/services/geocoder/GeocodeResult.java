// Plain stand-in for AMap search: the answer to an address-to-point search (the app asks none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
