// Stand-in for Cloud Firestore's SnapshotMetadata (not the real library): writes to the in-memory
// store are committed at once, so snapshots never carry pending writes.
package com.google.firebase.firestore;

public class SnapshotMetadata {

    private final boolean hasPendingWrites;

    SnapshotMetadata(boolean hasPendingWrites) {
        this.hasPendingWrites = hasPendingWrites;
    }

    public boolean hasPendingWrites() {
        return hasPendingWrites;
    }
}
