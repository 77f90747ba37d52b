// Stand-in for Firestore's SQLiteMutationQueue (not served): decodeBatch is the stand-in name of
// the library's private batch decoder.
package com.google.firebase.firestore.local;

public interface SQLiteMutationQueue {
    Object decodeBatch(int batchId, byte[] bytes);
}
