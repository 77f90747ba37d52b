// Stand-in for Cloud Storage's OnProgressListener (not the real library): told how far a
// StorageTask has got.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
