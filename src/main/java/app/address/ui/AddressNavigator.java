/*
 * Starts `activity` with an explicit Intent built from `to`, after a non-null check on `from` that
 * reports `name`.
 */
package app.address.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AddressNavigator {
    public static void startActivity(Context from, String name, Context to, Class activity) {
        Intrinsics.checkNotNullParameter(from, name);
        from.startActivity(new Intent(to, activity));
    }
}
