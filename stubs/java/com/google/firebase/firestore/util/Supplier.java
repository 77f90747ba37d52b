// Stand-in for Firestore's util.Supplier (not served).
package com.google.firebase.firestore.util;

public interface Supplier<T> {
    T get();
}
