// Stand-in for Firebase Authentication's AuthResult (not the real library): the outcome of a
// sign-in made through the FirebaseAuth stand-in.
package com.google.firebase.auth;

public final class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
