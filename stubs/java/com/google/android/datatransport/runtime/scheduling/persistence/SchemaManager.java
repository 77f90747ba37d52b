// Stand-in for datatransport-runtime's SchemaManager (not served): only the type is named.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SchemaManager {
    private SchemaManager() {
    }
}
