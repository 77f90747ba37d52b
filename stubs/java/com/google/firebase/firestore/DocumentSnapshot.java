// Stand-in for Cloud Firestore's DocumentSnapshot (not the real library): an immutable copy of one
// document of the in-memory FirebaseFirestore stand-in; getData() is null when it does not exist.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;
    /**
     * Always false here, while Firestore marks snapshots that hold uncommitted local writes as
     * pending.
     */
    private final SnapshotMetadata metadata = new SnapshotMetadata(false);

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data == null ? null : deepCopy(data);
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    static Map<String, Object> deepCopy(Map<String, Object> source) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return deepCopy((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<Object>) value) {
                copy.add(copyValue(element));
            }
            return copy;
        }
        // Values come back as they were written, while Firestore returns integers as Long and
        // floats as Double.
        return value;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{path=" + path + ", data=" + data + "}";
    }
}
