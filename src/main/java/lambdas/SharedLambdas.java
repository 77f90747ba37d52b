/*
 * TAB_CONFIGURATION leaves every tab as created, with no text or icon; the class cannot be
 * instantiated.
 */
package lambdas;

import com.google.android.material.tabs.TabLayoutMediator;

public final class SharedLambdas {
    public static final TabLayoutMediator.TabConfigurationStrategy TAB_CONFIGURATION = (tab, position) -> {
    };

    private SharedLambdas() {
    }
}
