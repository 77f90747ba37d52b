// Stand-in for Cloud Firestore (not the real library): an in-memory document store for this
// process. Documents are addressed "collection/document"; snapshot listeners get the current state
// when they register and again after every write, on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /**
     * Documents are held only in memory and are lost when the process ends, while Firestore on
     * Android keeps a local cache on disk by default.
     */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    FirebaseFirestore() {
    }

    /**
     * Needs no initialized FirebaseApp, while Firestore's getInstance throws IllegalStateException
     * without the default app.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // The number of segments is not checked, while Firestore refuses a collection path with an
        // even number of segments, such as "a/b".
        return new CollectionReference(this, PathUtil.checked(collectionPath, "collectionPath"));
    }

    synchronized ListenerRegistration listen(final String path, final EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> forPath = listeners.get(path);
        if (forPath == null) {
            forPath = new ArrayList<>();
            listeners.put(path, forPath);
        }
        forPath.add(listener);
        deliver(path, listener, snapshot(path));
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    List<EventListener<DocumentSnapshot>> current = listeners.get(path);
                    if (current != null) {
                        current.remove(listener);
                    }
                }
            }
        };
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, DocumentSnapshot.deepCopy(data));
        DocumentSnapshot snapshot = snapshot(path);
        List<EventListener<DocumentSnapshot>> forPath = listeners.get(path);
        if (forPath != null) {
            for (EventListener<DocumentSnapshot> listener : new ArrayList<>(forPath)) {
                deliver(path, listener, snapshot);
            }
        }
    }

    private DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(path, documents.get(path));
    }

    private void deliver(final String path, final EventListener<DocumentSnapshot> listener, final DocumentSnapshot snapshot) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseFirestore.this) {
                    List<EventListener<DocumentSnapshot>> current = listeners.get(path);
                    if (current == null || !current.contains(listener)) {
                        return;
                    }
                }
                listener.onEvent(snapshot, null);
            }
        });
    }

    static final class PathUtil {
        private PathUtil() {
        }

        static String checked(String path, String name) {
            if (path == null || path.isEmpty()) {
                throw new IllegalArgumentException("Provided " + name + " must not be null or empty.");
            }
            if (path.contains("//") || path.startsWith("/") || path.endsWith("/")) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
            return path;
        }
    }
}
