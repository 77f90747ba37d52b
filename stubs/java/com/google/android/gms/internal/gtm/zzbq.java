// Stand-in for Google Analytics' internal local hit store (not the real library): hits wait here,
// in memory, oldest first; nothing dispatches them.
package com.google.android.gms.internal.gtm;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public final class zzbq {

    private static final int MAX_HITS = 2000;

    private final Deque<Map<String, String>> hits = new ArrayDeque<>();

    zzbq() {
    }

    /** Queues a hit; past the limit the oldest is dropped. */
    public synchronized void add(Map<String, String> hit) {
        if (hits.size() == MAX_HITS) {
            hits.removeFirst();
        }
        hits.addLast(hit);
    }

    /** Clears every hit still waiting. */
    public synchronized void zzg() {
        hits.clear();
    }
}
