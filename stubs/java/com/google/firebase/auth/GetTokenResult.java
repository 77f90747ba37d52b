// Stand-in for Firebase Authentication's GetTokenResult (not the real library): carries the ID
// token handed out by the FirebaseUser stand-in.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
