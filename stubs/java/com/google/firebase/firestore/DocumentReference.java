// Stand-in for Cloud Firestore's DocumentReference (not the real library): one document of the
// in-memory FirebaseFirestore stand-in. set() replaces its fields and notifies its listeners.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        if (listener == null) {
            throw new NullPointerException("Provided EventListener must not be null.");
        }
        return firestore.listen(path, listener);
    }

    public Task<Void> set(Map<String, Object> data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        // Writes at once and returns an already-finished Task, while Firestore's Task completes
        // only when the server commits the write.
        firestore.write(path, data);
        return Tasks.forResult(null);
    }
}
