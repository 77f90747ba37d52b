// Stand-in for Firebase Authentication's FacebookAuthProvider (not the real library): wraps a
// Facebook access token as a credential. The stand-in cannot ask Facebook whose token it is, so
// the token itself is the account; it carries no email.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("Must specify a non-empty accessToken.");
        }
        return new FacebookCredential(accessToken);
    }

    private static final class FacebookCredential extends AuthCredential {
        private final String accessToken;

        FacebookCredential(String accessToken) {
            this.accessToken = accessToken;
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @Override
        String accountKey() {
            return accessToken;
        }

        @Override
        String email() {
            return null;
        }
    }
}
