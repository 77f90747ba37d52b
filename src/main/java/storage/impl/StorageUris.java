/*
 * Turns a storage URI into an object URI on the default base URI. The source's authority becomes
 * the segment after b, and a non-root normalized path is appended after o as one encoded segment.
 */
package storage.impl;

import android.net.Uri;

import network.NetworkRequest;
import paths.PathUtils;

public class StorageUris {

  public final Uri originalUri;

  public final Uri objectUri;
  public final Uri baseUri;

  public StorageUris(Uri originalUri) {
    this.originalUri = originalUri;


    baseUri = NetworkRequest.defaultBaseUri; //Create default URL
    String bucketName = originalUri.getAuthority();
    Uri.Builder builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(bucketName);

    String rawPath = originalUri.getPath();
    String correctedPath = PathUtils.normalize(rawPath);

    // An empty or root-only path leaves the URI pointing at the bucket, with no o segment.
    if (correctedPath.length() > 0 && !"/".equals(correctedPath)) {
      builder = builder.appendPath("o").appendPath(correctedPath);
    }

    objectUri = builder.build();
  }
}
