// Stand-in for Firestore's FirebaseAuthCredentialsProvider (not served): the provider slot, the
// token listener and the change hook the app's merged callback uses (private in the library).
package com.google.firebase.firestore.auth;

import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;

public class FirebaseAuthCredentialsProvider {
    public InternalAuthProvider internalAuthProvider;
    public final IdTokenListener idTokenListener;
    private int tokenCounter;

    public FirebaseAuthCredentialsProvider(IdTokenListener idTokenListener) {
        this.idTokenListener = idTokenListener;
    }

    /** Counts token changes, so a token fetched before a change is known to be stale. */
    public synchronized void onIdTokenChanged() {
        tokenCounter++;
    }
}
