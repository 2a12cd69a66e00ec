// Plain stand-in for the keep-alive part of the freight-monitoring platform SDK: told when keep-alive starts and stops.
package com.hdgq.locationlib.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
