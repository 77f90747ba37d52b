// Stand-in for Crashlytics' CrashlyticsReportPersistence (not served): the three report folders
// and the two file helpers, under stand-in names (private in the library).
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CrashlyticsReportPersistence {
    public final File sessionsDir;
    public final File priorityDir;
    public final File nativeDir;

    public CrashlyticsReportPersistence(File sessionsDir, File priorityDir, File nativeDir) {
        this.sessionsDir = sessionsDir;
        this.priorityDir = priorityDir;
        this.nativeDir = nativeDir;
    }

    /** The files of the folder the filter accepts; none when the folder cannot be listed. */
    public static List<File> filesIn(File directory, FilenameFilter filter) {
        File[] files = directory.listFiles(filter);
        return files != null ? Arrays.asList(files) : Collections.<File>emptyList();
    }

    /** All lists joined in order. */
    public static List<File> combine(List<File>[] lists) {
        ArrayList<File> combined = new ArrayList<>();
        for (List<File> list : lists) {
            combined.addAll(list);
        }
        return combined;
    }
}
