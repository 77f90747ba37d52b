// Stand-in for Firestore's SQLiteTargetCache (not served): decode is the stand-in name of the
// library's private target decoder.
package com.google.firebase.firestore.local;

public interface SQLiteTargetCache {
    Object decode(byte[] bytes);
}
