/*
 * Forwards an open helper's calls: getDelegate, the database name and the write-ahead-logging
 * switch go to the delegate field, while close goes to the wrapped field. Neither field is set
 * here, so both must be assigned before use, or these calls throw NullPointerException.
 */
package app.storage;

import java.util.ArrayList;
import java.util.Objects;

import sqlite.SupportDatabase;
import sqlite.SupportOpenHelper;
import sqlite.SupportStatement;

public final class DelegatingDatabase implements SupportOpenHelper, DelegateHolder {
    public SupportOpenHelper delegate;
    public StubCloseable wrapped;

    /**
     * Holds a statement name and its list of argument values in public fields.
     */
    public static class BindArgs implements SupportStatement {
        public String name;
        public ArrayList<Object> values;
    }

    public static final class StubCloseable implements SupportDatabase {
        @Override
        public void close() {
            throw null;
        }
    }

    @Override
    public SupportOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.wrapped.close();
    }

    @Override
    public SupportDatabase getWritableDatabase() {
        Objects.requireNonNull(this.wrapped);
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
