// Stand-in for Firestore's LruGarbageCollector (not served): only its result type.
package com.google.firebase.firestore.local;

public final class LruGarbageCollector {
    private LruGarbageCollector() {
    }

    /**
     * Unlike the library's Results, this stub has no documentsRemoved count.
     */
    public static final class Results {
        public final boolean hasRun;
        public final int sequenceNumbersCollected;
        public final int targetsRemoved;

        public Results(boolean hasRun, int sequenceNumbersCollected, int targetsRemoved) {
            this.hasRun = hasRun;
            this.sequenceNumbersCollected = sequenceNumbersCollected;
            this.targetsRemoved = targetsRemoved;
        }
    }
}
