/*
 * Keeps its own clone of a given Bundle, or of a new empty one, and answers key checks; a null key
 * returns false without querying the bundle.
 */
package util;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class SafeBundle {

    public static final nb.a_2 INSTANCE = nb.a_2.b();

    public final Bundle bundle;

    public SafeBundle() {
        Bundle savedBundle = new Bundle();
        this.bundle = (Bundle) savedBundle.clone();
    }

    public SafeBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean contains(@Nullable String s) {
        return s != null
            && bundle.containsKey(s);
    }

}
