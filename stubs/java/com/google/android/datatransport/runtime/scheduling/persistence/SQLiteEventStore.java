// Stand-in for datatransport-runtime's SQLiteEventStore (not served): the nested callback types
// and the metadata pair the app's merged callback uses. No events are stored.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

public class SQLiteEventStore {
    /** The encoding of stored event payloads (private in the library). */
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    private SQLiteEventStore() {
    }

    /** Applies the function to the cursor and closes the cursor afterwards (private in the library). */
    public static <T> T tryWithCursor(Cursor c, Function<Cursor, T> function) {
        try {
            return function.apply(c);
        } finally {
            c.close();
        }
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    /** Supplies a value, e.g. the database; nothing in the app calls it. */
    public interface Producer<T> {
    }

    /** One key/value pair of an event's metadata. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
