/*
 * Reads the ad's id, throwing NullPointerException when it is null, and passes it to the view
 * model's clickUnLike.
 */
package app.ads;

import com.velvenex.android.model.ads.AdsListResponse;

import java.util.Objects;

import app.viewmodel.AdsViewModel;

public final class AdsIdTracker {

    public static void trackId(AdsListResponse model, AdsViewModel adsViewModel) {
        String id = model.getId(); Objects.requireNonNull(id);
        adsViewModel.clickUnLike(id);
    }
}
