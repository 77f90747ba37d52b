/*
 * Stand-in for androidx.viewbinding (the view-binding runtime that the Android Gradle plugin
 * ships; no registry here serves it): the interface every binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
