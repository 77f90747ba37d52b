// Stand-in for Firebase Authentication's FirebaseUser (not the real library): a user known to the
// in-memory FirebaseAuth stand-in. Its ID token is an opaque random string made on this device; no
// server issued or signs it.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseUser {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String uid;
    private final String email;
    private String idToken;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** Returns the held token; a new one is made on the first call or when forceRefresh is set. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // The token never expires here, so without forceRefresh the same one comes back for the
        // life of the process, whereas the library refreshes an expired token by itself.
        if (idToken == null || forceRefresh) {
            byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            idToken = uid + "." + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    /** Deletes this account from the in-memory store and signs it out. */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().remove(this);
        return Tasks.forResult(null);
    }

    String email() {
        return email;
    }
}
