/*
 * Returns the model's id, throwing NullPointerException when that id is null.
 */
package app.ads;

import com.velvenex.android.model.ads.AdsListResponse;

import java.util.Objects;

public final class AdsIdResolver {

    public static String resolveId(AdsListResponse model, String cachedId) {
        String id = model.getId(); Objects.requireNonNull(id);
        String result = id;
        return result;
    }
}
