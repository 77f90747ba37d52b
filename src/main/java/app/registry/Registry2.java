/*
 * Holds one shared Registry2 instance, created when the interface initializes by checking that
 * Registry.Companion is non-null and returning Registry.Defaults.DEFAULT.
 */
package app.registry;

import binding.ReviewShopperBinding;

import java.util.Objects;

public interface Registry2 {

  Registry2 INSTANCE = createInstance();

  interface PairMatcher {
    boolean areSame(final ReviewShopperBinding t1, final ReviewShopperBinding t2);
  }

  static Registry2 createInstance() {
    Objects.requireNonNull(Registry.Companion);
    return Registry.Defaults.DEFAULT;
  }
}
