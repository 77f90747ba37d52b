// Stand-in for Firebase Authentication's AuthCredential (not the real library): a provider
// credential that the FirebaseAuth stand-in turns into an in-memory account.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }

    public abstract String getProvider();

    /** The provider's stable account id, or null when the credential carries none. */
    abstract String accountKey();

    abstract String email();
}
