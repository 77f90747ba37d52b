// Stand-in for Firebase Performance Monitoring's GaugeManager (not the real library): the
// process-wide gauge (CPU/memory sampling) manager. No gauges are collected.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {

    private static final GaugeManager INSTANCE = new GaugeManager();

    private GaugeManager() {
    }

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
