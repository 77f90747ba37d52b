/*
 * Inflates a layout resource using the context of a given view group, after a null check that
 * reports the supplied parameter name.
 */
package address.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutInflaters {
    /**
     * Only viewGroup's context is used; root may be a different group.
     */
    public static View inflateLayout(ViewGroup viewGroup, String parameterName, int resource, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(viewGroup, parameterName);
        return LayoutInflater.from(viewGroup.getContext()).inflate(resource, root, attachToRoot);
    }
}
