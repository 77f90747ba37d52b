// Stand-in for Firestore's LocalStore (not served): only the nested callback type is named.
package com.google.firebase.firestore.local;

public final class LocalStore {
    private LocalStore() {
    }

    public interface Callback {
    }
}
