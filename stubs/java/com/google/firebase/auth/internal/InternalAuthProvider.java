// Stand-in for firebase-auth-interop's InternalAuthProvider (not served).
package com.google.firebase.auth.internal;

public interface InternalAuthProvider {
    void addIdTokenListener(IdTokenListener listener);
}
