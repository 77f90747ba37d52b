/*
 * Carries one string and uses it in two ways: as SQL run on a database passed to apply, or as an
 * event recorded through the recorder that a deferred provider supplies.
 */
package app.storage;

import analytics.EventRecorder;
import arch.Function;
import inject.Deferred;
import inject.Provider;
import sqlite.SupportDatabase;

public final class DeferredStringCall implements Function, Deferred.Handler {
    public final String value;

    /**
     * Casts the argument to SupportDatabase, so any other type throws ClassCastException; the
     * result is null in every case.
     */
    @Override
    public Object apply(Object obj) {
        String str = value;
        ((SupportDatabase) obj).execSql(str);
        return null;
    }

    @Override
    public void handle(Provider provider) {
        String str = value;
        ((EventRecorder) provider.get()).record(str);
    }

    public DeferredStringCall(String str, int i) {
        value = str;
    }
}
