// Stand-in for the file filter Crashlytics uses when it deletes one session's reports (a lambda in
// the library): accepts the files whose names start with the session id.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFilter implements FilenameFilter {
    private final String sessionId;

    public SessionFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
