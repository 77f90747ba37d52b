// Stand-in for firebase-auth-interop's IdTokenListener (not served): only the type is named.
package com.google.firebase.auth.internal;

public interface IdTokenListener {
}
