/*
 * Parses a URI from the plain concatenation of two strings.
 */
package storage.impl;

import android.net.Uri;

public final class UrlBuilder {

  public static Uri parse(String prefix, String suffix) {
    return Uri.parse(prefix + suffix);
  }
}
