// Stand-in for Firebase Authentication's GoogleAuthProvider (not the real library): wraps a Google
// Sign-In ID token (a JWT) as a credential; the account is the token's "sub" claim.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // The access token is dropped, so a credential made from it alone has no claims and
        // signing in with it fails as malformed, whereas the library accepts an access token by
        // itself.
        return new GoogleCredential(idToken);
    }

    private static final class GoogleCredential extends AuthCredential {
        private final JSONObject claims;

        GoogleCredential(String idToken) {
            this.claims = decodeClaims(idToken);
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @Override
        String accountKey() {
            return claims == null ? null : claims.optString("sub", null);
        }

        @Override
        String email() {
            return claims == null ? null : claims.optString("email", null);
        }

        private static JSONObject decodeClaims(String idToken) {
            if (idToken == null) {
                return null;
            }
            String[] parts = idToken.split("\\.");
            if (parts.length < 2) {
                return null;
            }
            try {
                byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                return new JSONObject(new String(json, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException | JSONException e) {
                return null;
            }
        }
    }
}
