// Stand-in for Firestore's LocalViewChanges (not served): only the type is named.
package com.google.firebase.firestore.local;

public final class LocalViewChanges {
    private LocalViewChanges() {
    }
}
