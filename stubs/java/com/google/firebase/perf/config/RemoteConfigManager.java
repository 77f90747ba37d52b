// Stand-in for Firebase Performance Monitoring's RemoteConfigManager (not the real library): the
// process-wide holder of Performance Monitoring's remote settings. Nothing is fetched, so it holds
// none.
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
