/*
 * Stores a switch's checked state as a boolean under key_unsafe_ok_http in DefaultPrefs, and the
 * one stateless INSTANCE serves every switch.
 */
package app.maintest;

import android.widget.CompoundButton;

import app.prefs.DefaultPrefs;

public final class UnsafeHttpToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final UnsafeHttpToggleListener INSTANCE = new UnsafeHttpToggleListener();

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean value) {
        final boolean unsafeOkHttp = value;
        // apply() updates the in-memory value at once and writes to disk in the background.
        DefaultPrefs.prefs.edit().putBoolean("key_unsafe_ok_http", unsafeOkHttp).apply();
    }
}
