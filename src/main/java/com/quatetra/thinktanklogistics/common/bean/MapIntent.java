/*
 * Serializable wrapper that stores the given LinkedHashMap itself; getMap returns null until
 * setMap runs.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class MapIntent implements Serializable {

    private LinkedHashMap mMap;

    public void setMap(LinkedHashMap map){
        mMap=map;
    }

    public LinkedHashMap getMap(){
        return mMap;
    }
}
