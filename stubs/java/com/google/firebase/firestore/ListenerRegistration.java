// Stand-in for Cloud Firestore's ListenerRegistration (not the real library): removing it stops
// further snapshots to that listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
