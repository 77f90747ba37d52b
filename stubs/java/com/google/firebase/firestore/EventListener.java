// Stand-in for Cloud Firestore's EventListener (not the real library): receives snapshots, or an
// error, from the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
