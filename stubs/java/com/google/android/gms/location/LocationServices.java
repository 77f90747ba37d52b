// Stand-in for play-services-location's LocationServices (not the real library): the served one
// needs the Google Play services app to bind to, which isn't here. Its fused client answers from the
// device's own LocationManager: the last known fix at once, then each new fix while updates are on.
// Its settings client can't offer the system dialog, so a check with no provider on says so.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Only removeLocationUpdates and requestLocationUpdates with a looper are
                    // served; getLastLocation and the other calls throw here, where Play services'
                    // client answers them.
                    switch (method.getName()) {
                        case "requestLocationUpdates":
                            return requestUpdates(manager, listeners, (LocationRequest) args[0], (LocationCallback) args[1], (Looper) args[2]);
                        case "removeLocationUpdates":
                            LocationListener listener = listeners.remove((LocationCallback) args[0]);
                            if (listener != null) manager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "LocationManager fused client";
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static Object requestUpdates(LocationManager manager, Map<LocationCallback, LocationListener> listeners,
                                         LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) last = fix;
        }
        if (last != null) {
            Location fix = last;
            new Handler(looper).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(fix);
            });
        }
        for (String provider : manager.getProviders(true)) {
            // Only the request's interval is used: priority is ignored and minimum distance is
            // fixed at 0, unlike the fused provider.
            manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper);
        }
        return Tasks.forResult(null);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return (SettingsClient) Proxy.newProxyInstance(LocationServices.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("checkLocationSettings")) throw new UnsupportedOperationException(method.getName());
                    // Every check fails, whatever providers are on; Play services' client succeeds
                    // when settings already meet the request.
                    return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                });
    }
}
