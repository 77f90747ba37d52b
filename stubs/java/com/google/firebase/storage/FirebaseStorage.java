// Stand-in for Cloud Storage for Firebase (not the real library): objects are files under the
// app's files dir ("firebase-storage/<path>"), written on a background thread; download URLs are
// file:// Uris of those files.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.standin.AppContexts;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;
    final Executor ioExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "firebase-storage-io");
            thread.setDaemon(true);
            return thread;
        }
    });

    FirebaseStorage(Context context) {
        this.root = new File(context.getFilesDir(), "firebase-storage");
    }

    /**
     * Needs no initialized FirebaseApp, while Firebase Storage's getInstance throws
     * IllegalStateException without the default app.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(AppContexts.get());
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
