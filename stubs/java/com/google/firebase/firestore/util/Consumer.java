// Stand-in for Firestore's util.Consumer (not served): only the type is named.
package com.google.firebase.firestore.util;

public interface Consumer<T> {
}
